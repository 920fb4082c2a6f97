package Menus;
import TormeNex.AGGameArray;

import QuavaNo.QuavaNo_2;
import QuavaNo.AGLocalPromotions;

import MidaVel.AGNumber;

import RenlaLio.RenlaLioComposed;
import RenlaLio.RenlaLio_2;
import RenlaLio.AGIcon;

import ObteBex.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import GarraRel.AGTemplateFunctions;

import ZaltaZa.ZaltaZa_2;

import AGMainViewInterface.AGMainViewInterface_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AGColor;
import QualeLin.QualeLin_2;

import RalvoTix.AGTexture;

import BrataTo.BrataTo_2;

import QuataVio.AGViewElement;
import QuataVio.AGViewScrollingElement;
import GameElements.Cannon;

import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import NorleTix.Prestige;
import NorleTix.Props;

public class MainMenu extends AGMainViewInterface_2
{
    /////////////////////
    //
    //  Constantes
    //
    /////////////////////

    public static final int timeToNextChallenge = 60*60*72; //Pasadas 72 horas se podra desbloquear el siguiente desafio

    /**
     * 60*60*24 = 86400 seconds, the length of one challenge.
     */
    public static final int duracionDesafio = 60*60*24;

    //Limites del editor y zona de juego.
    public float limitIzquierdo,limitDerecho;
    public float limitInferior,limitSuperior;

    public AGNumber<Float> tiempoRestanteDesafio = null;
    public AGNumber<Float> tiempoHastaSiguienteDesafio = null;
    public float initialTime;

    /////////////////////
    //
    //  Attributes
    //
    /////////////////////

    //Main Elements
    public AGComposedElement gameView;
    public AGComposedElement botoneraInferior;


    //Main Rects
    public static float gameWidth = 660;
    public AG2DRect gameAreaRect;

    public AGComposedElement cardsMenu;
    public AGGameArray cardsMenuArray;

    public AGViewElement barraAzulCorte;

    //////////////
    // ATLAS TEXTURES
    //////////////
    public AGTexture atlas_image;

    public RenlaLioComposed buttonShop;
    public RenlaLioComposed buttonUpgrades;
    public RenlaLioComposed buttonCannons;
    public RenlaLioComposed buttonCards;
    public RenlaLioComposed prestigeButton;
    public RenlaLioComposed buttonPrestige;


    public AGIcon izquierdaAzul;

    //////////////
    // TOP SIDE AREA- HARD CURRENCY
    //////////////
    public RenlaLioComposed marcoHardCurrency;
    public RenlaLioComposed marcoSoftCurrency;


    //////////////////////
    //
    //  Cannons
    //
    //////////////////////
    public Cannon cannon;
    public AGGameArray autoCannonsArray;
    public AGViewScrollingElement barraMejorasCannons;

    public float gameRatioCalculated;
    public static float heightBaseSuperior = 42;

    //////////////
    // BAR ELEMENTS
    //////////////
    public AGGameArray blockArray;
    public AGGameArray bubblesArray;

    public RenlaLio_2 crossPromoButton;



    public boolean gamePaused;

    public static MainMenu ref;

    public QualeLin_2 levelStringProgreso;

    public AGIcon rellenoColorProgresoNivel;
    public AGComposedElement baseProgresoNivel;
    public AGComposedElement botonesMargenIzquierdo;
    public AGComposedElement botonesMargenDerecho;
    public AGComposedElement submenuPrestige;
    public AGComposedElement avisoPrestige;
    public AGComposedElement avisoPrestigeCompleto;
    public RenlaLio_2 removeAdsButton;
    public RenlaLio_2 megaCofreDirectAccess;
    public RenlaLio_2 challengeButton;
    public RenlaLio_2 treasuresButton;
    public RenlaLio_2 rouletteButton;

    public RenlaLio_2 baseStorm;

    public static AGColor menusColor = AGColor.AGColorMake(41,42,43,255);

    public AGDrawableSquare bottomBannerArea;
    public AGDrawableSquare topSpaceArea,gameArea,gameAreaColored,tapaResto;


