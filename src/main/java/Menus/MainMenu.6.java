package Menus;

import MidaVel.AGNumber;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;
import RenlaLio.AGIconSpecial;

import AGConstants.AGConstants_2;

import ObteBex.AGDrawableSquare;

import TorlaNix.AGComposedElement;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import ZaltaZa.ZaltaZa_2;

import DalneRex.DalneRex_2;

import AGMainViewInterface.AGMainViewInterface_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeColor;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;

import QuataVio.AGViewElement;
import ElveVik.Tx;

import NorleTix.AutoCannon;
import NorleTix.GMFont;
import NorleTix.GMMenu;
import NorleTix.GMObjective;
import NorleTix.Props;

/**
 * This is the main game view. It builds the bottom button row, the prop buttons, the storm level
 * bar with its prestige notice, and the bonifications button.
 */
public class MainMenu extends AGMainViewInterface_2
{
    public static float heightBaseSuperior = 42;
    public static MainMenu ref;
    
    public AGDrawableSquare gameArea;
    public float gameRatioCalculated;
    public AG2DRect gameAreaRect;
    public AGComposedElement botoneraInferior;
    public AGComposedElement botonesMargenDerecho;
    public AGIcon avisoBotonBonificaciones;
    public RenlaLio_2 botonBonificaciones;
    
    public RenlaLioComposed buttonUpgrades;
    public RenlaLioComposed buttonCannons;
    public RenlaLioComposed buttonCards;
    public RenlaLioComposed buttonPrestige;
    public RenlaLioComposed buttonShop;
    
    public AGNumber<Long> nivelActual;
    public AGComposedElement gameView;
    
    public AGComposedElement avisoPrestige;
    public AGComposedElement avisoPrestigeCompleto;
    public RenlaLio_2 baseStorm;
    
    public AGViewElement barraAzulCorte;
    public QualeLin_2 lvlActualString;
    public AGIcon izquierdaAzul;
    public float widthBar;
    
    public boolean mostradoSubMenuBoostersByVideo;
    
    public long blockLevelReached;
    
