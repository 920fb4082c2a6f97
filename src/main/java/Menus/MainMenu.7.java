package Menus;
import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import ObteBex.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;
import VelmeVo.SyroNoStyle;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import DalneRex.DalneRex_2;

import AGMainViewInterface.AGMainViewInterface_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;
import QuataLin.AGMenus;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeView;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManagerBasic;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;
import ElveVik.Tx;
import NorleTix.CardType;
import NorleTix.Cards;
import NorleTix.GMFont;
import NorleTix.GMMenu;
import NorleTix.GMObjective;

import EltaTia.ObjectStore;

import GameManager.GM;

/**
 * Main menu view: top bar with the two currency frames, options icon and level bar, plus the side
 * buttons that start off-screen to the left and right.
 */
public class MainMenu extends AGMainViewInterface_2
{
//MEMBERS
    public boolean haVistoMenuTecnologias;
    /**
     * Read only when the level label is built, so set it before generateTopMenu.
     */
    public int levelUserTop;
    public RenlaLioComposed levelUpButton;
    public AG2DRect gameAreaRect;
    public RenlaLio_2 treasuresButton;
//MARCOS
    //Marco hardCurrency
    public RenlaLioComposed marcoHardCurrency;
    //Marco softCurrency
    public RenlaLioComposed marcoSoftCurrency;
    //Aviso ruleta
    public AGIcon avisoRuletaConGiros;
//ESPECIALES
    public RenlaLio_2 rouletteButton;
    public RenlaLio_2 challengeButton;
    public RenlaLio_2 technologiesButton;
    public RenlaLio_2 removeAdsButton;
    //Crosspromo
    public RenlaLio_2 crossPromoButton;
    public RenlaLio_2 megaCofreDirectAccess;
    public AGIcon avisoChallenge;
    public AGIcon avisoMegaCofre;
//TOP SPACE
    public AGDrawableSquare topSpaceArea;
    //Area de juego
    public AGDrawableSquare gameArea;
    /**
     * Parent of the top-bar elements; side buttons go to buttonsMenu instead.
     */
    public AGComposedElement gameView;
    //Barra de progreso de nivel
    public AGComposedElement baseProgresoNivel;
    public AGIcon rellenoColorProgresoNivel;
    public QualeLin_2 levelStringProgreso;
//OFERTAS ESPECIALES
    public RenlaLio_2 oferta_epic;
    public RenlaLio_2 oferta_gems1_cards3;
    