    public AGGameArray backgroundArray;
    public AGColor backgroundColor;
    public AGColor gameColor;


    public AGGameArray atlas_image_array;

    public AGIcon avisoMegaCofre,avisoBotonBonificaciones,avisoChallenge,avisoRuletaConGiros;

    public RenlaLio_2 oferta_epic;
    public RenlaLio_2 oferta_gems1_cards3;
    public AGViewScrollingElement barraMejorasCards;

    public AGViewScrollingElement barraMejorasShop;

    public AGViewScrollingElement activeCards;

    public RenlaLio_2 technologiesButton;

    public QualeLin_2 prestigeAvisoChallenge;

    ////////
    // GEMS AVAILABLE TIME
    ////////
    public float timeGiftBox;

    public QualeLin_2 lvlActualString;

    public RenlaLioComposed buyCardButton;
    public RenlaLioComposed levelUpButton;

    public AGViewScrollingElement barraMejorasUpgrades;
    public AGGameArray superiorMenusSuperiores;

    public AG2DPoint finOndaRegalo;

    public RenlaLioComposed buyRareCardButton;

    public long blockLevelReached;
    public long totalStarsThisGame;
    public float timeThisGame;
    public long highScore;

    public AGGameArray specialEffects;

    public boolean enmarcadoDesafio;

    public boolean haVistoMenuTecnologias;

    public boolean initialTutorial;

    public float extraTouch;
    public float timeToLoadInterstitial;
    public boolean mostradoSubMenuBoostersByVideo;
    public int extraStarsByBonification;
    public int extraStarsByPrestige;

    public boolean tutorialExtraTouch;

    public RenlaLio_2 botonBonificaciones;
    public AGNumber<Double> score;

    public long breakedBlocksThisLevel;
    public long blocksToBreakUntilNextLevel;

    public int tutorialStep;

    public float timeTillNextTreasuresButton;
    public float timeTillNextRewardedBlock;

    public int lastRowCreatedBooster;

    public float timeTillNextGemsByVideo;

    public float percentageReducedExtra;

    public double startingTimeDesafio;
    public AGNumber<Integer> valueUpgradeCannons;

    public static final String TAG;

    /**
     * TAG is final and assigned once here, when the class loads.
     */
    static
    {
        TAG = "MainMenu";
    }

    public int createdRows;
    public AGNumber<Long> obtainedStars;
    public AGNumber<Long> nivelActual;

    public AGNumber<Integer> difNextStarsValue;
    public double difficultEvolution;
    public AGNumber<Integer> nextStarsValueCalculated;
    public int starsValueCalculated;

    public float widthBar;

    public int levelUserTop;
    public int currentBlocksLevelUserTop;
    public int blocksTillNextLevelUserTop;

    public float downAcceleration;

    public MainMenu()
    {
        super("MainMenu");
    }

    @Override
    public void release()
    {
        // Cleanup runs only for an initialized menu, but super.release() is always called
        // afterwards.
        if (initialized)
        {
            // Clears the static instance pointer so it does not keep a released menu reachable.
            ref = null;

            AGTemplateFunctions.Delete(valueUpgradeCannons);

            // The challenge timers are null-checked because they may never have been created.
            if(tiempoRestanteDesafio != null)
            {
                AGTemplateFunctions.Delete(tiempoRestanteDesafio);
            }

            if(tiempoHastaSiguienteDesafio != null)
            {
                AGTemplateFunctions.Delete(tiempoHastaSiguienteDesafio);
            }

            AGTemplateFunctions.Delete(nextStarsValueCalculated);
            AGTemplateFunctions.Delete(difNextStarsValue);
            AGTemplateFunctions.Delete(score);
            AGTemplateFunctions.Delete(obtainedStars);

            backgroundColor = null;
            gameColor = null;
            AGTemplateFunctions.Delete(this.nivelActual);
            AGTemplateFunctions.Delete(this.finOndaRegalo);

            // AutoCannon and Props entries are shared objects fetched by number, so they can
            // outlive this menu. Their references to its views are dropped here.
            for (int i = 0; i< AutoCannon.limit; i++)
            {
                AutoCannon autoCannon = AutoCannon.getByNum(i);
                autoCannon.baseCannon = null;
                autoCannon.bocaCannon = null;
                autoCannon.bocaCannon2 = null;
            }


            for (int i = 0; i < Props.limit; i++)
            {
                Props parts = Props.getByNum(i);
                parts.buttonRef = null;
            }
        }

        super.release();
    }