    public void generateGameMenu()
    {
        // The shared static height is recomputed from the current game area width before any
        // button uses it.
        heightBaseSuperior = bottomSubMenuButtonsHeight(gameArea.shape.size.width);
        
        // gameView is created only once. Later calls reuse it and just unhide it.
        if(gameView == null)
        {
            // gameView is centred on the canvas.
            gameView = new AGComposedElement(AGConstants_2.textureNull,AG2DPoint.AG2DPointMake( AG.EM().SCM().canvasWidth() * 0.5f,AG.EM().SCM().canvasHeight() * 0.5f),1.f);
            buttonsMenu.add(gameView);
        }
        gameView.setIsHidden(false);
        
        //modifica las texturas base de los cañones
        for(int i = 0; i < AutoCannon.limit;++i)
        {
            AutoCannon cannon = AutoCannon.getByNum(i);
            cannon.composeVisuals();
        }
        //add buttons
        float wPartition = gameArea.shape.size.width * 0.2f - 1.35f;
        // There are five buttons, each a fifth of the width less 1.35, with an extra 2 units of
        // spacing per index. With a width of 400, wPartition is 78.65 and button 1 is centred at
        // X1 + 118.975.
        for(int i = 0; i < 5;++i)
        {
            // The row is centred half its height above the banner space plus the bottom buttons.
            float bottomMC = bannerBottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) + heightBaseSuperior * 0.5f;
            RenlaLioComposed botonMejoras = new RenlaLioComposed(AG2DPoint.AG2DPointMake( gameArea.getArea().X1() + i * wPartition - 1.f + wPartition * 0.5f + i*2,bottomMC-1.f),AG2DSize.AG2DSizeMake(wPartition, heightBaseSuperior),Tx.textureMenuBlueGradientShort, AGColor.AGColorWhite,bottomSpaceBetweenButtons()*0.3f);
            
            botonMejoras.sizeToAdd = 0.f;
            botonMejoras.colorPressed = 0.5f;
            botonMejoras.colorUnpressed = 0.5f;
            botoneraInferior.addElement(botonMejoras);
            
            // This is only a default. Every index from 0 to 4 overwrites it, and the else branch
            // is index 4 only.
            GMObjective.Constants objectiveType = GMObjective.Constants.FillBarraMejorasWithUpgrades;
            AG2DRectTexture texture = null;
            if(i == 0)
            {
                texture = Tx.iconBoosters;
                buttonUpgrades = botonMejoras;
                objectiveType = GMObjective.Constants.FillBarraMejorasWithUpgrades;
            }
            else if(i == 1)
            {
                texture = Tx.iconCannons;
                buttonCannons = botonMejoras;
                objectiveType = GMObjective.Constants.FillBarraMejorasWithCannons;
            }
            else if(i == 2)
            {
                texture = Tx.iconCards;
                buttonCards = botonMejoras;
                objectiveType = GMObjective.Constants.FillBarraMejorasWithCards;
            }
            else if(i == 3)
            {
                texture = Tx.iconPrestige;
                buttonPrestige = botonMejoras;
                objectiveType = GMObjective.Constants.FillBarraMejorasWithPrestige;
            }
            else
            {
                texture = Tx.iconShop;
                buttonShop = botonMejoras;
                objectiveType = GMObjective.Constants.FillBarraMejorasWithStore;
            }
            AGIcon icono = new AGIcon(texture,AG2DPoint.AG2DPointMake( botonMejoras.shape.center.x,botonMejoras.shape.center.y),1);
            // The icon is scaled so its height is 60% of the row height.
            icono.setSizeAndObjective(heightBaseSuperior*0.6f/icono.shape.size.height);
            botonMejoras.addElement(icono);
            
            // Only the prestige button gets the red notice dot.
            if(i == 3)
            {
                avisoPrestige = new AGComposedElement(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake( botonMejoras.shape.center.x - icono.shape.size.width * 0.675f,icono.shape.center.y + icono.shape.size.height * 0.35f),icono.shape.size.ratio * 0.325f);
                avisoPrestige.setColorAndObjective(AGColor.AGColorRed);
                botonMejoras.addElement(avisoPrestige);
            }
            
            botonMejoras.setActivity(new AGActBasic(GMObjective.get(objectiveType)));
        }
        // The cards button stays dimmed to 25% and untouchable until the boosters submenu has been
        // shown by video.
        if(mostradoSubMenuBoostersByVideo ==  false)
        {
            buttonCards.applyColorAndObjectiveValue(0.25f);
            buttonCards.setCanTouch(false);
        }
        
        createBarraMejorasUpgrades();
        createBarraMejorasCannons();
        createBarraMejorasPrestige();
        createBarraMejorasShop();
        createBarraMejorasCards();
        
        generateTopMenu();
        
        buttonsMenu.add(botoneraInferior);
        
        // The first prop button row sits 214 scaled units above the bottom of the game area.
        float y_Base = gameArea.getArea().Y2() - (gameRatioCalculated*214.f);