    /**
     * Scale for every side button's size, badge size and update speed; set it before
     * generateTopMenu, since a zero makes those buttons zero-sized.
     */
    public float gameRatioCalculated;
    
//METHODS
//GENERATE METHODS
public void generateTopMenu()
{
//MARCOS
    //Marco HARD CURRENCY
    float conjunto45_largo = gameArea.shape.size.width*0.28f;
    // The frame is 28% of the game area width and a quarter as tall. Example: area 1000 gives 280
    // x 70.
    float conjunto45_ancho = conjunto45_largo*0.25f;
    // One hundredth of the top space; the unit for horizontal offsets (40 units for options, 20
    // for the level bar, 15 for the level-up button).
    float conjunto40_h = topSpace(gameArea.shape.size.width)*1.0f*0.01f; //ESCALADO RELATIVO AL TAMAÑO DEL topSpace
    float margen_x = conjunto40_h*0.785f;
    float probeValue = conjunto45_ancho*0.0235f;
    // Used as the scale of the plus icon, not as a text size.
    float fontSize = conjunto45_ancho*0.02f;
    
    marcoHardCurrency = new RenlaLioComposed(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f -1.0f*20.0f, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(conjunto45_largo, conjunto45_ancho), Tx.textureMarcoComplex, AGColor.AGColorWhite, probeValue);
    marcoHardCurrency.fullArea = true;
    marcoHardCurrency.sizeToAdd = 0;
    gameView.addElement(marcoHardCurrency);
    
    // The hard-currency frame becomes the reference point for the secondary currency. This must
    // run after the frame exists and before its move below.
    AG.EM().MMC().secondary.refObjective = marcoHardCurrency.shape.center;
    // Ratio of frame height to the currency texture height, taken at 90%.
    AG.EM().MMC().secondary.size_dynamicAdd = (marcoHardCurrency.getArea().size.height/AG.EM().MMC().secondary.texture.original.size.height)*0.9f;
    
    //ACTIVIDAD marcoHC
    AGActBasic activity = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
    activity.currency = AG.EM().MMC().secondary;
    activity.setSound(AGSound.get(AGSound.Constants.PopupClick));
    marcoHardCurrency.setActivity(activity);
    //Icono marcoHC
    AGIcon marcoHC_icono = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(marcoHardCurrency.shape.center.x -1.0f*marcoHardCurrency.shape.size.width*0.5f, marcoHardCurrency.shape.center.y), margen_x);
    // Created on the frame's left edge, then pulled inward by 35% of its own width so it overlaps
    // the edge.
    marcoHC_icono.moveCenterAndObjective(marcoHC_icono.shape.size.width*0.35f, 0.0f);
    marcoHardCurrency.addElement(marcoHC_icono);
    //Cantidad HC
    QualeLin_2 marcoHC_string = new QualeLin_2(AG2DPoint.AG2DPointMake(marcoHardCurrency.shape.center.x +1.0f*marcoHardCurrency.shape.size.width*0.06f,  marcoHardCurrency.shape.center.y +1.0f), AG2DSize.AG2DSizeMake(marcoHardCurrency.shape.size.width*0.635f, marcoHardCurrency.shape.size.height -12.0f), null);
    marcoHC_string.haveShadow = false;
    marcoHC_string.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
    AGBasicStringNumber marcoHC_number = new AGBasicStringNumber<>(AG.EM().MMC().secondary.value);
    marcoHC_number.reduceWithLetters = true;
    marcoHC_string.setBasicString(marcoHC_number);
    marcoHC_string.setTextSizeAndObjective(conjunto45_ancho*0.02f);
    marcoHC_string.setCenterAndObjective(marcoHC_string.shape.center.x -4.0f, marcoHC_string.shape.center.y -2.0f);
    marcoHardCurrency.addElement(marcoHC_string);
    //Marca +
    AGIcon marcoHC_plusIcono = new AGIcon(Tx.iconPlusWhiteBlue, AG2DPoint.AG2DPointMake(marcoHardCurrency.shape.center.x +1.0f*marcoHardCurrency.shape.size.width*0.5f, marcoHardCurrency.shape.center.y), fontSize);
    // Created on the right edge, then pulled inward by 30% of its own width.
    marcoHC_plusIcono.moveCenterAndObjective(-marcoHC_plusIcono.shape.size.width*0.3f, 0.0f);
    marcoHardCurrency.addElement(marcoHC_plusIcono);
    //Marco SOFTCURRENCY
    marcoSoftCurrency = new RenlaLioComposed(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f -1.0f*20.0f, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(conjunto45_largo, conjunto45_ancho), Tx.textureMarcoComplex, AGColor.AGColorWhite, probeValue);
    marcoSoftCurrency.fullArea = true;
    marcoSoftCurrency.sizeToAdd = 0;
    // Touch is off for the soft-currency frame, unlike the hard-currency one, even though it gets
    // an activity below.
    marcoSoftCurrency.setCanTouch(false);
    gameView.addElement(marcoSoftCurrency);
    
    AG.EM().MMC().primary.refObjective = marcoSoftCurrency.shape.center;
    AG.EM().MMC().primary.size_dynamicAdd = (marcoSoftCurrency.getArea().size.height/AG.EM().MMC().primary.texture.original.size.height)*0.9f;
    
    //ACTIVIDAD marcoSC
    AGActBasic activitySoft = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
    activitySoft.currency = AG.EM().MMC().primary;
    activitySoft.setSound(AGSound.get(AGSound.Constants.PopupClick));
    marcoSoftCurrency.setActivity(activitySoft);
    //Icono marcoSC
    AGIcon marcoSC_icono = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(marcoSoftCurrency.shape.center.x -1.0f*marcoSoftCurrency.shape.size.width*0.5f, marcoSoftCurrency.shape.center.y), margen_x);
    marcoSC_icono.moveCenterAndObjective(marcoSC_icono.shape.size.width*0.35f, 0.0f);
    marcoSoftCurrency.addElement(marcoSC_icono);
    //Cantidad SC
    QualeLin_2 marcoSC_string = new QualeLin_2(AG2DPoint.AG2DPointMake(marcoSoftCurrency.shape.center.x +1.0f*marcoSoftCurrency.shape.size.width*0.06f,  marcoSoftCurrency.shape.center.y +1.0f), AG2DSize.AG2DSizeMake(marcoSoftCurrency.shape.size.width*0.635f, marcoSoftCurrency.shape.size.height -12.0f), null);
    marcoSC_string.haveShadow = false;
    marcoSC_string.fontStyle = SyroNoStyle.get(GMFont.Constants.Helvetica);
    AGBasicStringNumber marcoSC_number = new AGBasicStringNumber<>(AG.EM().MMC().primary.value);
    marcoSC_number.reduceWithLetters = true;
    marcoSC_string.setBasicString(marcoSC_number);
    marcoSC_string.setTextSizeAndObjective(conjunto45_ancho*0.02f);
    marcoSC_string.setCenterAndObjective(marcoSC_string.shape.center.x -4.0f, marcoSC_string.shape.center.y -2.0f);
    marcoSoftCurrency.addElement(marcoSC_string);
