package Menus;

import TormeNex.AGArrayList;
import TormeNex.AGGameArray;

import QuavaNo.QuavaNo_2;
import QuavaNo.AGLocalPromotions;

import MidaVel.AGNumber;

import RenlaLio.RenlaLioComposed;
import RenlaLio.AGIcon;

import AGConstants.AGConstants_2;

import AGDailyReward.AGDailyReward_2;

import ObteBex.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import TorlaNix.TorlaNix_2;

import GarraRel.GarraRel_2;

import RalnoLix.AG;

import AlveVan.AlveVan_2;

import ZaltaZa.ZaltaZa_2;

import DalneRex.DalneRex_2;

import AGMainViewInterface.AGMainViewInterface_2;

import AGMath.AGMath_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QualeLin.AGBasicString;
import QualeLin.QualeLin_2;

import BrataTo.BrataTo_2;
import QuataVio.AGViewScrollingElement;

import ElveVik.ElveVik_2;
import ElveVik.Tx;
import GameElements.Cannon;
import GameElements.UpgradeEnumButton;
import NorleTix.BoosterType;
import NorleTix.Cards;
import NorleTix.Prestige;
import NorleTix.Skins;

import GameManager.GM;

import Drateno.AGYodo1Manager;

/*
 * Main game screen: sets up the play area, banners, bottom buttons, side boosters
 * and the active cards panel.
 */
public class MainMenu extends AGMainViewInterface_2 {

	public static MainMenu ref;

	// View elements
	public AGDrawableSquare gameArea, gameAreaColored;
    public AG2DRect gameAreaRect;
    public static float gameWidth = 660;
    public float limitSuperior, limitInferior, limitIzquierdo, limitDerecho;
	public AGColor gameColor, backgroundColor;
	
	// Menu elements
	public AGGameArray cardsMenuArray;
    public AGViewScrollingElement activeCards;
    public RenlaLioComposed buyCardButton;
    public RenlaLioComposed buyRareCardButton;
    public AGComposedElement botonesMargenDerecho;
    public AGComposedElement botonesMargenIzquierdo;

    // Gameplay elements
    public Cannon cannon;

	// BASIC VARIABLES
	public float gameRatioCalculated;
	
	// DYNAMIC VARIABLES
	public boolean gamePaused;
    public AGNumber<Double> score;
    public double difficultEvolution;
    public int createdRows;
    public int lastRowCreatedBooster;
    public float downAcceleration;
    public float timeThisGame;
    public AGComposedElement avisoPrestigeCompleto;    
    public long totalStarsThisGame;
    public int levelUserTop, currentBlocksLevelUserTop, blocksTillNextLevelUserTop;
    public AG2DPoint finOndaRegalo;
    public AGComposedElement gameView;
    public AGGameArray backgroundArray;
    public boolean tutorialExtraTouch, initialTutorial, mostradoSubMenuBoostersByVideo;
    public int tutorialStep;
    public float timeToLoadInterstitial, extraTouch;
    public long breakedBlocksThisLevel, blocksToBreakUntilNextLevel;
    public float percentageReducedExtra;
    public AGDrawableSquare topSpaceArea, bottomBannerArea;
    public AGDrawableSquare tapaResto;
    public AGComposedElement botoneraInferior;
    public AGComposedElement cardsMenu;
    public boolean haVistoMenuTecnologias;
    public long highScore;
    public float initialTime;
    public AGNumber<Integer> valueUpgradeCannons;
    public AGNumber<Long> nivelActual;
    public AGNumber<Long> obtainedStars;
    public AGNumber<Integer> nextStarsValueCalculated;
    public AGNumber<Integer> difNextStarsValue;
    public double startingTimeDesafio;
    public float timeGiftBox;
    public float timeTillNextGemsByVideo;
    public float timeTillNextRewardedBlock;
    public AGNumber<Float> tiempoRestanteDesafio = null;
    public AGNumber<Float> tiempoHastaSiguienteDesafio = null;
	
