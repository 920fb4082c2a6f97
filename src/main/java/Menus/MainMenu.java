/*
 * Runs the main play screen, where a cannon shoots at blocks that come down through a play field
 * framed by a top currency bar, bottom upgrade tabs and side booster columns, with a cards panel
 * that slides in from the left. initialize restores saved progress, sizes the layout from the
 * canvas and calls startGame, which builds the menus through generateGameMenu, applies the block
 * level with setLevelOfGame and spawns the first rows through createNewRows. Update runs the
 * timers and side-button rules on every frame. During play it also aims every auto cannon and,
 * when the highest block has come down close to the field's top edge, spawns the next rows above
 * it. Most methods share the static ref, nivelActual, gameRatioCalculated and the field limits, so
 * initialize must finish before any of them are used.
 */
package Menus;
import TormeNex.AGGameArray;

import QuavaNo.QuavaNo_2;
import QuavaNo.AGLocalPromotions;

import MidaVel.AGNumber;

import RenlaLio.AGComposedButton;
import RenlaLio.AGButton;
import RenlaLio.AGIcon;

import ObteBex.AGDrawableSquare;

import TorlaNix.AGComposedElement;
import GarraRel.AGTemplateFunctions;

import ZaltaZa.AGInformationManager;

import AGMainViewInterface.AGMainViewInterface;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AGColor;
import QualeLin.QualeLin_2;

import RalvoTix.AGTexture;

import BrataTo.AGTime;

import QuataVio.AGViewElement;
import QuataVio.AGViewScrollingElement;
import GameElements.Cannon;

import NorleTix.AutoCannon;
import NorleTix.BoosterType;
import NorleTix.Prestige;
import NorleTix.Props;

import TormeNex.AGArrayList;
import AGConstants.AGConstants;
import AGDailyReward.AGDailyReward;
import TorlaNix.AGElement;
import GarraRel.GarraRel_2;
import RalnoLix.AG;
import AlveVan.AlveVan_2;
import DalneRex.DalneRex_2;
import AGMath.AGMath;
import BrabeRix.AG2DSize;
import QualeLin.AGBasicString;
import ElveVik.ElveVik_2;
import ElveVik.Tx;
import GameElements.UpgradeEnumButton;
import NorleTix.Cards;
import NorleTix.Skins;
import GameManager.GM;
import Drateno.AGYodo1Manager;
import VelmeVo.RenlaLioState;
import QuataLin.AGMenu;
import JalraDex.AGActMenuManager;
import SolroVel.AGRelationPosition;
import NorleTix.GMMenu;
import VelmeVo.AGObjective;
import JalraDex.AGAct;
import JalraDex.AGActBasic;
import GameElements.Block;
import EltaTia.ObjectStore;
import BrabeRix.AG2DRectTexture;
import RenlaLio.AGIconSpecial;
import VelmeVo.AGFontStyle;
import VelmeVo.AGSound;
import JalraDex.AGActChangeColor;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManagerBasic;
import QualeLin.AGBasicStringNumber;
import NorleTix.GMFont;
import NorleTix.GMObjective;
import QuataLin.AGMenus;
import JalraDex.AGActChangeView;
import NorleTix.CardType;
import DallaTix.AGFB;
import PrileRel.AGAnalytics;
import JalraDex.AGActChangeTexture;
import NorleTix.Bonifications;
import NorleTix.Enhancers;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;
import VelmeVo.AG2DShape;
import NorleTix.BlockColor;
import NorleTix.BlockType;
import NorleTix.GMGameStatistics;
import VelmeVo.PelraNoStoreType;
import VelmeVo.QualeLinAlign;
import BrabeRix.AGRotation;
import NorleTix.Stars;
import Talmelio.Talmelio_2;
import GameElements.LateralButton;

/**
 * Only one live screen is expected at a time: initialize publishes it in the static ref and
 * release clears it, and several methods such as Render, startGame and fingerCannonShot go through
 * ref instead of this.
 */
public class MainMenu extends AGMainViewInterface
{
    /////////////////////
    //
    //  Constantes
    //
    /////////////////////

    public static final int timeToNextChallenge = 60*60*72; //Pasadas 72 horas se podra desbloquear el siguiente desafio

    /**
     * 60*60*24 = 86,400 seconds, one day. onResume adds it to the saved challenge start to get the
     * remaining time, and four times it (four days) is the fallback age given to a missing
     * last-challenge time.
     */
    public static final int duracionDesafio = 60*60*24;

    //Limites del editor y zona de juego.
    public float limitIzquierdo,limitDerecho;
    /**
     * Bottom edge of the play field, copied from gameAreaRect.Y1() once the field's final size and
     * center are set in initialize.
     */
    public float limitInferior;
    /**
     * Top edge of the play field. Rows are spawned from here at the start of a game. Update
     * measures the highest and lowest blocks against it to decide when to spawn rows and to pick
     * downAcceleration, and the aiming pass ignores blocks whose bottom edge is still above it.
     */
    public float limitSuperior;

    /**
     * Seconds left in a running challenge, or 0 when none runs. Update lowers it by
     * timeThisFrameNoModified and not by timeThisFrame, clamps it at 0 and then, if the
     * started-challenge menu is open, replaces that menu with the results menu. onResume rebuilds
     * it from the saved start time.
     */
    public AGNumber<Float> tiempoRestanteDesafio = null;
    /**
     * Seconds until another challenge may start: last fired time plus 72 hours minus now. Update
     * only counts it down while it is above 0, so a negative start value stays as it is until
     * onResume recomputes it.
     */
    public AGNumber<Float> tiempoHastaSiguienteDesafio = null;
    /**
     * In-game seconds since initialize; Update adds frame time only while inGame() holds.
     * checkShowChallengeButton and checkTechnologiesStatus do nothing until it reaches 0.5.
     */
    public float initialTime;

    /////////////////////
    //
    //  Attributes
    //
    /////////////////////

    //Main Elements
    public AGComposedElement gameView;
    /**
     * Holds the bottom banner strip, the five tab buttons and every upgrade bar.
     * moveBarraMejorasTo and moveBarraMejorasToOriginalPosition move this one container, so all of
     * them move together, for example when the prestige panel lifts it by 1.4 bar heights.
     */
    public AGComposedElement botoneraInferior;


    //Main Rects
    public static float gameWidth = 660;
    /**
     * Rect of gameArea taken after its final height and center are set; the four limits, the
     * cannon, the storm bar and the top menu positions are all read from it.
     */
    public AG2DRect gameAreaRect;

    /**
     * Cards panel, as wide as the canvas and as tall as the field. It waits hidden one canvas
     * width plus 2 to the left of the field, and showBarraMejoras slides it in to the field center
     * and back out again.
     */
    public AGComposedElement cardsMenu;
    /**
     * Draw list holding only cardsMenu; Render draws it after buttonsMenu, so the panel is drawn
     * over the play field and the side buttons.
     */
    public AGGameArray cardsMenuArray;

    /**
     * View that holds the three blue bar pieces of the block-level progress bar.
     * setPercentageLevelCompleted narrows its width to the completed fraction and recenters it so
     * the bar grows from the left edge.
     */
    public AGViewElement barraAzulCorte;

    //////////////
    // ATLAS TEXTURES
    //////////////
    public AGTexture atlas_image;

    /**
     * buttonShop, buttonUpgrades, buttonCannons, buttonCards and buttonPrestige are the five
     * bottom tabs made in generateGameMenu at indexes 4, 0, 1, 2 and 3. showBarraMejoras sets the
     * open tab to full brightness and the others to 0.75.
     */
    public AGComposedButton buttonShop;
    public AGComposedButton buttonUpgrades;
    public AGComposedButton buttonCannons;
    public AGComposedButton buttonCards;
    /**
     * Green button inside the prestige panel that opens the restart-by-prestige menu;
     * showBarraMejoras hides it and shows prestigeAvisoChallenge instead while a challenge runs.
     */
    public AGComposedButton prestigeButton;
    /**
     * Bottom tab that opens the prestige panel, not to be confused with prestigeButton; nextLevel
     * frames it once as a hint from block level 23.
     */
    public AGComposedButton buttonPrestige;


    /**
     * Left blue piece of the block-level bar; setPercentageLevelCompleted uses its left edge as
     * the fixed anchor the bar grows from, so generateGameMenu must have built it before that
     * method runs.
     */
    public AGIcon izquierdaAzul;

    //////////////
    // TOP SIDE AREA- HARD CURRENCY
    //////////////
    public AGComposedButton marcoHardCurrency;
    /**
     * Frame for the primary currency. Unlike the hard-currency frame it is built with touches off,
     * and its center becomes the primary currency's refObjective.
     */
    public AGComposedButton marcoSoftCurrency;


    //////////////////////
    //
    //  Cannons
    //
    //////////////////////
    public Cannon cannon;
    /**
     * Draw list for auto cannon visuals; Render draws it after blocks and bubbles and before
     * special effects.
     */
    public AGGameArray autoCannonsArray;
    /**
     * Scrolling bar listing permanent boosters that are not marked afterCannons, then every
     * unlocked auto cannon; generateGameMenu opens this bar first.
     */
    public AGViewScrollingElement barraMejorasCannons;

    /**
     * Scale from the 660-wide design to the screen, set by calculateGameRatio at the start of
     * layout. Almost every size, offset and distance in this class is multiplied by it, so it must
     * be set before anything is placed.
     */
    public float gameRatioCalculated;
    /**
     * Static, so the value from the last generateGameMenu call wins; that method replaces the 42
     * with bottomSubMenuButtonsHeight of the field width, the height of the tab row, which the
     * bars and the cannon multiplier button read.
     */
    public static float heightBaseSuperior = 42;

    //////////////
    // BAR ELEMENTS
    //////////////
    public AGGameArray blockArray;
    /**
     * Draw list that Render draws between the blocks and the auto cannons.
     */
    public AGGameArray bubblesArray;

    /**
     * generateTopMenu sets this to null, and checkShowCrossPromoButton does nothing while it is
     * null.
     */
    public AGButton crossPromoButton;



    /**
     * When true, inGame() returns false and Update skips all play logic. Update sets it when the
     * cards tab is first unlocked at level 10, and showBarraMejoras clears it when the cards panel
     * opens.
     */
    public boolean gamePaused;

    /**
     * Static handle to the live screen, set first thing in initialize and cleared in release; it
     * is null before initialize and after release, so code that reads it must only run in between.
     */
    public static MainMenu ref;

    /**
     * Shows "Level N" for levelUserTop; levelUpUser rewrites the text after each level up.
     */
    public QualeLin_2 levelStringProgreso;

    /**
     * Orange fill of the user-level bar; setPercentageLevelUserTopCompleted sets its width to 92%
     * of the bar times the completed fraction.
     */
    public AGIcon rellenoColorProgresoNivel;
    /**
     * Container of the user-level bar; hidden while the level-up button is shown in its place.
     */
    public AGComposedElement baseProgresoNivel;
    /**
     * Left column of lateral buttons. addElementToBotoneraLateral stacks new buttons under the
     * last one and updateBotoneraLateral restacks them from the top.
     */
    public AGComposedElement botonesMargenIzquierdo;
    /**
     * Right column of lateral buttons; its x is also the base for the prop buttons made in
     * generateGameMenu.
     */
    public AGComposedElement botonesMargenDerecho;
    /**
     * Prestige panel built by createBarraMejorasPrestige and shown only while showBarraMejoras
     * receives prestige as true.
     */
    public AGComposedElement submenuPrestige;
    /**
     * Red dot on the prestige tab; setAvisoPrestigeHidden sets it hidden on every call.
     */
    public AGComposedElement avisoPrestige;
    /**
     * Hand and blinking "Prestige +" overlay on the storm bar. It starts hidden, and both card
     * gift methods only open their menus while it stays hidden.
     */
    public AGComposedElement avisoPrestigeCompleto;
    /**
     * Left-edge button that slides in once ads are on and block level 18 or any prestige is
     * reached.
     */
    public AGButton removeAdsButton;
    /**
     * Built only when the mega chest flag is on and the technologies menu has not been seen,
     * otherwise null; checkShowMegacofreButton tests for null before using it.
     */
    public AGButton megaCofreDirectAccess;
    /**
     * Left-edge button on the roulette row; checkShowChallengeButton slides it in from block level
     * 21 or with any prestige.
     */
    public AGButton challengeButton;
    /**
     * Chest button parked past the right edge; Update slides it in, waits and slides it back out
     * on a play-time schedule, and tapping it opens the gift box menu.
     */
    public AGButton treasuresButton;
    /**
     * Roulette button, parked off the right edge and hidden until block level 13 or any prestige,
     * when Update slides it in.
     */
    public AGButton rouletteButton;

    /**
     * Container for the storm bar, level text and prestige overlay; it gets an activity but is
     * built with touches off.
     */
    public AGButton baseStorm;

    public static AGColor menusColor = AGColor.AGColorMake(41,42,43,255);

    /**
     * Filled strip, bottomSpace() tall, at the bottom of botoneraInferior;
     * changeColorOfSelectedSkin recolors it.
     */
    public AGDrawableSquare bottomBannerArea;
    /**
     * topSpaceArea is the top bar, gameArea the play field, gameAreaColored a transparent layer of
     * the same size over the field with colorSpeed 20, and tapaResto fills any gap above the top
     * bar; tapaResto is null when there is no gap.
     */
    public AGDrawableSquare topSpaceArea,gameArea,gameAreaColored,tapaResto;


    /**
     * Draw list drawn first in Render; it holds gameArea and gameAreaColored, so it must exist
     * before initialize adds them.
     */
    public AGGameArray backgroundArray;
    /**
     * Colour used for the banners, cards panel and clear color; changeColorOfSelectedSkin
     * reapplies it, and release clears it.
     */
    public AGColor backgroundColor;
    /**
     * Colour of the play field; changeColorOfSelectedSkin reapplies it.
     */
    public AGColor gameColor;


    /**
     * Draw list built on atlas_image, so initTextures must have loaded that texture before
     * initArrays builds this list.
     */
    public AGGameArray atlas_image_array;

    /**
     * Red dots that flag something waiting on the mega chest, bonifications, challenge and
     * roulette buttons.
     */
    public AGIcon avisoMegaCofre,avisoBotonBonificaciones,avisoChallenge,avisoRuletaConGiros;

    /**
     * Epic offer button parked off the right edge; Update slides it in from play time 5 while
     * Gems4 has been bought at most once and hides it after a second purchase.
     */
    public AGButton oferta_epic;
    /**
     * Beginner offer button, placed one row above the chest button until Gems4 is bought, then
     * moved down onto the chest row.
     */
    public AGButton oferta_gems1_cards3;
    /**
     * Bar of card upgrades; its tab stays dimmed to 0.25 and takes no touches until the cards tab
     * has been unlocked once.
     */
    public AGViewScrollingElement barraMejorasCards;

    /**
     * Bar of Stars items that are available for upgrade.
     */
    public AGViewScrollingElement barraMejorasShop;

    /**
     * Scrolling grid of 15 card slots inside cardsMenu; availableButtonToActive and
     * activeCardReference cast its first 15 elements to UpgradeEnumButton, so it must hold at
     * least 15 of them.
     */
    public AGViewScrollingElement activeCards;

    /**
     * Opens a TechnologiesMenu view; hidden until block level 40 or a prestige level above
     * Prestige2.
     */
    public AGButton technologiesButton;

    /**
     * Red notice shown in the prestige panel in place of prestigeButton while a challenge runs.
     */
    public QualeLin_2 prestigeAvisoChallenge;

    ////////
    // GEMS AVAILABLE TIME
    ////////
    public float timeGiftBox;

    /**
     * "block lvl: N" text bound to nivelActual through AGBasicStringNumber.
     */
    public QualeLin_2 lvlActualString;

    /**
     * Rebuilt by createBuyCardsButton, which first marks the previous button eliminat.
     */
    public AGComposedButton buyCardButton;
    /**
     * Shown in place of the user-level bar once currentBlocksLevelUserTop reaches its target; it
     * opens the LevelUp menu.
     */
    public AGComposedButton levelUpButton;

    /**
     * Bar of permanent boosters marked afterCannons, followed by temporal boosters that are not
     * paid by rewarded video.
     */
    public AGViewScrollingElement barraMejorasUpgrades;
    /**
     * Draw list drawn above the cards panel; it holds the floating gift buttons, and inGame()
     * switches whether it is updated.
     */
    public AGGameArray superiorMenusSuperiores;

    /**
     * End point of the floating gift's path: canvas middle, 200 below the bottom edge.
     */
    public AG2DPoint finOndaRegalo;

    /**
     * Rebuilt by createBuyRareCardsButton, which first marks the previous button eliminat.
     */
    public AGComposedButton buyRareCardButton;

    /**
     * Highest block level saved under MaxBlockLevelReached, raised to the enabled prestige's
     * priceBase in startGame; prop buttons and block-level card gifts unlock from it as well as
     * from nivelActual.
     */
    public long blockLevelReached;
    public long totalStarsThisGame;
    /**
     * Seconds of play in the current game, added on each in-game frame.
     */
    public float timeThisGame;
    /**
     * Best score, saved under HighScoreGame; restartGame resets it to 0.
     */
    public long highScore;

    /**
     * Draw list for special effects; Render draws it after the auto cannons.
     */
    public AGGameArray specialEffects;

    /**
     * Whether the challenge button has been framed once, saved under EnmarcadoDesafio; nextLevel's
     * prestige tutorial also requires it, and so does nextChallengeAvailable through the saved
     * flag.
     */
    public boolean enmarcadoDesafio;

    /**
     * Loaded once in initialize; when true, remove-ads is built one row higher and the mega chest
     * button is not built.
     */
    public boolean haVistoMenuTecnologias;

    /**
     * Set false at the end of initialize; the first in-game Update sets it and calls
     * createTutorial once.
     */
    public boolean initialTutorial;

    /**
     * Multiplier whose floor is 1; Update lowers any value above 1 by 0.35 times the frame time
     * and clamps it back to 1.
     */
    public float extraTouch;
    public float timeToLoadInterstitial;
    /**
     * Saved flag; while false the cards tab is dimmed to 0.25 and takes no touches. Update sets it
     * at block level 10 when no menu is up.
     */
    public boolean mostradoSubMenuBoostersByVideo;
    /**
     * Extra stars from bonifications and the prestige enhancer, recomputed from 0 on each
     * setLevelOfGame.
     */
    public int extraStarsByBonification;
    /**
     * Loaded from XtraStarsByPrestige in startGame.
     */
    public int extraStarsByPrestige;

    /**
     * nextLevel's "shoot faster" hint runs only while this is false and sets it true; initialize
     * sets it true.
     */
    public boolean tutorialExtraTouch;

    /**
     * Plus button beside the storm bar that opens the bonifications menu; it turns light green
     * with a red dot when a new bonification can be enabled.
     */
    public AGButton botonBonificaciones;
    /**
     * Running score; fingerCannonShot adds the ball power for each hit it lands.
     */
    public AGNumber<Double> score;

    /**
     * Blocks broken toward the current block level; saved on pause and by nextLevel, which resets
     * it to 0.
     */
    public long breakedBlocksThisLevel;
    /**
     * Target count from blocksForThisLevel; the blue bar shows breakedBlocksThisLevel divided by
     * this.
     */
    public long blocksToBreakUntilNextLevel;

    /**
     * Saved tutorial step; set to 100 when any prestige is enabled, so createTutorial finds
     * nothing to do.
     */
    public int tutorialStep;

    /**
     * Cooldown in seconds; set to 180 each time the chest button slides in.
     */
    public float timeTillNextTreasuresButton;
    /**
     * Starts at 75 and is set to 90 whenever a big block becomes a rewarded block; createNewRows
     * needs it at 1 or less.
     */
    public float timeTillNextRewardedBlock;

    /**
     * Reset to 0 at each new game and restart.
     */
    public int lastRowCreatedBooster;

    /**
     * Starts at 60 and is set to 400 each time the gems-by-video side button is created.
     */
    public float timeTillNextGemsByVideo;

    /**
     * Written by every call to blocksForThisLevel, so it holds the factor from the last call: 1
     * when no prestige cut applied, otherwise between .1 and .35.
     *
     * Used as a divisor for the per-call star quota in createNewRows.
     */
    public float percentageReducedExtra;

    /**
     * Saved start time of the running challenge in seconds, or -1; any value above 0 counts as a
     * running challenge.
     */
    public double startingTimeDesafio;
    /**
     * Cannon upgrade multiplier shown as "x N" on the cannons bar; loaded from
     * valueUpgradeCannonsKey with 1 as default.
     */
    public AGNumber<Integer> valueUpgradeCannons;

    public static final String TAG;

    static
    {
        TAG = "MainMenu";
    }

    /**
     * Counts createNewRows calls since the last game start or restart.
     */
    public int createdRows;
    /**
     * Stars gathered in this run, restored from AcumulatedStarsCurrency in startGame and saved on
     * pause; restartGame sets it to 0.
     */
    public AGNumber<Long> obtainedStars;
    /**
     * Read many times in each call to blocksForThisLevel, so it must be set before that call or
     * Java throws a NullPointerException.
     *
     * Must hold a non-null value before difficultEvolutionByLevel() is called, because that method
     * reads it without checks. It is read many times in one call, so changing it during a call can
     * make different comparisons see different levels.
     */
    public AGNumber<Long> nivelActual;

    /**
     * Gain in star value the next prestige would bring: nextStarsValueCalculated minus
     * starsValueCalculated, bonuses included.
     */
    public AGNumber<Integer> difNextStarsValue;
    /**
     * Used two ways by createNewRows: the values 0, 1, 2 and 2.5 select the scripted opening
     * batches, any other value sets the spread of random block values. Each random wave then
     * raises it by 2.
     */
    public double difficultEvolution;
    /**
     * Star value after the next prestige, shown as "xN" in the prestige panel; set by
     * setLevelOfGame.
     */
    public AGNumber<Integer> nextStarsValueCalculated;
    /**
     * Star value for the highest block level reached, computed in startGame.
     */
    public int starsValueCalculated;

    /**
     * Full width of the blue bar; it starts in design units and is multiplied by
     * gameRatioCalculated after the storm bar is scaled, so it matches the screen size.
     */
    public float widthBar;

    /**
     * User level shown at the top right, kept apart from the block level in nivelActual.
     */
    public int levelUserTop;
    /**
     * Blocks counted toward the next user level; setPercentageLevelUserTopCompleted clamps it at
     * blocksTillNextLevelUserTop.
     */
    public int currentBlocksLevelUserTop;
    /**
     * Target for the next user level, from blocksForLevelUserTop.
     */
    public int blocksTillNextLevelUserTop;

    /**
     * Set on each in-game frame from the lowest block's distance below the top limit: 12 × 1.175
     * while that block is within 100 scaled units, falling in steps to 0 once it is more than 430
     * units below.
     */
    public float downAcceleration;

    /**
     * Only passes the view name to the base; all real setup happens in initialize.
     */
    public MainMenu()
    {
        super("MainMenu");
    }

    @Override
    public void release()
    {
        // Teardown runs only if the screen was initialized; super.release is called either way.
        if (initialized)
        {
            // Clears the static handle so code that reads ref no longer reaches this screen.
            ref = null;

            // The level, score, star and multiplier numbers and the gift end point are deleted
            // here; the two challenge timers are checked for null first.
            AGTemplateFunctions.Delete(valueUpgradeCannons);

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

            // Auto cannons and props are reached through static getByNum, so they outlive this
            // screen; their links to this screen's views are cut here.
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
        // Builds a fresh instance and lets init copy base state; none of this class's own fields
        // are copied.
        MainMenu cloneClass = new MainMenu();
        cloneClass.init(this);
        return cloneClass;
    }

    /**
     * Only forwards to the base init, so no MainMenu field is taken from the source.
     */
    public void init(MainMenu cloneClass)
    {
        super.init(cloneClass);
    }

    ////CLONE END/////////////////////////////////////////////////

    @Override
    public void onResume()
    {
        super.onResume();

        // Returning to the app reruns the stars factory collect check and the in-app offer check.
        checkStarsFactoryToOpen();

        checkPromoteInAppPurchase();

        // Recomputes the challenge timer from wall-clock time so time spent away is counted.
        // Example: a challenge started 10,000 s ago leaves 86,400 − 10,000 = 76,400 s. A saved
        // start of 0 or less means no challenge, and the timer is set to 0.
        if(tiempoRestanteDesafio != null) {
            double timeDif = startingTimeDesafio;
            tiempoRestanteDesafio.set(
                    (float) (
                            (timeDif > 0.0d) ? (timeDif + duracionDesafio - AGTime.currentSecondsTime()) : 0.0d
                    )
            );
        }

        if(tiempoHastaSiguienteDesafio != null)
        {
            // Last fired time plus 72 hours minus now. With no saved time the fallback is now
            // minus four days, which gives −86,400, a value Update leaves alone because it only
            // counts down values above 0.
            tiempoHastaSiguienteDesafio.set(
                    (float)(
                                AGInformationManager.getDouble("lastChallengeFiredAt", AGTime.currentSecondsTime() - duracionDesafio*4) + timeToNextChallenge - AGTime.currentSecondsTime()
                        )
                );

        }

        // Shows a local promotion interstitial only with apps to promote, ads on, block level 25
        // or a prestige level above Prestige2, and isCountryAvailableForCrossPromotion, which
        // returns false.
        if  (
                    (AGLocalPromotions.haveAppsToPromote() && QuavaNo_2.adsEnabled) &&
                    (nivelActual.get().longValue() >=25L || Prestige.prestigeLevel() >= Prestige.Constants.Prestige2.value + 1) && isCountryAvailableForCrossPromotion()
                )
        {
            AGLocalPromotions.showInterstitial(false);
        }

        // The roulette dot is refreshed because a spin may have recharged while the app was away.
        checkAvisoRuleta();
    }


    @Override
    public void onPause()
    {
        super.onPause();
        // Saves user-level progress, the run's stars and the blocks broken toward this level so
        // initialize and startGame can restore them.
        AGInformationManager.saveInt("levelUserTop", levelUserTop);
        AGInformationManager.saveInt("currentBlocksLevelUserTop", currentBlocksLevelUserTop);
        AGInformationManager.saveInt("blocksTillNextLevelUserTop", blocksTillNextLevelUserTop);

        // obtainedStars is only saved when it exists.
        if (obtainedStars != null)
        {
            AGInformationManager.saveLong("AcumulatedStarsCurrency", obtainedStars.get().longValue());
        }

        AGInformationManager.saveLong("breakedBlocksThisLevel", breakedBlocksThisLevel);

        // Temporal boosters save their remaining time as well.
        BoosterType.saveTemporalBoosters();
    }

	/*
	 * Main game screen: sets up the play area, banners, bottom buttons, side boosters
	 * and the active cards panel.
	 */

	
	@Override
	public void initialize()
	{
		// Published first because later steps read ref, for example startGame's
		// ref.cannon.enableHyperState().
		MainMenu.ref = this; //To access this object easly

        // extraTouch starts at its floor of 1.
        this.extraTouch = 1;
        this.tutorialExtraTouch = true;
        
        // The saved cannon multiplier is read before the base initialize, default 1.
        Integer valueUpgradeCannonsSaved = AGInformationManager.getInt("valueUpgradeCannonsKey", 1);
        this.valueUpgradeCannons = new AGNumber<Integer>(valueUpgradeCannonsSaved);

		this.haVistoMenuTecnologias = AGInformationManager.getBoolean("PrimeraMuestraTecnologias",  false);
        
        // The saved skin and its base colors are loaded before super.initialize runs.
        Skins.selected = Skins.loadSelectedSavedSkin();
        Skins.selected.initBaseColors();

		super.initialize();

        // Block level saved under ActualLevelPlaying, default 1. It must be set here because
        // blocksForThisLevel and difficultEvolutionByLevel, both called below, read it without a
        // null check.
        Long nivelActualSaved = AGInformationManager.getLong("ActualLevelPlaying", 1L);
        this.nivelActual = new AGNumber<Long>(nivelActualSaved);
        
		
		// The daily reward is unlocked by any enabled prestige or by block level 15.
		if(Prestige.getEnabled() != null || this.nivelActual.get() >= 15)
		{
			ElveVik_2.DailyReward = true;
		}
		AGDailyReward.checkDailyReward(); 
		
		initialTime = 0;
		// -1 means no challenge is running. When one is, remaining time is start + 86,400 − now;
		// for example a challenge started 3,600 s ago leaves 82,800 s.
		this.startingTimeDesafio = AGInformationManager.getDouble("TiempoInicioDesafio", -1.0);
		float tiempoRestante = 0;
		if(this.startingTimeDesafio > 0)
		{
			double fechaDeFinDelDesafio = this.startingTimeDesafio + 86400.0;//fecha en que el dia acaba = inicio dsf + 24h
			tiempoRestante = (float)(fechaDeFinDelDesafio - AGTime.currentSecondsTime());

		}
		tiempoRestanteDesafio = new AGNumber<Float>(tiempoRestante);

		// Same rule as in onResume with literal values: 345,600 s is four days and 259,200 s is
		// three days, so with no saved time the result is −86,400.
		float tiempoHastaSiguienteDsf = (float) (AGInformationManager.getDouble("lastChallengeFiredAt", AGTime.currentSecondsTime() - 345600.0) + 259200.0 - AGTime.currentSecondsTime());
		tiempoHastaSiguienteDesafio = new AGNumber<Float>(tiempoHastaSiguienteDsf);
		
		
		tutorialStep = AGInformationManager.getInt("TutorialStepActual",0);
		this.mostradoSubMenuBoostersByVideo = AGInformationManager.getBoolean("MostradoSubmenuCards_2",false);
		
		
		// Any enabled prestige skips the tutorial by jumping to step 100.
		if(Prestige.getEnabled() != null)
		{
			tutorialStep = 100;
		}
		
		// Cleared so generateGameMenu creates gameView anew and the prestige overlay is rebuilt;
		// cannon is recreated below.
		avisoPrestigeCompleto = null;
		gameView = null;
		cannon = null;

		this.gamePaused = false;
		
		// Run counters are reset here; startGame resets most of them again.
		this.score = new AGNumber<Double>(0.0d);
		this.difficultEvolution = 0;
		this.createdRows = 0;
		this.lastRowCreatedBooster = 0;
		this.downAcceleration = 1;
		this.timeThisGame = 0;
		totalStarsThisGame = 0;

        // User-level defaults are level 1 and 0 blocks; the target default calls
        // blocksForLevelUserTop, which reads the levelUserTop just loaded, so this order matters.
        this.levelUserTop = AGInformationManager.getInt("levelUserTop", 1);
        this.currentBlocksLevelUserTop = AGInformationManager.getInt("currentBlocksLevelUserTop", 0);
        this.blocksTillNextLevelUserTop = AGInformationManager.getInt("blocksTillNextLevelUserTop", blocksForLevelUserTop());

        finOndaRegalo = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, -200f);

        // First game gets a fixed gift time
        float porcentajeTiempoRegalo;
        // Gift box delay is 150 in the very first game (PlayedTime 0), otherwise random(30, 60)
        // plus 120 when free videos exist, e.g. 45 + 120 = 165. Update lowers it by frame time
        // times the GiftBoxTime card multiplier.
        if(AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get() == 0)
        	porcentajeTiempoRegalo = 150;
        else
        	porcentajeTiempoRegalo = AGMath.random(30, 60) + (QuavaNo_2.haveFreeVideos() ? 120 : 0);

        timeGiftBox = porcentajeTiempoRegalo;
        this.obtainedStars = new AGNumber<Long>((long) 0);
        this.timeToLoadInterstitial = -1;

		// nivelActual is already loaded, so the level target can be computed; blocksForThisLevel
		// also overwrites percentageReducedExtra.
		this.breakedBlocksThisLevel = AGInformationManager.getLong("breakedBlocksThisLevel", 0L);
		this.percentageReducedExtra = 1;
        // Example: block level 1 with no prestige and no enhancer gives 20 + 25 = 45 blocks.
        this.blocksToBreakUntilNextLevel = blocksForThisLevel();
        // Created before startGame because setLevelOfGame, called from there, writes into both.
        this.nextStarsValueCalculated = new AGNumber<Integer>(0);
        this.difNextStarsValue = new AGNumber<Integer>(0);
        
        this.highScore = AGInformationManager.getLong("HighScoreGame", 0L);
        this.timeTillNextGemsByVideo = 60;
        this.timeTillNextRewardedBlock = 75;
        
              
        // The ratio is needed first; the field and everything after it size themselves from it.
        gameRatioCalculated = calculateGameRatio();
		// The field starts 660 × 660 at the canvas center and setSizeAndObjective scales it by the
		// ratio; only its width is used until its height is replaced below, once the banner sizes
		// are known.
		gameArea = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(MainMenu.gameWidth, 660f), this.gameColor);
		gameArea.setSizeAndObjective(this.gameRatioCalculated);
		