        for(int i = 0; i < Props.limit;++i)
        {
            Props prop = Props.getByNum(i);
            // Props with no available count get no button, and their buttonRef is not assigned
            // here.
            if(prop.availableProps.get() >0)
            {
                // Rows are spaced by the prop index, not by the count of buttons made. With a
                // ratio of 1 and a margin of 10, prop 2 sits 128 below y_Base even when prop 1 was
                // skipped.
                RenlaLio_2 propButton = new RenlaLio_2(Tx.blockCircleWhite,AG2DPoint.AG2DPointMake( botonesMargenDerecho.shape.center.x + (ref.gameRatioCalculated * 26.f),y_Base - (i * ((74.f - margenVerticalEntreBotonesLaterales()) * ref.gameRatioCalculated))));
                propButton.addElement(new AGIcon( prop.texture, propButton.shape.center.copy(),1.f));
                
                QualeLin_2 propCounter = new QualeLin_2(AG2DPoint.AG2DPointMake( propButton.shape.center.x + 26,propButton.shape.center.y - 40),AG2DSize.AG2DSizeMake(48.f, 40.f),null);
                
                AGBasicStringNumber<Integer> basicString = new AGBasicStringNumber<Integer>(prop.availableProps);
                basicString.setChangeWhenTimeIs0("+");
                propCounter.setBasicString(basicString);
                propCounter.setColorAndObjective(AGColor.AGColorGreen);
                propCounter.setStrokeColorAndObjective(AGColor.AGColorBlack);
                propCounter.setTextSizeAndObjective(1.1f);
                propCounter.haveShadow = false;
                propCounter.strokeSize = 2.0f;
                
                propButton.addElement(propCounter);
                
                AGIconSpecial propTime = new AGIconSpecial(Tx.blockCircleWhite,AG2DPoint.AG2DPointMake( propButton.shape.center.x,propButton.shape.center.y),1.f);
                propTime.setDrawPartitionedFloat(prop.enabledTime,prop.timeToEnable);
                propTime.verticalDraw = true;
                // This is a translucent dark red overlay (alpha 120) drawn vertically from the
                // prop's enabled time against timeToEnable.
                propTime.setColorAndObjective(AGColor.AGColorMake(124, 13, 2,120));
                
                propButton.addElement(propTime);
                
                // The prop's value is passed so EnableProp acts on this particular prop.
                propButton.setActivity(new AGAct(GMObjective.get(GMObjective.Constants.EnableProp),false,prop.value,0));
                propButton.setSizeAndObjective(ref.gameRatioCalculated*0.625f);
                // Prop buttons start hidden and are shown only when the level check below passes.
                propButton.setIsHidden(true);
                
                // Prop i unlocks at level (i + 1) * 75, so 75 for the first and 150 for the
                // second. Reaching it in either blockLevelReached or the current level is enough.
                if(blockLevelReached >= (i + 1) * 75 || nivelActual.get() >= (i + 1) * 75)
                {
                    propButton.setIsHidden(false);
                }
                
                prop.buttonRef = propButton;
                
                gameView.addElement(propButton);
            }
        }
        