	@Override
	public void initialize()
	{
		// The static reference is set before super.initialize() and startGame(), so anything
		// reached from them through MainMenu.ref sees this instance, not an earlier one.
		MainMenu.ref = this; //To access this object easly

        this.extraTouch = 1;
        this.tutorialExtraTouch = true;
        
        Integer valueUpgradeCannonsSaved = ZaltaZa_2.getInt("valueUpgradeCannonsKey", 1);
        this.valueUpgradeCannons = new AGNumber<Integer>(valueUpgradeCannonsSaved);

		this.haVistoMenuTecnologias = ZaltaZa_2.getBoolean("PrimeraMuestraTecnologias",  false);
        
        Skins.selected = Skins.loadSelectedSavedSkin();
        Skins.selected.initBaseColors();

		super.initialize();

        Long nivelActualSaved = ZaltaZa_2.getLong("ActualLevelPlaying", 1L);
        this.nivelActual = new AGNumber<Long>(nivelActualSaved);
        
		
		// The flag is set before checkDailyReward() runs. Either an enabled prestige or level 15
		// or higher is enough.
		if(Prestige.getEnabled() != null || this.nivelActual.get() >= 15)
		{
			ElveVik_2.DailyReward = true;
		}
		AGDailyReward_2.checkDailyReward(); 
		
		initialTime = 0;
		this.startingTimeDesafio = ZaltaZa_2.getDouble("TiempoInicioDesafio", -1.0);
		float tiempoRestante = 0;
		if(this.startingTimeDesafio > 0)
		{
			// A challenge lasts 24 h from its saved start. A start 3600 s ago leaves 82800 s. The
			// result goes negative once the day has passed, and stays 0 when no start was saved
			// (default -1).
			double fechaDeFinDelDesafio = this.startingTimeDesafio + 86400.0;//fecha en que el dia acaba = inicio dsf + 24h
			tiempoRestante = (float)(fechaDeFinDelDesafio - BrataTo_2.currentSecondsTime());

		}
		tiempoRestanteDesafio = new AGNumber<Float>(tiempoRestante);

		// With no saved "lastChallengeFiredAt" the default is now minus 345600 s (4 days), so the
		// result is 345600 less 259200 (3 days), which is -86400. A first run therefore starts
		// with the next challenge already a day overdue. If it was saved one day ago, the result
		// is 172800 s (2 days) left.
		float tiempoHastaSiguienteDsf = (float) (ZaltaZa_2.getDouble("lastChallengeFiredAt", BrataTo_2.currentSecondsTime() - 345600.0) + 259200.0 - BrataTo_2.currentSecondsTime());
		tiempoHastaSiguienteDesafio = new AGNumber<Float>(tiempoHastaSiguienteDsf);
		
		
		tutorialStep = ZaltaZa_2.getInt("TutorialStepActual",0);
		this.mostradoSubMenuBoostersByVideo = ZaltaZa_2.getBoolean("MostradoSubmenuCards_2",false);
		
		
		// Any enabled prestige forces step 100 in memory only; the saved "TutorialStepActual" is
		// not changed here.
		if(Prestige.getEnabled() != null)
		{
			tutorialStep = 100;
		}
		
		avisoPrestigeCompleto = null;
		gameView = null;
		cannon = null;

		this.gamePaused = false;
		
		// Per-game counters restart at zero on every initialize, while saved progress is reloaded
		// from storage.
		this.score = new AGNumber<Double>(0.0d);
		this.difficultEvolution = 0;
		this.createdRows = 0;
		this.lastRowCreatedBooster = 0;
		this.downAcceleration = 1;
		this.timeThisGame = 0;
		totalStarsThisGame = 0;

        this.levelUserTop = ZaltaZa_2.getInt("levelUserTop", 1);
        this.currentBlocksLevelUserTop = ZaltaZa_2.getInt("currentBlocksLevelUserTop", 0);
        // Java evaluates the default argument, so blocksForLevelUserTop() runs even when a saved
        // value exists.
        this.blocksTillNextLevelUserTop = ZaltaZa_2.getInt("blocksTillNextLevelUserTop", blocksForLevelUserTop());

        // The point is horizontally centered and 200 units below the canvas bottom.
        finOndaRegalo = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, -200f);