		this.backgroundArray.add(gameArea);
		
		// Transparent layer of the same size over the field, with a colour speed of 20 for fades.
		this.gameAreaColored =  new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight()*0.5f), AG2DSize.AG2DSizeMake(MainMenu.gameWidth, 660f), AGColor.AGColorTransparent0);
		this.gameAreaColored.setSizeAndObjective(this.gameRatioCalculated);
		this.gameAreaColored.colorSpeed = 20.0f;
		
		this.backgroundArray.add(gameAreaColored);


		//TOP BANNER
		this.topSpaceArea = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight() - topSpace(gameArea.shape.size.width)*0.5f - GarraRel_2.iphoneXTopMargin()),
											AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), topSpace(gameArea.shape.size.width)),
											this.backgroundColor);
		// The top bar is topSpace(field width) tall, 1.5 × 0.0735 of the width, and sits against
		// the canvas top minus the notch margin. Example: width 1,080 gives about 119.
		this.buttonsMenu.add(this.topSpaceArea);
		
		AG2DRect rectTopBanner = this.topSpaceArea.getArea();
		// Rounded values are compared; if the top bar ends below the canvas top, a filler strip
		// covers the gap and extends 2 units beyond it.
		if(AGMath.roundd(rectTopBanner.Y2()) < AGMath.roundd(AG.EM().SCM().canvasHeight()))
		{
			float heightResto = AG.EM().SCM().canvasHeight() - rectTopBanner.Y2() + 2;
			this.tapaResto = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, AG.EM().SCM().canvasHeight() - heightResto*0.5f),
												   AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), heightResto),
												   this.backgroundColor);
			this.buttonsMenu.add(this.tapaResto);
		}
		else
		{
			// null here; changeColorOfSelectedSkin checks for it before recoloring.
			this.tapaResto = null;
		}
		
		
		
		//BOTTOM BANNER
		this.botoneraInferior = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, bottomSpace()), 1.0f);
		// The container's center sits at bottomSpace() height; its update speed is four times that
		// value.
		this.botoneraInferior.setUpdateSpeed(bottomSpace()*4);
		
		// Bottom strip centered at half of bottomSpace() and as tall as it, spanning the canvas.
		this.bottomBannerArea = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f, bottomSpace()*0.5f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), bottomSpace()), this.backgroundColor);
		this.botoneraInferior.addElement(this.bottomBannerArea);
		
		
		
		// Field height is what remains of the canvas after the top bar, the bottom strip and the
		// notch margin.
		this.gameArea.shape.size.height = AG.EM().SCM().canvasHeight() - this.topSpaceArea.shape.size.height - this.bottomBannerArea.shape.size.height - GarraRel_2.iphoneXTopMargin();
		this.gameAreaColored.shape.size.height = this.gameArea.shape.size.height;
		
		// The field is centered so its bottom edge meets the banner margin plus the upgrade bar
		// plus the tab row.
		this.gameArea.setCenterAndObjective(AG.EM().SCM().canvasWidth()*0.5f, bannerBottomSpace() +  bottomButtonsHeight(this.gameArea.shape.size.width) +  bottomSubMenuButtonsHeight(this.gameArea.shape.size.width) + this.gameArea.shape.size.height*0.5f);
		gameAreaColored.setCenterAndObjective(this.gameArea.shape.center.x, this.gameArea.shape.center.y);
		
		// The limits are taken only after the final size and center; everything placed from them
		// must come after this.
		this.gameAreaRect = this.gameArea.getArea();
		limitDerecho = this.gameAreaRect.X2();
		limitIzquierdo = this.gameAreaRect.X1();
		limitSuperior = this.gameAreaRect.Y2();
		limitInferior = this.gameAreaRect.Y1();
		
		
		//CANNON
		this.cannon = new Cannon(AG2DPoint.AG2DPointMake(this.gameAreaRect.centerX(), this.gameAreaRect.Y1() + gameRatioCalculated*3.0f*1.4f), this.gameAreaRect, gameRatioCalculated*1.4f);
		// The cannon sits at the field's horizontal center, 3 × 1.4 × ratio above the bottom edge,
		// built at 1.4 × ratio scale.
		this.buttonsMenu.add(this.cannon);
		
		//botones derechos
		this.botonesMargenDerecho = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(limitDerecho - gameRatioCalculated*58, this.gameArea.shape.center.y), 1);
		// Right column sits 58 × ratio inside the right limit, at the field's vertical center.
		this.buttonsMenu.add(this.botonesMargenDerecho);
		
		
		//botones izquierdos
		this.botonesMargenIzquierdo = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(limitIzquierdo + gameRatioCalculated*58, this.gameArea.shape.center.y), 1);
		
		// Left column mirrors the right one. The storm button below then needs PlayedTime of at
		// least 10, prestige level 3 or more and PlayedTime a multiple of 11, or time still left
		// on the storm booster.
		this.buttonsMenu.add(this.botonesMargenIzquierdo);
		
		//Lateral booster buttons
		if((AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get() >= 10 && Prestige.prestigeLevel() >= 3  && AGMath.residuo(AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get(), 11) == 0) || BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get() > 0)
			BoosterType.get(BoosterType.Constants.EnableStorm).createLateralButton(false, 30);
		
		// Double income appears from PlayedTime 5, or while it still has time left.
		if((AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get() >= 5) || BoosterType.get(BoosterType.Constants.DoubleIncome).acumulatedTime.get() > 0)
			BoosterType.get(BoosterType.Constants.DoubleIncome).createLateralButton(false, -1);
				
		// Double power and double speed alternate by PlayedTime: power when PlayedTime − 2 is a
		// multiple of 4 (2, 6, 10…), speed when PlayedTime − 3 is (3, 7, 11…); either also appears
		// while it has time left.
		if((AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get() >= 1  && AGMath.residuo(AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get() - 2, 4) == 0 ) || BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get() > 0)
			BoosterType.get(BoosterType.Constants.DoublePower).createLateralButton(false, 30);
		
		if((AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get() >= 1  && AGMath.residuo(AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get() - 3, 4) == 0 ) || BoosterType.get(BoosterType.Constants.DoubleSpeed).acumulatedTime.get() > 0)
			 BoosterType.get(BoosterType.Constants.DoubleSpeed).createLateralButton(false, 30);
		

		//CARDS MENU
		this.cardsMenu = new AGComposedElement(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(this.gameArea.shape.center.x - AG.EM().SCM().canvasWidth() - 2, gameArea.shape.center.y + 1), 1);
		// The panel is canvas-wide and field-tall and starts one canvas width plus 2 to the left
		// of the field, so it begins fully off screen; an update speed of eight canvas widths
		// makes it slide in quickly.
		this.cardsMenu.shape.size.width = AG.EM().SCM().canvasWidth();
		this.cardsMenu.shape.size.height = gameArea.shape.size.height;
		this.cardsMenu.setColorAndObjective(this.backgroundColor);
		this.cardsMenu.setUpdateSpeed(AG.EM().SCM().canvasWidth()*8);
		this.cardsMenu.setIsHidden(true);
		// Goes in cardsMenuArray, which Render draws above buttonsMenu.
		this.cardsMenuArray.add(this.cardsMenu);

		// startGame builds gameView and every bottom bar through generateGameMenu and spawns the
		// first rows; the panel contents below are added afterwards.
		this.startGame();
		
		final float positionX = 0.5f;
		// Title center sits 43% of the panel height above its center (0.5 − 0.07), and the title
		// is half the panel wide.
		AG2DPoint cardsTextPosition = AG2DPoint.AG2DPointMake(this.cardsMenu.shape.center.x, this.cardsMenu.shape.center.y + this.cardsMenu.shape.size.height*(0.5f - 0.07f));
		AG2DSize cardsTextSize = AG2DSize.AG2DSizeMake(this.cardsMenu.shape.size.width*positionX, this.cardsMenu.shape.size.height*0.08f);
		String labelCaptialized = AGBasicString.capitalize(DalneRex_2.shared().get("active_plural_femenino"));
		QualeLin_2 titulo = new QualeLin_2(cardsTextPosition, cardsTextSize, labelCaptialized);
		titulo.setTextSizeAndObjective(this.cardsMenu.shape.size.height * 0.00165f);
		this.cardsMenu.addElement(titulo);
		
		// Divider spacing of 16, thickness of 2 and reach of 300, all in design units times the
		// ratio.
		final float separation = gameRatioCalculated*16;
		final float thickness = gameRatioCalculated*2;
		final float widthDivisor = gameRatioCalculated*300;
		
		//Derecha
		float firstDivisorBar_x1 = titulo.shape.center.x + widthDivisor;
		// The right divider runs from 300 × ratio right of the title's center to 16 × ratio past
		// the title's right edge; its width is x2 − x1 and its center is x1 plus half of that.
		float firstDivisorBar_x2 = titulo.shape.center.x + titulo.getWidth()*0.5f + separation;
		float firstDivisorBar_y = titulo.shape.center.y;
		float firstDivisorBar_width = firstDivisorBar_x2 - firstDivisorBar_x1;
		float firstDivisorBar_height = thickness;
		float firstDivisorBar_x = firstDivisorBar_x1 + firstDivisorBar_width*0.5f;
		// The right divider's outer x is kept for the bar under the grid before the variables are
		// reused for the left divider.
		float rightDivisorBar_x1 = firstDivisorBar_x1;
				
		AGIcon firstDivisorBarIcon = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(firstDivisorBar_x, firstDivisorBar_y), 0.1f);
		firstDivisorBarIcon.shape.size.width = firstDivisorBar_width;
		firstDivisorBarIcon.shape.size.height = firstDivisorBar_height;
		this.cardsMenu.addElement(firstDivisorBarIcon);

		//Izquierda
		firstDivisorBar_x1 = titulo.shape.center.x - widthDivisor;
		// The left divider mirrors the right one: from 300 × ratio left of the title's center to
		// 16 × ratio before its left edge.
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
		
		// The grid takes 57.5% of the panel height.
		float heightpartInScreen = 0.575f;

		// The grid is centered 10% of the panel height above the panel's center and is as wide as
		// the field.
		AG2DPoint cardsTilesPosition = AG2DPoint.AG2DPointMake(this.cardsMenu.shape.center.x, this.cardsMenu.shape.center.y + this.cardsMenu.shape.size.height*0.1f);
		AG2DSize cardsTileSize = AG2DSize.AG2DSizeMake(this.gameArea.shape.size.width, this.cardsMenu.shape.size.height*heightpartInScreen);
		
		this.activeCards = new AGViewScrollingElement(cardsTilesPosition,
														   cardsTileSize,
														   margenesJuego);
		this.cardsMenu.addElement(this.activeCards);
			
		AGArrayList<AGElement> cardsObjects = new AGArrayList<AGElement>();
		// Always 15 slots. Slots below Cards.totalActiveCards are available, the slot at exactly
		// that index gets the destruir flag, and later slots are unavailable. With 4 active cards:
		// slots 0–3 available, slot 4 flagged, 5–14 not.
		for(int i=0; i< 15; i++)
		{
			boolean available = false;
			if(i < Cards.totalActiveCards)
				available = true;

			boolean destruir = i == Cards.totalActiveCards;
			
			UpgradeEnumButton botoneraAlabasto = new UpgradeEnumButton(null, 4, available, destruir, false, true, false);
			// Each slot is scaled so that about 3.7 slots span the grid width.
			botoneraAlabasto.setSizeAndObjective(this.activeCards.shape.size.width/3.7f/botoneraAlabasto.shape.size.width);
			cardsObjects.add(botoneraAlabasto);
		}
		
		this.activeCards.addArray(cardsObjects, false, false, false, spaceUponCards);

		
		// Every card already marked active is put into the next free slot in order; once no free
		// slot is left, availableButtonToActive returns null and the card is skipped.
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

		
         
		// Bar under the grid, as wide as the span between the two dividers' outer ends, 600 ×
		// ratio.
		AGIcon subTitleIcon = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(this.activeCards.shape.center.x, this.activeCards.shape.center.y - this.activeCards.shape.size.height*0.5f - separation), 0.1f);
		subTitleIcon.shape.size.width = rightDivisorBar_x1 - firstDivisorBar_x1;
		subTitleIcon.shape.size.height = thickness;
		this.cardsMenu.addElement(subTitleIcon);

		
		// Cleared so the create methods below do not mark an earlier button as eliminated.
		this.buyCardButton = null;
		this.buyRareCardButton = null;
        createBuyCardsButton();
    	createBuyRareCardsButton();

        
    	AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get().longValue();
    	// Boosters are raised to floor levels and never lowered: stars factory to the level given
    	// by prestige, cannon power and faster launch to initialStarsFactoryLevel(4). Example:
    	// cannon power at 2 with a floor of 5 is upgraded by 3.
    	int starsFactoryConLiberal = BoosterType.levelForStarsFactoryByPrestige();
    	int startingValueForNotBoringLevels = BoosterType.initialStarsFactoryLevel(4);
        
		if(BoosterType.get(BoosterType.Constants.StarsFactory).getLevelUpgrade() <  starsFactoryConLiberal)
			BoosterType.get(BoosterType.Constants.StarsFactory).upgradeAttribute(starsFactoryConLiberal - BoosterType.get(BoosterType.Constants.StarsFactory).getLevelUpgrade() , true);
		if(BoosterType.get(BoosterType.Constants.CannonPower).getLevelUpgrade() <  startingValueForNotBoringLevels)
			BoosterType.get(BoosterType.Constants.CannonPower).upgradeAttribute(startingValueForNotBoringLevels - BoosterType.get(BoosterType.Constants.CannonPower).getLevelUpgrade(), true);
		if(BoosterType.get(BoosterType.Constants.FasterLaunch).getLevelUpgrade() <  startingValueForNotBoringLevels )
			BoosterType.get(BoosterType.Constants.FasterLaunch).upgradeAttribute(startingValueForNotBoringLevels - BoosterType.get(BoosterType.Constants.FasterLaunch).getLevelUpgrade(), true);
		
		boolean countryAvailableForInterstitials = GM.G().countryAvailableForInterstitials;

		// Cleared so the first in-game Update runs createTutorial.
		this.initialTutorial = false;

		QuavaNo_2.shared().updateOfferwall();

		// Same local promotion rule as in onResume.
		if(AGLocalPromotions.haveAppsToPromote() && QuavaNo_2.adsEnabled && (nivelActual.get() >= 25 || (Prestige.prestigeLevel() >= Prestige.Constants.Prestige2.value + 1)) && this.isCountryAvailableForCrossPromotion())
				AGLocalPromotions.showInterstitial(false);

		// Logs entry to the main page to the shared event logger.
		AGYodo1Manager.shared().logEvent("Enter_MainPage");
	}
	
	@Override
	public void initBasicParameters() {
		super.initBasicParameters();

        // The screen clear color follows the skin's background so uncovered areas match the
        // banners.
        GarraRel_2.setClearColor(this.backgroundColor);
    }

	// ********************
	// AGMainView Overloads
	// ********************
	@Override
	public void initArrays() {

		// Each list is both registered with the array manager and drawn in Render; blockArray,
		// cardsMenuArray and superiorMenusSuperiores pass true as their first init flag, the
		// others false.
		backgroundArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		backgroundArray.init(false, false, false, true, false, true,false);
		AG.EM().AM().addArray(backgroundArray);

		bubblesArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		bubblesArray.init(false, false, false, true, false, true,false);
		AG.EM().AM().addArray(bubblesArray);

		autoCannonsArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		autoCannonsArray.init(false, false, false, true, false, true,false);
		AG.EM().AM().addArray(autoCannonsArray);

		blockArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		blockArray.init(true, false, false, true, false, true,false);
		AG.EM().AM().addArray(blockArray);

		specialEffects = new AGGameArray(AG.EM().TM().atlasButtonsTexture, true, true);
		specialEffects.init(false, false, false, true, false, true,false);
		AG.EM().AM().addArray(specialEffects);

		// Built on atlas_image, so initTextures must have loaded it before this runs.
		atlas_image_array = new AGGameArray (atlas_image, true, true);
		atlas_image_array.init(false, false, false, true, false, true,false);
		AG.EM().AM().addArray(atlas_image_array);

		// The base lists are created here, so cardsMenuArray and superiorMenusSuperiores are
		// registered after them.
		super.initArrays();

		cardsMenuArray = new AGGameArray(AG.EM().TM().atlasButtonsTexture,true,true);
		cardsMenuArray.init(true, false, false,true, false, true,false);
		AG.EM().AM().addArray(cardsMenuArray);

		superiorMenusSuperiores = new AGGameArray(AG.EM().TM().atlasButtonsTexture,true,true);
		superiorMenusSuperiores.init(true, false, false,true, false, true,false);
		AG.EM().AM().addArray(superiorMenusSuperiores);
	}
	@Override
	public void initTextures() {

		super.initTextures();

        // Loads the atlas and adds it to the texture manager's list.
        atlas_image = new AGTexture();
        atlas_image.loadTexture("atlas_image.png");
        AG.EM().TM().texturesArray.add(atlas_image);
	}

	@Override
	public void menuOptions(AGArrayList<AGElement> _elementsContainer, AGElement portadaBook, AGElement previousButton, AGMenu menuToAdd) {

		// The options menu gets the base sound and notification buttons, then a themes button that
		// opens SelectTheme to the right of the previous button.
		soundMenuButton(_elementsContainer, portadaBook,previousButton,menuToAdd,false);
		notificationsMenuButton(_elementsContainer,portadaBook,previousButton,menuToAdd);

		AGActMenuManager actionPress = new AGActMenuManager(
				GMMenu.get(GMMenu.Constants.SelectTheme),
				previousButton,
				RenlaLioState.Previous,
				AGRelationPosition.get(AGRelationPosition.Constants.Right),
				true);

		_elementsContainer.add(GMMenu.createOptionsMenuButton(
				null, Tx.iconPencil, actionPress, DalneRex_2.shared().get("themes")));


	}



    @Override
    public void Update() {
        super.Update();
        // extraTouch decays toward 1 at 0.35 per unit of frame time, so 2.0 returns to 1 after
        // about 2.86 units.
        if (extraTouch>1.0f)
        {
            extraTouch -= 0.35f*AG.EM().FM().timeThisFrame;
            if (extraTouch<1.0f) extraTouch = 1.0f;
        }

        // The stars factory is updated on every frame, in play or not.
        BoosterType.updateStarsFactory();

        // The challenge countdown runs even outside play. On reaching 0 it clamps, and if the
        // started-challenge menu is showing, all menus are removed and the results menu is opened.
        if (tiempoRestanteDesafio.get()>0)
        {
            tiempoRestanteDesafio.set(tiempoRestanteDesafio.get()- (float)AG.EM().FM().timeThisFrameNoModified );
            if (tiempoRestanteDesafio.get()<=0)
            {
                tiempoRestanteDesafio.set( 0f );

                if (AG.EM().MM().actualMenuShowed() == GMMenu.Constants.DesafioIniciado.value)
                {
                    AG.EM().MM().removeAllMenus();
                    AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.DesafioEndResultados),true);
                }
            }
        }

        // Same for the wait until the next challenge: on reaching 0, an open "not activable" menu
        // is replaced by the pre-start menu.
        if (tiempoHastaSiguienteDesafio.get()>0)
        {
            tiempoHastaSiguienteDesafio.set( (float)(tiempoHastaSiguienteDesafio.get() - AG.EM().FM().timeThisFrameNoModified) );
            if (tiempoHastaSiguienteDesafio.get()<=0)
            {
                tiempoHastaSiguienteDesafio.set( 0f );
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
            // The storm side button is recreated when PlayedTime is a multiple of 11, no button
            // exists, its recreate timer is under 5 and it has no time left; the timer is then set
            // to 120.
            if (
                    (AGMath.residuo((double)AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get(), 11) == 0
                        && BoosterType.get(BoosterType.Constants.EnableStorm).refButtonLateral == null
                        && BoosterType.get(BoosterType.Constants.EnableStorm).timeToRecreateLateralButton < 5.0f
                        && BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get()<=0
                    )
                 )
            {
                BoosterType.get(BoosterType.Constants.EnableStorm).createLateralButton(false,30);
                BoosterType.get(BoosterType.Constants.EnableStorm).timeToRecreateLateralButton = 120;
            }
        }

       // Double income appears from block level 5 or with any prestige, whenever its button is
       // missing, without a timer check.
       if ( 
            (
                (Prestige.getEnabled()!=null)
                    || (nivelActual.get()>=5) 
            )
            && BoosterType.get(BoosterType.Constants.DoubleIncome).refButtonLateral==null)
        {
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
            // Reached from block level 7 or with prestige, with no double power button, a recreate
            // timer under 5 and no time left; the timer is then set to 120.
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
            // Same rule for double speed, from block level 13 or with prestige.
            BoosterType.get(BoosterType.Constants.DoubleSpeed).createLateralButton(false,30);
            BoosterType.get(BoosterType.Constants.DoubleSpeed).timeToRecreateLateralButton = 120;
        }
      
        // Three cooldowns run down by frame time and clamp at 0.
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
            && (AGMath.residuo((double)AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get(), QuavaNo_2.haveFreeVideos()?20:10)==0)
            && (timeTillNextGemsByVideo<=0.0f)
            &&
            (
                (BoosterType.get(BoosterType.Constants.GemsByVideo).refButtonLateral == null)
            )
        )
        {
            // Gems-by-video button: PlayedTime above 1 and a multiple of 20 with free videos, 10
            // without, the cooldown done and no such button; the cooldown then restarts at 400.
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
            // Roulette slides in once, until 45% of its width is inside the right edge. When
            // RuletaGiros is 0 it is also set to be framed on update.
            rouletteButton.setIsHidden(false);
            rouletteButton.addObjective( new AGAct(AGObjective.get(AGObjective.Constants.Center),true, AG.EM().SCM().canvasWidth()-rouletteButton.shape.size.width*0.45f,rouletteButton.shape.center.y));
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
            // Beginner offer slides in from PlayedTime 5 if Gems1 has never been bought.
            oferta_gems1_cards3.setIsHidden(false);
            oferta_gems1_cards3.addObjective( new AGAct(AGObjective.get(AGObjective.Constants.Center),true, AG.EM().SCM().canvasWidth()-oferta_gems1_cards3.shape.size.width*0.45f,oferta_gems1_cards3.shape.center.y));


        }

        if  (
            (oferta_gems1_cards3.getIsHidden()==false)
        )
        {
            oferta_gems1_cards3.setIsHidden(true);
        }
 

        if  (

                    ( AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get()>=5)
                    &&
                    (oferta_epic.getIsHidden()==true)
                    && (ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter<=1)
                )
        {
            // Epic offer slides in from PlayedTime 5 while Gems4 has been bought at most once; the
            // check below hides it after a second purchase.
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


        // Everything below runs only during play: gameView showing, no menu, cards panel hidden
        // and not paused.
        if (inGame()==true )
        {

            // Props and temporal boosters advance only during play.
            Props.updateProps(AG.EM().FM().timeThisFrame);
            BoosterType.updateTemporalBoosters((float)AG.EM().FM().timeThisFrame, true);
             

            // initialTime grows only during play, which delays the challenge and technologies
            // buttons.
            initialTime+=  AG.EM().FM().timeThisFrame;
            
            
                
            // Button visibility checks run each in-game frame.
            checkTechnologiesStatus();
            checkShowChallengeButton();
            checkShowRemoveAdsButton();
            

            //SHOW VIDEO BUTTON (FREE TREASURES BUTTON)
            if (
                AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get()>1
                && AGMath.residuo((double)AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get(), QuavaNo_2.haveFreeVideos()?6:4)==0
                && timeTillNextTreasuresButton<=1.0f

            )
            {
                // Chest button every 4th PlayedTime (6th with free videos) once past 1, with the
                // cooldown at 1 or less: it slides in, waits 30 and slides off, and the cooldown
                // becomes 180. A visible epic offer slides off and hides, and so does the beginner
                // offer when it sits on the chest's row after a Gems4 purchase.
                timeTillNextTreasuresButton = 180;

                treasuresButton.addObjective(new AGAct( AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth()-treasuresButton.shape.size.width*0.45f,treasuresButton.shape.center.y ));
                treasuresButton.addObjective(new AGAct( AGObjective.get(AGObjective.Constants.Wait), true, 0, 30 ));
                treasuresButton.addObjective(new AGAct( AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth()+treasuresButton.shape.size.width,treasuresButton.shape.center.y ));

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
  

            // The gift timer runs faster with the GiftBoxTime card multiplier. On expiry it
            // restarts at random(100, 130), plus 100 with free videos, and a floating gift is
            // spawned.
            if (timeGiftBox >0)
            {
                timeGiftBox-= ( AG.EM().FM().timeThisFrame*Cards.get(Cards.Constants.GiftBoxTime).getPercentageMultiplier() );
                if (timeGiftBox<=0)
                {
                    timeGiftBox = AGMath.random(100, 130);
                    if (QuavaNo_2.haveFreeVideos())
                    {
                        timeGiftBox +=100;
                    }

                  creaRegaloFlotaPantalla();
                }
            }
            // The tutorial starts on the first in-game frame after initialize.
            if (initialTutorial==false)
            {
                initialTutorial = true;
                createTutorial();
            }
            // Once, at block level 10 with no menu up: the cards tab is brightened, made touchable
            // and framed, the game is paused, and the flag is saved so this happens only once.
            if ((mostradoSubMenuBoostersByVideo==false))
            {
                if (
                        (nivelActual.get()>=10)
                            && AG.EM().MM().menuShowingOrToCreate()==false
                   )
                {
                    gamePaused=true;
                    buttonCards.applyColorAndObjectiveValue(0.75f);
                    buttonCards.setCanTouch(true);
                    mostradoSubMenuBoostersByVideo = true;
                    AGInformationManager.saveBoolean("MostradoSubmenuCards_2",true);
                    buttonCards.enmarca();
                }
            }
            timeThisGame += AG.EM().FM().timeThisFrame;

            // Aiming pass over the blocks. It needs at least one block; with none, targets and
            // downAcceleration keep last frame's values and no rows are spawned here.
            if (blockArray.size()>0)
            {
                AGElement block;
                AGElement lowestB = blockArray.get(0);
                AGElement highestB=blockArray.get(0);

                // -1, -1 marks "no target yet" for every auto cannon and the main cannon.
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

                    // Highest and lowest blocks are found by center y.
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


                        // Only blocks whose bottom edge is below the top limit count. Each block
                        // goes to the auto cannon of its color: the first one sets the target and
                        // a lower one replaces it. On equal height an upgraded cannon keeps the
                        // block nearer its base; for a base at x 100, blocks at x 150 and x 300
                        // give 150.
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
                // Upgraded rail guns ignore color and aim at the lowest block.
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

                // Each family of four cannons starting at RedOrb, RedMachineGun,
                // RedMissileLauncher, RedPlane and ShurikenRed copies the target of its color's
                // main cannon from getByBlockColor; each loop assumes the family's four members
                // are consecutive.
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


                // The main cannon aims at the lowest block.
                cannon.xObjectiveBlock = lowestB.shape.center.x;
                cannon.yObjectiveBlock = lowestB.shape.center.y;



                // Upgraded multicolor cannons aim at the lowest block; this runs after the family
                // copies, so it overrides them.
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
                // Distances are design units times the ratio, stretched by field height over 680
                // design units, so a field 1.1 times taller stretches every threshold by 1.1. New
                // rows are spawned above the highest block once it is within 500 scaled units
                // above the top limit.
                if (highestB.shape.center.y<limitSuperior+gameRatioCalculated*500*volverAreaEspecial)
                {
                    createNewRows(highestB.shape.center.y);
                }

                // downAcceleration steps down as the lowest block sinks below the top limit: 12
                // within 100 units, then 11, 10, 8.5, 6.95, 5.95, 4.9, 3.9, 2.75, 1.75 and 0.8
                // through 430 units, 0 below that. Example: 250 units below gives 5.95, and 5.95 ×
                // 1.175 ≈ 6.99.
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
                    downAcceleration = 0.0f;
                }

                // Every band is scaled by the same 1.175.
                downAcceleration*=1.175f;


            }



            // Auto cannons, prestige and booster stats update after this frame's targets are set.
            AutoCannon.updateAutoCannons((float)AG.EM().FM().timeThisFrame);

            Prestige.updatePrestige((float)AG.EM().FM().timeThisFrame);

            for(int i=0;i<BoosterType.limit;i++)
            {
                BoosterType.getByNum(i).updateStats((float)AG.EM().FM().timeThisFrame);
            }




        }

    }



    @Override
    public void Render(){
        super.Render();
        // Back to front: field background, aim dots, blocks, bubbles, auto cannons, effects, atlas
        // list, star glows, then the interface lists and popups last.
        backgroundArray.draw();

        drawDirectionLine();

        this.blockArray.draw();

        bubblesArray.draw();

        autoCannonsArray.draw();

        specialEffects.draw();

        atlas_image_array.draw();
        // The atlas texture's pending draws are issued before the glow overlays.
        AG.EM().DM().drawWithTexture(this.atlas_image);

        // Glows are drawn only for on-screen Star or BigStar blocks whose starsValueMultiplier is
        // exactly 50.
        for (int i = 0; i < this.blockArray.size(); i++){
            //Colorful star efect
            Block block = (Block)blockArray.get(i);
            if (block.isInScreen()){
                if (block.boosterType.value == BoosterType.Constants.Null.value)
                    continue;
                if (block.boosterType.value != BoosterType.Constants.Star.value && block.boosterType.value != BoosterType.Constants.BigStar.value)
                    continue;
                if (block.starsValueMultiplier != 50)
                    continue;
                AG2DRectTexture textureToUse;
                // indexAnimation 2 to 20 picks frames 3 to 21; any other value, 0 and 1 included,
                // uses frame 1.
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
                // Scale makes the frame's longest side 35 × ratio; the pink glow is drawn 1.6
                // times that size under the frame.
                float scaleToUseColorfulGlow = ((ref.gameRatioCalculated * 35) / AGMath.maxFloat(textureToUse.original.size.width, textureToUse.original.size.height));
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
        // Block overlays are finished before the interface lists draw over them.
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
        // A touch start goes only to the array manager; the cannon moves on drag.
        AG.EM().AM().touchesArrayManager(true, false, false);
    }

    @Override
    public void touchesMoved(){
        // If an interface list takes the move, the cannon does not move.
        if(AG.EM().AM().touchesArrayManager(false, true, false)){
            return;
        }
        //Moving Cannon
        if (cannon != null){
            cannon.moveCannon(AG.EM().SCM().point.x, AG.EM().SCM().point.y);
            this.cannon.movingCannon = true;
        }
    }

    @Override
    public void touchesEnded(){
        super.touchesEnded();
        // Ends the cannon's drag state after the base handling.
        if (cannon != null){
            cannon.movingCannon = false;
        }
    }


    
    public void generateGameMenu()
    {
        // The tab row height is set first; every bar, tab and button below reads it.
        heightBaseSuperior = bottomSubMenuButtonsHeight(gameArea.shape.size.width);
        
        // gameView is made once and reused on later calls.
        if(gameView == null)
        {
            gameView = new AGComposedElement(AGConstants.textureNull,AG2DPoint.AG2DPointMake( AG.EM().SCM().canvasWidth() * 0.5f,AG.EM().SCM().canvasHeight() * 0.5f),1.f);
            buttonsMenu.add(gameView);
        }
        gameView.setIsHidden(false);
        
        //modifica las texturas base de los cañones
        for(int i = 0; i < AutoCannon.limit;++i)
        {
            // Each auto cannon rebuilds its visuals before the bars that list them are made.
            AutoCannon cannon = AutoCannon.getByNum(i);
            cannon.composeVisuals();
        }
        //add buttons
        float wPartition = gameArea.shape.size.width * 0.2f - 1.35f;
        // Five tabs across the field, each a fifth of its width minus 1.35, with 2 extra per
        // index. For width 660: 130.65 wide, centers at X1 + 64.3 + i × 132.65.
        for(int i = 0; i < 5;++i)
        {
            // Vertical center: banner margin, plus the upgrade bar height, plus half the tab row.
            float bottomMC = bannerBottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) + heightBaseSuperior * 0.5f;
            AGComposedButton botonMejoras = new AGComposedButton(AG2DPoint.AG2DPointMake( gameArea.getArea().X1() + i * wPartition - 1.f + wPartition * 0.5f + i*2,bottomMC-1.f),AG2DSize.AG2DSizeMake(wPartition, heightBaseSuperior),Tx.textureMenuBlueGradientShort, AGColor.AGColorWhite,bottomSpaceBetweenButtons()*0.3f);
            
            botonMejoras.sizeToAdd = 0.f;
            botonMejoras.colorPressed = 0.5f;
            botonMejoras.colorUnpressed = 0.5f;
            botoneraInferior.addElement(botonMejoras);
            
            GMObjective.Constants objectiveType = GMObjective.Constants.FillBarraMejorasWithUpgrades;
            AG2DRectTexture texture = null;
            // The index picks the icon, the field that keeps the tab and the objective it fires: 0
            // upgrades, 1 cannons, 2 cards, 3 prestige, 4 shop.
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
            icono.setSizeAndObjective(heightBaseSuperior*0.6f/icono.shape.size.height);
            botonMejoras.addElement(icono);
            
            // Only the prestige tab gets a red dot, above and left of its icon.
            if(i == 3)
            {
                avisoPrestige = new AGComposedElement(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake( botonMejoras.shape.center.x - icono.shape.size.width * 0.675f,icono.shape.center.y + icono.shape.size.height * 0.35f),icono.shape.size.ratio * 0.325f);
                avisoPrestige.setColorAndObjective(AGColor.AGColorRed);
                botonMejoras.addElement(avisoPrestige);
            }
            
            botonMejoras.setActivity(new AGActBasic(GMObjective.get(objectiveType)));
        }
        // The cards tab stays dim and untouchable until Update unlocks it at level 10.
        if(mostradoSubMenuBoostersByVideo ==  false)
        {
            buttonCards.applyColorAndObjectiveValue(0.25f);
            buttonCards.setCanTouch(false);
        }
        
        // Bars are built before generateTopMenu, but showBarraMejoras, called later, needs the
        // offer, roulette, chest and challenge buttons that generateTopMenu makes.
        createBarraMejorasUpgrades();
        createBarraMejorasCannons();
        createBarraMejorasPrestige();
        createBarraMejorasShop();
        createBarraMejorasCards();
        
        generateTopMenu();
        
        // botoneraInferior joins buttonsMenu only after its bars are in.
        buttonsMenu.add(botoneraInferior);
        
        // Prop buttons start 214 × ratio under the field top.
        float y_Base = gameArea.getArea().Y2() - (gameRatioCalculated*214.f);

        for(int i = 0; i < Props.limit;++i)
        {
            Props prop = Props.getByNum(i);
            if(prop.availableProps.get() >0)
            {
                // Only props with some available are built; each sits (74 − margin) × ratio below
                // the previous, 67 apart at ratio 1, 26 × ratio right of the right column.
                AGButton propButton = new AGButton(Tx.blockCircleWhite,AG2DPoint.AG2DPointMake( botonesMargenDerecho.shape.center.x + (ref.gameRatioCalculated * 26.f),y_Base - (i * ((74.f - margenVerticalEntreBotonesLaterales()) * ref.gameRatioCalculated))));
                propButton.addElement(new AGIcon( prop.texture, propButton.shape.center.copy(),1.f));
                
                QualeLin_2 propCounter = new QualeLin_2(AG2DPoint.AG2DPointMake( propButton.shape.center.x + 26,propButton.shape.center.y - 40),AG2DSize.AG2DSizeMake(48.f, 40.f),null);
                
                // The counter is bound to availableProps and shows "+" when it reaches 0.
                AGBasicStringNumber<Integer> basicString = new AGBasicStringNumber<Integer>(prop.availableProps);
                basicString.setChangeWhenTimeIs0("+");
                propCounter.setBasicString(basicString);
                propCounter.setColorAndObjective(AGColor.AGColorGreen);
                propCounter.setStrokeColorAndObjective(AGColor.AGColorBlack);
                propCounter.setTextSizeAndObjective(1.1f);
                propCounter.haveShadow = false;
                propCounter.strokeSize = 2.0f;
                
                propButton.addElement(propCounter);
                
                // Red overlay drawn vertically in proportion to enabledTime over timeToEnable.
                AGIconSpecial propTime = new AGIconSpecial(Tx.blockCircleWhite,AG2DPoint.AG2DPointMake( propButton.shape.center.x,propButton.shape.center.y),1.f);
                propTime.setDrawPartitionedFloat(prop.enabledTime,prop.timeToEnable);
                propTime.verticalDraw = true;
                propTime.setColorAndObjective(AGColor.AGColorMake(124, 13, 2,120));
                
                propButton.addElement(propTime);
                
                propButton.setActivity(new AGAct(GMObjective.get(GMObjective.Constants.EnableProp),false,prop.value,0));
                propButton.setSizeAndObjective(ref.gameRatioCalculated*0.625f);
                propButton.setIsHidden(true);
                
                // The i-th prop shows from block level 75 × (i + 1), counting the highest reached
                // or the current level; the second shows from 150. nextLevel also unhides
                // GatlingGun at 75 and Air_Raid at 150.
                if(blockLevelReached >= (i + 1) * 75 || nivelActual.get() >= (i + 1) * 75)
                {
                    propButton.setIsHidden(false);
                }
                
                // Kept so nextLevel can unhide it; release clears it.
                prop.buttonRef = propButton;
                
                gameView.addElement(propButton);
            }
        }
        
        //storm
        baseStorm = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake( AG.EM().SCM().canvasWidth() * 0.5f, gameAreaRect.Y2() - gameRatioCalculated * 40));
        // Storm bar anchor 40 × ratio under the field top; built at 240 × 100 design size and
        // scaled by the ratio at the end.
        baseStorm.fullArea = true;
        baseStorm.setCanTouch(false);
        gameView.addElement(baseStorm);
        baseStorm.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.UpgradeAvailablePrestige)));
        baseStorm.shape.size.width = 240;
        
        baseStorm.shape.size.height = 100;
        
        //storm
        AGIcon baseStormizquierda = new AGIcon(Tx.stormGrisIzquierda,AG2DPoint.AG2DPointMake( baseStorm.shape.center.x - 90,baseStorm.shape.center.y),1.f);
        // Grey frame: left piece at −90, the same texture mirrored at +90, and a middle piece
        // stretched to fill the gap between them.
        baseStorm.addElement(baseStormizquierda);
        
        AGIcon baseStormDerecha = new AGIcon(Tx.stormGrisIzquierda, AG2DPoint.AG2DPointMake( baseStorm.shape.center.x + 90,baseStorm.shape.center.y),1.f);
        baseStormDerecha.invertedH = true;
        baseStorm.addElement(baseStormDerecha);
               
        AGIcon baseStormMedio = new AGIcon(Tx.stormGrisCentro, AG2DPoint.AG2DPointMake( baseStorm.shape.center.x,baseStorm.shape.center.y),1.f);
        baseStormMedio.shape.size.width = baseStormDerecha.getArea().X1() - baseStormizquierda.getArea().X2();
        baseStorm.addElement(baseStormMedio);
        
        
        //grande azul
        izquierdaAzul = new AGIcon(Tx.stormAzulIzquierda,AG2DPoint.AG2DPointMake( baseStorm.shape.center.x - 86,baseStorm.shape.center.y),0.975f);

        // Blue pieces at ±86 and 0.975 scale, so they sit inside the grey frame.
        AGIcon derechaAzul = new AGIcon(Tx.stormAzulIzquierda,AG2DPoint.AG2DPointMake( baseStorm.shape.center.x + 86,baseStorm.shape.center.y),0.975f);
        derechaAzul.invertedH = true;

        
        //medio azul
        AGIcon medioAzul = new AGIcon(Tx.stormAzulCentro, AG2DPoint.AG2DPointMake( izquierdaAzul.getArea().X2() + (derechaAzul.getArea().X1() - izquierdaAzul.getArea().X2()) * 0.5f, baseStorm.shape.center.y),0.975f);
        medioAzul.shape.size.width = (derechaAzul.getArea().X1() - izquierdaAzul.getArea().X2());

        // widthBar spans from the left blue piece's left edge to the right piece's right edge, in
        // design units until scaled below.
        widthBar = (derechaAzul.getArea().X2() - izquierdaAzul.getArea().X1());
        // The view holding the blue pieces starts at full bar width.
        barraAzulCorte = new AGViewElement(AG2DPoint.AG2DPointMake( izquierdaAzul.getArea().X1() + (widthBar * 0.5f), medioAzul.shape.center.y), AG2DSize.AG2DSizeMake(widthBar, medioAzul.shape.size.height));
        barraAzulCorte.showBase = false;
        
        barraAzulCorte.setCanTouch(false);
        
        baseStorm.addElement(barraAzulCorte);
        
        barraAzulCorte.addElement(izquierdaAzul);
        barraAzulCorte.addElement(derechaAzul);
        barraAzulCorte.addElement(medioAzul);
        //lvl actual
        {
            // Level text sits at the canvas center, 85% of the bar wide.
            lvlActualString = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, barraAzulCorte.shape.center.y-1), AG2DSize.AG2DSizeMake(barraAzulCorte.shape.size.width * 0.85f, barraAzulCorte.shape.size.height),null);

            AGBasicStringNumber<Long> basicString = new AGBasicStringNumber<Long>(nivelActual);
            basicString.preText.set("block lvl: ");
            lvlActualString.setBasicString(basicString);
            lvlActualString.setTextSizeAndObjective(0.65f);
            baseStorm.addElement(lvlActualString);
        }
        
        //borde prestigar
        {
            // The overlay starts hidden and takes no touches.
            avisoPrestigeCompleto = new AGComposedElement(AGConstants.textureNull,baseStorm.shape.center.copy(), 1.f);
            avisoPrestigeCompleto.setCanTouch(false);
            
            baseStorm.addElement(avisoPrestigeCompleto);
            
            avisoPrestigeCompleto.setIsHidden(true);
            
            //dedo
            {
                // Hand that loops diagonally by ±45 × ratio × 1.075, shown at 0.75 size.
                AGComposedElement dedoTodo = new AGComposedElement(AGConstants.textureMano,AG2DPoint.AG2DPointMake(baseStorm.shape.center.x + 70,baseStorm.shape.center.y - 40),1.f);
                dedoTodo.setMovementSpeed(5.f);
                avisoPrestigeCompleto.addElement(dedoTodo);

                AGIcon dedo = new AGIcon(AGConstants.textureDedo[0],AG2DPoint.AG2DPointMake(dedoTodo.shape.center.x + AGConstants.displaceDedo[0].x, dedoTodo.shape.center.y + AGConstants.displaceDedo[0].y),1);
                dedoTodo.addElement(dedo);

                AGActComposed act = new AGActComposed(true);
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

                // The text blinks by removing and then restoring full alpha in a loop.
                AGActComposed act = new AGActComposed(true);
                act.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true,AGColor.AGColorMake(0,0,0,-255)));
                act.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives),true,AGColor.AGColorMake(0,0,0,255)));
                textoPrestigar.addEffect(act);
            }
        }
        
        //max reached
        {
            // The max level is formatted once here, so it does not change while this screen lives.
            QualeLin_2 maxReachedLevel = new QualeLin_2(AG2DPoint.AG2DPointMake(baseStorm.shape.center.x,baseStorm.shape.center.y - baseStorm.shape.size.height * 0.35f),
                    AG2DSize.AG2DSizeMake(baseStorm.getArea().size.width*0.7f,baseStorm.getArea().size.height * 0.8f),
                    AGBasicString.format("Max: %ld",AGInformationManager.getLong("max_reached_world_1", 0L))
                    );
            
            maxReachedLevel.setTextSizeAndObjective(0.55f);
            baseStorm.addElement(maxReachedLevel);
        }

        // Scales the whole storm bar by the ratio; barraAzulCorte then stops moving its children
        // with it, and widthBar is scaled by the same amount.
        baseStorm.setSizeAndObjective(gameRatioCalculated * 1.f);
        
        barraAzulCorte.moveAttachedElements = false;
        
        widthBar *= gameRatioCalculated * 1.f;
        
        //showbarra mejoras
        showBarraMejoras(false, true, false, false,false);
        
        // The cannons bar was opened just before; then the prestige hints are hidden and the blue
        // bar is set to current progress.
        setAvisoPrestigeHidden();
        setPercentageLevelCompleted();
        
        //boton bonificaciones
        {
            // Bonifications button at the storm bar's right end, then nudged right by a quarter of
            // its width.
            botonBonificaciones = new AGButton(Tx.iconPlus,AG2DPoint.AG2DPointMake(baseStorm.shape.center.x+baseStorm.getArea().size.width * 0.5f,baseStorm.shape.center.y));
            botonBonificaciones.sizeToAdd = 0.f;
            botonBonificaciones.setSizeAndObjective(gameRatioCalculated * 0.825f);

            botonBonificaciones.moveCenterAndObjective(botonBonificaciones.shape.size.width * 0.25f, 0);

            botonBonificaciones.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BonificationsMenu),true));
            
            gameView.addElement(botonBonificaciones);
            
            //move storm
            {
                // Moves the button and storm pieces left by 15% of (a quarter of the button width
                // plus half the storm width); each blue piece is moved on its own because
                // moveAttachedElements was turned off.
                float moveValue = -((botonBonificaciones.shape.size.width * 0.25f + baseStorm.getArea().size.width * 0.5f) * 0.15f);
                botonBonificaciones.moveCenterAndObjective(moveValue,0);
                baseStorm.moveCenterAndObjective(moveValue,0);
                
                barraAzulCorte.moveCenterAndObjective(moveValue,0);
                izquierdaAzul.moveCenterAndObjective(moveValue,0);
                
                derechaAzul.moveCenterAndObjective(moveValue,0);
                medioAzul.moveCenterAndObjective(moveValue,0);
            }
            
            // Red dot at the button's upper left that pulses from normal to big.
            avisoBotonBonificaciones = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake( botonBonificaciones.shape.center.x - botonBonificaciones.shape.size.width * 0.45f,botonBonificaciones.shape.center.y + botonBonificaciones.shape.size.height * 0.45f),gameRatioCalculated * 0.275f);
            
            avisoBotonBonificaciones.setColorAndObjective(AGColor.AGColorRed);
            
            avisoBotonBonificaciones.applyNormalToBigEffect();
            
            botonBonificaciones.addElement(avisoBotonBonificaciones);
        }
        
        // Offers any block-level card gifts already earned.
        regalaCartas();
    }
    
    public AGComposedElement generateStarsButton(float xPos, float yPos, boolean multiTouch)
    {
        // Builds a primary-currency counter at the origin and moves it to xPos, yPos at the end,
        // so all parts move together; the frame takes no touches, and the invisible button and the
        // plus open the currency store.
        AGComposedElement composed = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0), 1.f);
        composed.fullArea = true;
        
        AGButton button = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0, 0));
        button.fullArea = true;
        button.touchEffect = false;
        AGActBasic actOpenStore = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
        actOpenStore.currency = AG.EM().MMC().primary;
        actOpenStore.setSound(AGSound.get(AGSound.Constants.PopupClick));
        button.setActivity(actOpenStore);
        AGComposedButton marco = new AGComposedButton(button.shape.center.copy(),AG2DSize.AG2DSizeMake(180.f,48.f), Tx.textureMarcoComplex,AGColor.AGColorWhite,1.2f);
        marco.setCanTouch(false);
        
        composed.addElement(marco);
        
        AGIcon icon = new AGIcon(AG.EM().MMC().primary.texture,AG2DPoint.AG2DPointMake( button.shape.center.x - marco.shape.size.width*0.425f,button.shape.center.y),0.675f);
        button.addElement(icon);
        
        QualeLin_2 currencyOwned = new QualeLin_2(marco.shape.center.copy(),AG2DSize.AG2DSizeMake(marco.shape.size.width - 46.0f, marco.shape.size.height - 12.0f),null);
        currencyOwned.haveShadow = false;
        currencyOwned.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
        
        AGBasicStringNumber<Long> basicStringCurrency = new AGBasicStringNumber<Long>(AG.EM().MMC().primary.value);
        
        currencyOwned.setBasicString(basicStringCurrency);
        currencyOwned.setTextSizeAndObjective(1.1f);
        currencyOwned.setCenterAndObjective(currencyOwned.shape.center.x - 4, currencyOwned.shape.center.y - 2);
        button.addElement(currencyOwned);
        
        //plus
        AGButton plus = new AGButton(Tx.iconPlus,AG2DPoint.AG2DPointMake( button.shape.center.x + marco.shape.size.width*0.365f,button.shape.center.y));

        // The plus gets a copy of the store action rather than the same object.
        plus.setActivity(actOpenStore.copy());
        plus.setSizeAndObjective(0.775f);
        composed.addElement(plus);
        
        composed.addElement(button);
        
        composed.setCenterAndObjective(xPos, yPos);
        return composed;
    }


    