//Separar ambos marcos a cada lado del centro
    marcoHardCurrency.moveCenterAndObjective(-marcoHardCurrency.getArea().size.width*0.535f, 0.0f);
    // Uses the hard frame's width, which is the same because both frames share one size.
    marcoSoftCurrency.moveCenterAndObjective(marcoHardCurrency.getArea().size.width*0.535f, 0.0f);
//ICONO OPCIONES
    RenlaLio_2 opciones = new RenlaLio_2(Tx.iconOptions, AG2DPoint.AG2DPointMake(gameAreaRect.X1() +40.0f*conjunto40_h, marcoSoftCurrency.shape.center.y));
    opciones.setSizeAndObjective(conjunto40_h);
    opciones.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Options), false));
    gameView.addElement(opciones);
//----***************************************----//
//- TOP SPACE ELEMENTS -
//----***************************************----//
//PROGRESOS
    //BARRA PROGRESO ZONA ROJA SUPERIOR; //CONSTRUIR COMPUESTO SUPERIOR
    float barraLevelUserTop_alto = topSpaceArea.shape.size.height*0.675f;
    // The bar is 2.5 times as wide as it is tall. Example: top space 100 gives 67.5 x 168.75.
    float barraLevelUserTop_ancho = 2.5f*barraLevelUserTop_alto;
    // Right-aligned: centre = right edge - 20 units - half the width. The level-up button uses 15
    // units, so it sits 5 units further right.
    baseProgresoNivel = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(gameAreaRect.X2() -20.0f*conjunto40_h -barraLevelUserTop_ancho*0.5f, marcoSoftCurrency.shape.center.y), 1.0f);
    baseProgresoNivel.fullArea = true;
    gameView.addElement(baseProgresoNivel);

    float safeDistance = barraLevelUserTop_ancho*0.009f;
    // The background texture is drawn 10% wider and at 85% of the bar height.
    GarraRel_2.composeWithTexture(baseProgresoNivel.shape.center.x, baseProgresoNivel.shape.center.y, Tx.textureBaseLevelSuperiorBlanco, baseProgresoNivel.elements, barraLevelUserTop_ancho*1.1f, barraLevelUserTop_alto*0.85f, AGColor.AGColorWhite, safeDistance);
    // Scale = target height / texture height, where the target is 0.85 * 0.785 of the bar height.
    rellenoColorProgresoNivel = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(baseProgresoNivel.shape.center.x, baseProgresoNivel.shape.center.y +0.01f*barraLevelUserTop_alto), (barraLevelUserTop_alto*0.85f*0.785f)/Tx.blockSquareWhiteInside.original.size.height);
    rellenoColorProgresoNivel.setColorAndObjective(AGColor.AGColorOrange);
    // Width is forced after creation to 92% of the base area. This reads the area after
    // composeWithTexture has filled the base.
    rellenoColorProgresoNivel.shape.size.width = baseProgresoNivel.getArea().size.width*0.92f;
    baseProgresoNivel.addElement(rellenoColorProgresoNivel);

    // Text is the capitalized localized "level" followed by levelUserTop, fixed at build time.
    levelStringProgreso = new QualeLin_2(baseProgresoNivel.shape.center.copy(), AG2DSize.AG2DSizeMake(barraLevelUserTop_ancho*0.9f*1.15f, barraLevelUserTop_alto*0.8f), AGBasicString.format("%@ %d", AGBasicString.capitalize(DalneRex_2.shared().get("level")), this.levelUserTop));
    levelStringProgreso.moveCenterAndObjective(0.0f, -barraLevelUserTop_alto*0.025f);
    levelStringProgreso.haveShadow = false;
    levelStringProgreso.setTextSizeAndObjective(conjunto40_h*0.65f*1.55f);
    baseProgresoNivel.addElement(levelStringProgreso);
    //BOTON LEVEL UP
    levelUpButton = new RenlaLioComposed(AG2DPoint.AG2DPointMake(gameAreaRect.X2() -conjunto40_h*15.0f -barraLevelUserTop_ancho*0.5f, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(barraLevelUserTop_ancho, barraLevelUserTop_alto), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
    gameView.addElement(levelUpButton);
    //texto boton
    QualeLin_2 levelUpText = new QualeLin_2(levelUpButton.shape.center.copy(), levelUpButton.shape.size.copy(), AGBasicString.concatenate(AGBasicString.capitalize(DalneRex_2.shared().get("level")), " +"));
    levelUpText.setTextSizeAndObjective(conjunto40_h*0.65f*1.65f);
    GMMenu.configureTextForMenu2(levelUpText);
    levelUpButton.addElement(levelUpText);
    levelUpButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.LevelUp), true));
    // Created hidden; nothing in this method shows it.
    levelUpButton.setIsHidden(true);
    //PORCENTAJE INICIAL
    setPercentageLevelUserTopCompleted(0);
    gameAreaRect.X1();
    gameAreaRect.X2();
    gameAreaRect.Y2();
    
