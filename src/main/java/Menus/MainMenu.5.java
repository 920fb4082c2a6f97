package Menus;
import TormeNex.AGGameArray;

import RalnoLix.AG;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;
import BrabeRix.AG2DRectTexture;

import RalvoTix.AGTexture;
import ElveVik.Tx;

import GameElements.Block;
import GameElements.Cannon;
import NorleTix.BoosterType;

/**
 * Main menu screen that draws the board layers and star overlays and lets touch moves aim the
 * cannon.
 */
public class MainMenu extends AGMainViewInterface_2 {
    public static MainMenu ref;
    public AGTexture atlas_image;
    public AGGameArray atlas_image_array;
    public AGGameArray autoCannonsArray;
    public AGGameArray backgroundArray;
    public AGGameArray blockArray;
    public AGGameArray bubblesArray;
    public Cannon cannon;
    public AGGameArray cardsMenuArray;
    public AGGameArray specialEffects;
    public AGGameArray superiorMenusSuperiores;

    @Override
    public void Render(){
        // Layers are drawn back to front; reordering these calls changes what covers what.
        super.Render();
        backgroundArray.draw();

        drawDirectionLine();

        this.blockArray.draw();

        bubblesArray.draw();

        autoCannonsArray.draw();

        specialEffects.draw();

        atlas_image_array.draw();
        AG.EM().DM().drawWithTexture(this.atlas_image);

        for (int i = 0; i < this.blockArray.size(); i++){
            //Colorful star efect
            Block block = (Block)blockArray.get(i);
            if (block.isInScreen()){
                // Only on-screen Star or BigStar blocks whose starsValueMultiplier is exactly 50
                // get the colorful overlay.
                if (block.boosterType.value == BoosterType.Constants.Null.value)
                    continue;
                if (block.boosterType.value != BoosterType.Constants.Star.value && block.boosterType.value != BoosterType.Constants.BigStar.value)
                    continue;
                if (block.starsValueMultiplier != 50)
                    continue;
                AG2DRectTexture textureToUse;
                // indexAnimation 2 to 20 selects colorful_star_3 to colorful_star_21, one frame
                // ahead of the index; any other value, including 0, 1 and above 20, falls back to
                // colorful_star_1.
                switch (block.indexAnimation){
                    case 2:
                        textureToUse = Tx.colorful_star_3;
                        break;
                    case 3:
                        textureToUse = Tx.colorful_star_4;
                        break;
                    case 4:
                        textureToUse = Tx.colorful_star_5;
                        break;
                    case 5:
                        textureToUse = Tx.colorful_star_6;
                        break;
                    case 6:
                        textureToUse = Tx.colorful_star_7;
                        break;
                    case 7:
                        textureToUse = Tx.colorful_star_8;
                        break;
                    case 8:
                        textureToUse = Tx.colorful_star_9;
                        break;
                    case 9:
                        textureToUse = Tx.colorful_star_10;
                        break;
                    case 10:
                        textureToUse = Tx.colorful_star_11;
                        break;
                    case 11:
                        textureToUse = Tx.colorful_star_12;
                        break;
                    case 12:
                        textureToUse = Tx.colorful_star_13;
                        break;
                    case 13:
                        textureToUse = Tx.colorful_star_14;
                        break;
                    case 14:
                        textureToUse = Tx.colorful_star_15;
                        break;
                    case 15:
                        textureToUse = Tx.colorful_star_16;
                        break;
                    case 16:
                        textureToUse = Tx.colorful_star_17;
                        break;
                    case 17:
                        textureToUse = Tx.colorful_star_18;
                        break;
                    case 18:
                        textureToUse = Tx.colorful_star_19;
                        break;
                    case 19:
                        textureToUse = Tx.colorful_star_20;
                        break;
                    case 20:
                        textureToUse = Tx.colorful_star_21;
                        break;
                    default:
                        textureToUse = Tx.colorful_star_1;
                        break;
                }
                // Scales the chosen frame so its longer side equals gameRatioCalculated * 35; e.g.
                // a 70x50 frame with ratio 1 gives scale 0.5 and a 35x25 draw. Reads the static
                // ref, so ref must be assigned before Render runs.
                float scaleToUseColorfulGlow = ((ref.gameRatioCalculated * 35) / AGMath_2.maxFloat(textureToUse.original.size.width, textureToUse.original.size.height));
                // The glow reuses the frame's scale on its own size, enlarged by 1.6, and is drawn
                // before the frame so the star sits on top of it.
                AG.EM().TM()
                        .drawInCenterWithClip(
                                block.shape.center.x,
                                block.shape.center.y,
                                Tx.colorful_star_pink_glow.original.size.width * scaleToUseColorfulGlow * 1.6f,
                                Tx.colorful_star_pink_glow.original.size.height * scaleToUseColorfulGlow * 1.6f,
                                Tx.colorful_star_pink_glow);
                AG.EM().TM()
                        .drawInCenterWithClip(
                                block.shape.center.x,
                                block.shape.center.y,
                                textureToUse.original.size.width * scaleToUseColorfulGlow,
                                textureToUse.original.size.height * scaleToUseColorfulGlow,
                                textureToUse);
            }
        }
        // Called after the star overlays, so everything above is issued before the menus and
        // pop-ups below, which stay on top.
        AG.EM().DM().finishAllDraws();

        buttonsMenu.draw();
        cardsMenuArray.draw();
        superiorMenusSuperiores.draw();
        AG.EM().AM().drawArrayOfSuperior();
        AG.EM().AM().arrayElementosSuperiores.draw();
        AG.EM().MM().drawPopUpMenu();
    }

    @Override
    public void touchesBegan(){
        AG.EM().AM().touchesArrayManager(true, false, false);
    }

    @Override
    public void touchesMoved(){
        // When the array manager handles the move it returns true and the cannon is left in place.
        if(AG.EM().AM().touchesArrayManager(false, true, false)){
            return;
        }
        //Moving Cannon
        if (cannon != null){
            cannon.moveCannon(AG.EM().SCM().point.x, AG.EM().SCM().point.y);
            // Stays true until touchesEnded clears it.
            this.cannon.movingCannon = true;
        }
    }

    @Override
    public void touchesEnded(){
        super.touchesEnded();
        if (cannon != null){
            cannon.movingCannon = false;
        }
    }
}