//METHODS
//GENERATE METHODS
public void generateTopMenu()
{
//MARCOS
    //Marco HARD CURRENCY
    float conjunto45_largo = gameArea.shape.size.width*0.28f;
    // Sizes come from the field width: frame 28% wide and a quarter of that tall, and conjunto40_h
    // is 1% of the top bar height. At width 660: frame 184.8 × 46.2, top bar about 72.8, unit
    // about 0.73.
    float conjunto45_ancho = conjunto45_largo*0.25f;
    float conjunto40_h = topSpace(gameArea.shape.size.width)*1.0f*0.01f; //ESCALADO RELATIVO AL TAMAÑO DEL topSpace
    float margen_x = conjunto40_h*0.785f;
    float probeValue = conjunto45_ancho*0.0235f;
    float fontSize = conjunto45_ancho*0.02f;
    
    // Hard currency frame, first placed 20 left of the canvas center and moved apart below.
    marcoHardCurrency = new AGComposedButton(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f -1.0f*20.0f, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(conjunto45_largo, conjunto45_ancho), Tx.textureMarcoComplex, AGColor.AGColorWhite, probeValue);
    marcoHardCurrency.fullArea = true;
    marcoHardCurrency.sizeToAdd = 0;
    gameView.addElement(marcoHardCurrency);
    
    // Secondary currency fly-ins aim at this frame's center and scale to 90% of its height.
    AG.EM().MMC().secondary.refObjective = marcoHardCurrency.shape.center;
    AG.EM().MMC().secondary.size_dynamicAdd = (marcoHardCurrency.getArea().size.height/AG.EM().MMC().secondary.texture.original.size.height)*0.9f;
    
    //ACTIVIDAD marcoHC
    AGActBasic activity = new AGActBasic(AGObjective.get(AGObjective.Constants.OpenCurrencyStore));
    // Tapping opens the store for the secondary currency.
    activity.currency = AG.EM().MMC().secondary;
    activity.setSound(AGSound.get(AGSound.Constants.PopupClick));
    marcoHardCurrency.setActivity(activity);
    //Icono marcoHC
    AGIcon marcoHC_icono = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(marcoHardCurrency.shape.center.x -1.0f*marcoHardCurrency.shape.size.width*0.5f, marcoHardCurrency.shape.center.y), margen_x);
    // The icon is moved into the frame by 35% of its width.
    marcoHC_icono.moveCenterAndObjective(marcoHC_icono.shape.size.width*0.35f, 0.0f);
    marcoHardCurrency.addElement(marcoHC_icono);
    //Cantidad HC
    QualeLin_2 marcoHC_string = new QualeLin_2(AG2DPoint.AG2DPointMake(marcoHardCurrency.shape.center.x +1.0f*marcoHardCurrency.shape.size.width*0.06f,  marcoHardCurrency.shape.center.y +1.0f), AG2DSize.AG2DSizeMake(marcoHardCurrency.shape.size.width*0.635f, marcoHardCurrency.shape.size.height -12.0f), null);
    // Amount text without shadow; reduceWithLetters shortens large values.
    marcoHC_string.haveShadow = false;
    marcoHC_string.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
    AGBasicStringNumber marcoHC_number = new AGBasicStringNumber<>(AG.EM().MMC().secondary.value);
    marcoHC_number.reduceWithLetters = true;
    marcoHC_string.setBasicString(marcoHC_number);
    marcoHC_string.setTextSizeAndObjective(conjunto45_ancho*0.02f);
    marcoHC_string.setCenterAndObjective(marcoHC_string.shape.center.x -4.0f, marcoHC_string.shape.center.y -2.0f);
    marcoHardCurrency.addElement(marcoHC_string);
    //Marca +
    AGIcon marcoHC_plusIcono = new AGIcon(Tx.iconPlusWhiteBlue, AG2DPoint.AG2DPointMake(marcoHardCurrency.shape.center.x +1.0f*marcoHardCurrency.shape.size.width*0.5f, marcoHardCurrency.shape.center.y), fontSize);
    // The plus mark is moved back into the frame by 30% of its width.
    marcoHC_plusIcono.moveCenterAndObjective(-marcoHC_plusIcono.shape.size.width*0.3f, 0.0f);
    marcoHardCurrency.addElement(marcoHC_plusIcono);
    //Marco SOFTCURRENCY
    marcoSoftCurrency = new AGComposedButton(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f -1.0f*20.0f, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(conjunto45_largo, conjunto45_ancho), Tx.textureMarcoComplex, AGColor.AGColorWhite, probeValue);
    // Soft currency frame takes no touches but still gets a store action.
    marcoSoftCurrency.fullArea = true;
    marcoSoftCurrency.sizeToAdd = 0;
    marcoSoftCurrency.setCanTouch(false);
    gameView.addElement(marcoSoftCurrency);
    
    // Primary currency fly-ins aim at this frame's center.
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
    marcoSC_string.fontStyle = AGFontStyle.get(GMFont.Constants.Helvetica);
    AGBasicStringNumber marcoSC_number = new AGBasicStringNumber<>(AG.EM().MMC().primary.value);
    marcoSC_number.reduceWithLetters = true;
    marcoSC_string.setBasicString(marcoSC_number);
    marcoSC_string.setTextSizeAndObjective(conjunto45_ancho*0.02f);
    marcoSC_string.setCenterAndObjective(marcoSC_string.shape.center.x -4.0f, marcoSC_string.shape.center.y -2.0f);
    marcoSoftCurrency.addElement(marcoSC_string);
//Separar ambos marcos a cada lado del centro
    marcoHardCurrency.moveCenterAndObjective(-marcoHardCurrency.getArea().size.width*0.535f, 0.0f);
    // Both frames start at the same spot; hard moves left and soft right by 53.5% of a frame
    // width, leaving a gap of 7% of a width between them around the point 20 left of center.
    marcoSoftCurrency.moveCenterAndObjective(marcoHardCurrency.getArea().size.width*0.535f, 0.0f);
//ICONO OPCIONES
    AGButton opciones = new AGButton(Tx.iconOptions, AG2DPoint.AG2DPointMake(gameAreaRect.X1() +40.0f*conjunto40_h, marcoSoftCurrency.shape.center.y));
    // Options button 40 units in from the field's left edge, scaled to the top unit.
    opciones.setSizeAndObjective(conjunto40_h);
    opciones.setActivity(new AGActMenuManagerBasic(AGMenus.get(AGMenus.Constants.Options), false));
    gameView.addElement(opciones);
//----***************************************----//
//- TOP SPACE ELEMENTS -
//----***************************************----//
//PROGRESOS
    //BARRA PROGRESO ZONA ROJA SUPERIOR; //CONSTRUIR COMPUESTO SUPERIOR
    float barraLevelUserTop_alto = topSpaceArea.shape.size.height*0.675f;
    // The user-level bar is 67.5% of the top bar height and 2.5 times as wide.
    float barraLevelUserTop_ancho = 2.5f*barraLevelUserTop_alto;
    // Right-aligned 20 units inside the field's right edge.
    baseProgresoNivel = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(gameAreaRect.X2() -20.0f*conjunto40_h -barraLevelUserTop_ancho*0.5f, marcoSoftCurrency.shape.center.y), 1.0f);
    baseProgresoNivel.fullArea = true;
    gameView.addElement(baseProgresoNivel);

    float safeDistance = barraLevelUserTop_ancho*0.009f;
    // Background texture laid out at 1.1 × the width and 0.85 × the height.
    GarraRel_2.composeWithTexture(baseProgresoNivel.shape.center.x, baseProgresoNivel.shape.center.y, Tx.textureBaseLevelSuperiorBlanco, baseProgresoNivel.elements, barraLevelUserTop_ancho*1.1f, barraLevelUserTop_alto*0.85f, AGColor.AGColorWhite, safeDistance);
    // Fill height is 0.85 × 0.785 of the bar height; its width is 92% of the container.
    rellenoColorProgresoNivel = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(baseProgresoNivel.shape.center.x, baseProgresoNivel.shape.center.y +0.01f*barraLevelUserTop_alto), (barraLevelUserTop_alto*0.85f*0.785f)/Tx.blockSquareWhiteInside.original.size.height);
    rellenoColorProgresoNivel.setColorAndObjective(AGColor.AGColorOrange);
    rellenoColorProgresoNivel.shape.size.width = baseProgresoNivel.getArea().size.width*0.92f;
    baseProgresoNivel.addElement(rellenoColorProgresoNivel);

    // "Level N" label for levelUserTop, built once here and rewritten by levelUpUser.
    levelStringProgreso = new QualeLin_2(baseProgresoNivel.shape.center.copy(), AG2DSize.AG2DSizeMake(barraLevelUserTop_ancho*0.9f*1.15f, barraLevelUserTop_alto*0.8f), AGBasicString.format("%@ %d", AGBasicString.capitalize(DalneRex_2.shared().get("level")), this.levelUserTop));
    levelStringProgreso.moveCenterAndObjective(0.0f, -barraLevelUserTop_alto*0.025f);
    levelStringProgreso.haveShadow = false;
    levelStringProgreso.setTextSizeAndObjective(conjunto40_h*0.65f*1.55f);
    baseProgresoNivel.addElement(levelStringProgreso);
    //BOTON LEVEL UP
    levelUpButton = new AGComposedButton(AG2DPoint.AG2DPointMake(gameAreaRect.X2() -conjunto40_h*15.0f -barraLevelUserTop_ancho*0.5f, topSpaceArea.shape.center.y), AG2DSize.AG2DSizeMake(barraLevelUserTop_ancho, barraLevelUserTop_alto), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
    // The level-up button sits 15 units inside the right edge, 5 units further right than the bar,
    // and starts hidden.
    gameView.addElement(levelUpButton);
    //texto boton
    QualeLin_2 levelUpText = new QualeLin_2(levelUpButton.shape.center.copy(), levelUpButton.shape.size.copy(), AGBasicString.concatenate(AGBasicString.capitalize(DalneRex_2.shared().get("level")), " +"));
    levelUpText.setTextSizeAndObjective(conjunto40_h*0.65f*1.65f);
    GMMenu.configureTextForMenu2(levelUpText);
    levelUpButton.addElement(levelUpText);
    levelUpButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.LevelUp), true));
    // The percentage call that follows picks which of the bar and button is shown from the loaded
    // counts.
    levelUpButton.setIsHidden(true);
    //PORCENTAJE INICIAL
    setPercentageLevelUserTopCompleted(0);
    gameAreaRect.X1();
    gameAreaRect.X2();
    gameAreaRect.Y2();
    
//menuEspecialButton
    treasuresButton = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(0.0f, 0.0f));
    // Chest button at 0.8 × ratio, parked one width past the right edge, 1.45 heights above the
    // upgrade bar's middle. Tapping opens the gift box menu and sends the button back off screen.
    treasuresButton.sizeToAdd = 0;
    treasuresButton.setUpdateSpeed(400.0f*gameRatioCalculated);
    AGIcon cofre = new AGIcon(AGConstants.textureCofre8h, AG2DPoint.AG2DPointMake(treasuresButton.shape.center.x -1.0f*1.0f, treasuresButton.shape.center.y), 1.35f);
    treasuresButton.addElement(cofre);
    
    treasuresButton.setSizeAndObjective(0.8f*gameRatioCalculated);
    treasuresButton.setCenterAndObjective(AG.EM().SCM().canvasWidth() +treasuresButton.shape.size.width, bottomSpace() +bottomButtonsHeight(gameArea.shape.size.width)*0.45f +treasuresButton.shape.size.height*1.45f);
    AGActComposed actComposed = new AGActComposed(false);
    actComposed.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.GiftBox), true));
    actComposed.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, AG.EM().SCM().canvasWidth() +treasuresButton.shape.size.width, treasuresButton.shape.center.y));
    treasuresButton.setActivity(actComposed);
    buttonsMenu.add(treasuresButton);
    // Red dot at the button's upper left.
    AGIcon avisoCofreTreasures = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(treasuresButton.shape.center.x -1.0f*treasuresButton.shape.size.width*0.45f, treasuresButton.shape.center.y +1.0f*treasuresButton.shape.size.height*0.45f), 0.275f*gameRatioCalculated);
    avisoCofreTreasures.setColorAndObjective(AGColor.AGColorRed);
    avisoCofreTreasures.applyNormalToBigEffect();
    treasuresButton.addElement(avisoCofreTreasures);
//BOTON RULETA
    rouletteButton = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() +treasuresButton.shape.size.width, bottomSpace() +bottomButtonsHeight(gameArea.shape.size.width)*0.45f +treasuresButton.shape.size.height*0.35f));
    // Roulette sits below the chest row at the same x and starts hidden.
    rouletteButton.setIsHidden(true);
    rouletteButton.sizeToAdd = 0;
    rouletteButton.setUpdateSpeed(gameRatioCalculated*400.0f);
    rouletteButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.Ruleta), true));
    AGIcon gameview2 = new AGIcon(AGConstants.textureIconRuleta, AG2DPoint.AG2DPointMake(rouletteButton.shape.center.x -1.0f*1.0f, rouletteButton.shape.center.y), 1.2f);
    rouletteButton.addElement(gameview2);
    rouletteButton.setSizeAndObjective(0.8f*gameRatioCalculated);
    buttonsMenu.add(rouletteButton);
    // Dot is shown or hidden at once by checkAvisoRuleta.
    avisoRuletaConGiros = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(rouletteButton.shape.center.x -1.0f*rouletteButton.shape.size.width*0.45f, rouletteButton.shape.center.y +1.0f*rouletteButton.shape.size.height*0.45f), 0.275f*gameRatioCalculated);
    avisoRuletaConGiros.setColorAndObjective(AGColor.AGColorRed);
    avisoRuletaConGiros.applyNormalToBigEffect();
    rouletteButton.addElement(avisoRuletaConGiros);
    checkAvisoRuleta();
//Boton TECNOLOGIAS
    technologiesButton = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, treasuresButton.shape.center.y));
    // Left-edge buttons are parked one chest width left of the screen and mirrored; technologies
    // shares the chest row.
    technologiesButton.setActivity(new AGActChangeView(new TechnologiesMenu()));
    technologiesButton.setIsHidden(true);
    technologiesButton.invertedH = true;
    technologiesButton.sizeToAdd = 0;
    technologiesButton.setUpdateSpeed(gameRatioCalculated*400.0f);
    AGIcon iconoRelampago = new AGIcon(Tx.relampago, AG2DPoint.AG2DPointMake(technologiesButton.shape.center.x, technologiesButton.shape.center.y), 1.0f);
    iconoRelampago.setSizeAndObjective(((technologiesButton.shape.size.height*0.65f)/iconoRelampago.shape.size.height));
    technologiesButton.addElement(iconoRelampago);
    technologiesButton.setSizeAndObjective(0.8f*gameRatioCalculated);
    buttonsMenu.add(technologiesButton);
    checkTechnologiesStatus();
//Boton DESAFIO
    challengeButton = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, rouletteButton.shape.center.y));
    // Challenge shares the roulette row.
    challengeButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BotonDesafio)));
    challengeButton.setIsHidden(true);
    challengeButton.invertedH = true;
    challengeButton.sizeToAdd = 0;
    challengeButton.setUpdateSpeed(gameRatioCalculated*400.0f);
    AGIcon challengeIcon = new AGIcon(AGConstants.textureIconAchievements, AG2DPoint.AG2DPointMake(challengeButton.shape.center.x, challengeButton.shape.center.y), 1.0f);
    challengeIcon.setSizeAndObjective((challengeButton.shape.size.height*0.7f)/challengeIcon.shape.size.height);
    challengeButton.addElement(challengeIcon);
    challengeButton.setSizeAndObjective(0.8f*gameRatioCalculated);
    buttonsMenu.add(challengeButton);
    // Its dot is on the upper right, as the button is mirrored.
    avisoChallenge = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(challengeButton.shape.center.x +challengeButton.shape.size.width*0.4f, challengeButton.shape.center.y +challengeButton.shape.size.height*0.4f), 0.275f*gameRatioCalculated);
    avisoChallenge.setColorAndObjective(AGColor.AGColorRed);
    avisoChallenge.applyNormalToBigEffect();
    challengeButton.addElement(avisoChallenge);
    checkShowChallengeButton();