        // First game gets a fixed gift time
        float porcentajeTiempoRegalo;
        // The very first game (played time 0) always gets 150. Otherwise the value is random(30,
        // 60), plus 120 when free videos are available; a roll of 45 with videos gives 165.
        if(AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get() == 0)
        	porcentajeTiempoRegalo = 150;
        else
        	porcentajeTiempoRegalo = AGMath_2.random(30, 60) + (QuavaNo_2.haveFreeVideos() ? 120 : 0);

        timeGiftBox = porcentajeTiempoRegalo;
        this.obtainedStars = new AGNumber<Long>((long) 0);
        this.timeToLoadInterstitial = -1;

		this.breakedBlocksThisLevel = ZaltaZa_2.getLong("breakedBlocksThisLevel", 0L);
		this.percentageReducedExtra = 1;
        this.blocksToBreakUntilNextLevel = blocksForThisLevel();
        this.nextStarsValueCalculated = new AGNumber<Integer>(0);
        this.difNextStarsValue = new AGNumber<Integer>(0);
        
        this.highScore = ZaltaZa_2.getLong("HighScoreGame", 0L);
        this.timeTillNextGemsByVideo = 60;
        this.timeTillNextRewardedBlock = 75;
        
              
        gameRatioCalculated = calculateGameRatio();
		// The square is built at 660x660 and scaled by the game ratio. Its height is replaced
		// below once the banners are sized.
		gameArea = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(MainMenu.gameWidth, 660f), this.gameColor);
		gameArea.setSizeAndObjective(this.gameRatioCalculated);
		
		this.backgroundArray.add(gameArea);
		
		this.gameAreaColored =  new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(MainMenu.gameWidth, 660f), AGColor.AGColorTransparent0);
		this.gameAreaColored.setSizeAndObjective(this.gameRatioCalculated);
		this.gameAreaColored.colorSpeed = 20.0f;
		
		this.backgroundArray.add(gameAreaColored);


		//TOP BANNER
		this.topSpaceArea = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight() - topSpace(gameArea.shape.size.width)*0.5f - GarraRel_2.iphoneXTopMargin()),
											AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), topSpace(gameArea.shape.size.width)),
											this.backgroundColor);
		this.buttonsMenu.add(this.topSpaceArea);
		
		AG2DRect rectTopBanner = this.topSpaceArea.getArea();
		// The values are rounded so float noise does not create a sliver cover. The strip fills
		// the gap between the top banner and the canvas top, and +2 overlaps it to avoid a seam.
		// For example, a canvas of 1920 with Y2 at 1870 gives a strip 52 high centered at 1894.
		if(AGMath_2.roundd(rectTopBanner.Y2()) < AGMath_2.roundd(AG.EM().SCM().canvasHeight()))
		{
			float heightResto = AG.EM().SCM().canvasHeight() - rectTopBanner.Y2() + 2;
			this.tapaResto = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight() - heightResto*0.5f),
												   AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), heightResto),
												   this.backgroundColor);
			this.buttonsMenu.add(this.tapaResto);
		}
		else
		{
			this.tapaResto = null;
		}
		
		
		
		//BOTTOM BANNER
		this.botoneraInferior = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, bottomSpace()), 1.0f);
		this.botoneraInferior.setUpdateSpeed(bottomSpace()*4);
		
		this.bottomBannerArea = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, bottomSpace()*0.5f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), bottomSpace()), this.backgroundColor);
		this.botoneraInferior.addElement(this.bottomBannerArea);
		
		
		
		// The play height is whatever the canvas leaves after the top banner, bottom banner and
		// notch margin. Both banners must exist before this line.
		this.gameArea.shape.size.height = AG.EM().SCM().canvasHeight() - this.topSpaceArea.shape.size.height - this.bottomBannerArea.shape.size.height - GarraRel_2.iphoneXTopMargin();
		this.gameAreaColored.shape.size.height = this.gameArea.shape.size.height;
		
		// The area is stacked on top of the bottom banner, bottom buttons and submenu buttons,
		// then offset by half its own height so its lower edge meets them.
		this.gameArea.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f, bannerBottomSpace() +  bottomButtonsHeight(this.gameArea.shape.size.width) +  bottomSubMenuButtonsHeight(this.gameArea.shape.size.width) + this.gameArea.shape.size.height*0.5f);
		gameAreaColored.setCenterAndObjective(this.gameArea.shape.center.x, this.gameArea.shape.center.y);
		
		this.gameAreaRect = this.gameArea.getArea();
		// Limits are read only after the final size and center are set. Y grows upward, so Y2 is
		// the top and Y1 the bottom.
		limitDerecho = this.gameAreaRect.X2();
		limitIzquierdo = this.gameAreaRect.X1();
		limitSuperior = this.gameAreaRect.Y2();
		limitInferior = this.gameAreaRect.Y1();
		
		
		//CANNON
		this.cannon = new Cannon(AG2DPoint.AG2DPointMake(this.gameAreaRect.centerX(), this.gameAreaRect.Y1() + gameRatioCalculated*3.0f*1.4f), this.gameAreaRect, gameRatioCalculated*1.4f);
		this.buttonsMenu.add(this.cannon);
		
		//botones derechos
		this.botonesMargenDerecho = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(limitDerecho - gameRatioCalculated*58, this.gameArea.shape.center.y), 1);
		this.buttonsMenu.add(this.botonesMargenDerecho);
		
		
		//botones izquierdos
		this.botonesMargenIzquierdo = new AGComposedElement(AGConstants_2.textureNull, AG2DPoint.AG2DPointMake(limitIzquierdo + gameRatioCalculated*58, this.gameArea.shape.center.y), 1);
		
		this.buttonsMenu.add(this.botonesMargenIzquierdo);
		
		//Lateral booster buttons
		if((AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get() >= 10 && Prestige.prestigeLevel() >= 3  && AGMath_2.residuo(AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get(), 11) == 0) || BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get() > 0)
			BoosterType.get(BoosterType.Constants.EnableStorm).createLateralButton(false, 30);
		
		// DoubleIncome is the only lateral button created with -1 instead of 30.
		if((AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get() >= 5) || BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get() > 0)
			BoosterType.get(BoosterType.Constants.DoubleIncome).createLateralButton(false, -1);
				
		// DoublePower tests played time minus 2 and DoubleSpeed minus 3, both with residuo by 4.
		// Banked time still forces the button.
		if((AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get() >= 1  && AGMath_2.residuo(AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get() - 2, 4) == 0 ) || BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get() > 0)
			BoosterType.get(BoosterType.Constants.DoublePower).createLateralButton(false, 30);
		
		if((AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get() >= 1  && AGMath_2.residuo(AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get() - 3, 4) == 0 ) || BoosterType.get(BoosterType.Constants.DoubleSpeed).acumulatedTime.get() > 0)
			 BoosterType.get(BoosterType.Constants.DoubleSpeed).createLateralButton(false, 30);
		

		//CARDS MENU
		this.cardsMenu = new AGComposedElement(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(this.gameArea.shape.center.x - AG.EM().SCM().canvasWidth() - 2, gameArea.shape.center.y + 1), 1);
		this.cardsMenu.shape.size.width = AG.EM().SCM().canvasWidth();
		this.cardsMenu.shape.size.height = gameArea.shape.size.height;
		this.cardsMenu.setColorAndObjective(this.backgroundColor);
		this.cardsMenu.setUpdateSpeed(AG.EM().SCM().canvasWidth()*8);
		this.cardsMenu.setIsHidden(true);
		this.cardsMenuArray.add(this.cardsMenu);

		this.startGame();
		
		final float positionX = 0.5f;
		AG2DPoint cardsTextPosition = AG2DPoint.AG2DPointMake(this.cardsMenu.shape.center.x, this.cardsMenu.shape.center.y + this.cardsMenu.shape.size.height*(0.5f - 0.07f));
		AG2DSize cardsTextSize = AG2DSize.AG2DSizeMake(this.cardsMenu.shape.size.width*positionX, this.cardsMenu.shape.size.height*0.08f);
		String labelCaptialized = AGBasicString.capitalize(DalneRex_2.shared().get("active_plural_femenino"));
		QualeLin_2 titulo = new QualeLin_2(cardsTextPosition, cardsTextSize, labelCaptialized);
		titulo.setTextSizeAndObjective(this.cardsMenu.shape.size.height * 0.00165f);
		this.cardsMenu.addElement(titulo);
		
		final float separation = gameRatioCalculated*16;
		final float thickness = gameRatioCalculated*2;
		final float widthDivisor = gameRatioCalculated*300;
		
		//Derecha
		float firstDivisorBar_x1 = titulo.shape.center.x + widthDivisor;
		float firstDivisorBar_x2 = titulo.shape.center.x + titulo.getWidth()*0.5f + separation;
		float firstDivisorBar_y = titulo.shape.center.y;
		float firstDivisorBar_width = firstDivisorBar_x2 - firstDivisorBar_x1;
		float firstDivisorBar_height = thickness;
		// x1 + width*0.5 is the midpoint between x1 and x2. The bar sits between the title's edge
		// plus separation and 300*ratio from the title's center.
		float firstDivisorBar_x = firstDivisorBar_x1 + firstDivisorBar_width*0.5f;
		float rightDivisorBar_x1 = firstDivisorBar_x1;
				
		AGIcon firstDivisorBarIcon = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(firstDivisorBar_x, firstDivisorBar_y), 0.1f);
		firstDivisorBarIcon.shape.size.width = firstDivisorBar_width;
		firstDivisorBarIcon.shape.size.height = firstDivisorBar_height;
		this.cardsMenu.addElement(firstDivisorBarIcon);

		//Izquierda
		firstDivisorBar_x1 = titulo.shape.center.x - widthDivisor;
		firstDivisorBar_x2 = titulo.shape.center.x - titulo.getWidth()*0.5f - separation;
		firstDivisorBar_y = titulo.shape.center.y;
		firstDivisorBar_width = firstDivisorBar_x2 - firstDivisorBar_x1;
		firstDivisorBar_height = thickness;
		firstDivisorBar_x = firstDivisorBar_x1 + firstDivisorBar_width*0.5f;
		
		firstDivisorBarIcon = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(firstDivisorBar_x, firstDivisorBar_y), 0.1f);
		firstDivisorBarIcon.shape.size.width = firstDivisorBar_width;
		firstDivisorBarIcon.shape.size.height = firstDivisorBar_height;
		this.cardsMenu.addElement(firstDivisorBarIcon);
		

		//ACTIVE CARDS
		float spaceUponCards = this.gameArea.shape.size.width*0.015f;
		AG2DRect margenesJuego = AG2DRect.AG2DRectMake(spaceUponCards, 0, spaceUponCards, 0);
		
		float heightpartInScreen = 0.575f;

		AG2DPoint cardsTilesPosition = AG2DPoint.AG2DPointMake(this.cardsMenu.shape.center.x, this.cardsMenu.shape.center.y + this.cardsMenu.shape.size.height*0.1f);
		AG2DSize cardsTileSize = AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width, this.cardsMenu.shape.size.height*heightpartInScreen);
		
		this.activeCards = new AGViewScrollingElement(cardsTilesPosition,
														   cardsTileSize,
														   margenesJuego);
		this.cardsMenu.addElement(this.activeCards);
			
		AGArrayList<TorlaNix_2> cardsObjects = new AGArrayList<TorlaNix_2>();
		// There are always 15 slots. Slots below Cards.totalActiveCards are available and the slot
		// equal to it is flagged destruir. With 3 active cards, slots 0-2 are available, slot 3 is
		// flagged and 4-14 are neither.
		for(int i=0; i< 15; i++)
		{
			boolean available = false;
			if(i < Cards.totalActiveCards)
				available = true;

			boolean destruir = i == Cards.totalActiveCards;
			
			UpgradeEnumButton botoneraAlabasto = new UpgradeEnumButton(null, 4, available, destruir, false, true, false);
			// Each slot is scaled to the scroll view width divided by 3.7.
			botoneraAlabasto.setSizeAndObjective(this.activeCards.shape.size.width/3.7f/botoneraAlabasto.shape.size.width);
			cardsObjects.add(botoneraAlabasto);
		}
		
		this.activeCards.addArray(cardsObjects, false, false, false, spaceUponCards);

		
		// Active cards fill free slots in card-number order. A card is skipped when
		// availableButtonToActive() returns null.
		for (int i=0; i<Cards.limit; i++)
		{
			Cards card =  Cards.getByNum(i);
			if(card.active)
			{
				UpgradeEnumButton slot = this.availableButtonToActive();
				if(slot != null)
					slot.changeCardButton(card, 4, false, false);
			}
		}

		
         
		AGIcon subTitleIcon = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(this.activeCards.shape.center.x, this.activeCards.shape.center.y - this.activeCards.shape.size.height*0.5f - separation), 0.1f);
		// rightDivisorBar_x1 was kept before the variables were reused for the left bar. So this
		// width runs from center-300*ratio to center+300*ratio, which is 600*ratio and spans the
		// outer ends of both title bars.
		subTitleIcon.shape.size.width = rightDivisorBar_x1 - firstDivisorBar_x1;
		subTitleIcon.shape.size.height = thickness;
		this.cardsMenu.addElement(subTitleIcon);

		
		this.buyCardButton = null;
		this.buyRareCardButton = null;
        createBuyCardsButton();
    	createBuyRareCardsButton();

        
    	AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get().longValue();
    	int starsFactoryConLiberal = BoosterType.levelForStarsFactoryByPrestige();
    	int startingValueForNotBoringLevels = BoosterType.initialStarsFactoryLevel(4);
        
		// These only raise the three upgrades to their floor levels and never lower them; the
		// difference is passed as the amount to add.
		if(BoosterType.get(BoosterType.Constants.StarsFactory).getLevelUpgrade() <  starsFactoryConLiberal)
			BoosterType.get(BoosterType.Constants.StarsFactory).upgradeAttribute(starsFactoryConLiberal - BoosterType.get(BoosterType.Constants.StarsFactory).getLevelUpgrade() , true);
		if(BoosterType.get(BoosterType.Constants.CannonPower).getLevelUpgrade() <  startingValueForNotBoringLevels)
			BoosterType.get(BoosterType.Constants.CannonPower).upgradeAttribute(startingValueForNotBoringLevels - BoosterType.get(BoosterType.Constants.CannonPower).getLevelUpgrade(), true);
		if(BoosterType.get(BoosterType.Constants.FasterLaunch).getLevelUpgrade() <  startingValueForNotBoringLevels )
			BoosterType.get(BoosterType.Constants.FasterLaunch).upgradeAttribute(startingValueForNotBoringLevels - BoosterType.get(BoosterType.Constants.FasterLaunch).getLevelUpgrade(), true);
		
		boolean countryAvailableForInterstitials = GM.G().countryAvailableForInterstitials;

		this.initialTutorial = false;

		QuavaNo_2.shared().updateOfferwall();

		// The cross-promotion interstitial needs ads enabled, apps to promote, an allowed country,
		// and either level 25 or more or a prestige level above Prestige2.
		if(AGLocalPromotions.haveAppsToPromote() && QuavaNo_2.adsEnabled && (nivelActual.get() >= 25 || (Prestige.prestigeLevel() >= Prestige.Constants.Prestige2.value + 1)) && this.isCountryAvailableForCrossPromotion())
				AGLocalPromotions.showInterstitial(false);

		AGYodo1Manager.shared().logEvent("Enter_MainPage");
	}
	
	@Override
	public void initBasicParameters() {
		super.initBasicParameters();

        // The clear color is set after the parent's parameters so the background color is used for
        // clearing.
        GarraRel_2.setClearColor(this.backgroundColor);
    }
}
