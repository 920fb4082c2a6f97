package Menus;
import TormeNex.AGGameArray;

import QuavaNo.QuavaNo_2;

import MidaVel.AGNumber;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;

import ObteBex.AGDrawableSquare;
import TorlaNix.TorlaNix_2;

import RalnoLix.AG;
import VelmeVo.AGObjective;

import AlveVan.AlveVan_2;

import ZaltaZa.ZaltaZa_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;

import JalraDex.AGAct;
import JalraDex.AGActBasic;

import GameElements.Block;
import GameElements.Cannon;

import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import NorleTix.Cards;
import NorleTix.GMMenu;
import NorleTix.Prestige;
import NorleTix.Props;

import EltaTia.ObjectStore;

/**
 * Main in-game view. Each frame it advances its timers, shows or hides the side buttons and
 * offers, picks targets for the cannons, spawns rows and sets the fall speed of the blocks.
 */
public class MainMenu extends AGMainViewInterface_2 {
    
    public AGNumber<Long> nivelActual;
    public AGGameArray blockArray;
    public float initialTime;
    
    public Cannon cannon;

    public AGDrawableSquare gameArea;


    public boolean gamePaused = false;


    
    public RenlaLioComposed buttonCards;
    public RenlaLio_2 treasuresButton;
    public RenlaLio_2 rouletteButton;
    public RenlaLio_2 oferta_epic;

    public RenlaLio_2 oferta_gems1_cards3;


    public boolean initialTutorial;
    public boolean mostradoSubMenuBoostersByVideo;
   




    public float extraTouch;

    public float timeGiftBox;
    public float downAcceleration;
    public float timeThisGame;
    public AGNumber<Float> tiempoRestanteDesafio = null;
    public AGNumber<Float> tiempoHastaSiguienteDesafio = null;