        //storm
        baseStorm = new RenlaLio_2(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake( AG.EM().SCM().canvasWidth() * 0.5f, gameAreaRect.Y2() - gameRatioCalculated * 40));
        baseStorm.fullArea = true;
        // The storm starts untouchable, and its prestige activity is set ready for when touch is
        // enabled.
        baseStorm.setCanTouch(false);
        gameView.addElement(baseStorm);
        baseStorm.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.UpgradeAvailablePrestige)));
        // The size is set in base units before the children are placed at ±90 and ±86. The whole
        // group is scaled by gameRatioCalculated further down.
        baseStorm.shape.size.width = 240;
        
        baseStorm.shape.size.height = 100;
        
        //storm
        AGIcon baseStormizquierda = new AGIcon(Tx.stormGrisIzquierda,AG2DPoint.AG2DPointMake( baseStorm.shape.center.x - 90,baseStorm.shape.center.y),1.f);
        baseStorm.addElement(baseStormizquierda);
        
        AGIcon baseStormDerecha = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake( baseStorm.shape.center.x + 90,baseStorm.shape.center.y),1.f);
        baseStormDerecha.invertedH = true;
        baseStorm.addElement(baseStormDerecha);
               
        AGIcon baseStormMedio = new AGIcon(Tx.stormGrisCentro, AG2DPoint.AG2DPointMake( baseStorm.shape.center.x,baseStorm.shape.center.y),1.f);
        // The grey middle piece is stretched to fill exactly the gap between the two end pieces.
        baseStormMedio.shape.size.width = baseStormDerecha.getArea().X1() - baseStormizquierda.getArea().X2();
        baseStorm.addElement(baseStormMedio);
        
        
        //grande azul
        izquierdaAzul = new AGIcon(Tx.stormAzulIzquierda,AG2DPoint.AG2DPointMake( baseStorm.shape.center.x - 86,baseStorm.shape.center.y),0.975f);

        AGIcon derechaAzul = new AGIcon(Tx.stormAzulIzquierda,AG2DPoint.AG2DPointMake( baseStorm.shape.center.x + 86,baseStorm.shape.center.y),0.975f);
        derechaAzul.invertedH = true;

        
        //medio azul
        AGIcon medioAzul = new AGIcon(Tx.stormAzulCentro, AG2DPoint.AG2DPointMake( izquierdaAzul.getArea().X2() + (derechaAzul.getArea().X1() - izquierdaAzul.getArea().X2()) * 0.5f, baseStorm.shape.center.y),0.975f);
        // The blue middle piece fills the gap between the blue ends, and the ends sit 4 units
        // further in than the grey ones.
        medioAzul.shape.size.width = (derechaAzul.getArea().X1() - izquierdaAzul.getArea().X2());

        // widthBar runs from the left edge of the left blue end to the right edge of the right
        // one. The cut bar is centred on that span.
        widthBar = (derechaAzul.getArea().X2() - izquierdaAzul.getArea().X1());
        barraAzulCorte = new AGViewElement(AG2DPoint.AG2DPointMake( izquierdaAzul.getArea().X1() + (widthBar * 0.5f), medioAzul.shape.center.y), AG2DSize.AG2DSizeMake(widthBar, medioAzul.shape.size.height));
        barraAzulCorte.showBase = false;
        
        barraAzulCorte.setCanTouch(false);
        
        baseStorm.addElement(barraAzulCorte);
        
        barraAzulCorte.addElement(izquierdaAzul);
        barraAzulCorte.addElement(derechaAzul);
        barraAzulCorte.addElement(medioAzul);
        //lvl actual
        {
            lvlActualString = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, barraAzulCorte.shape.center.y-1), AG2DSize.AG2DSizeMake(barraAzulCorte.shape.size.width * 0.85f, barraAzulCorte.shape.size.height),null);

            AGBasicStringNumber<Long> basicString = new AGBasicStringNumber<Long>(nivelActual);
            basicString.preText.set("block lvl: ");
            lvlActualString.setBasicString(basicString);
            lvlActualString.setTextSizeAndObjective(0.65f);
            baseStorm.addElement(lvlActualString);
        }
        
        //borde prestigar
        {
            avisoPrestigeCompleto = new AGComposedElement(AGConstants_2.textureNull,baseStorm.shape.center.copy(), 1.f);
            avisoPrestigeCompleto.setCanTouch(false);
            
            baseStorm.addElement(avisoPrestigeCompleto);
            
            avisoPrestigeCompleto.setIsHidden(true);
            
            //dedo
            {
                AGComposedElement dedoTodo = new AGComposedElement(AGConstants_2.textureMano,AG2DPoint.AG2DPointMake(baseStorm.shape.center.x + 70,baseStorm.shape.center.y - 40),1.f);
                dedoTodo.setMovementSpeed(5.f);
                avisoPrestigeCompleto.addElement(dedoTodo);

                AGIcon dedo = new AGIcon(AGConstants_2.textureDedo[0],AG2DPoint.AG2DPointMake(dedoTodo.shape.center.x + AGConstants_2.displaceDedo[0].x, dedoTodo.shape.center.y + AGConstants_2.displaceDedo[0].y),1);
                dedoTodo.addElement(dedo);

                AGActComposed act = new AGActComposed(true);
                // The two moves are equal and opposite, so the finger returns to where it started,
                // 45 * ratio * 1.075 along each axis.
                act.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter),true,45 * gameRatioCalculated * 1.075f, -45 * gameRatioCalculated * 1.075f));
                act.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter),true,-45 * gameRatioCalculated * 1.075f, 45 * gameRatioCalculated * 1.075f));
                dedoTodo.addEffect(act);

                dedoTodo.setSizeAndObjective(0.75f);
            }

            //presstige +
            {
                QualeLin_2 textoPrestigar = new QualeLin_2(AG2DPoint.AG2DPointMake(baseStorm.shape.center.x, baseStorm.shape.center.y-1), AG2DSize.AG2DSizeMake(medioAzul.shape.size.width, medioAzul.shape.size.height),
                        AGBasicString.concatenate(AGBasicString.capitalize(DalneRex_2.shared().get("prestige")), " +")
                );
                textoPrestigar.colorize(AGColor.Constants.CleanWhite);
                textoPrestigar.setTextSizeAndObjective(0.675f);
                textoPrestigar.setUpdateSpeed(250.f);
                avisoPrestigeCompleto.addElement(textoPrestigar);

                AGActComposed act = new AGActComposed(true);
                // The alpha drops by 255 and then rises by 255, so the text fades out and back in.
                act.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true,AGColor.AGColorMake(0,0,0,-255)));
                act.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0,0,0,255)));
                textoPrestigar.addEffect(act);
            }
        }
        
        //max reached
        {
            QualeLin_2 maxReachedLevel = new QualeLin_2(AG2DPoint.AG2DPointMake(baseStorm.shape.center.x,baseStorm.shape.center.y - baseStorm.shape.size.height * 0.35f),
                    AG2DSize.AG2DSizeMake(baseStorm.getArea().size.width*0.7f,baseStorm.getArea().size.height * 0.8f),
                    AGBasicString.format("Max: %ld",ZaltaZa_2.getLong("max_reached_world_1", 0L))
                    );
            
            maxReachedLevel.setTextSizeAndObjective(0.55f);
            baseStorm.addElement(maxReachedLevel);
        }

        baseStorm.setSizeAndObjective(gameRatioCalculated * 1.f);
        
        // Children of barraAzulCorte no longer follow it once this is false, so any later move of
        // the bar has to move each blue piece too, as the storm shift below does.
        barraAzulCorte.moveAttachedElements = false;
        
        // widthBar was measured before baseStorm was scaled, so it is scaled by the same ratio
        // here. For example, 200 base units at a ratio of 1.5 becomes 300.
        widthBar *= gameRatioCalculated * 1.f;
        
        //showbarra mejoras
        showBarraMejoras(false, true, false, false,false);
        
        // These run only after widthBar holds its scaled value and the storm has its final size.
        setAvisoPrestigeHidden();
        setPercentageLevelCompleted();
        
        //boton bonificaciones
        {
            botonBonificaciones = new RenlaLio_2(Tx.iconPlus,AG2DPoint.AG2DPointMake(baseStorm.shape.center.x+baseStorm.getArea().size.width * 0.5f,baseStorm.shape.center.y));
            botonBonificaciones.sizeToAdd = 0.f;
            botonBonificaciones.setSizeAndObjective(gameRatioCalculated * 0.825f);

            // This moves the button right by a quarter of its width so it overhangs the storm's
            // right edge.
            botonBonificaciones.moveCenterAndObjective(botonBonificaciones.shape.size.width * 0.25f, 0);

            botonBonificaciones.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BonificationsMenu),true));
            
            gameView.addElement(botonBonificaciones);
            
            //move storm
            {
                // This shifts the storm and the plus button left by 15% of their combined
                // half-extent. A 40-wide button and a 240-wide storm give (10 + 120) * 0.15 =
                // 19.5.
                float moveValue = -((botonBonificaciones.shape.size.width * 0.25f + baseStorm.getArea().size.width * 0.5f) * 0.15f);
                botonBonificaciones.moveCenterAndObjective(moveValue,0);
                baseStorm.moveCenterAndObjective(moveValue,0);
                
                // The three blue pieces are moved one by one because barraAzulCorte no longer
                // carries its children along.
                barraAzulCorte.moveCenterAndObjective(moveValue,0);
                izquierdaAzul.moveCenterAndObjective(moveValue,0);
                
                derechaAzul.moveCenterAndObjective(moveValue,0);
                medioAzul.moveCenterAndObjective(moveValue,0);
            }
            
            avisoBotonBonificaciones = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake( botonBonificaciones.shape.center.x - botonBonificaciones.shape.size.width * 0.45f,botonBonificaciones.shape.center.y + botonBonificaciones.shape.size.height * 0.45f),gameRatioCalculated * 0.275f);
            
            avisoBotonBonificaciones.setColorAndObjective(AGColor.AGColorRed);
            
            avisoBotonBonificaciones.applyNormalToBigEffect();
            
            botonBonificaciones.addElement(avisoBotonBonificaciones);
        }
        
        regalaCartas();
    }
    
    /**
     * This builds a currency counter with a store button. Everything is laid out around (0, 0) and
     * then moved to (xPos, yPos) at the end.
     */
    public AGComposedElement generateStarsButton(float xPos, float yPos, boolean multiTouch)
    {
        AGComposedElement composed = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1.f);
        composed.fullArea = true;
        
        RenlaLio_2 button = new RenlaLio_2(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(0, 0));
        button.fullArea = true;
        button.touchEffect = false;
        AGActBasic actOpenStore = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
        actOpenStore.currency = AG.EM().MMC().primary;
        actOpenStore.setSound(AGSound.get(AGSound.Constants.PopupClick));
        button.setActivity(actOpenStore);
        RenlaLioComposed marco = new RenlaLioComposed(button.shape.center.copy(),AG2DSize.AG2DSizeMake(180.f,48.f), Tx.textureMarcoComplex,AGColor.AGColorWhite,1.2f);
        marco.setCanTouch(false);
        
        composed.addElement(marco);
        
        // The icon sits 42.5% of the frame width left of centre and the plus sits 36.5% right of
        // it. For a 180-wide frame that is 76.5 left and 65.7 right.
        AGIcon icon = new AGIcon(AG.EM().MMC().primary.texture,AG2DPoint.AG2DPointMake( button.shape.center.x - marco.shape.size.width*0.425f,button.shape.center.y),0.675f);
        button.addElement(icon);
        
        // The text box is 46 narrower and 12 shorter than the frame, so 134 by 36 for the default
        // frame.
        QualeLin_2 currencyOwned = new QualeLin_2(marco.shape.center.copy(),AG2DSize.AG2DSizeMake(marco.shape.size.width - 46.0f, marco.shape.size.height - 12.0f),null);
        currencyOwned.haveShadow = false;
        currencyOwned.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
        
        AGBasicStringNumber<Long> basicStringCurrency = new AGBasicStringNumber<Long>(AG.EM().MMC().primary.value);
        
        currencyOwned.setBasicString(basicStringCurrency);
        currencyOwned.setTextSizeAndObjective(1.1f);
        currencyOwned.setCenterAndObjective(currencyOwned.shape.center.x - 4, currencyOwned.shape.center.y - 2);
        button.addElement(currencyOwned);
        
        //plus
        RenlaLio_2 plus = new RenlaLio_2(Tx.iconPlus,AG2DPoint.AG2DPointMake( button.shape.center.x + marco.shape.size.width*0.365f,button.shape.center.y));

        // The plus button gets its own copy of the store activity, not the button's instance.
        plus.setActivity(actOpenStore.copy());
        plus.setSizeAndObjective(0.775f);
        composed.addElement(plus);
        
        composed.addElement(button);
        
        // Moving the composed element last carries every child, which was placed relative to the
        // origin.
        composed.setCenterAndObjective(xPos, yPos);
        return composed;
    }
}