//menuEspecialButton
    treasuresButton = new RenlaLio_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(0.0f, 0.0f));
    treasuresButton.sizeToAdd = 0;
    treasuresButton.setUpdateSpeed(400.0f*gameRatioCalculated);
    AGIcon cofre = new AGIcon(AGConstants_2.textureCofre8h, AG2DPoint.AG2DPointMake(treasuresButton.shape.center.x -1.0f*1.0f, treasuresButton.shape.center.y), 1.35f);
    treasuresButton.addElement(cofre);
    
    // Size is set before the centre because the centre is computed from the final size.
    treasuresButton.setSizeAndObjective(0.8f*gameRatioCalculated);
    // x = canvas width + own width, so the button starts fully off-screen to the right.
    treasuresButton.setCenterAndObjective(AG.EM().SCM().canvasWidth() +treasuresButton.shape.size.width, bottomSpace() +bottomButtonsHeight(gameArea.shape.size.width)*0.45f +treasuresButton.shape.size.height*1.45f);
    AGActComposed actComposed = new AGActComposed(false);
    actComposed.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.GiftBox), true));
    // Second objective returns the button to its off-screen x after opening the gift box menu.
    actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth() +treasuresButton.shape.size.width, treasuresButton.shape.center.y));
    treasuresButton.setActivity(actComposed);
    buttonsMenu.add(treasuresButton);
    // Badge is offset by 45% of the button size toward one corner; the challenge and mega-chest
    // badges use 40% toward the opposite side.
    AGIcon avisoCofreTreasures = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(treasuresButton.shape.center.x -1.0f*treasuresButton.shape.size.width*0.45f, treasuresButton.shape.center.y +1.0f*treasuresButton.shape.size.height*0.45f), 0.275f*gameRatioCalculated);
    avisoCofreTreasures.setColorAndObjective(AGColor.AGColorRed);
    avisoCofreTreasures.applyNormalToBigEffect();
    treasuresButton.addElement(avisoCofreTreasures);
//BOTON RULETA
    rouletteButton = new RenlaLio_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() +treasuresButton.shape.size.width, bottomSpace() +bottomButtonsHeight(gameArea.shape.size.width)*0.45f +treasuresButton.shape.size.height*0.35f));
    rouletteButton.setIsHidden(true);
    rouletteButton.sizeToAdd = 0;
    rouletteButton.setUpdateSpeed(gameRatioCalculated*400.0f);
    rouletteButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.Ruleta), true));
    AGIcon gameview2 = new AGIcon(AGConstants_2.textureIconRuleta, AG2DPoint.AG2DPointMake(rouletteButton.shape.center.x -1.0f*1.0f, rouletteButton.shape.center.y), 1.2f);
    rouletteButton.addElement(gameview2);
    rouletteButton.setSizeAndObjective(0.8f*gameRatioCalculated);
    buttonsMenu.add(rouletteButton);
    avisoRuletaConGiros = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(rouletteButton.shape.center.x -1.0f*rouletteButton.shape.size.width*0.45f, rouletteButton.shape.center.y +1.0f*rouletteButton.shape.size.height*0.45f), 0.275f*gameRatioCalculated);
    avisoRuletaConGiros.setColorAndObjective(AGColor.AGColorRed);
    avisoRuletaConGiros.applyNormalToBigEffect();
    rouletteButton.addElement(avisoRuletaConGiros);
    // Runs after the badge exists, so it can be set straight away.
    checkAvisoRuleta();