//Remove Ads
    removeAdsButton = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, treasuresButton.shape.center.y +(haVistoMenuTecnologias ? (treasuresButton.shape.center.y -rouletteButton.shape.center.y) : 0.0f)));
    // Remove-ads goes one row above the chest row if the technologies menu was already seen;
    // otherwise it shares the chest row and checkTechnologiesStatus moves it up when technologies
    // first appears.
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
    // crossPromoButton stays null here.
    crossPromoButton = null;
    if(GM.G().megaCofre_enabled && !haVistoMenuTecnologias)
    {
        // Mega chest button one row above remove-ads.
        megaCofreDirectAccess = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(-treasuresButton.shape.size.width, removeAdsButton.shape.center.y +(treasuresButton.shape.center.y -rouletteButton.shape.center.y)));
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
        // null when the flag is off or technologies was seen.
        megaCofreDirectAccess = null;
    }
    // Runs after the mega chest button exists, since it may call checkShowMegacofreButton.
    checkShowRemoveAdsButton();
//OFERTA EPIC
    oferta_epic = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() +treasuresButton.shape.size.width, treasuresButton.shape.center.y));
    // Epic offer on the chest row, parked past the right edge.
    oferta_epic.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.EpicOffer), true));
    oferta_epic.setIsHidden(true);
    oferta_epic.sizeToAdd = 0;
    oferta_epic.setUpdateSpeed(gameRatioCalculated*400.0f);
    AGElement cartasEpicas = Cards.composeQuestionCardOfQuality(CardType.Constants.Epic.value, oferta_epic.shape.center.x +1.0f, oferta_epic.shape.center.y);
    cartasEpicas.setSizeAndObjective(((oferta_epic.shape.size.height*0.7f)/cartasEpicas.shape.size.height));
    oferta_epic.addElement(cartasEpicas);
    oferta_epic.setSizeAndObjective(0.8f*gameRatioCalculated);
    buttonsMenu.add(oferta_epic);