    //CLONE//////////////////////////////////////////////////////
    @Override
    public MainMenu copy()
    {
        MainMenu cloneClass = new MainMenu();
        cloneClass.init(this);
        return cloneClass;
    }

    /**
     * Only the base view state is copied. None of MainMenu's own fields are carried over to the
     * clone.
     */
    public void init(MainMenu cloneClass)
    {
        super.init(cloneClass);
    }

    ////CLONE END/////////////////////////////////////////////////

    @Override
    public void onResume()
    {
        // Base resume runs first, then star factory and purchase checks, then the challenge timers
        // are recomputed against the current time.
        super.onResume();

        // Checks the star factory before the purchase promotion, the timer refresh and the
        // roulette notice.
        checkStarsFactoryToOpen();

        checkPromoteInAppPurchase();

        if(tiempoRestanteDesafio != null) {
            double timeDif = startingTimeDesafio;
            // Remaining challenge seconds are the start time plus 24 hours minus now; a start time
            // of zero or below means no challenge is running and gives 0. The result is not
            // clamped, so it goes negative once more than 24 hours have passed since the start.
            // Example: started 1000 s ago gives 86400 - 1000 = 85400.
            tiempoRestanteDesafio.set(
                    (float) (
                            (timeDif > 0.0d) ? (timeDif + duracionDesafio - BrataTo_2.currentSecondsTime()) : 0.0d
                    )
            );
        }

        if(tiempoHastaSiguienteDesafio != null)
        {
            // With no saved "lastChallengeFiredAt", the fallback is now minus four challenge
            // durations (345600 s). The result is then 259200 - 345600 = -86400, so the wait
            // already counts as a day overdue.
            tiempoHastaSiguienteDesafio.set(
                    (float)(
                                ZaltaZa_2.getDouble("lastChallengeFiredAt", BrataTo_2.currentSecondsTime() - duracionDesafio*4) + timeToNextChallenge - BrataTo_2.currentSecondsTime()
                        )
                );

        }

        // The cross-promotion interstitial needs apps to promote, ads enabled and an available
        // country. The player must also be at level 25 or higher, or at a prestige level above
        // Prestige2. This reads nivelActual without a null check, so it must be set before resume.
        if  (
                    (AGLocalPromotions.haveAppsToPromote() && QuavaNo_2.adsEnabled) &&
                    (nivelActual.get().longValue() >=25L || Prestige.prestigeLevel() >= Prestige.Constants.Prestige2.value + 1) && isCountryAvailableForCrossPromotion()
                )
        {
            AGLocalPromotions.showInterstitial(false);
        }

        checkAvisoRuleta();
    }


    @Override
    public void onPause()
    {
        // Persists the user-top progress counters so they can be restored by the same keys.
        super.onPause();
        ZaltaZa_2.saveInt("levelUserTop", levelUserTop);
        ZaltaZa_2.saveInt("currentBlocksLevelUserTop", currentBlocksLevelUserTop);
        ZaltaZa_2.saveInt("blocksTillNextLevelUserTop", blocksTillNextLevelUserTop);

        // Stars are saved only once the counter exists.
        if (obtainedStars != null)
        {
            ZaltaZa_2.saveLong("AcumulatedStarsCurrency", obtainedStars.get().longValue());
        }

        ZaltaZa_2.saveLong("breakedBlocksThisLevel", breakedBlocksThisLevel);

        // Temporal boosters are saved last, after the progress values.
        BoosterType.saveTemporalBoosters();
    }

}