//Boton TECNOLOGIAS
    technologiesButton = new RenlaLio_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, treasuresButton.shape.center.y));
    technologiesButton.setActivity(new AGActChangeView(new TechnologiesMenu()));
    technologiesButton.setIsHidden(true);
    technologiesButton.invertedH = true;
    technologiesButton.sizeToAdd = 0;
    technologiesButton.setUpdateSpeed(gameRatioCalculated*400.0f);
    AGIcon iconoRelampago = new AGIcon(Tx.relampago, AG2DPoint.AG2DPointMake(technologiesButton.shape.center.x, technologiesButton.shape.center.y), 1.0f);
    // Scale comes from the button height before the resize at the end of this block, so the icon
    // ends at 65% of the default button height.
    iconoRelampago.setSizeAndObjective(((technologiesButton.shape.size.height*0.65f)/iconoRelampago.shape.size.height));
    technologiesButton.addElement(iconoRelampago);
    technologiesButton.setSizeAndObjective(0.8f*gameRatioCalculated);
    buttonsMenu.add(technologiesButton);
    checkTechnologiesStatus();
//Boton DESAFIO
    challengeButton = new RenlaLio_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, rouletteButton.shape.center.y));
    challengeButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BotonDesafio)));
    challengeButton.setIsHidden(true);
    challengeButton.invertedH = true;
    challengeButton.sizeToAdd = 0;
    challengeButton.setUpdateSpeed(gameRatioCalculated*400.0f);
    AGIcon challengeIcon = new AGIcon(AGConstants_2.textureIconAchievements, AG2DPoint.AG2DPointMake(challengeButton.shape.center.x, challengeButton.shape.center.y), 1.0f);
    challengeIcon.setSizeAndObjective((challengeButton.shape.size.height*0.7f)/challengeIcon.shape.size.height);
    challengeButton.addElement(challengeIcon);
    challengeButton.setSizeAndObjective(0.8f*gameRatioCalculated);
    buttonsMenu.add(challengeButton);
    avisoChallenge = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(challengeButton.shape.center.x +challengeButton.shape.size.width*0.4f, challengeButton.shape.center.y +challengeButton.shape.size.height*0.4f), 0.275f*gameRatioCalculated);
    avisoChallenge.setColorAndObjective(AGColor.AGColorRed);
    avisoChallenge.applyNormalToBigEffect();
    challengeButton.addElement(avisoChallenge);
    checkShowChallengeButton();