//oferta_gems1_cards3
    oferta_gems1_cards3 = new AGButton(AGConstants.textureButtonMenu, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() +treasuresButton.shape.size.width, treasuresButton.shape.center.y +(treasuresButton.shape.center.y -rouletteButton.shape.center.y)));
    // Beginner offer one row above the chest row, parked past the right edge.
    oferta_gems1_cards3.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.BeginnerOffer), true));
    oferta_gems1_cards3.setIsHidden(true);
    oferta_gems1_cards3.invertedH = false;
    oferta_gems1_cards3.sizeToAdd = 0;
    oferta_gems1_cards3.setUpdateSpeed(gameRatioCalculated*400.0f);
    AGElement cartasRares = Cards.composeQuestionCardOfQuality(CardType.Constants.Rare.value, oferta_gems1_cards3.shape.center.x +1.0f, oferta_gems1_cards3.shape.center.y);
    cartasRares.setSizeAndObjective(((oferta_gems1_cards3.shape.size.height*0.7f)/cartasRares.shape.size.height));
    oferta_gems1_cards3.addElement(cartasRares);
    oferta_gems1_cards3.setSizeAndObjective(0.8f*gameRatioCalculated);
    buttonsMenu.add(oferta_gems1_cards3);
    
    //Si ya se compró Gems4, la oferta sube a la altura del botón de cofres
    if(ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter > 0)
    {
        // After a Gems4 purchase the beginner offer takes the chest row.
        oferta_gems1_cards3.setCenterAndObjective(oferta_gems1_cards3.shape.center.x, treasuresButton.shape.center.y);
    }
}

    /*
     * Level progression: setting the current level, the stars and prestige bonuses
     * tied to it, the level-milestone analytics and adjust events, and the tutorial
     * hand shown once the first level is passed.
     */


    public void setLevelOfGame(long value){

        // The bonus is rebuilt from 0 on every call.
        extraStarsByBonification=0;

        // The level is saved at once, so a restart resumes here.
        nivelActual.set(value);

        AGInformationManager.saveLong("ActualLevelPlaying",nivelActual.get().longValue());

        // Next prestige stars are this level's value, never below starsValueCalculated, plus the
        // prestige extra. Example: current 10, level value 8, extra 2 gives 12 and a difference of
        // 2.
        nextStarsValueCalculated.set(Prestige.calculateStarsValueForLevel(nivelActual.get().intValue()));

        if(nextStarsValueCalculated.get()<starsValueCalculated)
            nextStarsValueCalculated.set(starsValueCalculated);

        nextStarsValueCalculated.set(nextStarsValueCalculated.get()+Prestige.calculateExtraByPrestige(nivelActual.get().intValue()));

        difNextStarsValue.set(nextStarsValueCalculated.get() - starsValueCalculated);

        // Bonuses scale the difference, not the total. With a difference of 20 and a multiplier of
        // 0.5, 10 is added to both the difference and the next value.
        if(Bonifications.get(Bonifications.Constants.PrestigeMultiplier).enabledBonifications > 0 ||
                Enhancers.get(Enhancers.Constants.PrestigeEnhancer0_5).isEnabled()) {

            if(Bonifications.get(Bonifications.Constants.PrestigeMultiplier).enabledBonifications > 0)
                extraStarsByBonification += AGMath.roundd(difNextStarsValue.get() * Bonifications.get(Bonifications.Constants.PrestigeMultiplier).percentageEnabled());

            if(Enhancers.get(Enhancers.Constants.PrestigeEnhancer0_5).isEnabled())
                extraStarsByBonification += AGMath.roundd(difNextStarsValue.get() * Enhancers.get(Enhancers.Constants.PrestigeEnhancer0_5).applyValueCalculatedForGame());

            difNextStarsValue.set(difNextStarsValue.get() + extraStarsByBonification);
            nextStarsValueCalculated.set(nextStarsValueCalculated.get() + extraStarsByBonification);

        }

        // Raises the stars factory to the floor this level gives, never lowering it.
        int levelForPrestige = BoosterType.levelForStarsFactoryByPrestigeByLevel(nivelActual.get().intValue());

        if (BoosterType.get(BoosterType.Constants.StarsFactory).getLevelUpgrade() < levelForPrestige) {

            BoosterType.get(BoosterType.Constants.StarsFactory).upgradeAttribute(levelForPrestige - BoosterType.get(BoosterType.Constants.StarsFactory).getLevelUpgrade(), true);

        }

        // The bonifications button depends on the new level state.
        this.checkBonificationsButtonStatus();
    }

    /**
     * Moves the block level up by one and runs everything that depends on it: prop unlocks,
     * analytics, gifts, the progress bar, difficulty and tutorial hints.
     */
    public void nextLevel(){

        // setLevelOfGame runs first, so everything below reads the new level.
        this.setLevelOfGame(nivelActual.get()+1);

        // GatlingGun unhides from level 75 and Air_Raid from 150, when their buttons exist.
        if(nivelActual.get()>=75&&Props.get(Props.Constants.GatlingGun_Prop).buttonRef!=null)
        {

            Props.get(Props.Constants.GatlingGun_Prop).buttonRef.setIsHidden(false);

        }

        if(nivelActual.get()>=150&&Props.get(Props.Constants.Air_Raid).buttonRef!=null){

            Props.get(Props.Constants.Air_Raid).buttonRef.setIsHidden(false);

        }

        // Logs the reached level to the shared event logger.
        Map<String, Object> paramsS = new HashMap<>();
        paramsS.put("level", nivelActual.get());
        AGYodo1Manager.shared().logEventWithParameters("Reach_Level", paramsS);

        // The daily reward unlocks at level 15 unless already unlocked by the static flag.
        if(!ElveVik_2.DailyReward && nivelActual.get()>=15) {
            ElveVik_2.DailyReward = true;
            AGDailyReward.checkDailyReward();
        }

        checkShowMegacofreButton();

        this.regalaCartas();

        // Milestones 10, 20, 50, 100, every 50 up to 400, and 500 are logged with no saved flag,
        // so reaching one again after a prestige logs it again.
        if(nivelActual.get()==10||nivelActual.get()==20||nivelActual.get()==50||nivelActual.get()==100||nivelActual.get()==150||
        nivelActual.get()==200||nivelActual.get()==250||nivelActual.get()==300||nivelActual.get()==350||
        nivelActual.get()==400||nivelActual.get()==500){


            Bundle bundle= new Bundle();

            bundle.putString("cantity",AGBasicString.stringValueOfLong(nivelActual.get()));

            AGAnalytics.shared().logEvent("reached_block_level",bundle);

            AGFB.sharedFB().logger.logEvent(AGBasicString.format("reached block level %@", AGBasicString.stringValueOfLong(nivelActual.get())));

        }

        // Milestones 20, 40, 100 and 200 to 600 are logged once, guarded by a saved flag, each
        // with two tracking calls.
        if(nivelActual.get()==20&&!AGInformationManager.getBoolean("block_lvl_020_adjust", false)) {
            AGInformationManager.saveBoolean("block_lvl_020_adjust",true);
            AGAnalytics.shared().appsFlyer_logEvent("block_lvl_20");
            AGAnalytics.shared().adjust_logEvent("dx6ttk");
        }

        if(nivelActual.get()==40&&!AGInformationManager.getBoolean("block_lvl_040_adjust", false)) {
            AGInformationManager.saveBoolean("block_lvl_040_adjust",true);
            AGAnalytics.shared().appsFlyer_logEvent("block_lvl_40");
            AGAnalytics.shared().adjust_logEvent("l1noqy");
        }

        if(nivelActual.get()==100&&!AGInformationManager.getBoolean("block_lvl_100_adjust", false)) {
            AGInformationManager.saveBoolean("block_lvl_100_adjust",true);
            AGAnalytics.shared().appsFlyer_logEvent("block_lvl_100");
            AGAnalytics.shared().adjust_logEvent("i5x4wy");
        }


        if(nivelActual.get()==200&&!AGInformationManager.getBoolean("block_lvl_200_adjust", false)) {
            AGInformationManager.saveBoolean("block_lvl_200_adjust",true);
            AGAnalytics.shared().appsFlyer_logEvent("block_lvl_200");
            AGAnalytics.shared().adjust_logEvent("74hdd6");
        }


        if(nivelActual.get()==300&&!AGInformationManager.getBoolean("block_lvl_300_adjust", false)) {
            AGInformationManager.saveBoolean("block_lvl_300_adjust",true);
            AGAnalytics.shared().appsFlyer_logEvent("block_lvl_300");
            AGAnalytics.shared().adjust_logEvent("9suhix");
        }

        if(nivelActual.get()==400&&!AGInformationManager.getBoolean("block_lvl_400_adjust", false)) {
            AGInformationManager.saveBoolean("block_lvl_400_adjust",true);
            AGAnalytics.shared().appsFlyer_logEvent("block_lvl_400");
            AGAnalytics.shared().adjust_logEvent("44fbxq");
        }

        if(nivelActual.get()==500&&!AGInformationManager.getBoolean("block_lvl_500_adjust", false)) {
            AGInformationManager.saveBoolean("block_lvl_500_adjust",true);
            AGAnalytics.shared().appsFlyer_logEvent("block_lvl_500");
            AGAnalytics.shared().adjust_logEvent("2y2jpm");
        }

        if(nivelActual.get()==600&&!AGInformationManager.getBoolean("block_lvl_600_adjust", false)) {
            AGInformationManager.saveBoolean("block_lvl_600_adjust",true);
            AGAnalytics.shared().appsFlyer_logEvent("block_lvl_600");
            AGAnalytics.shared().adjust_logEvent("oxmz2k");
        }

        // During a running challenge that has not ended, the level reached is saved;
        // finalizaDesafio reads it to pick the reward.
        if(isChallengeEnabled() && !isChallengeEnded()) {

            AGInformationManager.saveLong("LastBlockLevelReachedOnChallenge", nivelActual.get());

        }

        // A new level starts at 0 broken blocks with a fresh target; the target must be set before
        // the bar is redrawn.
        breakedBlocksThisLevel = 0;
        AGInformationManager.saveLong("breakedBlocksThisLevel",breakedBlocksThisLevel);
        blocksToBreakUntilNextLevel = this.blocksForThisLevel();

        setPercentageLevelCompleted();

        // Difficulty rises with the level and is used by the next random wave.
        difficultEvolution = difficultEvolutionByLevel();

        setAvisoPrestigeHidden();

        this.checkShowCrossPromoButton();

        // Prestige tutorial: level 23 or more, no prestige yet, challenge framed before, not shown
        // before and nothing framed now.
        if(nivelActual.get() >= 23 && Prestige.prestigeLevel()==0 && !AGInformationManager.getBoolean("Tutorial_upgrade_prestige", false) && AGInformationManager.getBoolean("EnmarcadoDesafio", false) && AG.EM().AM().elementoEnmarcado==null){

            AGInformationManager.saveBoolean("Tutorial_upgrade_prestige",true);

            buttonPrestige.enmarca();

        }

        // The shoot-faster hint appears once after level 1.
        if(nivelActual.get()>1 && !tutorialExtraTouch){

            tutorialExtraTouch = true;

            AGInformationManager.saveBoolean("tutorial_extra_touch",true);

            // Hand placed 42 × ratio right of and 240 × ratio above the cannon.
            AGComposedElement elementoDedo = new AGComposedElement(AGConstants.textureMano,AG2DPoint.AG2DPointMake(cannon.shape.center.x+42*gameRatioCalculated,cannon.shape.center.y+240*gameRatioCalculated),1.25f*gameRatioCalculated);

            gameView.addElement(elementoDedo);

            AGIcon icono = new AGIcon(AGConstants.textureDedo[0],elementoDedo.shape.center.copy(),elementoDedo.shape.size.ratio);

            icono.moveCenterAndObjective(AGConstants.displaceDedo[0].x*elementoDedo.shape.size.ratio,AGConstants.displaceDedo[0].y*elementoDedo.shape.size.ratio);

            elementoDedo.addElement(icono);

            // Looping finger animation: wait, then switch texture and move, for each frame
            AGActComposed repeat = new AGActComposed(true);
            // Five steps each wait 0.03, then in one go swap the finger to frame 1, 2, 3, 4 and
            // back to 0, and move it to that frame's offset times the hand's ratio.
            AGActBasic esperarEn0 = new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0f,0.03f);
            repeat.addObjective(esperarEn0);
            AGActComposed todoF = new AGActComposed(false);
            todoF.todoSeguido = true;
            AGActChangeTexture cambioTextura = new AGActChangeTexture(AGConstants.textureDedo[1]);
            todoF.addObjective(cambioTextura);
            AGActBasic mueveA = new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),false,elementoDedo.shape.center.x+AGConstants.displaceDedo[1].x*elementoDedo.shape.size.ratio,elementoDedo.shape.center.y+AGConstants.displaceDedo[1].y*elementoDedo.shape.size.ratio);
            todoF.addObjective(mueveA);
            repeat.addObjective(todoF);
            esperarEn0 = new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0f,0.03f);
            repeat.addObjective(esperarEn0);
            todoF = new AGActComposed(false);
            todoF.todoSeguido = true;
            cambioTextura = new AGActChangeTexture(AGConstants.textureDedo[2]);
            todoF.addObjective(cambioTextura);
            mueveA = new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),false,elementoDedo.shape.center.x+AGConstants.displaceDedo[2].x*elementoDedo.shape.size.ratio,elementoDedo.shape.center.y+AGConstants.displaceDedo[2].y*elementoDedo.shape.size.ratio);
            todoF.addObjective(mueveA);
            repeat.addObjective(todoF);
            esperarEn0 = new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0f,0.03f);
            repeat.addObjective(esperarEn0);
            todoF = new AGActComposed(false);
            todoF.todoSeguido = true;
            cambioTextura = new AGActChangeTexture(AGConstants.textureDedo[3]);
            todoF.addObjective(cambioTextura);
            mueveA = new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),false,elementoDedo.shape.center.x+AGConstants.displaceDedo[3].x*elementoDedo.shape.size.ratio,elementoDedo.shape.center.y+AGConstants.displaceDedo[3].y*elementoDedo.shape.size.ratio);
            todoF.addObjective(mueveA);
            repeat.addObjective(todoF);
            esperarEn0 = new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0f,0.03f);
            repeat.addObjective(esperarEn0);
            todoF = new AGActComposed(false);
            todoF.todoSeguido = true;
            cambioTextura = new AGActChangeTexture(AGConstants.textureDedo[4]);
            todoF.addObjective(cambioTextura);
            mueveA = new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),false,elementoDedo.shape.center.x+AGConstants.displaceDedo[4].x*elementoDedo.shape.size.ratio,elementoDedo.shape.center.y+AGConstants.displaceDedo[4].y*elementoDedo.shape.size.ratio);
            todoF.addObjective(mueveA);
            repeat.addObjective(todoF);
            esperarEn0 = new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0f,0.03f);
            repeat.addObjective(esperarEn0);
            todoF = new AGActComposed(false);
            todoF.todoSeguido = true;
            cambioTextura = new AGActChangeTexture(AGConstants.textureDedo[0]);
            todoF.addObjective(cambioTextura);
            mueveA = new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),false,elementoDedo.shape.center.x+AGConstants.displaceDedo[0].x*elementoDedo.shape.size.ratio,elementoDedo.shape.center.y+AGConstants.displaceDedo[0].y*elementoDedo.shape.size.ratio);
            todoF.addObjective(mueveA);
            repeat.addObjective(todoF);
            icono.addObjective(repeat);

            // The whole hand deletes itself after a wait of 10.
            AGActBasic esperar10 = new AGAct(AGObjective.get(AGObjective.Constants.Wait),true,0f,10);
            elementoDedo.addObjective(esperar10);
            AGActBasic funcionalidad = new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement));
            elementoDedo.addObjective(funcionalidad);

            // The text sits 120 × ratio under the hand.
            QualeLin_2 texto = new QualeLin_2(AG2DPoint.AG2DPointMake(cannon.shape.center.x,elementoDedo.shape.center.y-120*gameRatioCalculated),AG2DSize.AG2DSizeMake(420*gameRatioCalculated,60*gameRatioCalculated), AGBasicString.capitalize(DalneRex_2.shared().get("shoot_faster")));
            texto.setTextSizeAndObjective(0.9f*gameRatioCalculated);
            elementoDedo.addElement(texto);
        }

    }



	/**
	 * Looks up the level's block count in a table, adds 25, then may cut it for an enabled
	 * prestige and for the blocks enhancer. It writes percentageReducedExtra and needs nivelActual
	 * set.
	 */
	public long blocksForThisLevel() {
		// The table starts at 20 below level 5 and grows in steps up to 1,250 from level 3000;
		// each branch's comment names the first level of its band. For example, level 45 gives 60.
		long numberOfBlocks=20;//LEVEL 1
		if(nivelActual.get()>=5&&nivelActual.get()<10)
			numberOfBlocks=25;//LEVEL 5
		else if(nivelActual.get()>=10&&nivelActual.get()<15)
			numberOfBlocks=30;//LEVEL 10
		else if(nivelActual.get()>=15&&nivelActual.get()<20)
			numberOfBlocks=35;//LEVEL 15
		else if(nivelActual.get()>=20&&nivelActual.get()<30)
			numberOfBlocks=40;//LEVEL 20
		else if(nivelActual.get()>=30&&nivelActual.get()<40)
			numberOfBlocks=50;//LEVEL 30
		else if(nivelActual.get()>=40&&nivelActual.get()<50)
			numberOfBlocks=60;//LEVEL 40
		else if(nivelActual.get()>=50&&nivelActual.get()<60)
			numberOfBlocks=70;//LEVEL 50
		else if(nivelActual.get()>=60&&nivelActual.get()<70)
			numberOfBlocks=80;//LEVEL 60
		else if(nivelActual.get()>=70&&nivelActual.get()<80)
			numberOfBlocks=85;//LEVEL 70
		else if(nivelActual.get()>=80&&nivelActual.get()<90)
			numberOfBlocks=95;//LEVEL 80
		else if(nivelActual.get()>=90&&nivelActual.get()<100)
			numberOfBlocks=105;//LEVEL 90
		else if(nivelActual.get()>=100&&nivelActual.get()<110)
			numberOfBlocks=115;//LEVEL 100
		else if(nivelActual.get()>=110&&nivelActual.get()<120)
			numberOfBlocks=120;//LEVEL 110
		else if(nivelActual.get()>=120&&nivelActual.get()<130)
			numberOfBlocks=125;//LEVEL 120
		else if(nivelActual.get()>=130&&nivelActual.get()<140)
			numberOfBlocks=130;//LEVEL 130
		else if(nivelActual.get()>=140&&nivelActual.get()<150)
			numberOfBlocks=135;//LEVEL 140
		else if(nivelActual.get()>=150&&nivelActual.get()<160)
			numberOfBlocks=140;//LEVEL 150
		else if(nivelActual.get()>=160&&nivelActual.get()<170)
			numberOfBlocks=145;//LEVEL 160
		else if(nivelActual.get()>=170&&nivelActual.get()<180)
			numberOfBlocks=150;//LEVEL 170
		else if(nivelActual.get()>=180&&nivelActual.get()<190)
			numberOfBlocks=155;//LEVEL 180
		else if(nivelActual.get()>=190&&nivelActual.get()<200)
			numberOfBlocks=160;//LEVEL 190
		else if(nivelActual.get()>=200&&nivelActual.get()<210)
			numberOfBlocks=165;//LEVEL 200
		else if(nivelActual.get()>=210&&nivelActual.get()<220)
			numberOfBlocks=170;//LEVEL 210
		else if(nivelActual.get()>=220&&nivelActual.get()<230)
			numberOfBlocks=175;//LEVEL 220
		else if(nivelActual.get()>=230&&nivelActual.get()<240)
			numberOfBlocks=180;//LEVEL 230
		else if(nivelActual.get()>=240&&nivelActual.get()<250)
			numberOfBlocks=185;//LEVEL 240
		else if(nivelActual.get()>=250&&nivelActual.get()<260)
			numberOfBlocks=190;//LEVEL 250
		else if(nivelActual.get()>=260&&nivelActual.get()<270)
			numberOfBlocks=195;//LEVEL 260
		else if(nivelActual.get()>=270&&nivelActual.get()<280)
			numberOfBlocks=200;//LEVEL 270
		else if(nivelActual.get()>=280&&nivelActual.get()<290)
			numberOfBlocks=205;//LEVEL 280
		else if(nivelActual.get()>=290&&nivelActual.get()<300)
			numberOfBlocks=210;//LEVEL 290
		else if(nivelActual.get()>=300&&nivelActual.get()<310)
			numberOfBlocks=215;//LEVEL 300
		else if(nivelActual.get()>=310&&nivelActual.get()<320)
			numberOfBlocks=220;//LEVEL 310
		else if(nivelActual.get()>=320&&nivelActual.get()<330)
			numberOfBlocks=225;//LEVEL 320
		else if(nivelActual.get()>=330&&nivelActual.get()<340)
			numberOfBlocks=230;//LEVEL 330
		else if(nivelActual.get()>=340&&nivelActual.get()<350)
			numberOfBlocks=235;//LEVEL 340
		else if(nivelActual.get()>=350&&nivelActual.get()<360)
			numberOfBlocks=240;//LEVEL 350
		else if(nivelActual.get()>=360&&nivelActual.get()<370)
			numberOfBlocks=245;//LEVEL 360
		else if(nivelActual.get()>=370&&nivelActual.get()<380)
			numberOfBlocks=255;//LEVEL 370
		else if(nivelActual.get()>=380&&nivelActual.get()<390)
			numberOfBlocks=260;//LEVEL 380
		else if(nivelActual.get()>=390&&nivelActual.get()<400)
			numberOfBlocks=265;//LEVEL 390
		else if((nivelActual.get()>=400&&nivelActual.get()<410)||
			(nivelActual.get()>=410&&nivelActual.get()<420)||
			(nivelActual.get()>=420&&nivelActual.get()<430))
			numberOfBlocks=270;//LEVEL 400
		else if((nivelActual.get()>=430&&nivelActual.get()<440)||
			(nivelActual.get()>=440&&nivelActual.get()<450))
			numberOfBlocks=280;//LEVEL 430
		else if((nivelActual.get()>=450&&nivelActual.get()<460)||
			(nivelActual.get()>=460&&nivelActual.get()<470))
			numberOfBlocks=290;//LEVEL 450
		else if((nivelActual.get()>=470&&nivelActual.get()<480)||
			(nivelActual.get()>=480&&nivelActual.get()<490))
			numberOfBlocks=300;//LEVEL 470
		else if((nivelActual.get()>=490&&nivelActual.get()<500)||
			(nivelActual.get()>=500&&nivelActual.get()<515))
			numberOfBlocks=310;//LEVEL 490
		else if((nivelActual.get()>=515&&nivelActual.get()<530)||
			(nivelActual.get()>=530&&nivelActual.get()<550))
			numberOfBlocks=320;//LEVEL 515
		else if((nivelActual.get()>=550&&nivelActual.get()<570)||
			(nivelActual.get()>=570&&nivelActual.get()<590))
			numberOfBlocks=330;//LEVEL 550
		else if((nivelActual.get()>=590&&nivelActual.get()<610)||
			(nivelActual.get()>=610&&nivelActual.get()<630))
			numberOfBlocks=340;//LEVEL 590
		else if((nivelActual.get()>=630&&nivelActual.get()<650)||
			(nivelActual.get()>=650&&nivelActual.get()<670))
			numberOfBlocks=350;//LEVEL 630
		else if((nivelActual.get()>=670&&nivelActual.get()<690)||
			(nivelActual.get()>=690&&nivelActual.get()<730))
			numberOfBlocks=360;//LEVEL 670
		else if((nivelActual.get()>=730&&nivelActual.get()<770)||
			(nivelActual.get()>=770&&nivelActual.get()<820))
			numberOfBlocks=370;//LEVEL 730
		else if((nivelActual.get()>=820&&nivelActual.get()<870)||
			(nivelActual.get()>=870&&nivelActual.get()<900))
			numberOfBlocks=380;//LEVEL 820
		else if((nivelActual.get()>=900&&nivelActual.get()<930)||
			(nivelActual.get()>=930&&nivelActual.get()<960))
			numberOfBlocks=390;//LEVEL 900
		else if(nivelActual.get()>=960&&nivelActual.get()<990)
			numberOfBlocks=400;//LEVEL 960
		else if(nivelActual.get()>=990&&nivelActual.get()<1020)
			numberOfBlocks=410;//LEVEL 990
		else if(nivelActual.get()>=1020&&nivelActual.get()<1060)
			numberOfBlocks=420;//LEVEL 1020
		else if(nivelActual.get()>=1060&&nivelActual.get()<1100)
			numberOfBlocks=430;//LEVEL 1060
		else if(nivelActual.get()>=1100&&nivelActual.get()<1200)
			numberOfBlocks=440;//LEVEL 1100
		else if(nivelActual.get()>=1200&&nivelActual.get()<1300)
			numberOfBlocks=450;//LEVEL 1200
		else if(nivelActual.get()>=1300&&nivelActual.get()<1400)
			numberOfBlocks=460;//LEVEL 1300
		else if(nivelActual.get()>=1400&&nivelActual.get()<1500)
			numberOfBlocks=480;//LEVEL 1400
		else if(nivelActual.get()>=1500&&nivelActual.get()<1600)
			numberOfBlocks=510;//LEVEL 1500
		else if(nivelActual.get()>=1600&&nivelActual.get()<1700)
			numberOfBlocks=540;//LEVEL 1600
		else if(nivelActual.get()>=1700&&nivelActual.get()<1800)
			numberOfBlocks=570;//LEVEL 1700
		else if(nivelActual.get()>=1800&&nivelActual.get()<1900)
			numberOfBlocks=600;//LEVEL 1800
		else if(nivelActual.get()>=1900&&nivelActual.get()<2000)
			numberOfBlocks=640;//LEVEL 1900
		else if(nivelActual.get()>=2000&&nivelActual.get()<2100)
			numberOfBlocks=680;//LEVEL 2000
		else if(nivelActual.get()>=2100&&nivelActual.get()<2200)
			numberOfBlocks=720;//LEVEL 2100
		else if(nivelActual.get()>=2200&&nivelActual.get()<2300)
			numberOfBlocks=760;//LEVEL 2200
		else if(nivelActual.get()>=2300&&nivelActual.get()<2400)
			numberOfBlocks=800;//LEVEL 2300
		else if(nivelActual.get()>=2400&&nivelActual.get()<2500)
			numberOfBlocks=850;//LEVEL 2400
		else if(nivelActual.get()>=2500&&nivelActual.get()<2600)
			numberOfBlocks=900;//LEVEL 2500
		else if(nivelActual.get()>=2600&&nivelActual.get()<2700)
			numberOfBlocks=950;//LEVEL 2600
		else if(nivelActual.get()>=2700&&nivelActual.get()<2800)
			numberOfBlocks=1000;//LEVEL 2700
		else if(nivelActual.get()>=2800&&nivelActual.get()<3000)
			numberOfBlocks=1100;//LEVEL 2800
		else if(nivelActual.get()>=3000)
			numberOfBlocks=1250;//LEVEL 3000

		// Every level gets 25 more blocks, so level 1 totals 45.
		numberOfBlocks+=25;
		// Reset first, so a call without prestige leaves 1.
		percentageReducedExtra=1;
		Prestige prestige=Prestige.getEnabled();
		if(prestige!=null)
		{
			// Below the enabled prestige's priceBase the count becomes 70% times a factor: under
			// 50% of priceBase 0.1, under 66% 0.2, under 80% 0.25, under 95% 0.35, else it stays
			// 1. Example: priceBase 100, level 60: (80 + 25) × 0.7 × 0.2 = 14.7, rounded by
			// roundd.
			if(nivelActual.get()<prestige.priceBase)
			{//La mitad
				if(nivelActual.get()<prestige.priceBase*.5f)
					percentageReducedExtra=.1f;
				//Mayor a la mitad pero menor al 66%
				else if(nivelActual.get()<prestige.priceBase*.66f)
					percentageReducedExtra=.2f;
				//Mayor al 66% pero menor al 80%
				else if(nivelActual.get()<prestige.priceBase*.8f)
					percentageReducedExtra=.25f;
				//Mayor al 80% pero menor al 95%
				else if(nivelActual.get()<prestige.priceBase*.95f)
					percentageReducedExtra=.35f;
				numberOfBlocks= AGMath.roundd(numberOfBlocks*.70f*percentageReducedExtra);
			}
		}
		/*Global enhancer*/
		if(Enhancers.get(Enhancers.Constants.BlocksEnhancer1).isEnabled())
			numberOfBlocks= AGMath.roundd(numberOfBlocks*(1.0f-Enhancers.get(Enhancers.Constants.BlocksEnhancer1).applyValueCalculatedForGame()));
		// The blocks enhancer then removes its value as a fraction, e.g. 0.1 turns 45 into 40.5,
		// rounded by roundd.
		return numberOfBlocks;
	}



    /**
     * Calcula el factor de evolución de dificultad según el nivel actual.
     * Cada franja de niveles tiene asignado un multiplicador que se aplica
     * al propio nivel.
     * Posteriormente, modifica el resultado aplicando una bonificación según el
     * nivel de prestigio.
     *
     * @return multiplicador final de evolución de dificultad.
     */
    public double difficultEvolutionByLevel() {
        // The base is picked band by band from the lowest level up; the last value applies from
        // level 2800 on. Bases grow much faster than levels, e.g. 28 for levels 20–29 against 7
        // for 16–19.
        double nivelAcumulado = nivelActual.get() < 5
                ? 2.5
                : nivelActual.get() >= 5 && nivelActual.get() < 8
                ? 3.0
                : nivelActual.get() >= 8 && nivelActual.get() < 12
                ? 4.0
                : nivelActual.get() >= 12 && nivelActual.get() < 16
                ? 5.5
                : nivelActual.get() >= 16 && nivelActual.get() < 20
                ? 7.0

                : nivelActual.get() >= 20 && nivelActual.get() < 30
                ? 28.0
                : nivelActual.get() >= 30 && nivelActual.get() < 35
                ? 31.0
                : nivelActual.get() >= 35 && nivelActual.get() < 40
                ? 34.0
                : nivelActual.get() >= 40 && nivelActual.get() < 50
                ? 62.0
                : nivelActual.get() >= 50 && nivelActual.get() < 55
                ? 66.0
                : nivelActual.get() >= 55 && nivelActual.get() < 60
                ? 70.0

                : nivelActual.get() >= 60 && nivelActual.get() < 70
                ? 130.0
                : nivelActual.get() >= 70 && nivelActual.get() < 75
                ? 150.0
                : nivelActual.get() >= 75 && nivelActual.get() < 80
                ? 170.0
                : nivelActual.get() >= 80 && nivelActual.get() < 90
                ? 280.0
                : nivelActual.get() >= 90 && nivelActual.get() < 95
                ? 320.0
                : nivelActual.get() >= 95 && nivelActual.get() < 100
                ? 360.0

                : nivelActual.get() >= 100 && nivelActual.get() < 115
                ? 540.0
                : nivelActual.get() >= 115 && nivelActual.get() < 120
                ? 660.0
                : nivelActual.get() >= 120 && nivelActual.get() < 125
                ? 810.0
                : nivelActual.get() >= 125 && nivelActual.get() < 135
                ? 1388.0
                : nivelActual.get() >= 135 && nivelActual.get() < 145
                ? 1510.0
                : nivelActual.get() >= 145 && nivelActual.get() < 150
                ? 1750.0

                : nivelActual.get() >= 150 && nivelActual.get() < 155
                ? 2550.0
                : nivelActual.get() >= 155 && nivelActual.get() < 160
                ? 3150.0
                : nivelActual.get() >= 160 && nivelActual.get() < 170
                ? 3500.0
                : nivelActual.get() >= 170 && nivelActual.get() < 175
                ? 4350.0
                : nivelActual.get() >= 175 && nivelActual.get() < 185
                ? 6200.0
                : nivelActual.get() >= 185 && nivelActual.get() < 193
                ? 6980.0
                : nivelActual.get() >= 193 && nivelActual.get() < 200
                ? 8180.0

                : nivelActual.get() >= 200 && nivelActual.get() < 210
                ? 11550.0
                : nivelActual.get() >= 210 && nivelActual.get() < 220
                ? 12350.0
                : nivelActual.get() >= 220 && nivelActual.get() < 225
                ? 14050.0
                : nivelActual.get() >= 225 && nivelActual.get() < 230
                ? 25200.0
                : nivelActual.get() >= 230 && nivelActual.get() < 235
                ? 27300.0
                : nivelActual.get() >= 235 && nivelActual.get() < 242
                ? 30400.0
                : nivelActual.get() >= 242 && nivelActual.get() < 250
                ? 36550.0

                : nivelActual.get() >= 250 && nivelActual.get() < 260
                ? 66350.0
                : nivelActual.get() >= 260 && nivelActual.get() < 270
                ? 70850.0
                : nivelActual.get() >= 270 && nivelActual.get() < 275
                ? 87100.0
                : nivelActual.get() >= 275 && nivelActual.get() < 280
                ? 300350.0
                : nivelActual.get() >= 280 && nivelActual.get() < 290
                ? 360850.0
                : nivelActual.get() >= 290 && nivelActual.get() < 300
                ? 415100.0
                : nivelActual.get() >= 300 && nivelActual.get() < 310
                ? 1740000.0
                : nivelActual.get() >= 310 && nivelActual.get() < 320
                ? 2518000.0
                : nivelActual.get() >= 320 && nivelActual.get() < 325
                ? 3350000.0
                : nivelActual.get() >= 325 && nivelActual.get() < 330
                ? 4650000.0

                : nivelActual.get() >= 330 && nivelActual.get() < 336
                ? 12650000.0
                : nivelActual.get() >= 336 && nivelActual.get() < 342
                ? 12950000.0
                : nivelActual.get() >= 342 && nivelActual.get() < 348
                ? 13550000.0
                : nivelActual.get() >= 348 && nivelActual.get() < 354
                ? 14050000.0
                : nivelActual.get() >= 354 && nivelActual.get() < 360
                ? 15250000.0
                : nivelActual.get() >= 360 && nivelActual.get() < 366
                ? 42250000.0
                : nivelActual.get() >= 366 && nivelActual.get() < 372
                ? 45250000.0
                : nivelActual.get() >= 372 && nivelActual.get() < 378
                ? 47250000.0
                : nivelActual.get() >= 378 && nivelActual.get() < 384
                ? 50250000.0
                : nivelActual.get() >= 384 && nivelActual.get() < 390
                ? 56250000.0
                : nivelActual.get() >= 390 && nivelActual.get() < 396
                ? (1.825E8)
                : nivelActual.get() >= 396 && nivelActual.get() < 402
                ? (2.0525E8)
                : nivelActual.get() >= 402 && nivelActual.get() < 408
                ? (2.3025E8)
                : nivelActual.get() >= 408 && nivelActual.get() < 414
                ? (2.5525E8)
                : nivelActual.get() >= 414 && nivelActual.get() < 420
                ? (2.8025E8)
                : nivelActual.get() >= 420 && nivelActual.get() < 426
                ? (9.4025E8)
                : nivelActual.get() >= 426 && nivelActual.get() < 432
                ? (1.01025E9)
                : nivelActual.get() >= 432 && nivelActual.get() < 438
                ? (1.06025E9)
                : nivelActual.get() >= 438 && nivelActual.get() < 444
                ? (1.12025E9)
                : nivelActual.get() >= 444 && nivelActual.get() < 450
                ? (1.20025E9)
                : nivelActual.get() >= 450 && nivelActual.get() < 456
                ? (3.45025E9)
                : nivelActual.get() >= 456 && nivelActual.get() < 462
                ? (3.78025E9)
                : nivelActual.get() >= 462 && nivelActual.get() < 468
                ? (3.95025E9)
                : nivelActual.get() >= 468 && nivelActual.get() < 474
                ? (4.15025E9)
                : nivelActual.get() >= 474 && nivelActual.get() < 480
                ? (4.31025E9)
                : nivelActual.get() >= 480 && nivelActual.get() < 486
                ? (9.25025E9)
                : nivelActual.get() >= 486 && nivelActual.get() < 492
                ? (9.45025E9)
                : nivelActual.get() >= 492 && nivelActual.get() < 498
                ? (9.85025E9)
                : nivelActual.get() >= 498 && nivelActual.get() < 504
                ? (1.005025E10)
                : nivelActual.get() >= 504 && nivelActual.get() < 510
                ? (1.015025E10)
                : nivelActual.get() >= 510 && nivelActual.get() < 516
                ? (3.565025E10)
                : nivelActual.get() >= 516 && nivelActual.get() < 522
                ? (3.605025E10)
                : nivelActual.get() >= 522 && nivelActual.get() < 528
                ? (3.635025E10)
                : nivelActual.get() >= 528 && nivelActual.get() < 534
                ? (3.675025E10)
                : nivelActual.get() >= 534 && nivelActual.get() < 540
                ? (3.705025E10)
                : nivelActual.get() >= 540 && nivelActual.get() < 546
                ? (1.0205025E11)
                : nivelActual.get() >= 546 && nivelActual.get() < 552
                ? (1.0805025E11)
                : nivelActual.get() >= 552 && nivelActual.get() < 558
                ? (1.1605025E11)
                : nivelActual.get() >= 558 && nivelActual.get() < 564
                ? (1.2805025E11)
                : nivelActual.get() >= 564 && nivelActual.get() < 570
                ? (1.4005025E11)
                : nivelActual.get() >= 570 && nivelActual.get() < 580
                ? (4.0205025E11)
                : nivelActual.get() >= 580 && nivelActual.get() < 590
                ? (4.2805025E11)
                : nivelActual.get() >= 590 && nivelActual.get() < 600
                ? (4.5605025E11)
                : nivelActual.get() >= 600 && nivelActual.get() < 610
                ? (1.35605025E12)
                : nivelActual.get() >= 610 && nivelActual.get() < 620
                ? (1.45605025E12)
                : nivelActual.get() >= 620 && nivelActual.get() < 630
                ? (1.55605025E12)
                : nivelActual.get() >= 630 && nivelActual.get() < 640
                ? (4.55605025E12)
                : nivelActual.get() >= 640 && nivelActual.get() < 650
                ? (4.85605025E12)
                : nivelActual.get() >= 650 && nivelActual.get() < 660
                ? (5.25605025E12)
                : nivelActual.get() >= 660 && nivelActual.get() < 670
                ? (1.455605025E13)
                : nivelActual.get() >= 670 && nivelActual.get() < 680
                ? (1.555605025E13)
                : nivelActual.get() >= 680 && nivelActual.get() < 690
                ? (1.655605025E13)
                : nivelActual.get() >= 690 && nivelActual.get() < 700
                ? (4.655605025E13)
                : nivelActual.get() >= 700 && nivelActual.get() < 710
                ? (5.155605025E13)
                : nivelActual.get() >= 710 && nivelActual.get() < 720
                ? (5.655605025E13)
                : nivelActual.get() >= 720 && nivelActual.get() < 730
                ? (1.6455605025E14)
                : nivelActual.get() >= 730 && nivelActual.get() < 740
                ? (1.7955605025E14)
                : nivelActual.get() >= 740 && nivelActual.get() < 750
                ? (1.9255605025E14)
                : nivelActual.get() >= 750 && nivelActual.get() < 760
                ? (7.6255605025E14)
                : nivelActual.get() >= 760 && nivelActual.get() < 770
                ? (8.0255605025E14)
                : nivelActual.get() >= 770 && nivelActual.get() < 780
                ? (8.5255605025E14)
                : nivelActual.get() >= 780 && nivelActual.get() < 790
                ? (1.45255605025E15)
                : nivelActual.get() >= 790 && nivelActual.get() < 800
                ? (1.65255605025E15)
                : nivelActual.get() >= 800 && nivelActual.get() < 810
                ? (1.85255605025E15)
                : nivelActual.get() >= 810 && nivelActual.get() < 820
                ? (3.45255605025E15)
                : nivelActual.get() >= 820 && nivelActual.get() < 830
                ? (3.65255605025E15)
                : nivelActual.get() >= 830 && nivelActual.get() < 840
                ? (3.85255605025E15)
                : nivelActual.get() >= 840 && nivelActual.get() < 850
                ? (8.05255605025E15)
                : nivelActual.get() >= 850 && nivelActual.get() < 860
                ? (8.15255605025E15)
                : nivelActual.get() >= 860 && nivelActual.get() < 870
                ? (8.35255605025E15)
                : nivelActual.get() >= 870 && nivelActual.get() < 880
                ? (1.635255605025E16)
                : nivelActual.get() >= 880 && nivelActual.get() < 890
                ? (1.735255605025E16)
                : nivelActual.get() >= 890 && nivelActual.get() < 900
                ? (1.835255605025E16)
                : nivelActual.get() >= 900 && nivelActual.get() < 910
                ? (3.735255605025E16)
                : nivelActual.get() >= 910 && nivelActual.get() < 920
                ? (3.935255605025E16)
                : nivelActual.get() >= 920 && nivelActual.get() < 930
                ? (4.035255605025E16)
                : nivelActual.get() >= 930 && nivelActual.get() < 940
                ? (8.035255605025E16)
                : nivelActual.get() >= 940 && nivelActual.get() < 950
                ? (8.335255605025E16)
                : nivelActual.get() >= 950 && nivelActual.get() < 960
                ? (8.635255605025E16)
                : nivelActual.get() >= 960 && nivelActual.get() < 970
                ? (1.8635255605025E17)
                : nivelActual.get() >= 970 && nivelActual.get() < 980
                ? (1.9635255605025E17)
                : nivelActual.get() >= 980 && nivelActual.get() < 990
                ? (2.1635255605025E17)
                : nivelActual.get() >= 990 && nivelActual.get() < 1010
                ? (6.1635255605025E17)
                : nivelActual.get() >= 1010 && nivelActual.get() < 1030
                ? (7.4635255605025E17)
                : nivelActual.get() >= 1030 && nivelActual.get() < 1050
                ? (2.24635255605025E18)
                : nivelActual.get() >= 1050 && nivelActual.get() < 1070
                ? (2.64635255605025E18)
                : nivelActual.get() >= 1070 && nivelActual.get() < 1090
                ? (7.64635255605025E18)
                : nivelActual.get() >= 1090 && nivelActual.get() < 1110
                ? (8.64635255605025E18)
                : nivelActual.get() >= 1110 && nivelActual.get() < 1130
                ? (2.464635255605025E19)
                : nivelActual.get() >= 1130 && nivelActual.get() < 1150
                ? (2.864635255605025E19)
                : nivelActual.get() >= 1150 && nivelActual.get() < 1170
                ? (7.864635255605025E19)
                : nivelActual.get() >= 1170 && nivelActual.get() < 1190
                ? (8.464635255605025E19)
                : nivelActual.get() >= 1190 && nivelActual.get() < 1210
                ? (2.4464635255605025E20)
                : nivelActual.get() >= 1210 && nivelActual.get() < 1230
                ? (2.8464635255605025E20)
                : nivelActual.get() >= 1230 && nivelActual.get() < 1250
                ? (7.846463525560502E20)
                : nivelActual.get() >= 1250 && nivelActual.get() < 1270
                ? (8.346463525560502E20)
                : nivelActual.get() >= 1270 && nivelActual.get() < 1290
                ? (2.43464635255605E21)
                : nivelActual.get() >= 1290 && nivelActual.get() < 1310
                ? (2.83464635255605E21)
                : nivelActual.get() >= 1310 && nivelActual.get() < 1330
                ? (7.43464635255605E21)
                : nivelActual.get() >= 1330 && nivelActual.get() < 1350
                ? (7.83464635255605E21)
                : nivelActual.get() >= 1350 && nivelActual.get() < 1370 ?
                (2.383464635255605E22)
                : nivelActual.get() >= 1370 && nivelActual.get() < 1390
                ? (2.783464635255605E22)
                : nivelActual.get() >= 1390 && nivelActual.get() < 1410
                ? (6.783464635255605E22)
                : nivelActual.get() >= 1410 && nivelActual.get() < 1430
                ? (7.483464635255605E22)
                : nivelActual.get() >= 1430 && nivelActual.get() < 1450
                ? (2.1483464635255604E23)
                : nivelActual.get() >= 1450 && nivelActual.get() < 1470
                ? (2.5483464635255606E23)
                : nivelActual.get() >= 1470 && nivelActual.get() < 1490
                ? (7.148346463525561E23)
                : nivelActual.get() >= 1490 && nivelActual.get() < 1510
                ? (7.64834646352556E23)
                : nivelActual.get() >= 1510 && nivelActual.get() < 1530
                ? (8.648346463525561E23)
                : nivelActual.get() >= 1530 && nivelActual.get() < 1550
                ? (3.2648346463525563E24) :
                nivelActual.get() >= 1550 && nivelActual.get() < 1570
                ? (3.2648346463525563E24)
                : nivelActual.get() >= 1570 && nivelActual.get() < 1600
                ? (3.2648346463525563E24)
                : nivelActual.get() >= 1600 && nivelActual.get() < 1625
                ? (1.5264834646352556E25)
                : nivelActual.get() >= 1625 && nivelActual.get() < 1650
                ? (2.5264834646352555E25)
                : nivelActual.get() >= 1650 && nivelActual.get() < 1675
                ? (1.0526483464635255E26)
                : nivelActual.get() >= 1675 && nivelActual.get() < 1700
                ? (2.0526483464635255E26)
                : nivelActual.get() >= 1700 && nivelActual.get() < 1725
                ? (9.052648346463526E26)
                : nivelActual.get() >= 1725 && nivelActual.get() < 1750
                ? (1.8052648346463525E27)
                : nivelActual.get() >= 1750 && nivelActual.get() < 1775
                ? (1.0805264834646353E28)
                : nivelActual.get() >= 1775 && nivelActual.get() < 1800
                ? (2.3805264834646352E28)
                : nivelActual.get() >= 1800 && nivelActual.get() < 1825
                ? (9.980526483464635E28)
                : nivelActual.get() >= 1825 && nivelActual.get() < 1850
                ? (1.9980526483464634E29)
                : nivelActual.get() >= 1850 && nivelActual.get() < 1875
                ? (9.998052648346463E29)
                : nivelActual.get() >= 1875 && nivelActual.get() < 1925
                ? (1.9998052648346462E30)
                : nivelActual.get() >= 1925 && nivelActual.get() < 1965
                ? (8.999805264834646E30)
                : nivelActual.get() >= 1965 && nivelActual.get() < 2000
                ? (1.8999805264834647E31)
                : nivelActual.get() >= 2000 && nivelActual.get() < 2050
                ? (9.899980526483465E31)
                : nivelActual.get() >= 2050 && nivelActual.get() < 2100
                ? (2.9899980526483464E32)
                : nivelActual.get() >= 2100 && nivelActual.get() < 2150
                ? (6.989998052648347E32)
                : nivelActual.get() >= 2150 && nivelActual.get() < 2200
                ? (1.6989998052648348E33)
                : nivelActual.get() >= 2200 && nivelActual.get() < 2250
                ? (6.698999805264835E33)
                : nivelActual.get() >= 2250 && nivelActual.get() < 2300
                ? (1.6698999805264835E34)
                : nivelActual.get() >= 2300 && nivelActual.get() < 2350
                ? (7.669899980526484E34)
                : nivelActual.get() >= 2350 && nivelActual.get() < 2400
                ? (2.7669899980526485E35)
                : nivelActual.get() >= 2400 && nivelActual.get() < 2450
                ? (1.2766989998052648E36)
                : nivelActual.get() >= 2450 && nivelActual.get() < 2500
                ? (3.276698999805265E36)
                : nivelActual.get() >= 2500 && nivelActual.get() < 2550
                ? (1.6276698999805265E37)
                : nivelActual.get() >= 2550 && nivelActual.get() < 2600
                ? (4.627669899980526E37)
                : nivelActual.get() >= 2600 && nivelActual.get() < 2650
                ? (3.5627669899980524E38)
                : nivelActual.get() >= 2650 && nivelActual.get() < 2700
                ? (9.562766989998052E38)
                : nivelActual.get() >= 2700 && nivelActual.get() < 2750
                ? (5.956276698999806E39)
                : nivelActual.get() >= 2750 && nivelActual.get() < 2800
                ? (1.5956276698999806E40)
                : (1.059562766989998E41);

        // Example: level 25 gives 28 × 25 = 700. With prestige level 2 and prestigeByLevel
        // returning null, the result is 700 × (2 × 1.1 + 1) = 2,240.
        double bonificadorPorNivel = nivelAcumulado * nivelActual.get();
        double multiplicadorAcumulableXscience = 1.1;

        Prestige nivelPrestigio = Prestige.prestigeByLevel(nivelActual.get().intValue());
        int prestigeLevel = Prestige.prestigeLevel();
        // A prestige implied by the block level counts as its value plus 1; none counts as 0. The
        // larger of this and the real prestige level is used.
        int nivel = nivelPrestigio != null ? nivelPrestigio.value + 1 : 0;

        return bonificadorPorNivel * ((prestigeLevel < nivel
                ? nivel
                : prestigeLevel) * multiplicadorAcumulableXscience + 1.0);
    }


    
    /**
     * Starts a game on this screen: loads state, builds the menus, applies the level and spawns
     * the first rows. It needs cannon, score and obtainedStars from initialize.
     */
    public void startGame(){
        
        // CARGAR INFORMACIÓN PRINCIPAL
        enmarcadoDesafio = AGInformationManager.getBoolean("EnmarcadoDesafio", false);
        // Highest level reached, default 1, is raised to the enabled prestige's priceBase; the
        // current stars value is computed from it.
        blockLevelReached = AGInformationManager.getInt("MaxBlockLevelReached", 1);
        Prestige mPrestige = Prestige.getEnabled();
        if (mPrestige != null){
            if (blockLevelReached < mPrestige.priceBase){
                blockLevelReached = mPrestige.priceBase;
            }
        }
        extraStarsByPrestige = AGInformationManager.getInt("XtraStarsByPrestige", 0);
        starsValueCalculated = Prestige.calculateStarsValueForLevel(
            (int) blockLevelReached
        );
            
        // Game time runs at 1.15 speed.
        AG.EM().FM().changeTimeSpeed(1.15f);
        
        GM.G().continuedWithVideo = false;
        score.set(0.0);
        
        // Restores the run's stars.
        obtainedStars.set(
            AGInformationManager.getLong(
                "AcumulatedStarsCurrency", 
                0l
            )
        );
        
        // Difficulty comes from the current level; createNewRows below reads it to pick the
        // opening batch.
        difficultEvolution = difficultEvolutionByLevel();
        createdRows = 0;
        lastRowCreatedBooster = 0;
        downAcceleration = 1.0f;
        timeThisGame = 0;
        totalStarsThisGame = 0;
        
        // Reset autocanones
        for (int i = 0; i < AutoCannon.limit; i++){
            // Every auto cannon is prepared before the menus list them.
            AutoCannon.getByNum(i).prepareForGame();
        }
        
        // Must run before setLevelOfGame, which updates botonBonificaciones built here.
        generateGameMenu();
        
        setLevelOfGame(nivelActual.get().longValue());
        
        // The first rows are spawned from the top limit.
        createNewRows(limitSuperior);
        
        //Reanimar estado de invencibilidad
        if (BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get().floatValue() > 0){
            ref.cannon.enableHyperState();
        }
        
        // Runs the collect and offer checks at game start too.
        checkStarsFactoryToOpen();
        checkPromoteInAppPurchase();
        
    }
    
    public boolean inGame(){
        
        // Play is active only when gameView exists and shows, no menu is showing, the cards panel
        // is hidden and the game is not paused; cardsMenu is read unchecked, so it must exist once
        // gameView does.
        boolean enJuego;
        
        //VERIFICADOR DE INTERACTUACION JUEGO
        if (  gameView != null  &&  !gameView.getIsHidden()  &&  !AG.EM().MM().isShowingMenu  &&  cardsMenu.getIsHidden()  &&  !gamePaused){
            enJuego = true;
        }
        else{
            enJuego = false;
        }        
        // The gift list is updated during play, and also while the cards panel is open with no
        // menu.
        superiorMenusSuperiores.isAffectedByUpdate = enJuego;
        
        if (  ! cardsMenu.getIsHidden()  &&  !AG.EM().MM().isShowingMenu){
            superiorMenusSuperiores.isAffectedByUpdate = true;
        }
        
        return enJuego;
    }
    
    public void saveHighScore(long score){
        // Only a higher score is kept and saved.
        if (score > highScore){
            highScore = score;
            AGInformationManager.saveLong("HighScoreGame", highScore);
        }
        
    }
        
    public float standardBlockSize(){
        // Block scale is 95% of the game ratio.
        return gameRatioCalculated * 0.95f;
    }
     
    public float calculateGameRatio(){
        float ratioCalculated;
        // Fits the 660-wide design to the smaller of width and height / 1.34. Canvas 1080 × 1920:
        // 1,432.8 > 1,080, so 1,080 / 660 ≈ 1.64. Canvas 1200 × 1000: 746.3 / 660 ≈ 1.13.
        if ((AG.EM().SCM().canvasHeight() / 1.34f) < AG.EM().SCM().canvasWidth()){
            ratioCalculated = (AG.EM().SCM().canvasHeight() / 1.34f) / gameWidth;
        }
        else{
            ratioCalculated = AG.EM().SCM().canvasWidth() / gameWidth;
        }
        return ratioCalculated;
    }
    
    public float bannerBottomSpace(){
        // The notch bottom margin times the screen ratio, plus 1.
        return (
            (GarraRel_2.iphoneXBottomMargin() * AG.EM().SCM().screenRatio)
            + 1
        );
    }
    
    public float bottomSpace(){
        // Banner margin, tab row, upgrade bar and 1. It reads gameArea's width, so gameArea must
        // exist first.
        return (
            bannerBottomSpace()
            + bottomSubMenuButtonsHeight(gameArea.shape.size.width)
            + bottomButtonsHeight(gameArea.shape.size.width)
            + 1
        );
    }
    
    public float bottomButtonsHeight(float areaWidth){
        // Bar height is 0.0735 × 5.2 of the width, capped at a share of canvas height that grows
        // with the height/width ratio. Width 1,080 on a 1080 × 1920 canvas (ratio 1.78): 412.8
        // against a cap of 0.265 × 1,920 = 508.8, so 412.8.
        float areaHeight = areaWidth * 0.0735f * 5.2f;
        
        float relacionCanvas = (
            AG.EM().SCM().canvasHeight() / AG.EM().SCM().canvasWidth()
        );
        
        float porcentajeCanvasEspacioInferior;
        
        // Ratio up to 1.4 gives 21%, then 22% to 25% in 0.05 steps, and 26.5% above 1.6.
        if (relacionCanvas >= 0.0f  &&  relacionCanvas <= 1.4f){
            porcentajeCanvasEspacioInferior = 0.21f;
        }
        else if (relacionCanvas > 1.4f  &&  relacionCanvas <= 1.45f){
            porcentajeCanvasEspacioInferior = 0.22f;
        }
        else if (relacionCanvas > 1.45f  &&  relacionCanvas <= 1.50f){
            porcentajeCanvasEspacioInferior = 0.23f;
        }
        else if (relacionCanvas > 1.5f  &&  relacionCanvas <= 1.55f){
            porcentajeCanvasEspacioInferior = 0.24f;
        }
        else if (relacionCanvas > 1.55f  &&  relacionCanvas <= 1.6f){
            porcentajeCanvasEspacioInferior = 0.25f;
        }
        else {
            porcentajeCanvasEspacioInferior = 0.265f;
        }
        
        if (areaHeight > (AG.EM().SCM().canvasHeight() * porcentajeCanvasEspacioInferior)){
            areaHeight = (AG.EM().SCM().canvasHeight() * porcentajeCanvasEspacioInferior);
        }
        
        return areaHeight;
    }
      
    public float bottomSpaceBetweenButtons(){
        // Gap between bar items is 1.4% of the bar height.
        float distance = 0.0140f * bottomButtonsHeight(gameArea.shape.size.width);
        
        return distance;
    }
    
    /**
     * Spawns one batch of blocks relative to limitInicial. difficultEvolution picks the batch:
     * scripted batches for 0, 1 and 2/2.5, random waves otherwise.
     */
    public void createNewRows(float limitInicial){
        float squareSize = standardBlockSize();
        float marginToNext;
        
        Block newBlock;
        
        // Counted for each call, whatever the batch.
        createdRows++;
        
        // CREACION DE BLOQUES
        
        if (difficultEvolution == 0){
            // Batch 0: two rows of seven red squares below limitInicial, each worth exactly the
            // red touch value, with stars at both ends of the first row.
            difficultEvolution = 1;
            for (int row = 0; row < 2; row++) {
                for (int column = 0; column < 7; column++) {
                    // Columns step by 4 block units plus one texture width; the first center is 6
                    // units plus half a width inside the left limit.
                    marginToNext = 4 * squareSize;
                    BlockColor colorGenerated = BlockColor.get(BlockColor.Constants.Red);
                    BlockType typeGenerated = BlockType.get(BlockType.Constants.Square); 
                    newBlock = new Block(
                        typeGenerated,
                        AG2DPoint.AG2DPointMake(
                            (
                                (
                                    (6.0f * squareSize) +
                                    column * marginToNext
                                 )
                                + limitIzquierdo
                                + (((float)Tx.blockSquareWhite.original.size.width * 0.5f) * squareSize)
                                + column * (float)Tx.blockSquareWhite.original.size.width * squareSize
                            ),
                            (
                                limitInicial
                                - (6.0f * squareSize)
                                - (row * marginToNext) 
                                - (((float)Tx.blockSquareWhite.original.size.height * 0.5f) * squareSize)
                                - (row * (float)Tx.blockSquareWhite.original.size.height * squareSize)
                            )
                        ),
                        squareSize,
                        cannon.piecesTouchValue(BlockColor.get(BlockColor.Constants.Red)),
                        colorGenerated
                    );
                    
                    // Elegir bloques con boosters
                    if (
                        (
                            (column == 0) && (row == 0)
                        )
                        || (
                            (column == 6) && (row == 0)
                        )
                    ){
                        newBlock.boosterType = BoosterType.get(
                            BoosterType.Constants.Star
                        );
                    } 
                    
                    blockArray.add(newBlock);
                }
            }
            
        }
        
        else if (difficultEvolution == 1){
            for (int row = 0; row < 2; row++) {
                for (int column = 1; column < 6; column++) {
                    // Batch 1: two rows in columns 1–5 above limitInicial, each worth 1.2 × a
                    // random value between 1.5 and 2 times the red touch value; a touch value of
                    // 10 gives 18 to 24.
                    double valueBlock = AGMath.rounddd(
                        AGMath.randomd(
                            cannon.piecesTouchValue(
                                BlockColor.get(BlockColor.Constants.Red)
                            ) + (
                                (double)0.50 * difficultEvolution * 
                                cannon.piecesTouchValue(
                                    BlockColor.get(BlockColor.Constants.Red)
                                )
                            ),
                            cannon.piecesTouchValue(
                                BlockColor.get(BlockColor.Constants.Red)
                            ) + (
                                difficultEvolution * 
                                cannon.piecesTouchValue(
                                    BlockColor.get(BlockColor.Constants.Red)
                                )
                            )
                        ) * (double) 1.2
                    );
                    marginToNext = 4 * squareSize;
                    BlockColor colorGenerated = BlockColor.get(BlockColor.Constants.Red);
                    
                    BlockType typeGenerated = BlockType.get(BlockType.Constants.Square);
                    // The middle of the first row is a circle.
                    if (
                        (column == 3) && (row == 0)
                    ){
                        typeGenerated = BlockType.get(BlockType.Constants.Circle);
                    }
                    
                    newBlock = new Block(
                        typeGenerated,
                        AG2DPoint.AG2DPointMake(
                            (
                                (
                                    (6.0f * squareSize) +
                                    column * marginToNext
                                 )
                                + limitIzquierdo
                                + (
                                    ((float)typeGenerated.marco.original.size.width * 0.5f) * squareSize
                                )
                                + column * (float)typeGenerated.marco.original.size.width * squareSize
                            ),
                            (
                                limitInicial +
                                marginToNext * (row + 1) +
                                typeGenerated.marco.original.size.height * squareSize +
                                (row * typeGenerated.marco.original.size.height * squareSize)
                            )
                        ),
                        squareSize,
                        valueBlock,
                        colorGenerated
                    );
                    
                    // Elegir bloques con boosters
                    if (
                        (
                            (column == 5) && (row == 0)
                        )
                    ){
                        newBlock.boosterType = BoosterType.get(
                            BoosterType.Constants.Star
                        );
                    } 
                    
                    // Three of them become smaller spinning blocks with a random direction.
                    if (
                        (
                            (column == 2) && (row == 0)
                        )
                        || (
                            (column == 5) && (row == 0)
                        )
                        || (
                            (column == 3) && (row == 1)
                        )
                    ){
                        newBlock.rotate = true;
                        newBlock.setSizeAndObjective(gameRatioCalculated * 0.75f);
                        newBlock.rotateDirection = AGMath.random(0, 1) != 0;
                    }
                    
                    blockArray.add(newBlock);
                    
                }
            }
                
            // Batch 1 moves on to batch 2.
            difficultEvolution = 2;
            
        }
        
        else if (
                (
                    (difficultEvolution == 2)
                    || (difficultEvolution == 2.5)
                ) && (
                    AlveVan_2.get(
                        AlveVan_2.Constants.InitiatedGames
                    ).actualValue.get().longValue() <= 2
                )
            ){
            
            // Batches 2 and 2.5 apply only while InitiatedGames is at most 2; otherwise these
            // values fall to random waves. Their blocks are worth 4 × the red touch value.
            Prestige prestigeActual = Prestige.getEnabled();
            
            BlockColor color = BlockColor.get(BlockColor.Constants.Green);
            if (difficultEvolution == 2.5){
                color = BlockColor.get(BlockColor.Constants.Blue);
            }
            for (int row = 0; row < 2; row++) {
                for (int column = 0; column < 7; column++) {
                    // Batch 2: green in columns 0–3, yellow in 4–6; batch 2.5 is all blue.
                    if (difficultEvolution == 2){
                        if (column <= 3){
                            color = BlockColor.get(BlockColor.Constants.Green);
                        }
                        else{
                            color = BlockColor.get(BlockColor.Constants.Yellow);
                        }
                    }
                    
                    marginToNext = 4 * squareSize;
                    
                    BlockType typeGenerated = BlockType.get(
                        (AGMath.random(0, 10) < 5) ?
                        BlockType.Constants.Square :
                        BlockType.Constants.Circle
                    );
                    
                    newBlock = new Block(
                        typeGenerated,
                        AG2DPoint.AG2DPointMake(
                            (
                                (
                                    (6.0f * squareSize) +
                                    column * marginToNext 
                                 )
                                + limitIzquierdo
                                + (((float)Tx.blockSquareWhite.original.size.width * 0.5f) * squareSize)
                                + column * (float)Tx.blockSquareWhite.original.size.width * squareSize
                            ),
                            (
                                limitInicial +
                                marginToNext * (row + 1) +
                                typeGenerated.marco.original.size.height * squareSize +
                                (row * typeGenerated.marco.original.size.height * squareSize)
                            )
                        ),
                        squareSize,
                        cannon.piecesTouchValue(
                            BlockColor.get(BlockColor.Constants.Red)
                        ) + (
                            cannon.piecesTouchValue(
                                    BlockColor.get(BlockColor.Constants.Red)
                                ) * 3
                        ),
                        color
                    );
                    
                    // Elegir bloques con boosters
                    if (difficultEvolution == 2.5){
                        // Batch 2.5 adds stars at both ends of the first row and the middle of the
                        // second.
                        if (
                            (
                                (column == 0) && (row == 0)
                            )
                            || (
                                (column == 6) && (row == 0)
                            )
                            || (
                                (column == 3) && (row == 1)
                            )
                        ){
                            newBlock.boosterType = BoosterType.get(
                                BoosterType.Constants.Star
                            );
                        }
                    }
                    
                    // With prestige, stars form a checkerboard: even columns in the first row, odd
                    // in the second.
                    if (prestigeActual != null){
                        if (row == 0){
                            if (column % 2 == 0){
                                newBlock.boosterType = BoosterType.get(
                                    BoosterType.Constants.Star
                                );
                            }
                        }
                        else{
                            if (column % 2 == 1){
                                newBlock.boosterType = BoosterType.get(
                                    BoosterType.Constants.Star
                                );
                            }
                        }
                    }
                    
                    blockArray.add(newBlock);
                }
            }
            // 2 goes to 2.5 and 2.5 to 3, after which random waves follow.
            difficultEvolution += 0.5;
        }
        
        
        else{
            
            int selectedPattern;
            
            // Random waves: selection up to 6 gives two dense rows, 7 to 12 two sparser rows,
            // above 12 three rows on a column pattern with a big block.
            int selection = AGMath.random(0, 15);
            // Star quota is 1 / percentageReducedExtra rounded, plus 2 under a prestige cut, at
            // least 2. Factor 0.2 gives 5 + 2 = 7; factor 1 gives 1, raised to 2.
            int numberOfAwardedBlocks = AGMath.roundd(1f / percentageReducedExtra);
            if (percentageReducedExtra < 1){
                numberOfAwardedBlocks += 2;
            }
            if (numberOfAwardedBlocks < 2){
                numberOfAwardedBlocks = 2;
            }
            
            int blocksAwardedCreated = 0;
            
            if (selection <= 6){
                
                //FILAS LLENAS TOTAL DE 2 FILAS
                for (int row = 0; row < 2; row++) {
                    for (int column = 0; column < 7; column++) {

                        BlockColor colorGenerated;
                        BlockType typeGenerated;
                        double numeroValor;
                        
                        // Each cell picks a fill chance of 5 or 8 out of the random range and
                        // fills when the roll does not exceed it.
                        int numberOfProbabilityToTest;
                        if (AGMath.random(0, 10) <= 5){
                            numberOfProbabilityToTest = 5;
                        }
                        else{
                            numberOfProbabilityToTest = 8;
                        }

                        if (AGMath.random(0, 10) <= numberOfProbabilityToTest){
                            colorGenerated = BlockColor.getByNum(
                                AGMath.random(0, BlockColor.limit - 1)
                            );

                            // Value is random between (1 + 0.05d) and (1 + d) times the color's
                            // touch value, d being difficultEvolution; touch 10 and d 40 give
                            // about 30 to 410.
                            numeroValor = AGMath.randomd(
                                cannon.piecesTouchValue(colorGenerated) + (
                                    (double)0.05f *
                                    difficultEvolution *
                                    cannon.piecesTouchValue(colorGenerated)
                                ),
                                cannon.piecesTouchValue(colorGenerated) + (
                                    difficultEvolution *
                                    cannon.piecesTouchValue(colorGenerated)
                                )
                            );

                            typeGenerated = BlockType.get(
                                BlockType.Constants.Square
                            );

                            if (AGMath.random(0, 10) <= 4){
                                typeGenerated = BlockType.get(
                                    BlockType.Constants.Circle
                                );
                            }

                            marginToNext = 4 * squareSize;

                            newBlock = new Block(
                                typeGenerated,
                                AG2DPoint.AG2DPointMake(
                                    (
                                        (
                                            (6.0f * squareSize) +
                                            column * marginToNext 
                                         )
                                        + limitIzquierdo
                                        + (
                                            ((float)typeGenerated.marco.original.size.width * 0.5f) * squareSize
                                        )
                                        + column * (float)typeGenerated.marco.original.size.width * squareSize
                                    ),
                                    (
                                        limitInicial +
                                        marginToNext * (row + 1) +
                                        typeGenerated.marco.original.size.height * squareSize +
                                        (row * typeGenerated.marco.original.size.height * squareSize)
                                    )
                                ),
                                squareSize,
                                numeroValor,
                                colorGenerated
                            );
                            
                            //BLOQUES CON EXTRAS
                            if (AGMath.random(0, 10) <= 2){
                                // Some squares turn into smaller spinning blocks; circles do not
                                // spin.
                                if (typeGenerated.collisionShape == AG2DShape.Constants.Square){
                                    newBlock.rotate = true;
                                    newBlock.setSizeAndObjective(gameRatioCalculated * 0.75f);
                                    if (AGMath.random(0, 10) <= 5){
                                        newBlock.rotateDirection = true;
                                    }
                                }
                            }
                            
                            // Elegir bloques con boosters
                            if (AGMath.random(0, 100) <= ((numberOfAwardedBlocks >= 3) ? 2 : 1) * 22){
                                // Star chance is 44 out of 100 when the quota is 3 or more, else
                                // 22; the quota caps the count.
                                if (blocksAwardedCreated < numberOfAwardedBlocks){
                                    blocksAwardedCreated++;
                                    newBlock.boosterType = BoosterType.get(
                                        BoosterType.Constants.Star
                                    );
                                }
                                
                            }
                            
                            //recompensas obligatorias
                            if (row >= 0){
                                // Every filled cell in these two-row waves then gets a 90-in-100
                                // chance at a star until the quota is met, so stars gather in the
                                // first filled cells.
                                if (blocksAwardedCreated < numberOfAwardedBlocks){
                                    if (AGMath.random(0, 100) <= 90){
                                        blocksAwardedCreated++;
                                        newBlock.boosterType = BoosterType.get(
                                            BoosterType.Constants.Star
                                        );
                                    }
                                }
                            }

                            blockArray.add(newBlock);
                        }//fin un bloque
                    }//fin una columna
                }//fin filas llenas
                
            }
            else if ((selection > 6) && (selection <= 12)){
                // FILAS LLENAS TOTAL 2 FILAS
                
                for (int row = 0; row < 2; row++) {
                    for (int column = 0; column < 7; column++) {

                        BlockColor colorGenerated;
                        BlockType typeGenerated;
                        double numeroValor;

                        int numberOfProbabilityToTest;
                        // Sparser rows use a fill chance of 4 or 5.
                        if (AGMath.random(0, 10) <= 5){
                            numberOfProbabilityToTest = 4;
                        }
                        else{
                            numberOfProbabilityToTest = 5;
                        }

                        if (AGMath.random(0, 10) <= numberOfProbabilityToTest){
                            colorGenerated = BlockColor.getByNum(
                                AGMath.random(0, BlockColor.limit - 1)
                            );

                            numeroValor = AGMath.randomd(
                                cannon.piecesTouchValue(colorGenerated) + (
                                    (double)0.05f *
                                    difficultEvolution *
                                    cannon.piecesTouchValue(colorGenerated)
                                ),
                                cannon.piecesTouchValue(colorGenerated) + (
                                    difficultEvolution *
                                    cannon.piecesTouchValue(colorGenerated)
                                )
                            );

                            typeGenerated = BlockType.get(
                                BlockType.Constants.Square
                            );

                            if (AGMath.random(0, 10) <= 4){
                                typeGenerated = BlockType.get(
                                    BlockType.Constants.Circle
                                );
                            }

                            marginToNext = 4 * squareSize;

                            newBlock = new Block(
                                typeGenerated,
                                AG2DPoint.AG2DPointMake(
                                    (
                                        (
                                            (6.0f * squareSize) +
                                            column * marginToNext 
                                         )
                                        + limitIzquierdo
                                        + (
                                            ((float)typeGenerated.marco.original.size.width * 0.5f) * squareSize
                                        )
                                        + column * (float)typeGenerated.marco.original.size.width * squareSize
                                    ),
                                    (
                                        limitInicial +
                                        marginToNext * (row + 1) +
                                        typeGenerated.marco.original.size.height * squareSize +
                                        (row * typeGenerated.marco.original.size.height * squareSize)
                                    )
                                ),
                                squareSize,
                                numeroValor,
                                colorGenerated
                            );
                            
                            //BLOQUES CON EXTRAS
                            if (AGMath.random(0, 10) <= 2){
                                if (typeGenerated.collisionShape == AG2DShape.Constants.Square){
                                    newBlock.rotate = true;
                                    newBlock.setSizeAndObjective(gameRatioCalculated * 0.75f);
                                    if (AGMath.random(0, 10) <= 5){
                                        newBlock.rotateDirection = true;
                                    }
                                }
                            }

                            // Elegir bloques con boosters
                            //GENERADOR DE BOOSTERS EN BLOQUES NUMEROS
                            if (AGMath.random(0, 100) <= ((numberOfAwardedBlocks >= 3) ? 3 : 1) * 18){
                                // Star chance is 54 (3 × 18) when the quota is 3 or more, else 18.
                                if (blocksAwardedCreated < numberOfAwardedBlocks){
                                    blocksAwardedCreated++;
                                    newBlock.boosterType = BoosterType.get(
                                        BoosterType.Constants.Star
                                    );
                                }
                            }

                            //recompensas obligatorias
                            if (row >= 0){
                                if (blocksAwardedCreated < numberOfAwardedBlocks){
                                    if (AGMath.random(0, 100) <= 90){
                                        blocksAwardedCreated++;
                                        newBlock.boosterType = BoosterType.get(
                                            BoosterType.Constants.Star
                                        );
                                    }
                                }
                            }

                            blockArray.add(newBlock);
                        }//fin 1 bloque
                    }//fin una columna
                }//fin filas llenas
            }
            else{
                //TIPO 3 FILAS CON PATRON DE COLUMNAS
                selectedPattern = AGMath.random(0, 2);
                
                
                
                // Three rows: pattern 0 fills columns 3–6, pattern 1 columns 0, 1, 5 and 6,
                // pattern 2 columns 0–3, each cell by a 6- or 8-out chance.
                for (int row = 0; row < 3; row++) {
                    for (int column = 0; column < 7; column++) {

                        if (  (AGMath.random(0, 10) <= ((AGMath.random(0, 10) <= 5) ? 6 : 8))  &&  
                            (
                                    (
                                        (selectedPattern == 0) &&
                                        (column >= 3)


                                    ) || (
                                        (selectedPattern == 1) &&
                                        ( (column > 4) || (column < 2) )

                                    )|| (
                                        (selectedPattern == 2) &&
                                        (column <= 3)
                                    )
                            )
                        ){

                            BlockColor colorGenerated;
                            BlockType typeGenerated;
                            double numeroValor;

                            colorGenerated = BlockColor.getByNum(
                                AGMath.random(0, BlockColor.limit - 1)
                            );

                            numeroValor = AGMath.randomd(
                                cannon.piecesTouchValue(colorGenerated) + (
                                    (double)0.05f *
                                    difficultEvolution *
                                    cannon.piecesTouchValue(colorGenerated)
                                ),
                                cannon.piecesTouchValue(colorGenerated) + (
                                    difficultEvolution *
                                    cannon.piecesTouchValue(colorGenerated)
                                )
                            );

                            typeGenerated = BlockType.get(
                                BlockType.Constants.Square
                            );

                            if (AGMath.random(0, 10) <= 4){
                                typeGenerated = BlockType.get(
                                    BlockType.Constants.Circle
                                );
                            }

                            marginToNext = 4 * squareSize;

                            newBlock = new Block(
                                typeGenerated,
                                AG2DPoint.AG2DPointMake(
                                    (
                                        (
                                            (6.0f * squareSize) +
                                            column * marginToNext 
                                         )
                                        + limitIzquierdo
                                        + (
                                            ((float)typeGenerated.marco.original.size.width * 0.5f) * squareSize
                                        )
                                        + column * (float)typeGenerated.marco.original.size.width * squareSize
                                    ),
                                    (
                                        limitInicial +
                                        marginToNext * (row + 1) +
                                        typeGenerated.marco.original.size.height * squareSize +
                                        (row * typeGenerated.marco.original.size.height * squareSize)
                                    )
                                ),
                                squareSize,
                                numeroValor,
                                colorGenerated
                            );

                            //BLOQUES CON EXTRAS
                            if (AGMath.random(0, 10) <= 2){
                                if (typeGenerated.collisionShape == AG2DShape.Constants.Square){
                                    newBlock.rotate = true;
                                    newBlock.setSizeAndObjective(gameRatioCalculated * 0.75f);
                                    if (AGMath.random(0, 10) <= 5){
                                        newBlock.rotateDirection = true;
                                    }
                                }
                            }

                            // Elegir bloques con boosters
                            if (AGMath.random(0, 100) <= ((numberOfAwardedBlocks >= 3) ? 2 : 1) * 29){
                                // Star chance is 58 when the quota is 3 or more, else 29.
                                if (blocksAwardedCreated < numberOfAwardedBlocks){
                                    blocksAwardedCreated++;
                                    newBlock.boosterType = BoosterType.get(
                                        BoosterType.Constants.Star
                                    );
                                }
                            }

                            //recompensas obligatorias
                            if (row >= 1){
                                // The extra 90-in-100 star chance applies only from the second row
                                // here.
                                if (blocksAwardedCreated < numberOfAwardedBlocks){
                                    if (AGMath.random(0, 100) <= 90){
                                        blocksAwardedCreated++;
                                        newBlock.boosterType = BoosterType.get(
                                            BoosterType.Constants.Star
                                        );
                                    }
                                }
                            }

                            blockArray.add(newBlock);
                        }//fin un bloque pequeño

                        
                        //INICIA CREACION DE BLOQUES DE PREMIO GRANDE
                        
                        if (  (selectedPattern == 0) && (column == 1) && (row == 1)  ||
                                (selectedPattern == 1) && (column == 3) && (row == 1)  ||
                                (selectedPattern == 2) && (column == 5) && (row == 1) ){
                            
                            // Big block in row 1 at column 1, 3 or 5 by pattern, a column its
                            // pattern leaves empty. It is double size, worth touch + 0.55 × d ×
                            // touch × 4.5, e.g. touch 10, d 40: 10 + 990 = 1,000, and is always a
                            // BigStar.
                            BlockColor colorGenerated;
                            BlockType typeGenerated;
                            long numeroValor;
                            
                            colorGenerated = BlockColor.getByNum(
                                AGMath.random(0, BlockColor.limit - 1)
                            );

                            numeroValor = AGMath.roundl(
                                cannon.piecesTouchValue(colorGenerated) + (
                                    (double)0.55f *
                                    difficultEvolution *
                                    cannon.piecesTouchValue(colorGenerated)
                                ) * 4.5
                            );

                            typeGenerated = BlockType.get(
                                BlockType.Constants.Square
                            );

                            if (AGMath.random(0, 10) <= 4){
                                typeGenerated = BlockType.get(
                                    BlockType.Constants.Circle
                                );
                            }

                            marginToNext = 4 * squareSize;

                            newBlock = new Block(
                                typeGenerated,
                                AG2DPoint.AG2DPointMake(
                                    (
                                        (
                                            (6.0f * squareSize) +
                                            column * marginToNext 
                                         )
                                        + limitIzquierdo
                                        + (
                                            ((float)typeGenerated.marco.original.size.width * 0.5f) * squareSize
                                        )
                                        + column * (float)typeGenerated.marco.original.size.width * squareSize
                                    ),
                                    (
                                        limitInicial +
                                        marginToNext * (row + 1) +
                                        typeGenerated.marco.original.size.height * squareSize +
                                        (row * typeGenerated.marco.original.size.height * squareSize)
                                    )
                                ),
                                squareSize * 2.00f,
                                numeroValor,
                                colorGenerated
                            );

                            //BLOQUES CON EXTRAS
                            if (AGMath.random(0, 10) <= 2){
                                if (typeGenerated.collisionShape == AG2DShape.Constants.Square){
                                    newBlock.rotate = true;
                                    // A spinning big block uses 2.25 times the small spinning
                                    // size.
                                    newBlock.setSizeAndObjective(gameRatioCalculated * 0.75f * 2.25f);
                                    if (AGMath.random(0, 10) <= 5){
                                        newBlock.rotateDirection = true;
                                    }
                                }
                            }

                            // Elegir bloques con boosters
                            
                            newBlock.boosterType = BoosterType.get(
                                BoosterType.Constants.BigStar
                            );
                            
                            // Rewarded block when PlayedTime is at least 3 times (4 with free
                            // videos) the count made so far, the cooldown is at 1 or less, and a
                            // video can play or none has been made yet. With 5 made and no free
                            // videos, PlayedTime 15 is needed.
                            long nuevoValorPartidasJugadas = AlveVan_2.get(
                                AlveVan_2.Constants.PlayedTime
                            ).actualValue.get().longValue();
                            long valorYaGenerado = GMGameStatistics.get(
                                GMGameStatistics.Constants.RewardedBlocksCreated
                            ).actualValue.get().longValue();
                            
                            if (
                                (
                                    (nuevoValorPartidasJugadas) >= (valorYaGenerado * (
                                        QuavaNo_2.shared().haveFreeVideos() ? 4 : 3
                                    ))
                                )
                                &&
                                (timeTillNextRewardedBlock <= 1)
                                && (
                                    QuavaNo_2.haveFreeVideos() ||
                                    QuavaNo_2.shared().rewardedVideoAdAvailable() ||
                                    GMGameStatistics.get(
                                        GMGameStatistics.Constants.RewardedBlocksCreated
                                    ).actualValue.get().longValue() < 1
                                )
                            ){
                                
                                timeTillNextRewardedBlock = 90;
                                
                                boolean thisAfter5RewardedBlocks = false;
                                
                                // When the count made is a multiple of 5 and above 1, the block
                                // offers 4 or 5; otherwise twice a gift price. The very first
                                // block is flagged as such.
                                if (
                                    AGMath.residuo(
                                        GMGameStatistics.get(
                                            GMGameStatistics.Constants.RewardedBlocksCreated
                                        ).actualValue.get().longValue(), 
                                        5.0
                                    ) == 0
                                    && (
                                        GMGameStatistics.get(
                                            GMGameStatistics.Constants.RewardedBlocksCreated
                                        ).actualValue.get().longValue() > 1
                                    )
                                ){
                                    thisAfter5RewardedBlocks = true;
                                }
                                
                                boolean isTheFirstRewardedBlockWinned = (
                                    !thisAfter5RewardedBlocks
                                    && (
                                        GMGameStatistics.get(
                                            GMGameStatistics.Constants.RewardedBlocksCreated
                                        ).actualValue.get().longValue() < 1
                                    )
                                );
                                
                                long flotaPropuesta = 0;
                                if (thisAfter5RewardedBlocks){
                                    flotaPropuesta = 4 + AGMath.random(0, 1);
                                }
                                else{
                                    flotaPropuesta = AGMath.roundl(currentPriceForRegaloFlotaPantalla() * 2.0f);
                                }
                                
                                newBlock.convertToSpecialBlock(
                                    flotaPropuesta, 
                                    isTheFirstRewardedBlockWinned,
                                    thisAfter5RewardedBlocks
                                );
                                
                                // The count made so far drives the next spacing.
                                GMGameStatistics.get(
                                    GMGameStatistics.Constants.RewardedBlocksCreated
                                ).addValue(1L);
                            }
                            
                            blockArray.add(newBlock);
                        }
                        
                    }//fin una columna
                }//fin las 3 filas
                
            }
            // Each random wave raises difficulty by 2, so block values keep growing within a
            // level.
            difficultEvolution += 2;
        }
    }

	public void drawDirectionLine()
	{
		// Draws 24 dots along the aim, each step 30 × ratio times the cannon's direction, starting
		// 1.25 base heights out from the cannon.
		if(inGame() && cannon != null)
		{
			float cantBolas = 24;
			float vx = gameRatioCalculated * 30 * cannon.vxCentral;
			float vy = gameRatioCalculated * 30 * cannon.vyCentral;
			
			float px = cannon == null ? gameAreaRect.centerX(): cannon.shape.center.x + cannon.vxCentral * cannon.baseCannon.shape.size.height * 1.25f;
			float py = cannon == null ? gameAreaRect.Y1(): cannon.shape.center.y + cannon.vyCentral * cannon.baseCannon.shape.size.height * 1.25f;
			
			float width = (Tx.blockCircleWhite.original.size.width * 0.1f) * gameRatioCalculated;
			// Wall tests use the big width, wider with power balls, though the dots are drawn at
			// the small width.
			float widthBig = (Tx.blockCircleWhite.original.size.width * (cannon.powerBallsEnabled() ? 0.35f: 0.25f)) * gameRatioCalculated;
			
			for(int i = 0; i < cantBolas; i ++)
			{
				px += vx;
				py += vy;
				
				// Bounce the preview dots off the side limits
				{
					// At a wall the dot is pulled back to it along its path and x flips. Example:
					// 5 past the left bound with vx −10, vy 20: the fraction is −0.5, py drops by
					// 10 and px is set to the bound.
					float leftVal = px - widthBig * 0.5f;
					if(leftVal <= limitIzquierdo)
					{
						float leftBound = limitIzquierdo + widthBig * 0.5f;
						float pxToChangeD = leftBound - px;
						float cantTimesD = pxToChangeD / vx;
						float pyToAdd = cantTimesD * vy;
						py += pyToAdd;
						vx = -vx;
						px = leftBound;
					}
				}
				
				{
					// The right wall mirrors the left one; the subtraction keeps the pull-back
					// along the path.
					float rightVal = px + widthBig * 0.5f;
					if(rightVal >= limitDerecho)
					{
						float rightBound = limitDerecho - widthBig * 0.5f;
						float pxToChangeD = px - rightBound;
						float cantTimesD = pxToChangeD / vx;
						float pyToAdd = cantTimesD * vy;
						py -= pyToAdd;
						vx = -vx;
						px = rightBound;
					}
				}
				
				AG.EM().TM().drawInCenterWithClipWithColor2(px, py, width, width, Tx.blockCircleWhite, AGColor.AGColorTransparent50, AGRotation.AGRotation0, false, false);
			}
		}
	}
	
	public void shareFinishedGame()
	{
		// Shares the localized beat-score text followed by the high score.
		String share_message = DalneRex_2.shared().get("beat_score");
		String finalString = AGBasicString.format("%@: %ld!", share_message, highScore);
		GarraRel_2.shareContent(finalString, "http://share.example/game");
	}
	
	public void setPercentageLevelCompleted()
	{
		// Fraction of blocks broken: 15 of 45 gives 0.333, so the bar is a third of widthBar wide,
		// centered half that width from the left blue piece's edge, which grows it from the left.
		float percentLevelEstimated = AGMath.rounddf(breakedBlocksThisLevel) / AGMath.rounddf(blocksToBreakUntilNextLevel);
		
		float leftPoint = izquierdaAzul.getArea().X1() + widthBar * 0.5f * percentLevelEstimated;
		barraAzulCorte.setCenterAndObjective(leftPoint, barraAzulCorte.shape.center.y);
		barraAzulCorte.shape.size.width = widthBar * percentLevelEstimated;
	}
	
	public void addStarsToCurrency(long cantToAdd)
	{
		// Amounts of 0 or less are ignored; positive ones are queued on the primary currency.
		if(cantToAdd > 0)
		{
			AG.EM().MMC().primary.addCurrencyPendingToAdd(cantToAdd, false, null, null);
		}
	}
	
	public void createBarraMejorasUpgrades()
	{
		// Bar margins and item gaps are both the bottom button spacing.
		float spaceBetweenElements = bottomSpaceBetweenButtons();
		AG2DRect vp = AG2DRect.AG2DRectMake(spaceBetweenElements, 0, spaceBetweenElements, 0);
		this.barraMejorasUpgrades = new AGViewScrollingElement(
			AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, bannerBottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) * 0.5f),
			AG2DSize.AG2DSizeMake(gameArea.shape.size.width, bottomButtonsHeight(gameArea.shape.size.width)),
			vp
		);
		AGColor coloret = AGColor.AGColorMake(72, 86, 104, 255);
		this.barraMejorasUpgrades.showBase = true;
		this.barraMejorasUpgrades.setColorAndObjective(coloret);
		botoneraInferior.addElement(this.barraMejorasUpgrades);
		
		AGArrayList<AGElement> objetosMenu = new AGArrayList<>();
		// First pass: permanent boosters marked afterCannons and unlocked at the current prestige
		// level, in upgrades menu order.
		for(int i = 0; i < BoosterType.limit; i ++)
		{
			BoosterType tp = BoosterType.getByUpgradesMenuOrder(i);
			tp.calculateCurrentPrice(true);
			if(tp.availableForUpgrade && (!tp.isTemporal && tp.afterCannons && tp.prestigeLevelToUnlock <= Prestige.prestigeLevel()))
			{
				UpgradeEnumButton uGB = new UpgradeEnumButton(tp, 0, false, false, true, true, false);
				// Each button is scaled to the bar height minus 8.
				uGB.setSizeAndObjective((this.barraMejorasUpgrades.shape.size.height - 8) /  uGB.shape.size.height);
				objetosMenu.add(uGB);
			}
		}
		
		// Second pass: temporal boosters not paid by rewarded video, so they come after the
		// permanent ones.
		for(int i = 0; i < BoosterType.limit; i ++)
		{
			BoosterType tp = BoosterType.getByUpgradesMenuOrder(i);
			tp.calculateCurrentPrice(true);
			
			boolean showGemsButton = true;
			
			// StarsByGems shows only once its saved flag allows it.
			if(tp.value == BoosterType.Constants.StarsByGems.value)
			{
				showGemsButton = AGInformationManager.getBoolean("can_show_gemsByStars_button", false);
			}
			
			if(tp.availableForUpgrade && tp.isTemporal && tp.paymentType != PelraNoStoreType.RewardedVideo && showGemsButton)
			{
				UpgradeEnumButton uGB = new UpgradeEnumButton(tp, 0, false, false, true, true, false);
				uGB.setSizeAndObjective((this.barraMejorasUpgrades.shape.size.height - 8) /  uGB.shape.size.height);
				objetosMenu.add(uGB);
			}
		}
		
		this.barraMejorasUpgrades.addArray(objetosMenu, false, true, false, spaceBetweenElements);
	}
	
	public void createBarraMejorasCannons()
	{
		float spaceBetweenElements = bottomSpaceBetweenButtons();
		AG2DRect vp = AG2DRect.AG2DRectMake(spaceBetweenElements, 0, spaceBetweenElements, 0);
		this.barraMejorasCannons = new AGViewScrollingElement(
			AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, bannerBottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) * 0.5f),
			AG2DSize.AG2DSizeMake(gameArea.shape.size.width, bottomButtonsHeight(gameArea.shape.size.width)),
			vp
		);
		
		AGColor coloret = AGColor.AGColorMake(72, 86, 104, 255);
		this.barraMejorasCannons.showBase = true;
		this.barraMejorasCannons.setColorAndObjective(coloret);
		botoneraInferior.addElement(this.barraMejorasCannons);
		
		AGArrayList<AGElement> objetosMenu = new AGArrayList<>();
		// Permanent boosters not marked afterCannons come first, then every available and unlocked
		// auto cannon.
		for(int i = 0; i < BoosterType.limit; i ++)
		{
			BoosterType tp = BoosterType.getByUpgradesMenuOrder(i);
			tp.calculateCurrentPrice(true);
			if(tp.availableForUpgrade && (!tp.isTemporal && !tp.afterCannons && tp.prestigeLevelToUnlock <= Prestige.prestigeLevel()))
			{
				UpgradeEnumButton uGB = new UpgradeEnumButton(tp, 0, false, false, true, true, false);
				uGB.setSizeAndObjective((this.barraMejorasCannons.shape.size.height - 8) /  uGB.shape.size.height);
				
				objetosMenu.add(uGB);
			}
		}
		
		for(int i = 0; i < AutoCannon.limit; i ++)
		{
			AutoCannon tp = AutoCannon.getByNum(i);
			tp.calculateCurrentPrice(true);
			if(tp.availableForUpgrade && (!tp.isTemporal && tp.prestigeLevelToUnlock <= Prestige.prestigeLevel()))
			{
				UpgradeEnumButton uGB = new UpgradeEnumButton(tp, 1, false, false, true, true, false);
				uGB.setSizeAndObjective((this.barraMejorasCannons.shape.size.height - 8) /  uGB.shape.size.height);
				
				objetosMenu.add(uGB);
			}
		}
		
		this.barraMejorasCannons.addArray(objetosMenu, false, true, false, spaceBetweenElements);
		
		// The multiplier button starts at x 0 on the bar's top edge and shows "x N" for
		// valueUpgradeCannons.
		AGButton changeMultiplierButton = new AGButton(Tx.halfTextureButtonMenu, AG2DPoint.AG2DPointMake(0, this.barraMejorasCannons.shape.center.y + this.barraMejorasCannons.shape.size.height * 0.5f));
		changeMultiplierButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.ChangeLevelMultiplierCannons)));
		changeMultiplierButton.invertedH = true;
		changeMultiplierButton.sizeToAdd = 0;
		changeMultiplierButton.setUpdateSpeed(400 * gameRatioCalculated);
		QualeLin_2 textoMultiplicador = new QualeLin_2(changeMultiplierButton.shape.center.copy(), changeMultiplierButton.shape.size.copy(), null);
		textoMultiplicador.moveCenterAndObjective(0, -1);
		textoMultiplicador.setTextSizeAndObjective(0.7f);
		textoMultiplicador.colorize(AGColor.Constants.CleanBlack);
		AGBasicStringNumber strNumInt = new AGBasicStringNumber<>(valueUpgradeCannons);
		strNumInt.preText.set("x ");
		textoMultiplicador.setBasicString(strNumInt);
		changeMultiplierButton.addElement(textoMultiplicador);
		changeMultiplierButton.setSizeAndObjective(0.8f * gameRatioCalculated);
		// It is moved right by 45% of its width and up by half its height plus the tab row, so it
		// sits above the tabs at the left edge.
		changeMultiplierButton.moveCenterAndObjective(changeMultiplierButton.shape.size.width * 0.45f, 0 + changeMultiplierButton.shape.size.height * 0.5f + heightBaseSuperior);
		// Added as an external element of the scrolling bar.
		this.barraMejorasCannons.addExternalElement(changeMultiplierButton);
	}
	
	public void createBarraMejorasPrestige()
	{
		// diferenciaInf is bottomSpace; diferenciaSuperior is bottomSpace plus a bar height minus
		// the tab row. Text and icon sizes in the panel derive from them.
		float diferenciaSuperior = bottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) - heightBaseSuperior;
		float diferenciaInf = bottomSpace();
		
		this.submenuPrestige = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, bannerBottomSpace() + bottomButtonsHeight(gameArea.shape.size.width) * 0.5f), 1.0f);
		botoneraInferior.addElement(this.submenuPrestige);
		
		// The "prestige" label sits 19.5% in from the field's left edge, then moves below the tab
		// row.
		QualeLin_2 prestigeLabel = new QualeLin_2(AG2DPoint.AG2DPointMake(gameArea.getArea().X1() + gameArea.getArea().size.width * 0.195f, diferenciaInf), AG2DSize.AG2DSizeMake(gameArea.getArea().size.width * 0.35f, bottomButtonsHeight(gameArea.shape.size.width) * 0.1f), DalneRex_2.shared().get("prestige_mayus"));
		prestigeLabel.moveCenterAndObjective(0, -heightBaseSuperior - prestigeLabel.shape.size.height * 1.85f);
		prestigeLabel.alignment = QualeLinAlign.IzquierdaCentrado;
		prestigeLabel.setTextSizeAndObjective(prestigeLabel.shape.size.height * 0.04f);
		this.submenuPrestige.addElement(prestigeLabel);
		
		// Background reaches from 1.4 bar heights below the panel to above the label.
		float heightBackground = (prestigeLabel.getArea().Y2() + prestigeLabel.shape.size.height * 1.25f) + bottomButtonsHeight(gameArea.shape.size.width) * 1.4f;
		AGColor coloret = AGColor.AGColorMake(72, 86, 104, 255);
		AGDrawableSquare rect = new AGDrawableSquare(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, heightBackground * 0.5f - bottomButtonsHeight(gameArea.shape.size.width) * 1.4f), AG2DSize.AG2DSizeMake(AG.EM().SCM().canvasWidth(), heightBackground), coloret);
		this.submenuPrestige.addElement(rect);
		
		float heightText = 0.14f * diferenciaSuperior;
		
		QualeLin_2 prestigeExplanationGeneral = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, prestigeLabel.shape.center.y - prestigeLabel.shape.size.height * 1.55f - heightText * 0.5f), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.90f, heightText), DalneRex_2.shared().get("prestige_explanation_1"));
			prestigeExplanationGeneral.haveShadow = false;
			prestigeExplanationGeneral.setTextSizeAndObjective(prestigeLabel.getTextSize() * 0.65f);
		this.submenuPrestige.addElement(prestigeExplanationGeneral);
		
		heightText = 0.09f * diferenciaSuperior;
		QualeLin_2 prestigeExplanationDetail = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, prestigeExplanationGeneral.shape.center.y - prestigeExplanationGeneral.shape.size.height * 0.5f - heightText * 0.5f - prestigeLabel.shape.size.height * 0.25f), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.90f, heightText), DalneRex_2.shared().get("prestige_explanation_2"));
			prestigeExplanationDetail.haveShadow = false;
			prestigeExplanationDetail.setTextSizeAndObjective(prestigeLabel.getTextSize() * 0.65f);
		this.submenuPrestige.addElement(prestigeExplanationDetail);
		
		QualeLin_2 blockLevelText = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - gameArea.shape.size.width * 0.11f, prestigeExplanationDetail.shape.center.y - prestigeExplanationGeneral.shape.size.height * 0.5f - heightText * 0.5f - prestigeLabel.shape.size.height * 0.35f), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.375f, heightText), "Block lvl");
			blockLevelText.haveShadow = false;
			blockLevelText.alignment = QualeLinAlign.IzquierdaCentrado;
			blockLevelText.setTextSizeAndObjective(prestigeLabel.getTextSize() * 0.80f);
		this.submenuPrestige.addElement(blockLevelText);
		
		QualeLin_2 blockLevelTextNumber = new QualeLin_2(AG2DPoint.AG2DPointMake(blockLevelText.shape.center.x + blockLevelText.shape.size.width * 0.85f, blockLevelText.shape.center.y + 1), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.15f, heightText), null);
			blockLevelTextNumber.haveShadow = false;
			blockLevelTextNumber.setColorAndObjective(AGColor.AGColorCyan);
			blockLevelTextNumber.alignment = QualeLinAlign.DerechaCentrado;
			blockLevelTextNumber.setTextSizeAndObjective(prestigeLabel.getTextSize() * 0.80f);
		this.submenuPrestige.addElement(blockLevelTextNumber);
		
		// The level number is bound to nivelActual.
		blockLevelTextNumber.setBasicString(new AGBasicStringNumber<>(nivelActual));
			
		float separationBetween = 0.20f * diferenciaSuperior;
		
		// Current stars are formatted once; the next value on the right is bound to
		// nextStarsValueCalculated.
		QualeLin_2 prestigeStars = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - separationBetween, blockLevelText.shape.center.y - blockLevelText.shape.size.height * 0.5f * 5.35f - heightText * 0.5f - prestigeLabel.shape.size.height * 0.35f), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.15f, heightText), AGBasicString.concatenate("x", AGBasicString.stringValueOfInt(starsValueCalculated)));
			prestigeStars.haveShadow = false;
			prestigeStars.setColorAndObjective(AGColor.AGColorCyan);
			prestigeStars.setTextSizeAndObjective(prestigeLabel.getTextSize() * 0.90f);
		this.submenuPrestige.addElement(prestigeStars);
		
		QualeLin_2 prestigeStarsNext = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f + separationBetween, blockLevelText.shape.center.y - blockLevelText.shape.size.height * 0.5f * 5.35f - heightText * 0.5f - prestigeLabel.shape.size.height * 0.35f), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.15f, heightText), null);
			prestigeStarsNext.haveShadow = false;
			prestigeStarsNext.setColorAndObjective(AGColor.AGColorCyan);
			prestigeStarsNext.setTextSizeAndObjective(prestigeLabel.getTextSize() * 0.90f * 1.25f);
		this.submenuPrestige.addElement(prestigeStarsNext);
		
		AGBasicStringNumber<Integer> nextStarsFinalVal = new AGBasicStringNumber<Integer>(nextStarsValueCalculated);
		nextStarsFinalVal.preText.set("x");
		prestigeStarsNext.setBasicString(nextStarsFinalVal);
		
		float sizeCoins = 0.0015f * diferenciaSuperior;
		
		AGIcon prestigeIcon1 = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - separationBetween, blockLevelText.shape.center.y - blockLevelText.shape.size.height * 0.5f * 2.5f - heightText * 0.5f - prestigeLabel.shape.size.height * 0.35f), sizeCoins);
		this.submenuPrestige.addElement(prestigeIcon1);
		
		// Three play icons between the two currency icons.
		for(int i = 0; i < 3; i ++)
		{
			float separationAmongPlayStuff = 0.05f * diferenciaSuperior;
			AGIcon prestigeIcon4 = new AGIcon(Tx.playIcon, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f - separationAmongPlayStuff + separationAmongPlayStuff * i, blockLevelText.shape.center.y - blockLevelText.shape.size.height * 0.5f * 2.5f - heightText * 0.5f - prestigeLabel.shape.size.height * 0.35f), diferenciaSuperior * 0.00125f);
			this.submenuPrestige.addElement(prestigeIcon4);
		}
		
		AGIcon prestigeIcon3 = new AGIcon(AG.EM().MMC().primary.texture, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f + separationBetween, blockLevelText.shape.center.y - blockLevelText.shape.size.height * 0.5f * 2.5f - heightText * 0.5f - prestigeLabel.shape.size.height * 0.35f), sizeCoins * 1.35f);
		this.submenuPrestige.addElement(prestigeIcon3);
		
		// The prestige button is 45% of the field width wide and sits near the bottom of the
		// panel.
		this.prestigeButton = new AGComposedButton(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, blockLevelText.shape.center.y - blockLevelText.shape.size.height * 0.5f * 10 - heightText * 0.5f - prestigeLabel.shape.size.height * 0.35f), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.45f, diferenciaSuperior * 0.185f), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, 1.0f);
		this.submenuPrestige.addElement(this.prestigeButton);
		
		QualeLin_2 textoPrestigeButton = new QualeLin_2(AG2DPoint.AG2DPointMake(prestigeButton.shape.center.x, prestigeButton.shape.center.y), AG2DSize.AG2DSizeMake(prestigeButton.shape.size.width * 0.85f, prestigeButton.shape.size.height * 0.8f), AGBasicString.capitalize(DalneRex_2.shared().get("prestige")));
			GMMenu.configureTextForMenu2(textoPrestigeButton);
			textoPrestigeButton.setTextSizeAndObjective(prestigeLabel.getTextSize() * 1.15f);
		prestigeButton.addElement(textoPrestigeButton);
		// Opens the restart-by-prestige menu.
		prestigeButton.setActivity(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.RestartGameByPrestige), true));
		
		// Challenge notice placed where the prestige button is; starts hidden.
		this.prestigeAvisoChallenge = new QualeLin_2(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, prestigeButton.shape.center.y), AG2DSize.AG2DSizeMake(gameArea.shape.size.width * 0.9f, prestigeButton.shape.size.height), DalneRex_2.shared().get("challenge_active"));
		this.prestigeAvisoChallenge.setColorAndObjective(AGColor.AGColorRed);
		this.prestigeAvisoChallenge.haveShadow = false;
		this.prestigeAvisoChallenge.setIsHidden(true);
		this.prestigeAvisoChallenge.setTextSizeAndObjective(prestigeLabel.getTextSize() * 0.8f);
		submenuPrestige.addElement(this.prestigeAvisoChallenge);
	}

    public void createBarraMejorasShop()
    {
        float anchoButtons = bottomSpaceBetweenButtons();

        AG2DRect tmpEdges = AG2DRect.AG2DRectMake(anchoButtons,0,anchoButtons,0);
        barraMejorasShop = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f,bannerBottomSpace() + bottomButtonsHeight(gameArea.shape.size.width)*0.5f),AG2DSize.AG2DSizeMake(gameArea.shape.size.width,bottomButtonsHeight(gameArea.shape.size.width)),tmpEdges);
        barraMejorasShop.showBase = true;
        barraMejorasShop.setColorAndObjective(AGColor.AGColorMake(72.0f,86.0f,104.0f, 255));

        botoneraInferior.addElement(barraMejorasShop);

        AGArrayList<AGElement> temporalElements = new AGArrayList<AGElement>();
        // Only Stars items available for upgrade are listed.
        for (int i = 0; i < Stars.limit; i++)
        {
            Stars element = Stars.getByNum(i);

            if (element.availableForUpgrade)
            {
                UpgradeEnumButton elementButton = new UpgradeEnumButton(element,3,false,false,true, true,false);
                elementButton.setSizeAndObjective((((barraMejorasShop.shape.size.height-8.0f)/elementButton.shape.size.height)));
                temporalElements.add(elementButton);
            }
        }

        barraMejorasShop.addArray(temporalElements,false,true,false,anchoButtons);
    }

    public void createBarraMejorasCards()
    {
        float anchoButtons = bottomSpaceBetweenButtons();

        AG2DRect tmpEdges = AG2DRect.AG2DRectMake(anchoButtons,0,anchoButtons,0);
        barraMejorasCards = new AGViewScrollingElement(AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth()*0.5f,bannerBottomSpace() + bottomButtonsHeight(gameArea.shape.size.width)*0.5f),AG2DSize.AG2DSizeMake(gameArea.shape.size.width,bottomButtonsHeight(gameArea.shape.size.width)),tmpEdges);
        barraMejorasCards.showBase = true;
        barraMejorasCards.setColorAndObjective(AGColor.AGColorMake(72.0f,86.0f,104.0f, 255));

        botoneraInferior.addElement(barraMejorasCards);

        AGArrayList<AGElement> temporalElements = new AGArrayList<AGElement>();
        // Only cards available for upgrade are listed.
        for (int i = 0; i < Cards.limit; i++)
        {
            Cards element = Cards.getByNum(i);

            if (element.availableForUpgrade)
            {
                UpgradeEnumButton elementButton = new UpgradeEnumButton(element,4,false,false,true, true,false);
                elementButton.setSizeAndObjective((((barraMejorasCards.shape.size.height-8.0f)/elementButton.shape.size.height)));
                temporalElements.add(elementButton);
            }
        }

        barraMejorasCards.addArray(temporalElements,false,true,false,anchoButtons);
    }

    public void showBarraMejoras(boolean upgrades,boolean cannons,boolean prestige,boolean shop,boolean cards)
    {
        // While the prestige or cards panel is open, the offers, roulette, chest and challenge
        // buttons take no touches.
        if(prestige || cards)
        {
            oferta_epic.setCanTouch(false);
            oferta_gems1_cards3.setCanTouch(false);

            rouletteButton.setCanTouch(false);
            treasuresButton.setCanTouch(false);

            challengeButton.setCanTouch(false);
        }
        else
        {
            oferta_epic.setCanTouch(true);
            oferta_gems1_cards3.setCanTouch(true);

            rouletteButton.setCanTouch(true);
            treasuresButton.setCanTouch(true);

            challengeButton.setCanTouch(true);
        }

        if(prestige)
        {
            // The prestige panel lifts the whole bottom group by 1.4 bar heights.
            moveBarraMejorasTo(bottomButtonsHeight(gameArea.shape.size.width)*1.4f);

            // During a challenge the prestige button is swapped for the notice.
            if(isChallengeEnabled())
            {
                prestigeButton.setIsHidden(true);
                prestigeAvisoChallenge.setIsHidden(false);
            }
            else
            {
                prestigeButton.setIsHidden(false);
                prestigeAvisoChallenge.setIsHidden(true);
            }
        }
        else
        {
            // Any other tab puts the bottom group back at its normal height.
            moveBarraMejorasToOriginalPosition();
        }

        // Opening cards unpauses, turns off both side columns' touches and slides the panel to the
        // field center.
        if(cards)
        {
            if(gamePaused)
                gamePaused = false;

            enableDisableBotoneraLateralTouches(true,false);
            enableDisableBotoneraLateralTouches(false,false);

            cardsMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Show)));
            cardsMenu.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true,gameArea.shape.center.x,cardsMenu.shape.center.y));

            // Cards tutorial once, from level 10 and after the cards tab was unlocked.
            if(!AGInformationManager.getBoolean("TutorialCartasConRegalo1_2",false) && nivelActual.get()>=10 && mostradoSubMenuBoostersByVideo)
            {
                AGInformationManager.saveBoolean("TutorialCartasConRegalo1_2",true);

                AGComposedElement cartasPreguntas = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0,0),1.0f);
                cartasPreguntas.fullArea = true;

                for(int x=0;x< CardType.limit;x++)
                {
                    // One question card per card type, 75 apart starting at x 23.
                    cartasPreguntas.addElement(Cards.composeQuestionCardOfQuality(x,(x*75)+23,0));
                }
                cartasPreguntas.setSizeAndObjective(1.1f);

                // Accepting frames the buy card button.
                AGActBasic masgemas = new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcadoBoton));
                masgemas.setElement(buyCardButton);

                AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(cartasPreguntas,null, AGBasicString.capitalize(DalneRex_2.shared().get("cards")),"",DalneRex_2.shared().get("cards_tutorial"),true,true,false,masgemas,null);
            }

        }
        else
        {
            enableDisableBotoneraLateralTouches(true,true);
            enableDisableBotoneraLateralTouches(false,true);

            // Closing slides the panel off to the right, hides it and moves it back to its left
            // parking spot.
            cardsMenu.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center),true,gameArea.shape.center.x+AG.EM().SCM().canvasWidth()+2,cardsMenu.shape.center.y));
            cardsMenu.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));
            cardsMenu.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.CenterAndObjective),true,gameArea.shape.center.x-AG.EM().SCM().canvasWidth()-2,cardsMenu.shape.center.y));
        }

        // Each flag shows or hides its bar on its own, so passing several true shows several bars.
        barraMejorasUpgrades.setIsHidden(!upgrades);
        barraMejorasCannons.setIsHidden(!cannons);
        submenuPrestige.setIsHidden(!prestige);
        barraMejorasShop.setIsHidden(!shop);
        barraMejorasCards.setIsHidden(!cards);

        // Active tabs at full brightness, others at 0.75, for idle, pressed and unpressed states.
        buttonUpgrades.applyColorAndObjectiveValue(upgrades ?  1.0f : 0.75f);
        buttonCannons.applyColorAndObjectiveValue(cannons ?  1.0f : 0.75f);
        buttonCards.applyColorAndObjectiveValue(cards ?  1.0f : 0.75f);
        buttonPrestige.applyColorAndObjectiveValue(prestige ?  1.0f : 0.75f);
        buttonShop.applyColorAndObjectiveValue(shop ?  1.0f : 0.75f);

        buttonUpgrades.colorPressed = upgrades ?  1.0f : 0.75f;
        buttonCannons.colorPressed =  cannons ?  1.0f : 0.75f;
        buttonCards.colorPressed =  cards ?  1.0f : 0.75f;
        buttonPrestige.colorPressed = prestige ?  1.0f : 0.75f;
        buttonShop.colorPressed = shop ?  1.0f : 0.75f;

        buttonUpgrades.colorUnpressed = upgrades ?  1.0f : 0.75f;
        buttonCannons.colorUnpressed =  cannons ?  1.0f : 0.75f;
        buttonCards.colorUnpressed =  cards ?  1.0f : 0.75f;
        buttonPrestige.colorUnpressed = prestige ?  1.0f : 0.75f;
        buttonShop.colorUnpressed = shop ?  1.0f : 0.75f;

        // A locked cards tab is dimmed to 0.25 over that.
        if(!mostradoSubMenuBoostersByVideo)
        {
            buttonCards.applyColorAndObjectiveValue(0.25f);
        }
    }

    public void moveBarraMejorasToOriginalPosition()
    {
        // Target y is bottomSpace, the group's normal height.
        botoneraInferior.setObjectiveCenter(botoneraInferior.shape.center.x,bottomSpace());
    }

    public void moveBarraMejorasTo(float height)
    {
        // Target y is bottomSpace plus the given lift.
        botoneraInferior.setObjectiveCenter(botoneraInferior.shape.center.x,bottomSpace()+height);
    }

    public void restartGame()
    {
        // Resets for a prestige: bonifications, the run's saved values and high score, block level
        // 1, primary currency 6, auto cannons except gatling props, every booster, the cannon and
        // the blocks, then spawns new rows.
        AGYodo1Manager.shared().logEvent("Increase_Prestige");

        for (int i = 0; i < Bonifications.limit;i++)
        {
            Bonifications element = Bonifications.getByNum(i);
            element.restartBonification();
        }

        // User level is kept across prestige and saved first.
        AGInformationManager.saveInt("levelUserTop",levelUserTop);
        AGInformationManager.saveInt("currentBlocksLevelUserTop",currentBlocksLevelUserTop);
        AGInformationManager.saveInt("blocksTillNextLevelUserTop",blocksTillNextLevelUserTop);

        AGInformationManager.saveLong("AcumulatedStarsCurrency",0);
        AGInformationManager.saveLong("ActualLevelPlaying",1);
        AGInformationManager.saveLong("breakedBlocksThisLevel",0);
        AGInformationManager.saveLong("HighScoreGame",0);

        breakedBlocksThisLevel = 0;
        nivelActual.set((long)1);
        score.set((double)0);

        obtainedStars.set((long)0);

        // Recomputed after level 1 is set, because it reads nivelActual.
        difficultEvolution = difficultEvolutionByLevel();//DIFICULTAD DE LOS BLOQUES QUE CAEN.
        createdRows = 0;
        lastRowCreatedBooster = 0;

        downAcceleration = 1.0f;
        timeThisGame = 0.0f;

        totalStarsThisGame = 0;

        // Target recomputed for level 1.
        blocksToBreakUntilNextLevel = blocksForThisLevel();

        // Primary currency is set to 6.
        AG.EM().MMC().primary.setCurrency((long)6,true,true,false,false);
        highScore = 0;

        // Auto cannons flagged gatling_gun_prop keep their state.
        for(int i=0;i<AutoCannon.limit;i++)//REINICIO DE LOS CAÑONES QUE NO SON GATLING
        {
            AutoCannon element = AutoCannon.getByNum(i);
            if(!element.gatling_gun_prop)
                element.restart();
        }

        for (int i = 0; i < BoosterType.limit; i++)
        {
            BoosterType element = BoosterType.getByNum(i);
            element.restart();
        }

        // The cannon goes back to its defaults before the blocks are replaced.
        cannon.setDefaultValues(0,0);

        //DELETING BLOCK ARRAY
        blockArray.deleteElements();

        //CREATING NEW ROWS.
        createNewRows(limitSuperior);

        // A storm booster with time left restores the cannon's special state.
        if(BoosterType.get(BoosterType.Constants.EnableStorm).acumulatedTime.get()>0)
            ref.cannon.enableHyperState();

        // The daily reward flag follows the same rule as in initialize.
        if(Prestige.getEnabled()!=null || nivelActual.get() >= 15)
            ElveVik_2.DailyReward = true;

        AGDailyReward.checkDailyReward();
    }

    public void checkStarsFactoryToOpen()
    {
        // Opens the collect menu when produced stars reach 10% of the maximum, the game view
        // shows, and that menu is not already showing or queued. A maximum of 500 triggers at 50.
        if(gameView!=null && !gameView.getIsHidden() && BoosterType.producedStars() >= BoosterType.maxStars() * 0.10f && !AG.EM().MM().menuShowingOrToCreate(GMMenu.Constants.StarsFactoryCollect))
        {
            AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.StarsFactoryCollect),false);
        }
    }

    public void checkPromoteInAppPurchase()
    {
        // At most one offer per 1,200 s. With no saved time the fallback is now − 1,500, so the
        // first check passes.
        boolean allowPromotion = (AGTime.currentSecondsTime()-AGInformationManager.getDouble("TimePromotionsInAppPurchases_1",AGTime.currentSecondsTime()-1500)>1200);
        // Offers start from PlayedTime 8.
        if(allowPromotion && AlveVan_2.get(AlveVan_2.Constants.PlayedTime).actualValue.get()>=8)
        {
            boolean alreadyPromoted = false;

            // Order: beginner by random chance, legendary by chance after an epic purchase, then
            // epic, beginner and legendary when never bought. alreadyPromoted makes only the first
            // match show.
            if(ObjectStore.get(ObjectStore.Constants.Gems1).purchasedCounter<=0 && AGMath.random(0,20)<=3)
            {
                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BeginnerOffer),true);
                Bundle ei = new Bundle();
                ei.putString("type", "Gems1");
                AGAnalytics.shared().logEvent("promote_in_app_purchase", ei);
                alreadyPromoted = true;
            }


            if(ObjectStore.get(ObjectStore.Constants.Gems5).purchasedCounter<=0 && !alreadyPromoted && AGMath.random(0,20)<=5 && ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter>0)
            {
                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.LegendaryOffer),true);
                Bundle ei = new Bundle();
                ei.putString("type", "Gems5");
                AGAnalytics.shared().logEvent("promote_in_app_purchase", ei);
                alreadyPromoted = true;
            }

            if(ObjectStore.get(ObjectStore.Constants.Gems4).purchasedCounter<=0 && !alreadyPromoted)
            {
                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.EpicOffer),true);
                Bundle ei = new Bundle();
                ei.putString("type", "Gems4");
                AGAnalytics.shared().logEvent("promote_in_app_purchase", ei);
                alreadyPromoted = true;
            }

            if(ObjectStore.get(ObjectStore.Constants.Gems1).purchasedCounter<=0 && !alreadyPromoted)
            {
                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.BeginnerOffer),true);
                Bundle ei = new Bundle();
                ei.putString("type", "Gems1");
                AGAnalytics.shared().logEvent("promote_in_app_purchase", ei);
                alreadyPromoted = true;
            }



            if(ObjectStore.get(ObjectStore.Constants.Gems5).purchasedCounter<=0 && !alreadyPromoted)
            {
                AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.LegendaryOffer),true);
                Bundle ei = new Bundle();
                ei.putString("type", "Gems5");
                AGAnalytics.shared().logEvent("promote_in_app_purchase", ei);
                alreadyPromoted = true;
            }

            // The time is saved only when an offer was shown.
            if(alreadyPromoted)
                AGInformationManager.saveDouble("TimePromotionsInAppPurchases_1",AGTime.currentSecondsTime());
        }
    }

    public void setAvisoPrestigeHidden()
    {
        // The next prestige is 0 with none enabled, else the enabled one's value plus 1.
        Prestige current = Prestige.getEnabled();
        int next = 0;

        if(current!=null)
            next = current.value+1;

        // Past the last prestige the check is skipped.
        if(next<Prestige.limit)
        {
            Prestige prestigioElemented = Prestige.getByNum(        next);

            prestigioElemented.canUpgradePrestige();
        }

        // Both prestige hints are hidden and the level text shown on every call.
        avisoPrestige.setIsHidden(true);

        avisoPrestigeCompleto.setIsHidden(true);
        lvlActualString.setIsHidden(false);
    }

    public void createTutorial()
    {
        // Only step 0 exists: it frames the faster launch button, logs the step end once behind a
        // saved flag, and advances.
        boolean tutorialStepCompleted = false;

        if(tutorialStep==0)
        {
            BoosterType.get(BoosterType.Constants.FasterLaunch).refButton.enmarca();

            boolean refresh = AGInformationManager.getBoolean("tutorial_step_completed_0",false);

            if(!refresh)
            {
                AGInformationManager.saveBoolean("tutorial_step_completed_0",true);

                final Map<String,Object> flashvars = new HashMap<>();
                flashvars.put("step_number",1);
                flashvars.put("tutorial_type","tutorial");

                Talmelio_2.shared().logTalmelioEvent(flashvars,"tutorial_step_ends");
            }

            tutorialStepCompleted = true;
        }

        if(tutorialStepCompleted)
            nextTutorialStep();
    }

    public void nextTutorialStep()
    {
        // Saved at once, so the tutorial does not repeat after a restart.
        tutorialStep++;

        AGInformationManager.saveInt("TutorialStepActual",tutorialStep);
    }

    @Override
    public void vipLevelUp()
    {
        // Booster and cannon prices are refreshed.
        BoosterType.updateBoosterPrices();
        AutoCannon.updateCannonPrices();
    }

    public int blocksForLevelUserTop()
    {
        // 27 + 5 per level, capped at 1,400. Level 3 needs 42; the cap applies from level 275.
        int returNum = 27+(levelUserTop*5);

        if(returNum>1400)
            returNum = 1400;

        return returNum;
    }

    public long currentPriceForLevelUserTop()
    {
        // 0.75 × (L + 1)² × (3 + 4P) × the prestige multiplier, rounded. L 3, P 0, multiplier 1:
        // 0.75 × 16 × 3 = 36.
        return AGMath.roundl(((levelUserTop+1)*(0.75f*(levelUserTop+1))*(3.0f+(Prestige.prestigeLevel()*4.0f)))* Prestige.extraMultipierByPrestigeLevel());
    }

    public void setPercentageLevelUserTopCompleted(int blocksAdded)
    {
        // Adds blocks toward the user level and updates whichever of bar and button should show.
        currentBlocksLevelUserTop += blocksAdded;

        // At the target the count is clamped, the button is shown with a grow effect and framed at
        // user level 1, and the bar is hidden.
        if(currentBlocksLevelUserTop>=blocksTillNextLevelUserTop)//Press Level up button.
        {
            currentBlocksLevelUserTop = blocksTillNextLevelUserTop;

            if(levelUpButton.getIsHidden())
            {
                levelUpButton.setIsHidden(false);
                levelUpButton.applyNormalToBigEffect();

                if(levelUserTop==1)
                    levelUpButton.enmarca();
            }

            baseProgresoNivel.setIsHidden(true);
        }
        else
        {
            // Below the target a visible button loses its effects, is reset to size 1 and is
            // hidden.
            if(!levelUpButton.getIsHidden())
            {
                levelUpButton.clearEffects();
                levelUpButton.setSizeAndObjective(1.0f);

                levelUpButton.setIsHidden(true);
            }

            AG2DRect progress = baseProgresoNivel.getArea();
            float percent = AGMath.rounddf(currentBlocksLevelUserTop)/AGMath.rounddf(blocksTillNextLevelUserTop);

            // 21 of 42 gives 0.5: the fill is 46% of the bar wide and centered at X1 + 4% + 23% of
            // the width.
            rellenoColorProgresoNivel.setCenterAndObjective((progress.X1()+((progress.size.width*0.08f))*0.5f)+(((progress.size.width*0.92f)*0.5f)*percent),rellenoColorProgresoNivel.shape.center.y);
            rellenoColorProgresoNivel.shape.size.width = (progress.size.width*0.92f)*percent;

            baseProgresoNivel.setIsHidden(false);
        }
    }

    public void levelUpUser()
    {
        // Levels up, resets the count, sets a new target, saves all three and refreshes the bar
        // and label.
        levelUserTop++;
        currentBlocksLevelUserTop = 0;
        blocksTillNextLevelUserTop = blocksForLevelUserTop();

        AGInformationManager.saveInt("levelUserTop",levelUserTop);
        AGInformationManager.saveInt("currentBlocksLevelUserTop",currentBlocksLevelUserTop);
        AGInformationManager.saveInt("blocksTillNextLevelUserTop",blocksTillNextLevelUserTop);

        setPercentageLevelUserTopCompleted(0);

        levelStringProgreso.setText(AGBasicString.format("%@ %d",AGBasicString.capitalize(DalneRex_2.shared().get("level")),levelUserTop));

        //Evento de analítica de subida a un nuevo nivel de usuario
        Bundle ei = new Bundle();
        // Logs the new user level.
        ei.putString("level", AGBasicString.stringValueOfInt(levelUserTop));
        AGAnalytics.shared().logEvent("user_level_up", ei);
    }



    public void creaRegaloFlotaPantalla()
    {
        // Gift starts centered 150 × ratio above the canvas top; tapping opens the gift box menu
        // and deletes it.
        AGButton botonRegalo = new AGButton(AGConstants.textureNull, AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.5f, AG.EM().SCM().canvasHeight() + (gameRatioCalculated * 150f)));
        botonRegalo.fullArea = true;
        AGActComposed regaloACortar = new AGActComposed(false);
        regaloACortar.addObjective(new AGActMenuManagerBasic(GMMenu.get(GMMenu.Constants.GiftBox), true));
        regaloACortar.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
        botonRegalo.setActivity(regaloACortar);
        // Goes in superiorMenusSuperiores so it is drawn over the cards panel.
        superiorMenusSuperiores.add(botonRegalo);
        botonRegalo.setUpdateSpeed(gameRatioCalculated * 100f);
        botonRegalo.addElement(AGMenus.createBrillo(botonRegalo.shape.center.x, botonRegalo.shape.center.y));
        botonRegalo.addElement(new AGIcon(Tx.giftBox, AG2DPoint.AG2DPointMake(botonRegalo.shape.center.x, botonRegalo.shape.center.y), 2.25f));
        botonRegalo.setSizeAndObjective(gameRatioCalculated * 0.725f);
        // The gift floats across the screen along a sine wave, then deletes itself
        AGArrayList<AG2DPoint> onda = new AGArrayList<AG2DPoint>();
        // 40% of the field width is passed as a wave parameter; 100 points are made from start to
        // finOndaRegalo.
        float anchoOneda = gameArea.shape.size.width * 0.4f;
        AGMath.waveSinePoints(onda, botonRegalo.shape.center, finOndaRegalo, anchoOneda, 2.50f, 1f, anchoOneda * 0.75f, 100);
        // Each point becomes a queued move, then the gift deletes itself at the end of the path.
        for (int i = 0; i < 100; ++i)
        {
         AG2DPoint punto = onda.get(i);
         botonRegalo.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, punto.x, punto.y));
        }
        botonRegalo.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
        // Each move holds its own coordinates, so the point list can be deleted.
        AGTemplateFunctions.Delete(onda);
    }

    public long currentPriceForRegaloFlotaPantalla()
    {
        // random(8, 15) × 0.1 times maxStarsForPrize, raised to the user level-up price if lower,
        // then times the GiftBoxQuality multiplier plus the gift enhancer. Max 1,000 at 1.2 with
        // multiplier 1 and no enhancer: 1,200.
        float valorRatioPodriaRecibir = AGMath.random(8, 15) * 0.1f;
        long starsQuePuedeRecibirApartirNumeroEstrellas = AGMath.roundl(BoosterType.maxStarsForPrize() * valorRatioPodriaRecibir);
        starsQuePuedeRecibirApartirNumeroEstrellas = (starsQuePuedeRecibirApartirNumeroEstrellas < currentPriceForLevelUserTop() ? AGMath.roundl(currentPriceForLevelUserTop()) : starsQuePuedeRecibirApartirNumeroEstrellas);
        return AGMath.roundl(starsQuePuedeRecibirApartirNumeroEstrellas * (Cards.get(Cards.Constants.GiftBoxQuality).getPercentageMultiplier() + Enhancers.get(Enhancers.Constants.GiftBoxEnhancer1).applyValueCalculatedForGame()));
    }
               
    public long currentPriceForRegaloFlotaPantallaSame()
    {
        // Fixed factor of 1.1; under 60% of the level-up price it becomes 110% of that price.
        float valorRatioPodriaRecibir = 1.1f;
        long starsQuePuedeRecibirApartirNumeroEstrellas = AGMath.roundl(BoosterType.maxStarsForPrize() * valorRatioPodriaRecibir);
        starsQuePuedeRecibirApartirNumeroEstrellas = (starsQuePuedeRecibirApartirNumeroEstrellas < currentPriceForLevelUserTop() * 0.6f ? AGMath.roundl(currentPriceForLevelUserTop() * 1.1f) : starsQuePuedeRecibirApartirNumeroEstrellas);
        return AGMath.roundl(starsQuePuedeRecibirApartirNumeroEstrellas * (Cards.get(Cards.Constants.GiftBoxQuality).getPercentageMultiplier() + Enhancers.get(Enhancers.Constants.GiftBoxEnhancer1).applyValueCalculatedForGame()));
    }

    public float margenVerticalEntreBotonesLaterales()
    {
        // Vertical gap between lateral buttons, 7 × ratio.
        return gameRatioCalculated * 7f;
    }

    public void addElementToBotoneraLateral(AGElement element, boolean aIzquierda, boolean deAlto, boolean aJugar)
    {
        AGComposedElement botonera = (aIzquierda ? botonesMargenIzquierdo : botonesMargenDerecho);
        // The new button's y goes 30 × ratio below the field top, or below the last button's
        // bottom edge by the margin.
        float nuevaYObjetivo = gameArea.getArea().Y2() - (gameRatioCalculated * 30f);
        if (botonera.elements.size() > 0)
        {
         AGElement booster = botonera.elements.get(botonera.elements.size()-1);
         nuevaYObjetivo = booster.shape.center.y -(booster.getArea().size.height * 0.5f) - margenVerticalEntreBotonesLaterales();
        }
        element.setUpdateSpeed(gameRatioCalculated * 400f);
        element.setCenterAndObjective(botonera.shape.center.x, nuevaYObjetivo - (element.getArea().size.height * 0.5f));
        // aJugar puts it first in the list instead of last.
        if (aJugar)
        {
         botonera.elements.addAt(element,0);
        }
        else
        {
         botonera.addElement(element);
        }
        // deAlto starts it just off screen on its side, 1.1 widths out, so it slides in.
        if (deAlto)
        {
         element.setCenter(aIzquierda ? -(element.getArea().size.width * 1.1f) : (AG.EM().SCM().canvasWidth()+(element.getArea().size.width * 1.1f)), element.shape.center.y);
        }
        // All buttons are then restacked.
        updateBotoneraLateral(aIzquierda);
    }

    public void updateBotoneraLateral(boolean aIzquierda)
    {
        // Restacks from 15 × ratio under the top, skipping buttons that are eliminated or being
        // deleted. Every element must be a LateralButton, or the cast throws.
        float nuevaYObjetivo = gameArea.getArea().Y2() - (gameRatioCalculated * 15f);
        AGComposedElement botonera = (aIzquierda ? botonesMargenIzquierdo : botonesMargenDerecho);
        for (int i = 0; i < botonera.elements.size(); ++i)
        {
         LateralButton botonLateral = (LateralButton) botonera.elements.get(i);
         if (botonLateral.eliminat == false && botonLateral.preparingToDelete == false)
         {
             if (botonLateral.shape.center.y != nuevaYObjetivo)
             {
              botonLateral.setObjectiveCenter(botonLateral.getObjectiveCenter().x, nuevaYObjetivo - (botonLateral.getArea().size.height * 0.5f));
              nuevaYObjetivo -= (botonLateral.getArea().size.height*1f) + margenVerticalEntreBotonesLaterales();
             }
         }
        }
    }

    public void enableDisableBotoneraLateralTouches(boolean aIzquierda, boolean enable)
    {
        // Turns touches on or off for every button in one column.
        AGComposedElement botonera = (aIzquierda ? botonesMargenIzquierdo : botonesMargenDerecho);
        for (int i = 0; i < botonera.elements.size(); ++i)
        {
         AGElement botonLateral = botonera.elements.get(i);
         botonLateral.setCanTouch(enable);
        }
    }

    public UpgradeEnumButton availableButtonToActive()
    {
        // First of the 15 slots that is empty, activable and not a purchase slot, or null when
        // none is.
        UpgradeEnumButton botonRet = null;
        for (int i = 0; i < 15 ; ++i)
        {
         if (botonRet == null)
         {
             final UpgradeEnumButton booster = (UpgradeEnumButton) activeCards.elements.get(i);
             if (booster.propiedad == null && booster.activableCard && booster.purchaseHueco == false)
             {
              botonRet = booster;
             }
         }
        }
        return botonRet;
    }

    public UpgradeEnumButton activeCardReference(int valueCard)
    {
        // Finds the slot that holds the card with this value, or null.
        UpgradeEnumButton botonRet = null;
        for (int i = 0; i < 15; ++i)
        {
         if (botonRet == null)
         {
             UpgradeEnumButton booster = (UpgradeEnumButton) activeCards.elements.get(i);
             if (booster.propiedad != null && booster.activableCard == false && booster.purchaseHueco == false)
             {
                 if (booster.propiedad.value == valueCard)
                 {
                  botonRet = booster;
                 }
             }
         }
        }
        return botonRet;
    }

    public void createBuyCardsButton()
    {
        // The old button is marked eliminat before the new one replaces it.
        if (buyCardButton != null)
        {
         buyCardButton.eliminat = true;
         buyCardButton = null;
        }
        // Height is 16.5% of the panel height unless 5.25 times that exceeds 80% of the panel
        // width. Panel 1080 × 1400: 231 × 5.25 = 1,212.75 > 864, so height is 864 / 5.25 ≈ 164.6.
        float heightButton = (cardsMenu.shape.size.height*0.165f * 5.25f) > cardsMenu.shape.size.width*0.80f ? (cardsMenu.shape.size.width*0.80f / 5.25f) : (cardsMenu.shape.size.height*0.165f);
        float widthButton = 5.25f*heightButton;
        // The button is 55% of that width, left of the grid's center.
        buyCardButton = new AGComposedButton(AG2DPoint.AG2DPointMake(activeCards.shape.center.x - (widthButton*0.6f*0.475f), cardsMenu.shape.center.y-(cardsMenu.shape.size.height*0.36f)), AG2DSize.AG2DSizeMake(widthButton * 0.55f, heightButton), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, gameRatioCalculated);
        buyCardButton.sizeToAdd = 0.05f;
        cardsMenu.addElement(buyCardButton);
        buyCardButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BuyCard)));
        AGElement cartaDos = Cards.composeQuestionCardOfQuality(CardType.Constants.Common.value, buyCardButton.shape.center.x-(buyCardButton.shape.size.width*0.335f), buyCardButton.shape.center.y+(buyCardButton.shape.size.height*0.025f));
        cartaDos.setSizeAndObjective((buyCardButton.shape.size.height*0.6f)/cartaDos.shape.size.height);
        cartaDos.setRotationAndObjective(-14f);
        buyCardButton.addElement(cartaDos);
        AGElement cartaTres = Cards.composeQuestionCardOfQuality(CardType.Constants.Rare.value, buyCardButton.shape.center.x-(buyCardButton.shape.size.width*0.185f), buyCardButton.shape.center.y+(buyCardButton.shape.size.height*0.025f));
        cartaTres.setSizeAndObjective((buyCardButton.shape.size.height*0.6f)/cartaTres.shape.size.height);
        cartaTres.setRotationAndObjective(5f);
        buyCardButton.addElement(cartaTres);
        // After the card gift tutorial it shows "x price" with the hard-currency icon; before it
        // shows "1 x" and moves the cards right.
        if (AGInformationManager.getBoolean("TutorialCartasConRegalo2_2", false))
        {
         QualeLin_2 textoPrecio = new QualeLin_2(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x, buyCardButton.shape.center.y+(buyCardButton.shape.size.height*0.025f)), AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width*0.15f, buyCardButton.shape.size.height*0.6f), "x");
         textoPrecio.colorize(AGColor.Constants.NoStrokeWhite_Green);
         textoPrecio.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.009f);
         buyCardButton.addElement(textoPrecio);
         QualeLin_2 precioCompra = new QualeLin_2(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x+(buyCardButton.shape.size.width*0.17f), buyCardButton.shape.center.y), AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width*0.165f, buyCardButton.shape.size.height*0.6f), AGBasicString.stringValueOfLong(Cards.getCardPrice()));
         precioCompra.colorize(AGColor.Constants.NoStrokeWhite_Green);
         precioCompra.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.012f);
         buyCardButton.addElement(precioCompra);
         AGIcon altoImporte = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(precioCompra.shape.center.x + (precioCompra.getWidth()*0.55f), buyCardButton.shape.center.y), buyCardButton.shape.size.height * 0.006f);
         altoImporte.moveCenterAndObjective(altoImporte.shape.size.width * 0.7f, 0f);
         buyCardButton.addElement(altoImporte);
        }
        else
        {
         QualeLin_2 textoPrecio = new QualeLin_2(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x-(buyCardButton.shape.size.width*0.23f), buyCardButton.shape.center.y), AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width*0.15f, buyCardButton.shape.size.height*0.6f), "1");
         textoPrecio.colorize(AGColor.Constants.NoStrokeWhite_Green);
         textoPrecio.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.0145f);
         buyCardButton.addElement(textoPrecio);
         QualeLin_2 precioCompra = new QualeLin_2(AG2DPoint.AG2DPointMake(buyCardButton.shape.center.x-(buyCardButton.shape.size.width*0.115f), buyCardButton.shape.center.y+(buyCardButton.shape.size.height*0.025f)), AG2DSize.AG2DSizeMake(buyCardButton.shape.size.width*0.15f, buyCardButton.shape.size.height*0.6f), "x");
         precioCompra.colorize(AGColor.Constants.NoStrokeWhite_Green);
         precioCompra.setTextSizeAndObjective(buyCardButton.shape.size.height * 0.011f);
         buyCardButton.addElement(precioCompra);
         cartaDos.moveCenterAndObjective(buyCardButton.shape.size.width*0.4f, 0f);
         cartaTres.moveCenterAndObjective(buyCardButton.shape.size.width*0.4f, 0f);
        }
        // Hidden when no normal or rare card can be bought.
        if (Cards.availableCardsForPurchaseNormalAndRare() == false)
        {
         buyCardButton.setIsHidden(true);
        }
    }

    void createBuyRareCardsButton()
    {
        if (buyRareCardButton != null)
        {
         buyRareCardButton.eliminat = true;
         buyRareCardButton = null;
        }
        // Same sizing rule with an 82.5% width limit.
        float heightButton = (cardsMenu.shape.size.height*0.165f * 5.25f) > cardsMenu.shape.size.width*0.825f ? (cardsMenu.shape.size.width*0.825f / 5.25f) : (cardsMenu.shape.size.height*0.165f);
        float widthButton = 5.25f*heightButton;
        // Right of the grid's center, mirroring the normal button.
        buyRareCardButton = new AGComposedButton(AG2DPoint.AG2DPointMake(activeCards.shape.center.x + (widthButton*0.6f*0.475f), cardsMenu.shape.center.y-(cardsMenu.shape.size.height*0.36f)), AG2DSize.AG2DSizeMake(widthButton * 0.55f, heightButton), Tx.textureMenuGreenButtonGradient, AGColor.AGColorWhite, gameRatioCalculated);
        buyRareCardButton.sizeToAdd = 0.05f;
        cardsMenu.addElement(buyRareCardButton);
        buyRareCardButton.setActivity(new AGActBasic(GMObjective.get(GMObjective.Constants.BuyRareCard)));
        AGElement cartaUno = Cards.composeQuestionCardOfQuality(CardType.Constants.RareRare.value, buyRareCardButton.shape.center.x-(buyRareCardButton.shape.size.width*0.340f), buyRareCardButton.shape.center.y+(buyRareCardButton.shape.size.height*0.010f));
        cartaUno.setSizeAndObjective((buyRareCardButton.shape.size.height*0.6f)/cartaUno.shape.size.height);
        cartaUno.setRotationAndObjective(-24f);
        buyRareCardButton.addElement(cartaUno);
        AGElement cartaDos = Cards.composeQuestionCardOfQuality(CardType.Constants.Epic.value, buyRareCardButton.shape.center.x-(buyRareCardButton.shape.size.width*0.25f), buyRareCardButton.shape.center.y+(buyRareCardButton.shape.size.height*0.060f));
        cartaDos.setSizeAndObjective((buyRareCardButton.shape.size.height*0.6f)/cartaDos.shape.size.height);
        cartaDos.setRotationAndObjective(0f);
        buyRareCardButton.addElement(cartaDos);
        AGElement cartaTres = Cards.composeQuestionCardOfQuality(CardType.Constants.Legendary.value, buyRareCardButton.shape.center.x-(buyRareCardButton.shape.size.width*0.16f), buyRareCardButton.shape.center.y+(buyRareCardButton.shape.size.height*0.010f));
        cartaTres.setSizeAndObjective((buyRareCardButton.shape.size.height*0.6f)/cartaTres.shape.size.height);
        cartaTres.setRotationAndObjective(18f);
        buyRareCardButton.addElement(cartaTres);
        QualeLin_2 textoPrecio = new QualeLin_2(AG2DPoint.AG2DPointMake(buyRareCardButton.shape.center.x, buyRareCardButton.shape.center.y+(buyRareCardButton.shape.size.height*0.025f)), AG2DSize.AG2DSizeMake(buyRareCardButton.shape.size.width*0.15f, buyRareCardButton.shape.size.height*0.6f), "x");
        textoPrecio.colorize(AGColor.Constants.NoStrokeWhite_Green);
        textoPrecio.setTextSizeAndObjective(buyRareCardButton.shape.size.height * 0.009f);
        buyRareCardButton.addElement(textoPrecio);
        QualeLin_2 precioCompra = new QualeLin_2(AG2DPoint.AG2DPointMake(buyRareCardButton.shape.center.x+(buyRareCardButton.shape.size.width*0.16f), buyRareCardButton.shape.center.y), AG2DSize.AG2DSizeMake(buyRareCardButton.shape.size.width*0.20f, buyRareCardButton.shape.size.height*0.6f), AGBasicString.stringValueOfLong(Cards.getRareCardPrice()));
        precioCompra.colorize(AGColor.Constants.NoStrokeWhite_Green);
        precioCompra.setTextSizeAndObjective(buyRareCardButton.shape.size.height * 0.012f);
        buyRareCardButton.addElement(precioCompra);
        AGIcon altoImporte = new AGIcon(AG.EM().MMC().secondary.texture, AG2DPoint.AG2DPointMake(precioCompra.shape.center.x + (precioCompra.getWidth()*0.55f), buyRareCardButton.shape.center.y), buyRareCardButton.shape.size.height * 0.006f);
        altoImporte.moveCenterAndObjective(altoImporte.shape.size.width * 0.7f, 0f);
        buyRareCardButton.addElement(altoImporte);
        // Hidden when no rare or epic card can be bought.
        if (Cards.availableCardsForPurchaseRareAndEpic() == false)
        {
         buyRareCardButton.setIsHidden(true);
        }
    }

    public void regalaCarta(String identifierOfRegalo, int prestigeLevel, Cards.Constants codeOfCard)
    {
        // Gives the card once per identifier when the prestige level is reached and the prestige
        // overlay is hidden. prestigeLevel must be 1 or more, since getByNum reads prestigeLevel −
        // 1.
        if (Prestige.prestigeLevel() >= prestigeLevel && AGInformationManager.getBoolean(identifierOfRegalo, false) == false && avisoPrestigeCompleto.getIsHidden())
        {
         Prestige prestigio = Prestige.getByNum(prestigeLevel-1);
         AGInformationManager.saveBoolean(identifierOfRegalo, true);
         AGComposedElement regalo = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0f, 0f), 1f);
         regalo.fullArea = true;
         AGElement tarjeta = Cards.composeQuestionCardOfQuality(Cards.get(codeOfCard).cardType.value, 25f, 0f);
         regalo.addElement(tarjeta);
         regalo.setSizeAndObjective(1.10f);
         AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(regalo, null, AGBasicString.capitalize(DalneRex_2.shared().get("cards")), "",AGBasicString.format(DalneRex_2.shared().get("card_reward_by_prestige"), prestigio.priceBase), true, true, false, new AGAct(GMObjective.get(GMObjective.Constants.GiveCardByID), false, codeOfCard.value, 0f), null);
        }
    }

    public void regalaCartaByBlockLevel(String identifierOfRegalo, int level, Cards.Constants codeOfCard)
    {
        long prestigeLevel = level;
        // The current or the highest reached block level counts; accepting gives the card by its
        // id.
        if ((nivelActual.get().longValue() >= prestigeLevel || blockLevelReached >= prestigeLevel) && AGInformationManager.getBoolean(identifierOfRegalo, false) == false && avisoPrestigeCompleto.getIsHidden())
        {
         AGInformationManager.saveBoolean(identifierOfRegalo, true);
         AGComposedElement regalo = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(0f, 0f), 1f);
         regalo.fullArea = true;
         AGElement tarjeta = Cards.composeQuestionCardOfQuality(Cards.get(codeOfCard).cardType.value, 25f, 0f);
         regalo.addElement(tarjeta);
         regalo.setSizeAndObjective(1.10f);
         AGMenus.createInformationMenuWithAcceptActAndCloseAndElement(regalo, null, AGBasicString.capitalize(DalneRex_2.shared().get("cards")), "",AGBasicString.format(DalneRex_2.shared().get("card_reward_by_prestige"), level), true, true, false, new AGAct(GMObjective.get(GMObjective.Constants.GiveCardByID), false, codeOfCard.value, 0f), null);
        }
    }

    public void regalaCartas()
    {
        // Thresholds checked in order on each call; every gift already earned and not yet given
        // opens its menu.
        regalaCartaByBlockLevel("RegaloSpeedCard_2", 25, Cards.Constants.SpeedQuality);
        regalaCartaByBlockLevel("RegaloDiscountCard_2", 50, Cards.Constants.DiscountCard);
        regalaCartaByBlockLevel("RegaloCartasStars2", 75, Cards.Constants.StarsQuality2);
        regalaCartaByBlockLevel("RegaloCartasStormBooster_2", 100, Cards.Constants.StormQuality);
        regalaCartaByBlockLevel("RegaloDiscountCard_4", 150, Cards.Constants.DiscountCard2);
        regalaCartaByBlockLevel("RegaloCannonPower_2", 200, Cards.Constants.PowerQuality3);
        regalaCartaByBlockLevel("RegaloCannonSpeed_2", 275, Cards.Constants.SpeedQuality3);
        regalaCartaByBlockLevel("RegaloDiscountCard_5", 350, Cards.Constants.DiscountCard3);
        regalaCartaByBlockLevel("RegaloPowerCard_Legendary", 500, Cards.Constants.PowerQuality5);
        regalaCartaByBlockLevel("RegaloDiscountCard_Legendary", 750, Cards.Constants.DiscountCard5);
    }

    // ****************************************************************************************
    // ************************************ Base classes methods ******************************
    // ****************************************************************************************
    @Override
    public boolean onBackPressed()
    {
        // If the base does not handle back, the close-app menu opens; the base's result is
        // returned as it is.
        boolean backConsumed = super.onBackPressed();
        if (!backConsumed)
        {
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.CloseApp), true);
        }

        return backConsumed;
    }

    public float topSpace(float height)
    {
        // Callers pass the field width: 0.0735 × 1.5 of it, so 660 gives about 72.8.
        return(height * 0.0735f * 1.5f);
    }

    /**
     * 7.35% of the given width, the tab row height.
     */
    public float bottomSubMenuButtonsHeight(float height) { return height * 0.0735f; }

    /**
     * Returns false, so the cross-promotion interstitial checks that call it do not pass.
     */
    boolean isCountryAvailableForCrossPromotion() { return(false); }

    public void iniciaDesafio()
    {
        // The start time is saved both as the running start and as last fired, so the
        // next-challenge wait counts from now; the challenge level record resets to 1.
        double currentTime = AGTime.currentSecondsTime();
        AGInformationManager.saveDouble("TiempoInicioDesafio", currentTime);
        startingTimeDesafio = currentTime;
        AGInformationManager.saveDouble("lastChallengeFiredAt", startingTimeDesafio);
        AGInformationManager.saveLong("LastBlockLevelReachedOnChallenge", 1L);
        // Starting a challenge upgrades the prestige level and clears every menu.
        Prestige.upgradePrestigeLevel();
        AG.EM().MM().removeAllMenus();
    }

    public void finalizaDesafio()
    {
        // Reward gems come from the prestige matching the highest level reached during the
        // challenge.
        int gemsToObtain = Prestige.gemsChallengeReward(Prestige.prestigeByLevel((int) AGInformationManager.getLong("LastBlockLevelReachedOnChallenge", 1L)));

        AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.InsigniasDesafio), true);
        if (gemsToObtain > 0) {AG.EM().MMC().secondary.giveReward(gemsToObtain, AGBasicString.capitalize(DalneRex_2.shared().get("challenge_reward")), "challenge", "challenge_reward", false);}

        // Clears the running state in memory and in saved data.
        startingTimeDesafio = -1;
        AGInformationManager.saveDouble("TiempoInicioDesafio", -1.0);
        tiempoRestanteDesafio.set(0.0f);

        long cantidadDesafios;
        Bundle parameters = null;

        // Logs the end of the challenge with no parameters.
        AGAnalytics.shared().logEvent("desafio_finalizado", parameters);

        // Logs.
        GMGameStatistics.get(GMGameStatistics.Constants.DesafiosCompletados).addValue(1L);
        cantidadDesafios = GMGameStatistics.get(GMGameStatistics.Constants.DesafiosCompletados).actualValue.get().longValue();

        // Challenge totals of 3, 5, 10 to 50 in steps of 5, and 75 are logged to analytics.
        if ((cantidadDesafios == 3) || (cantidadDesafios == 5) || (cantidadDesafios == 10) || (cantidadDesafios == 15) || (cantidadDesafios == 20) || (cantidadDesafios == 25) || (cantidadDesafios == 30) || (cantidadDesafios == 35) || (cantidadDesafios == 40) || (cantidadDesafios == 45) || (cantidadDesafios == 50) || (cantidadDesafios == 75))
        {
            parameters = new Bundle();
            parameters.putString("cantity", AGBasicString.stringValueOfLong(cantidadDesafios));
            AGAnalytics.shared().logEvent("total_desafios", parameters);
            AGFB.sharedFB().logger.logEvent(AGBasicString.format("total_desafios_%@", AGBasicString.stringValueOfLong(cantidadDesafios)));
        }
    }

    public boolean isChallengeEnabled()
    {
        // Any start time above 0 counts as a running challenge.
        return(startingTimeDesafio > 0);
    }

    public boolean isChallengeEnded()
    {
        // Ended means running with no time left.
        return((isChallengeEnabled()) && (tiempoRestanteDesafio.get() <= 0.0f));
    }

    public boolean nextChallengeAvailable()
    {
        boolean retorno = false;

        // Needs the challenge framed before and none running, then more than 3 days since the last
        // start.
        if ((AGInformationManager.getBoolean("EnmarcadoDesafio", false)) && (!isChallengeEnabled()))
        {
            // With no saved time the fallback is four days ago, so the next challenge counts as
            // available.
            double lastDesafioValue = AGInformationManager.getDouble("lastChallengeFiredAt", (AGTime.currentSecondsTime() - (86400.0 * 4)));
            if ((AGTime.currentSecondsTime() - lastDesafioValue) > (86400.0 * 3))
            {
                retorno = true;
            }
        }

        return(retorno);
    }

    public void checkShowChallengeButton()
    {
        // From level 21 or with prestige, when nothing is framed, no menu is up and initialTime is
        // at least 0.5.
        if ((nivelActual.get() >= 21) || (Prestige.getEnabled() != null))
        {
            if ((AG.EM().AM().elementoEnmarcado == null) && (!AG.EM().MM().menuShowingOrToCreate()))
            {
                if (initialTime >= 0.5f)
                {
                    // First call slides the button in; later calls frame it once and update its
                    // dot.
                    if (challengeButton.isHidden)
                    {
                        challengeButton.setIsHidden(false);
                        challengeButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, challengeButton.shape.size.width * 0.45f, challengeButton.shape.center.y));
                    }
                    else
                    {
                        if ((!enmarcadoDesafio) && (!AG.EM().MM().menuShowingOrToCreate()))
                        {
                            enmarcadoDesafio = true;
                            AGInformationManager.saveBoolean("EnmarcadoDesafio", true);
                            challengeButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.EnmarcadoBoton)));
                        }

                        // The dot shows for an ended challenge or when a new one is available.
                        if (((isChallengeEnabled()) && (isChallengeEnded())) || (nextChallengeAvailable()))
                        {
                            avisoChallenge.setIsHidden(false);
                        }
                        else
                        {
                            avisoChallenge.setIsHidden(true);
                        }
                    }
                }
            }
        }
    }

    public void checkShowMegacofreButton()
    {
        if (megaCofreDirectAccess != null)
        {

            // Shown from level 3 or with prestige while the flag is on; the dot follows whether
            // the mega chest can be collected.
            if ((GM.G().megaCofre_enabled) && ((nivelActual.get() >= 3) || (Prestige.getEnabled() != null)))
            {

                if (megaCofreDirectAccess.isHidden)
                {
                    megaCofreDirectAccess.setIsHidden(false);
                    megaCofreDirectAccess.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (megaCofreDirectAccess.shape.size.width * 0.45f), (megaCofreDirectAccess.shape.center.y)));
                }

                if (GM.G().isMegaCofreAvailableToCollect())
                {

                    avisoMegaCofre.setIsHidden(false);

                }
                else
                {

                    avisoMegaCofre.setIsHidden(true);

                }

            }
            else
            {

                // Otherwise a visible button slides out and hides.
                if (!megaCofreDirectAccess.isHidden)
                {

                    megaCofreDirectAccess.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (-megaCofreDirectAccess.shape.size.width), (megaCofreDirectAccess.shape.center.y)));
                    megaCofreDirectAccess.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));

                }

            }

        }

    }

    public void checkShowRemoveAdsButton()
    {
        // With ads on, remove-ads slides in from level 18 or with prestige.
        if (QuavaNo_2.adsEnabled)
        {
            if (((nivelActual.get() >= 18) || (Prestige.getEnabled() != null)))
            {
                if (removeAdsButton.isHidden)
                {
                    removeAdsButton.setIsHidden(false);
                    removeAdsButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (removeAdsButton.shape.size.width * 0.45f), (removeAdsButton.shape.center.y)));
                }
            }
        }
        else
        {
            // With ads off it slides out and hides, then the mega chest check runs.
            if (!removeAdsButton.isHidden)
            {
                removeAdsButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (-removeAdsButton.shape.size.width), (removeAdsButton.shape.center.y)));
                removeAdsButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));
            }

            checkShowMegacofreButton();
        }
    }

    public void checkShowCrossPromoButton()
    {
        // Promo button shows from level 25 or with prestige once promotions are synced, and hides
        // if they are not.
        boolean synchFinished = AGLocalPromotions.haveAppsToPromote();

        if (crossPromoButton != null)
        {
            if (((nivelActual.get() >= 25) || (Prestige.getEnabled() != null)) && (synchFinished))
            {
                if (crossPromoButton.isHidden)
                {
                    crossPromoButton.setIsHidden(false);
                    crossPromoButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (crossPromoButton.shape.size.width * 0.45f), (crossPromoButton.shape.center.y)));
                }
            }

            if ((!synchFinished) && (!crossPromoButton.isHidden))
            {
                crossPromoButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, (-crossPromoButton.shape.size.width), (crossPromoButton.shape.center.y)));
                crossPromoButton.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.Hide)));
            }
        }
    }

    public void checkBonificationsButtonStatus()
    {
        // When a bonification can be enabled, the choices are selected if not yet, the button
        // turns light green with a red dot, and it is framed once.
        if (Bonifications.canEnableNewBonification())
        {
            if (!Bonifications.hasSelectedBonificationsToImprove())
            {
                Bonifications.selectBonificationsToImprove();
            }

            botonBonificaciones.setColorAndObjective(AGColor.AGColorGreenLight);
            avisoBotonBonificaciones.setIsHidden(false);

            if (!AGInformationManager.getBoolean("tutorial_bonifications", false))
            {
                AGInformationManager.saveBoolean("tutorial_bonifications", true);
                botonBonificaciones.enmarca();
            }
        }
        else
        {
            avisoBotonBonificaciones.setIsHidden(true);
            botonBonificaciones.setColorAndObjective(AGColor.AGColorWhite);
        }
    }

    public void fingerCannonShot()
    {
        // Tap damage during play: a 2 × 2 probe at the touch point hits the first live block it
        // meets.
        if (inGame())
        {
            boolean terminaInmediatamente = false;
            AGElement shot = new AGElement(AG.EM().SCM().point.copy(), AG2DSize.AG2DSizeMake(2.0f, 2.0f), AGColor.AGColorWhite);

            for (int i = 0; ((i < ref.blockArray.size()) && (!terminaInmediatamente)); i++)
            {
                Block block = (Block) ref.blockArray.get(i);
                // Only blocks whose bottom edge is under the field center plus 55% of its height
                // count.
                if (block.shape.center.y - block.shape.size.height*0.5f < ref.gameArea.shape.center.y + ref.gameArea.shape.size.height*0.55f)
                {
                    if (!block.eliminat)
                    {
                        if (GarraRel_2.collision_ElementVsElement(shot, block))
                        {
                            // Blocks with a video reward take no damage but still stop the search.
                            if (!(block.haveRewardByVideo))
                            {
                                block.touchesValue -= cannon.ballPowerGeneral.get();
                                ref.score.set(AGMath.rounddd(ref.score.get() + cannon.ballPowerGeneral.get()));

                                // touchesValue 5 hit by power 3 drops to 2; a second hit drops it
                                // to −1, which is clamped to 0 and explodes the block.
                                if (block.touchesValue < 1)
                                {
                                    block.touchesValue = 0;
                                    block.explosion(true);
                                }
                            }
                            terminaInmediatamente = true; // Solo se procesa el primer bloque tocado.
                        }
                    }
                }
            }

            // The probe is deleted after the search.
            AGTemplateFunctions.Delete(shot);
        }
    }

    public void changeColorOfSelectedSkin()
    {
        // Reapplies skin colors to the clear color, banners, cards panel, filler strip if present,
        // and field.
        GarraRel_2.setClearColor(backgroundColor);
        topSpaceArea.setColorAndObjective(backgroundColor);
        bottomBannerArea.setColorAndObjective(backgroundColor);
        cardsMenu.setColorAndObjective(backgroundColor);
        if (tapaResto != null)
        {
            tapaResto.setColorAndObjective(backgroundColor);
        }
        gameArea.setColorAndObjective(gameColor);
    }

    public void centerTextOfObtainAcumulatedStarsButton() {}

    public void checkTechnologiesStatus()
    {
        // Only acts while the button is hidden, nothing is framed, no menu is up and initialTime
        // is at least 0.5.
        if (technologiesButton.getIsHidden())
        {
            if ((AG.EM().AM().elementoEnmarcado == null) && (!AG.EM().MM().menuShowingOrToCreate()))
            {
                if (initialTime >= 0.5f)
                {
                    // Shown from level 40 or a prestige level above Prestige2.
                    if ((nivelActual.get() >= 40) || (Prestige.prestigeLevel() >= Prestige.Constants.Prestige2.value + 1))
                    {
                        technologiesButton.setIsHidden(false);
                        technologiesButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Center), true, technologiesButton.shape.size.width * 0.45f, technologiesButton.shape.center.y));

                        // The framing is done only on the first showing, kept by the saved
                        // flag. Remove ads, built on this button's row, moves to the row above.
                        if(!AGInformationManager.getBoolean("PrimeraMuestraTecnologias", false))
                        {
                            AGInformationManager.saveBoolean("PrimeraMuestraTecnologias", true);
                            technologiesButton.enmarca();
                            removeAdsButton.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter), true, 0.0f, treasuresButton.shape.center.y - rouletteButton.shape.center.y));
                        }
                    }
                }
            }
        }
    }

    public void checkAvisoRuleta()
    {
        if (avisoRuletaConGiros != null)
        {
            // Spins default to 6 when none are saved.
            int rouleteSpinsAvailable = AGInformationManager.getInt("RouleteSpinsAvailable", 6);
            double tiempoRestart = AGInformationManager.getDouble("TiempoRestartRuleta", (AGTime.currentSecondsTime() - 14400.0));
            // With no saved restart the fallback makes this exactly 0, which counts as ready.
            double timeToNextTicket = tiempoRestart + 14400.0 - AGTime.currentSecondsTime();

            // The dot shows when spins remain or 14,400 s, four hours, have passed since the last
            // restart.
            if ((timeToNextTicket <= 0) || (rouleteSpinsAvailable > 0))
            {
                avisoRuletaConGiros.setIsHidden(false);
            }
            else
            {
                avisoRuletaConGiros.setIsHidden(true);
            }
        }
    }

    public void explodeVisibleBlocks()
    {
        // Explodes every block that is on screen.
        for (int i=0; i<ref.blockArray.size(); i++)
        {
            Block object = (Block) ref.blockArray.get(i);
            if (object.isInScreen())
            {
                object.explosion(true);
            }
        }
    }
}