    @Override
    public void Update() {
        super.Update();
        // A touch boost above 1 decays at 0.35 per unit of frame time and is clamped to 1. For
        // example, 2.0 returns to 1.0 after about 2.86.
        if (extraTouch>1.0f)
        {
            extraTouch -= 0.35f*AG.EM().FM().timeThisFrame;
            if (extraTouch<1.0f) extraTouch = 1.0f;
        }

        BoosterType.updateStarsFactory();

        // tiempoRestanteDesafio and tiempoHastaSiguienteDesafio must be assigned before the first
        // Update, because get() is called on them with no null check. Both tick on
        // timeThisFrameNoModified, unlike the timers below, which use timeThisFrame.
        if (tiempoRestanteDesafio.get()>0)
        {
            tiempoRestanteDesafio.set(tiempoRestanteDesafio.get()- (float)AG.EM().FM().timeThisFrameNoModified );
            if (tiempoRestanteDesafio.get()<=0)
            {
                tiempoRestanteDesafio.set( 0f );

                // The results menu replaces the others only if the running-challenge menu is on
                // screen. Otherwise the timer just rests at 0.
                if (AG.EM().MM().actualMenuShowed() == GMMenu.Constants.DesafioIniciado.value)
                {
                    AG.EM().MM().removeAllMenus();
                    AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioEndResultados),true);
                }
            }
        }

        if (tiempoHastaSiguienteDesafio.get()>0)
        {
            tiempoHastaSiguienteDesafio.set( (float)(tiempoHastaSiguienteDesafio.get() - AG.EM().FM().timeThisFrameNoModified) );
            if (tiempoHastaSiguienteDesafio.get()<=0)
            {
                tiempoHastaSiguienteDesafio.set( 0f );
                // Same pattern: the pre-start menu opens only if the not-activable menu is the one
                // being shown.
                if (AG.EM().MM().actualMenuShowed() == GMMenu.Constants.DesafioNoActivable.value)
                {
                    AG.EM().MM().removeAllMenus();
                    AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioPreviousStart),true);
                }
            }

        }


        //enciende boton de tormenta por nivel de prestigio
        if (
            (AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get()>=10)
             && (Prestige.prestigeLevel()>=3)
           )
        {
            // Storm is offered only when residuo of PlayedTime by 11 is 0 and the booster has no
            // button, no running time and a recreate counter under 5.
            if (
                    (AGMath_2.residuo((double)AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get(), 11) == 0
                        && BoosterType.get(BoosterType.Constants.EnableStorm).refButtonLateral == null
                        && BoosterType.get(BoosterType.Constants.EnableStorm).timeToRecreateLateralButton < 5.0f
                        && BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get()<=0
                    )
                 )
            {
                BoosterType.get(BoosterType.Constants.EnableStorm).createLateralButton(false,30);
                // Setting the counter to 120 makes the "< 5.0f" check above fail until that
                // counter comes back down, so the button is not recreated every frame.
                BoosterType.get(BoosterType.Constants.EnableStorm).timeToRecreateLateralButton = 120;
            }
        }

       if ( 
            (
                (Prestige.getEnabled()!=null)
                    || (nivelActual.get()>=5) 
            )
            && BoosterType.get(BoosterType.Constants.DoubleIncome).refButtonLateral==null)
        {
            // -1 is passed here where the other boosters pass 30. Double income is recreated
            // whenever its button is gone, with no recreate counter.
            BoosterType.get(BoosterType.Constants.DoubleIncome).createLateralButton(false, -1); 
        } 

       
        //Enciende booster double power
        if (
                (
                    (Prestige.getEnabled()!=null)
                        || (nivelActual.get()>6)
                )
                && (BoosterType.get(BoosterType.Constants.DoublePower).refButtonLateral == null)
                && BoosterType.get(BoosterType.Constants.DoublePower).timeToRecreateLateralButton < 5.0f
                && BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get()<=0
        )
        {
            BoosterType.get(BoosterType.Constants.DoublePower).createLateralButton(false, 30);
            BoosterType.get(BoosterType.Constants.DoublePower).timeToRecreateLateralButton = 120;
        }

        //Enciende booster double speed
        if (
                (
                    (Prestige.getEnabled()!=null)
                             || (nivelActual.get()>12)
                )
            && (BoosterType.get(BoosterType.Constants.DoubleSpeed).refButtonLateral == null)
            && BoosterType.get(BoosterType.Constants.DoubleSpeed).timeToRecreateLateralButton < 5.0f
            && BoosterType.get(BoosterType.Constants.DoubleSpeed).acumulatedTime.get()<=0
        )
        {
            BoosterType.get(BoosterType.Constants.DoubleSpeed).createLateralButton(false,30);
            BoosterType.get(BoosterType.Constants.DoubleSpeed).timeToRecreateLateralButton = 120;
        }
      
        // Cooldowns count down and clamp at 0. Zero means the matching button may be offered
        // again.
        if (timeTillNextGemsByVideo>0)
        {
            timeTillNextGemsByVideo -= AG.EM().FM().timeThisFrame;
            if (timeTillNextGemsByVideo<0) timeTillNextGemsByVideo=0;
        }

        if (timeTillNextRewardedBlock>0)
        {
            timeTillNextRewardedBlock -= AG.EM().FM().timeThisFrame;
            if (timeTillNextRewardedBlock<0) timeTillNextRewardedBlock=0;
        }

        if (timeTillNextTreasuresButton>0)
        {
            timeTillNextTreasuresButton -= AG.EM().FM().timeThisFrame;
            if (timeTillNextTreasuresButton<0) timeTillNextTreasuresButton=0;
        }

        //Show Video Button (Gems By Video Button)
        if
        (
            ( AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get()>1)
            && (AGMath_2.residuo((double)AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get(), QuavaNo_2.haveFreeVideos()?20:10)==0)
            && (timeTillNextGemsByVideo<=0.0f)
            &&
            (
                (BoosterType.get(BoosterType.Constants.GemsByVideo).refButtonLateral == null)
            )
        )
        {
            timeTillNextGemsByVideo = 400;
            
            {
                BoosterType.get(BoosterType.Constants.GemsByVideo).createLateralButton(true,30);
            }
        }
        
        


        if
        (
            (
                (nivelActual.get()>=13)
                        || (Prestige.getEnabled()!=null)
            )
            &&
            (rouletteButton.getIsHidden()==true)
           
        )
        {
            rouletteButton.setIsHidden(false);
            // Centre x = canvasWidth - 0.45*width leaves 5% of the button past the right edge. For
            // example, width 200 on a 1080 canvas gives centre 990 and right edge 1090.
            rouletteButton.addObjective( new AGAct(AGObjective.get(AGObjective.Constants.Center),true, AG.EM().SCM().canvasWidth()-rouletteButton.shape.size.width*0.45f,rouletteButton.shape.center.y));
            // A roulette that has never been spun gets a highlight frame to draw attention.
            if (AlveVan_2.get(AlveVan_2.Constants.RuletaGiros).actualValue.get()==0)
            {
                rouletteButton.enmarcaOnUpdate = true;
                rouletteButton.checksMenuWhenEnmarca = true;
            }
        }

        if (

            ( AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get()>=5)
           &&   (oferta_gems1_cards3.getIsHidden()==true)
           && (ObjectStore.get(ObjectStore.Constants.Gems1).purchasedCounter<=0)


          )
        {
            oferta_gems1_cards3.setIsHidden(false);
            oferta_gems1_cards3.addObjective( new AGAct(AGObjective.get(AGObjective.Constants.Center),true, AG.EM().SCM().canvasWidth()-oferta_gems1_cards3.shape.size.width*0.45f,oferta_gems1_cards3.shape.center.y));


        }

        if  (
            (oferta_gems1_cards3.getIsHidden()==false)
        )
        {
            oferta_gems1_cards3.setIsHidden(true);
        }
 

        // The show and hide conditions on Gems4 purchasedCounter (<= 1 versus > 1) are
        // complementary, so the epic offer cannot be shown and hidden in the same frame.
        if  (

                    ( AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get()>=5)
                    &&
                    (oferta_epic.getIsHidden()==true)
                    && (ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter<=1)
                )
        {
            oferta_epic.setIsHidden(false);
            oferta_epic.addObjective( new AGAct(AGObjective.get(AGObjective.Constants.Center),true, AG.EM().SCM().canvasWidth()-oferta_epic.shape.size.width*0.45f,oferta_epic.shape.center.y));
        }
        //Quita la oferta épica cuando ya se ha comprado más de una vez
        if  (
                (ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter>1)
                    &&
                    (oferta_epic.getIsHidden()==false)
            )
        {
            oferta_epic.setIsHidden(true);
        }


        if (inGame()==true )
        {

            Props.updateProps(AG.EM().FM().timeThisFrame);
            BoosterType.updateTemporalBoosters((float)AG.EM().FM().timeThisFrame, true);
             

            initialTime+=  AG.EM().FM().timeThisFrame;
            
            
                
            checkTechnologiesStatus();
            checkShowChallengeButton();
            checkShowRemoveAdsButton();
            

            //SHOW VIDEO BUTTON (FREE TREASURES BUTTON)
            if (
                AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get()>1
                && AGMath_2.residuo((double)AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get(), QuavaNo_2.haveFreeVideos()?6:4)==0
                && timeTillNextTreasuresButton<=1.0f

            )
            {
                timeTillNextTreasuresButton = 180;

                treasuresButton.addObjective(new AGAct( AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth()-treasuresButton.shape.size.width*0.45f,treasuresButton.shape.center.y ));
                treasuresButton.addObjective(new AGAct( AGObjective.get(AGObjective.Constants.Wait), true, 0, 30 ));
                treasuresButton.addObjective(new AGAct( AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth()+treasuresButton.shape.size.width,treasuresButton.shape.center.y ));

                // The epic offer slides out and hides so it does not share the screen with the
                // treasures button.
                if (oferta_epic.isHidden==false)
                {
                    oferta_epic.addObjective(new AGAct( AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth()+oferta_epic.shape.size.width,oferta_epic.shape.center.y ));
                    oferta_epic.addObjective(new AGAct( AGObjective.get(AGObjective.Constants.Wait), true, 0, 30 ));
                    oferta_epic.addObjective(new AGActBasic( AGObjective.get(AGObjective.Constants.Hide) ));
                }

                if (
                    (oferta_gems1_cards3.isHidden==false )
                    && ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter>0
                    && oferta_gems1_cards3.shape.center.y == treasuresButton.shape.center.y
                )
                {
                    oferta_gems1_cards3.addObjective(new AGAct( AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth()+oferta_gems1_cards3.shape.size.width,oferta_gems1_cards3.shape.center.y ));
                    oferta_gems1_cards3.addObjective(new AGAct( AGObjective.get(AGObjective.Constants.Wait), true, 0, 30 ));
                    oferta_gems1_cards3.addObjective(new AGActBasic( AGObjective.get(AGObjective.Constants.Hide) ));

                }


            }
  

            if (timeGiftBox >0)
            {
                // The gift-box countdown is scaled by the GiftBoxTime card multiplier. It only
                // runs while positive, so a value of 0 means no more gift boxes until something
                // sets it above 0.
                timeGiftBox-= ( AG.EM().FM().timeThisFrame*Cards.get(Cards.Constants.GiftBoxTime).getPercentageMultiplier() );
                if (timeGiftBox<=0)
                {
                    // The next gift box comes after random(100, 130), plus 100 when free videos
                    // are available.
                    timeGiftBox = AGMath_2.random(100, 130);
                    if (QuavaNo_2.haveFreeVideos())
                    {
                        timeGiftBox +=100;
                    }

                  creaRegaloFlotaPantalla();
                }
            }
            // One-shot: the tutorial is created on the first in-game frame only.
            if (initialTutorial==false)
            {
                initialTutorial = true;
                createTutorial();
            }
            if ((mostradoSubMenuBoostersByVideo==false))
            {
                // Shown once, from level 10, and only when no menu is showing or queued. It pauses
                // the game and highlights the cards button, and the flag is saved so the prompt is
                // not repeated.
                if (
                        (nivelActual.get()>=10)
                            && AG.EM().MM().menuShowingOrToCreate()==false
                   )
                {
                    gamePaused=true;
                    buttonCards.applyColorAndObjectiveValue(0.75f);
                    buttonCards.setCanTouch(true);
                    mostradoSubMenuBoostersByVideo = true;
                    ZaltaZa_2.saveBoolean("MostradoSubmenuCards_2",true);
                    buttonCards.enmarca();
                }
            }
            timeThisGame += AG.EM().FM().timeThisFrame;

            if (blockArray.size()>0)
            {
                TorlaNix_2 block;
                // Both extremes are seeded with element 0, so the scan can start at index 0. An
                // empty array skips this whole block, and downAcceleration keeps its previous
                // value.
                TorlaNix_2 lowestB = blockArray.get(0);
                TorlaNix_2 highestB=blockArray.get(0);

                // Every target is reset to -1 each frame. The pair (-1, -1) means "no target yet"
                // to the scan below, and it stays that way when no block of a cannon's colour
                // qualifies.
                for(int i=0;i<AutoCannon.limit;i++)
                {
                    AutoCannon.getByNum(i).xObjectiveBlock = -1;
                    AutoCannon.getByNum(i).yObjectiveBlock = -1;
                }
                cannon.xObjectiveBlock = -1;
                cannon.yObjectiveBlock = -1;
                for(int i=0;i<blockArray.size();i++)
                {
                    block = blockArray.get(i);

                    if (block.shape.center.y>highestB.shape.center.y)
                    {
                        highestB = block;
                    }
                    if (block.shape.center.y<lowestB.shape.center.y)
                    {
                        lowestB = block;
                    }

                    //calcula puntería para cada cañon automático
                    if (block.shape.center.y-block.shape.size.height*0.5f <limitSuperior)
                    {
                        float closestPos = block.shape.center.y;


                        AutoCannon autoc = AutoCannon.getByBlockColor(((Block) block).blockColor.value);
                        if
                        (
                            autoc.xObjectiveBlock == -1
                                && autoc.yObjectiveBlock == -1
                        )
                        {
                            autoc.xObjectiveBlock = block.shape.center.x;
                            autoc.yObjectiveBlock = block.shape.center.y;
                        }
                        else if (block.shape.center.y<autoc.yObjectiveBlock)
                        {
                            autoc.xObjectiveBlock = block.shape.center.x;
                            autoc.yObjectiveBlock = block.shape.center.y;
                        }
                        //Si tiene la misma altura que el último apuntado mueve el objetivo al que esté más cerca del auto cañón
                        else if (
                                     (block.shape.center.y==autoc.yObjectiveBlock)
                                     && (autoc.levelUpgrade.get()>0)

                                 )
                        {
                            float distFromBlock = AG2DPoint.getDistanceBetweenPoints(block.shape.center, autoc.baseCannon.shape.center);
                            float oldTarget = AG2DPoint.distanceBetweenPointsFloats(autoc.xObjectiveBlock, autoc.yObjectiveBlock, autoc.baseCannon.shape.center.x, autoc.baseCannon.shape.center.y);
                            if (distFromBlock<oldTarget)
                            {
                                autoc.xObjectiveBlock = block.shape.center.x;
                                autoc.yObjectiveBlock = block.shape.center.y;
                            }
                        }
                    }



                }
                if (AutoCannon.get(AutoCannon.Constants.RailGunDerecha).levelUpgrade.get()>0)
                {
                    AutoCannon.get(AutoCannon.Constants.RailGunDerecha).xObjectiveBlock = lowestB.shape.center.x;
                    AutoCannon.get(AutoCannon.Constants.RailGunDerecha).yObjectiveBlock = lowestB.shape.center.y;
                }
                if (AutoCannon.get(AutoCannon.Constants.RailGunIzquierda).levelUpgrade.get()>0)
                {
                    AutoCannon.get(AutoCannon.Constants.RailGunIzquierda).xObjectiveBlock = lowestB.shape.center.x;
                    AutoCannon.get(AutoCannon.Constants.RailGunIzquierda).yObjectiveBlock = lowestB.shape.center.y;
                }
                if (AutoCannon.get(AutoCannon.Constants.RailGunDerechaV2).levelUpgrade.get()>0)
                {
                    AutoCannon.get(AutoCannon.Constants.RailGunDerechaV2).xObjectiveBlock = lowestB.shape.center.x;
                    AutoCannon.get(AutoCannon.Constants.RailGunDerechaV2).yObjectiveBlock = lowestB.shape.center.y;
                }
                if (AutoCannon.get(AutoCannon.Constants.RailGunIzquierdaV2).levelUpgrade.get()>0)
                {
                    AutoCannon.get(AutoCannon.Constants.RailGunIzquierdaV2).xObjectiveBlock = lowestB.shape.center.x;
                    AutoCannon.get(AutoCannon.Constants.RailGunIzquierdaV2).yObjectiveBlock = lowestB.shape.center.y;
                }

                // Each cannon family holds four consecutive ids starting at its red entry, one per
                // block colour. They copy the target chosen for their colour's cannon, so this
                // must run after the block scan.
                for (int i = AutoCannon.Constants.RedOrb.value; i<AutoCannon.Constants.RedOrb.value+4; i++)
                {
                    AutoCannon autoC = AutoCannon.getByNum(i);
                    autoC.xObjectiveBlock = AutoCannon.getByBlockColor(autoC.blockColor.value).xObjectiveBlock;
                    autoC.yObjectiveBlock = AutoCannon.getByBlockColor(autoC.blockColor.value).yObjectiveBlock;
                }

                for (int i = AutoCannon.Constants.RedMachineGun.value; i<AutoCannon.Constants.RedMachineGun.value+4; i++)
                {
                    AutoCannon autoC = AutoCannon.getByNum(i);
                    autoC.xObjectiveBlock = AutoCannon.getByBlockColor(autoC.blockColor.value).xObjectiveBlock;
                    autoC.yObjectiveBlock = AutoCannon.getByBlockColor(autoC.blockColor.value).yObjectiveBlock;
                }

                for (int i = AutoCannon.Constants.RedMissileLauncher.value; i<AutoCannon.Constants.RedMissileLauncher.value+4; i++)
                {
                    AutoCannon autoC = AutoCannon.getByNum(i);
                    autoC.xObjectiveBlock = AutoCannon.getByBlockColor(autoC.blockColor.value).xObjectiveBlock;
                    autoC.yObjectiveBlock = AutoCannon.getByBlockColor(autoC.blockColor.value).yObjectiveBlock;
                }

                for (int i = AutoCannon.Constants.RedPlane.value; i<AutoCannon.Constants.RedPlane.value+4; i++)
                {
                    AutoCannon autoC = AutoCannon.getByNum(i);
                    autoC.xObjectiveBlock = AutoCannon.getByBlockColor(autoC.blockColor.value).xObjectiveBlock;
                    autoC.yObjectiveBlock = AutoCannon.getByBlockColor(autoC.blockColor.value).yObjectiveBlock;
                }

                for (int i = AutoCannon.Constants.ShurikenRed.value; i<AutoCannon.Constants.ShurikenRed.value+4; i++)
                {
                    AutoCannon autoC = AutoCannon.getByNum(i);
                    autoC.xObjectiveBlock = AutoCannon.getByBlockColor(autoC.blockColor.value).xObjectiveBlock;
                    autoC.yObjectiveBlock = AutoCannon.getByBlockColor(autoC.blockColor.value).yObjectiveBlock;
                }


                cannon.xObjectiveBlock = lowestB.shape.center.x;
                cannon.yObjectiveBlock = lowestB.shape.center.y;



                // Runs after the per-colour copy loops, so an upgraded multicolour cannon always
                // ends up aiming at the lowest block, overriding any colour target copied earlier.
                for(int i=0;i<AutoCannon.limit;i++)
                {
                    AutoCannon autoC = AutoCannon.getByNum(i);
                    if (
                        (autoC.levelUpgrade.get()>0)
                        && (autoC.isMulticolor)
                    )
                    {
                        autoC.xObjectiveBlock = lowestB.shape.center.x;
                        autoC.yObjectiveBlock = lowestB.shape.center.y;
                    }
                }


                //escala de las distancias según la altura del área de juego
                float volverAreaEspecial = gameArea.shape.size.height/this.gameRatioCalculated/680.0f;
                // New rows are requested while even the highest block is still within 500 scaled
                // units above limitSuperior, so the field is refilled before it runs dry.
                if (highestB.shape.center.y<limitSuperior+gameRatioCalculated*500*volverAreaEspecial)
                {
                    createNewRows(highestB.shape.center.y);
                }

                // Piecewise ladder. The closer the lowest block is to limitSuperior, the faster
                // blocks descend. Adjacent bands share their boundary values, and the earlier
                // branch wins.
                if (lowestB.shape.center.y>limitSuperior-gameRatioCalculated*100*volverAreaEspecial)
                {
                    downAcceleration = 12f;
                }
                else if  (lowestB.shape.center.y<=limitSuperior-gameRatioCalculated*100*volverAreaEspecial && lowestB.shape.center.y>=limitSuperior-gameRatioCalculated*145*volverAreaEspecial)
                {
                    downAcceleration = 11f;
                }
                else if (lowestB.shape.center.y<=limitSuperior-gameRatioCalculated*145*volverAreaEspecial && lowestB.shape.center.y>=limitSuperior-gameRatioCalculated*170*volverAreaEspecial)
                {
                    downAcceleration = 10f;
                }
                else if (lowestB.shape.center.y<=limitSuperior-gameRatioCalculated*170*volverAreaEspecial && lowestB.shape.center.y>=limitSuperior-gameRatioCalculated*200*volverAreaEspecial)
                {
                    downAcceleration = 8.5f;
                }
                else if (lowestB.shape.center.y<=limitSuperior-gameRatioCalculated*200*volverAreaEspecial && lowestB.shape.center.y>=limitSuperior-gameRatioCalculated*230*volverAreaEspecial)
                {
                    downAcceleration = 6.95f;
                }
                else if (lowestB.shape.center.y<=limitSuperior-gameRatioCalculated*230*volverAreaEspecial && lowestB.shape.center.y>=limitSuperior-gameRatioCalculated*260*volverAreaEspecial)
                {
                    downAcceleration = 5.95f;
                }
                else if (lowestB.shape.center.y<=limitSuperior-gameRatioCalculated*260*volverAreaEspecial && lowestB.shape.center.y>=limitSuperior-gameRatioCalculated*300*volverAreaEspecial)
                {
                    downAcceleration = 4.9f;
                }
                else if (lowestB.shape.center.y<=limitSuperior-gameRatioCalculated*300*volverAreaEspecial && lowestB.shape.center.y>=limitSuperior-gameRatioCalculated*340*volverAreaEspecial)
                {
                    downAcceleration = 3.9f;
                }
                else if (lowestB.shape.center.y<=limitSuperior-gameRatioCalculated*340*volverAreaEspecial && lowestB.shape.center.y>=limitSuperior-gameRatioCalculated*380*volverAreaEspecial)
                {
                    downAcceleration = 2.75f;
                }
                else if (lowestB.shape.center.y<=limitSuperior-gameRatioCalculated*380*volverAreaEspecial && lowestB.shape.center.y>=limitSuperior-gameRatioCalculated*410*volverAreaEspecial)
                {
                    downAcceleration = 1.75f;
                }
                else if (lowestB.shape.center.y<=limitSuperior-gameRatioCalculated*410*volverAreaEspecial && lowestB.shape.center.y>=limitSuperior-gameRatioCalculated*430*volverAreaEspecial)
                {
                    downAcceleration = 0.8f;
                }
                else
                {
                    // The lowest block is more than 430 scaled units below limitSuperior, or no
                    // band matched.
                    downAcceleration = 0.0f;
                }

                // Applied to every band. For example, 12 becomes 14.1 and 11 becomes 12.925.
                downAcceleration*=1.175f;


            }



            AutoCannon.updateAutoCannons((float)AG.EM().FM().timeThisFrame);

            Prestige.updatePrestige((float)AG.EM().FM().timeThisFrame);

            for(int i=0;i<BoosterType.limit;i++)
            {
                BoosterType.getByNum(i).updateStats((float)AG.EM().FM().timeThisFrame);
            }




        }

    }

    public float timeTillNextGemsByVideo;
    public float timeTillNextRewardedBlock;
    public float timeTillNextTreasuresButton;
    public float gameRatioCalculated;
    /**
     * Reference height for targeting, row spawning and the fall-speed bands.
     */
    public float limitSuperior;


 
}