//Remove Ads
    removeAdsButton = new RenlaLio_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, treasuresButton.shape.center.y +(haVistoMenuTecnologias ? (treasuresButton.shape.center.y -rouletteButton.shape.center.y) : 0.0f)));
    removeAdsButton.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.RemoveADS), true));
    removeAdsButton.setIsHidden(true);
    removeAdsButton.invertedH = true;
    removeAdsButton.sizeToAdd = 0;
    removeAdsButton.setUpdateSpeed(gameRatioCalculated*400.0f);
    AGIcon removeAdsIcon = new AGIcon(Tx.iconRemoveADS, AG2DPoint.AG2DPointMake(removeAdsButton.shape.center.x, removeAdsButton.shape.center.y), 1.0f);
    removeAdsIcon.setSizeAndObjective(((removeAdsButton.shape.size.height*0.7f)/removeAdsIcon.shape.size.height));
    removeAdsButton.addElement(removeAdsIcon);
    removeAdsButton.setSizeAndObjective(0.8f*gameRatioCalculated);
    buttonsMenu.add(removeAdsButton);
    // Never created in this method.
    crossPromoButton = null;
    if(GM.G().megaCofre_enabled && !haVistoMenuTecnologias)
    {
        // One row step above removeAdsButton. The branch requires !haVistoMenuTecnologias, so
        // removeAdsButton is still on the treasures row here.
        megaCofreDirectAccess = new RenlaLio_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, removeAdsButton.shape.center.y +(treasuresButton.shape.center.y -rouletteButton.shape.center.y)));
        megaCofreDirectAccess.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.MegaCofre), true));
        megaCofreDirectAccess.setIsHidden(true);
        megaCofreDirectAccess.invertedH = true;
        megaCofreDirectAccess.sizeToAdd = 0;
        megaCofreDirectAccess.setUpdateSpeed(gameRatioCalculated*400.0f);
        AGIcon megaCofreAccessIcon = new AGIcon(Tx.textureIconMegacofre, AG2DPoint.AG2DPointMake(megaCofreDirectAccess.shape.center.x, megaCofreDirectAccess.shape.center.y), 1.0f);
        megaCofreAccessIcon.setSizeAndObjective(((megaCofreDirectAccess.shape.size.height*0.7f)/megaCofreAccessIcon.shape.size.height));
        megaCofreDirectAccess.addElement(megaCofreAccessIcon);
        megaCofreDirectAccess.setSizeAndObjective(0.8f*gameRatioCalculated);
        buttonsMenu.add(megaCofreDirectAccess);
        avisoMegaCofre = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(megaCofreDirectAccess.shape.center.x +megaCofreDirectAccess.shape.size.width*0.4f, megaCofreDirectAccess.shape.center.y +megaCofreDirectAccess.shape.size.height*0.4f), 0.275f*gameRatioCalculated);
        avisoMegaCofre.setColorAndObjective(AGColor.AGColorRed);
        avisoMegaCofre.applyNormalToBigEffect();
        megaCofreDirectAccess.addElement(avisoMegaCofre);
        checkShowMegacofreButton();
    }
    else
    {
        // Left null when the mega chest is disabled or the technologies menu has been seen; code
        // using it must check for null.
        megaCofreDirectAccess = null;
    }
    // Runs after the mega-chest branch so both left-side slots are settled.
    checkShowRemoveAdsButton();
//OFERTA EPIC
    oferta_epic = new RenlaLio_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() +treasuresButton.shape.size.width, treasuresButton.shape.center.y));
    oferta_epic.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.EpicOffer), true));
    oferta_epic.setIsHidden(true);
    oferta_epic.sizeToAdd = 0;
    oferta_epic.setUpdateSpeed(gameRatioCalculated*400.0f);
    // Epic-quality card; the x offset of 1 matches the other button icons.
    TorlaNix_2 cartasEpicas = Cards.composeQuestionCardOfQuality(CardType.Constants.Epic.value, oferta_epic.shape.center.x +1.0f, oferta_epic.shape.center.y);
    cartasEpicas.setSizeAndObjective(((oferta_epic.shape.size.height*0.7f)/cartasEpicas.shape.size.height));
    oferta_epic.addElement(cartasEpicas);
    oferta_epic.setSizeAndObjective(0.8f*gameRatioCalculated);
    buttonsMenu.add(oferta_epic);
//oferta_gems1_cards3
    oferta_gems1_cards3 = new RenlaLio_2(AGConstants_2.textureButtonMenu, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() +treasuresButton.shape.size.width, treasuresButton.shape.center.y +(treasuresButton.shape.center.y -rouletteButton.shape.center.y)));
    oferta_gems1_cards3.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BeginnerOffer), true));
    oferta_gems1_cards3.setIsHidden(true);
    oferta_gems1_cards3.invertedH = false;
    oferta_gems1_cards3.sizeToAdd = 0;
    oferta_gems1_cards3.setUpdateSpeed(gameRatioCalculated*400.0f);
    TorlaNix_2 cartasRares = Cards.composeQuestionCardOfQuality(CardType.Constants.Rare.value, oferta_gems1_cards3.shape.center.x +1.0f, oferta_gems1_cards3.shape.center.y);
    cartasRares.setSizeAndObjective(((oferta_gems1_cards3.shape.size.height*0.7f)/cartasRares.shape.size.height));
    oferta_gems1_cards3.addElement(cartasRares);
    oferta_gems1_cards3.setSizeAndObjective(0.8f*gameRatioCalculated);
    buttonsMenu.add(oferta_gems1_cards3);
    
    //Si ya se compró Gems4, la oferta sube a la altura del botón de cofres
    if(ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter > 0)
    {
        oferta_gems1_cards3.setCenterAndObjective(oferta_gems1_cards3.shape.center.x, treasuresButton.shape.center.y);
    }
}
}
