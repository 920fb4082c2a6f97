/*
 * Builds and runs the static table of boosters and upgrades for the game, one BoosterType per
 * Constants entry, stored at the index equal to that entry's ordinal so get, getByNum and
 * getConstant can convert freely between enum, index and instance. Each instance reloads its
 * accumulated temporal time and activation counter from AGInformationManager when the table is
 * built. Temporal boosters gain time through addTimeToTemporalBooster, which the rewarded-video
 * activities assembled in createLateralButton trigger, and lose it each frame through
 * updateTemporalBoosters. Star and cannon items act through applyEffect. The static star-factory
 * helpers turn the stored last-collection time and the factory level into offline production.
 */
package NorleTix;

import QuavaNo.QuavaNo_2;

import MidaVel.AGNumber;

import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.PelraNoStoreType;
import VelmeVo.AGObjective;
import VelmeVo.AGSound;

import ZaltaZa.AGInformationManager;

import DalneRex.DalneRex_2;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DSize;
import BrabeRix.AGColor;

import QuataLin.AGMenu;

import JalraDex.AGAct;
import JalraDex.AGActBasic;
import JalraDex.AGActChangeColor;
import JalraDex.AGActComposed;
import JalraDex.AGActMenuManagerBasic;

import PeldaVex.PeldaVexDestello;
import PeldaVex.AGParticleExplosion;

import QualeLin.AGBasicString;
import QualeLin.AGBasicStringNumber;
import QualeLin.QualeLin_2;

import BrataTo.AGTime;

import ElveVik.ElveVik_2;
import ElveVik.Tx;

import GameElements.LateralButton;
import GameElements.UpgradeEnumButton;

import Menus.MainMenu;

/**
 * Contiene todos los tipos de Booster que existen, junto con el tiempo que dura cada booster temporal
 * y los segundos que dan al ser adquiridos
 */
public class BoosterType extends EnumUpgradable {

    /**
     * Write index into the returnedTypes ring buffer used by getSpecial; it wraps back to 0 on
     * reaching limitReturnedTypes.
     */
    public static int currentReturnPosition = 0;
    /**
     * How many recently returned special boosters getSpecial remembers and refuses to hand out
     * again.
     */
    public static final int limitReturnedTypes = 2;
    /**
     * Starts filled with Null, which getSpecial compares by value; Null's entry is not special, so
     * the initial slots never block a real candidate.
     */
    public static Constants returnedTypes[] = {Constants.Null, Constants.Null};

    /**
     * Booster identifiers; each constant's ordinal is the index of its instance in boosterTypes,
     * so the enum order and the table order must stay aligned.
     */
    public enum Constants
    {
        Null,                   //Elemento nulo para elementos chequeados en el sistema
        EnableStorm,
        DoublePower,            //Multiplica el daño de las bolitas
        DoubleSpeed,            //Duplica la velocidad de lanzamiento de las canionas
        DoubleIncome,           //Duplica las ganancias
        IncomeX3ByGems,
        StarsByGems,
        GemsByVideo,            //Agrega la cantidad de diamantes estipulado usando un aviso
        FasterLaunch,           //Velocidad de lanzamiento de las canionas
        CannonPower,            //La potencia de la canion central
        Star,
        BigStar,
        StarMultiplier,         //Multiplica las estrellas conseguidas al explotar bloques
        Discount,               //Descuentos
        DoubleCannon,
        MultiColor,             //Bolitas multicolores
        PowerBalls,
        TripleCannon,
        Bullets,
        StrongBubbles,
        CuadrupleCannon,
        QuintupleCannon,
        Energy,
        BlockPoints,
        StarsFactory,           //Estrellas pasivas que se juntan para ser cobradas
        OfferWall,
        LIMIT;

        /**
         * Copied from the ordinal when the constant is created; used everywhere as the array index
         * and as the persisted or compared numeric identity.
         */
        public int value = ordinal();
    }
    /**
     * Number of real entries (26); LIMIT itself has no instance in the table, so
     * get(Constants.LIMIT) would index past the end of the array.
     */
    public static final int limit = Constants.LIMIT.value;
    /**
     * Entries appear in the same order as Constants, which get relies on. The first argument is
     * the upgrades-menu position: the values 0 to 25 each occur once, so getByUpgradesMenuOrder
     * finds at most one match. The three booleans after the color are special, temporal and
     * has-lateral-button, and only the six entries from EnableStorm to StarsByGems are temporal.
     * The number before the purchase type is the unlock stage.
     */
    public static BoosterType boosterTypes[] = {
            new BoosterType(0,
                    Constants.Null,"NullBooster", AGConstants.textureNull, AGColor.AGColorWhite,
                    false, false, false, 0, 10000, "",
                    10, 5, "", "", 0, false, 0, 0, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(18,
                    Constants.EnableStorm,"EnableStorm", Tx.stormIcon, ElveVik_2.TimeFreezerColor,
                    false, true, true, 0, 8, "storm",
                    1, 1, "storm", "storm_description", 90, false, 0, 0, false, PelraNoStoreType.RewardedVideo
            ),

            new BoosterType(19, Constants.DoublePower, "DoublePower",
                    Tx.powerBallsIcon, ElveVik_2.PowerBallsColor, false, true, true, 0, 8,
                    "power_x3", 1, 1, "power_x3", "power_x2_description", 360, false, 0, 0, false, PelraNoStoreType.RewardedVideo
            ),

            new BoosterType(20,
                    Constants.DoubleSpeed, "DoubleSpeed", Tx.fasterLaunchIcon,
                    ElveVik_2.FasterLaunchColor, false, true, true,
                    0, 8, "speed_x2", 1, 1, "speed_x2", "speed_x2_description", 360, false, 0, 0, false, PelraNoStoreType.RewardedVideo
            ),

            new BoosterType(21,
                    Constants.DoubleIncome, "DoubleIncome", Tx.dollarIcon, ElveVik_2.dollarsColor,
                    false, true, true, 0, 8, "income_x2", 1, 1, "income_x2", "income_x2_description", 15 * 20, false, 0, 0, false, PelraNoStoreType.RewardedVideo
            ),

            new BoosterType(22,
                    Constants.IncomeX3ByGems, "TripleIncome", Tx.dollarIconTriple, ElveVik_2.dollarsColorTriple, false, true, true,
                    0, 8, "income_x3", 20, 1, "income_x3", "income_x3_description", 300 * 3, false, 0, 0, false, PelraNoStoreType.SecondaryCurrency
            ),

            new BoosterType(23,
                    Constants.StarsByGems, "StarsByGems", Tx.starsMultiplierIcon, ElveVik_2.StarColor,
                    false, true, true, 0, 1, "stars", 25L, 1, "stars", "income_x3_description", 1, false, 0, 0, false, PelraNoStoreType.SecondaryCurrency
            ),

            new BoosterType(24, Constants.GemsByVideo, "GemsByVideo", AGConstants.textureSecondaryCurrency,
                    ElveVik_2.TimeFreezerColor, false, false, false, 0, 10000, "currency2", 10, 5, "currency2", "gems_booster", 0, false, 0, 0, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(1,
                    Constants.FasterLaunch, "FasterLaunch", Tx.fasterLaunchIcon, ElveVik_2.FasterLaunchColor,
                    false, false, true, 1, 20000, "speed", 10, 10, "speed", "speed_description", 0, false, -4, 0, true, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(2,
                    Constants.CannonPower, "CannonPower", Tx.cannonPowerIcon, ElveVik_2.CannonPowerColor,
                    false, false, true, 1, 20000, "power", 10, 10, "power", "power_description", 0, false, -4, 0, true, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(3,
                    Constants.Star, "Star", AGConstants.texturePrimaryCurrency, ElveVik_2.StarColor,
                    false, false, false, 1, 5, "", 2500, 2500, "", "", 0, false, 0, 0, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(4,
                    Constants.BigStar, "BigStar", AGConstants.texturePrimaryCurrency, ElveVik_2.StarColor,
                    false, false, false, 0, 10000, "", 10, 5, "", "", 0, false, 0, 0, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(7,
                    Constants.StarMultiplier, "StarMultiplier", Tx.starsMultiplierIcon, AGColor.AGColorYellow,
                    false, false, true, 1, 10, "stars_x", 2500, 2500, "stars_x", "multiply_stars_explanation", 0, true, 0, 0, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(8,
                    Constants.Discount, "Discount", Tx.dollarIcon, ElveVik_2.StarColor,
                    false, false, true, 0, 10, "discount", 2500, 2500, "discount", "discount_explanation", 0, true, 0, 0, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(9,
                    Constants.DoubleCannon, "DoubleCannon", Tx.doubleCannonIcon, ElveVik_2.DoubleCannonColor,
                    false, false, true, 0, 1, "double", 25000, 5, "double", "double_cannon_description", 0, true, 0, 0, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(10,
                    Constants.MultiColor, "MultiColor", Tx.multicolorBallsIcon, AGColor.AGColorWhite,
                    false, false, true, 0, 1, "multicolor", 100000, 5, "multicolor", "multicolor_balls_description", 0, true, 0, 0, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(11,
                    Constants.PowerBalls, "PowerBalls", Tx.powerBallsIcon, ElveVik_2.PowerBallsColor,
                    false, false, true, 0, 1, "power_x2", 1000000, 5, "power_x2", "power_balls_x2_description", 0, true, 0, 0, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(12,
                    Constants.TripleCannon, "TripleCannon", Tx.tripleCannonIcon, ElveVik_2.TripleCannonColor,
                    false, false, true, 0, 1, "triple", 5000000, 5, "triple", "triple_cannon_description", 0, true, 0, 0, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(13,
                    Constants.Bullets, "Bullets", Tx.bulletsIcon, ElveVik_2.TimeFreezerColor,
                    false, false, true, 0, 20, "bullets",  5000000, 5000000, "bullets", "bullets_change_description", 0, true, 0, 4, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(14,
                    Constants.StrongBubbles, "StrongBubbles", Tx.bubblesReinforcement, ElveVik_2.TimeFreezerColor,
                    false, false, true, 0, 10, "strong_bubbles", 10000000, 10000000, "strong_bubbles", "strong_bubbles_description", 0, true, 0, 5, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(16,
                    Constants.CuadrupleCannon, "CuadrupleCannon", Tx.cuadrupleCannonIcon, ElveVik_2.PowerBallsColor,
                    false, false, true, 0, 1, "cuadruple", 500000000, 5, "cuadruple", "cuadruple_cannon_description", 0, true, 0, 6, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(17,
                    Constants.QuintupleCannon, "QuintupleCannon", Tx.quintupleCannonIcon, ElveVik_2.FasterLaunchColor,
                    false, false, true, 0, 1, "quintuple", 10000000000L, 5, "quintuple", "quintuple_cannon_description", 0, true, 0, 7, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(25,
                    Constants.Energy, "Energy", Tx.stormIcon, ElveVik_2.TimeFreezerColor,
                    false, false, true, 0, 3, "energy", 100000000000L, 5, "energy", "main_cannon_multiply_power_description", 0, true, 0, 9, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(15,
                    Constants.BlockPoints, "BlockPoints", Tx.baseCannonsMulticolor, ElveVik_2.TimeFreezerColor,
                    false, false, true, 0, 10, "block_points", 100000000000L, 5, "block_points", "block_points_description", 0, true, 0, 3, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(5,
                    Constants.StarsFactory, "StarsFactory", Tx.starsFactoryIcon, AGColor.AGColorYellow,
                    false, false, false, 1, 400, "stars_factory", 500, 1000, "stars_factory", "stars_factory_description", 0, true, 0, 0, false, PelraNoStoreType.PrimaryCurrency
            ),

            new BoosterType(6,
                    Constants.OfferWall, "OfferWall", Tx.offerwallIcon,
                    ElveVik_2.TimeFreezerColor, false, false, true, 0, 1, "currency2", 5000000, 5000000,
                    "currency2", "currency2", 0, true, 0, 0, false, PelraNoStoreType.PrimaryCurrency
            )
    };

    /**El tiempo acumulado actualmente del booster, si es que este es temporal*/
    public AGNumber<Float> acumulatedTime;
    /**El tiempo a dar por cada video*/
    public float secondsToGive;
    /**La cantidad de veces que el usuario activo un booster temporal*/
    public long enabledCounter;
    /**Si es especial*/
    public boolean isSpecial;
    /**Color del boster*/
    public AGColor color;
    /**Tiempo base que dura el efecto del booster*/
    public float applyTime;
    /**La posicion en la que se va a mostrar este booster en el menu de mejoras*/
    public int menuUpgradesPosition;
    /**Define si se aplica despues de las canionas*/
    public boolean afterCannons;

    /**
     * Displayed star-factory amount that updateStarsFactory animates upward toward
     * producedStarsByFactoryDefinitivo.
     */
    public static AGNumber<Double> producedStarsByFactory = new AGNumber<>(0.0);
    /**
     * Target amount that producedStarsByFactory climbs toward; updateStarsFactory never lets the
     * displayed value pass it.
     */
    public static double producedStarsByFactoryDefinitivo = 0;
    public static double secondsToRewardOfflineStarsFactory = 0;
    /**
     * Fractional stars left over from applyEffect; each award subtracts the whole stars it paid
     * out and carries the remainder into the next star collected.
     */
    public static float extraStarsDeciamls = 0;

    /**
     * Persistence key holding the time of the last star-factory collection; starsCollected writes
     * it and producedStars reads it.
     */
    public static final String lastTimeCollectedProducedStarsKey = "lastTimeCollectedProducedStarsKey";
    /**
     * Hours of production the factory can hold: maxStarsByLevel is four times the hourly rate.
     */
    public static final int maxHoursMaxStars = 4;
    /**
     * Cap factor for a temporal booster's stored time, which is limited to eight grants of its
     * current getSecondsToGive().
     */
    public static final int maxAccumulatedTemporals = 8;

    /**
     * Called per frame to animate the factory counter; does nothing once the displayed value
     * reaches the target.
     */
    public static void updateStarsFactory()
    {
        if(producedStarsByFactory.get() < producedStarsByFactoryDefinitivo)
        {
            // Each frame adds timeThisFrame times half the target, so from zero the counter
            // reaches the target after about two seconds of frame time (target 100 at 0.016 s per
            // frame adds 0.8 before rounding).
            producedStarsByFactory.set((double)AGMath.roundfAlza((float)(producedStarsByFactory.get() + AG.EM().FM().timeThisFrame * (producedStarsByFactoryDefinitivo / 2))));
            // Clamps the overshoot from the last step so the displayed amount ends exactly on the
            // target.
            if(producedStarsByFactory.get() > producedStarsByFactoryDefinitivo)
                producedStarsByFactory.set(producedStarsByFactoryDefinitivo);
        }
    }

    /**Constructor de todos los booster del juego*/
    public BoosterType(int menuUpgradesPosition, Constants _value, String _key, AG2DRectTexture _texture, AGColor _color, boolean _isSpecial, boolean _isTemporal, boolean _hasLateralButton, int basicLevel, int _maxLevel, String tipoDeMejora, long basePrice, int generalCap, String nameKey, String descriptionKey, float secondsToGive, boolean afterCannons, int orderInCannonOverlap, int _unlockStage, boolean _unlockedByPrestige, PelraNoStoreType _purchaseType)
    {
        // The enum ordinal becomes the superclass value, which the rest of this class compares
        // against Constants values to pick behavior.
        super(_value.value,  _key, _texture, _hasLateralButton, basicLevel, _maxLevel, tipoDeMejora, basePrice, generalCap, nameKey, descriptionKey, _isTemporal, orderInCannonOverlap, _unlockStage, _unlockedByPrestige, _purchaseType);

        // Restores the remaining temporal time saved under "<key>TimeOfTemporal", defaulting to
        // zero when nothing was saved.
        acumulatedTime = new AGNumber<Float>(AGInformationManager.getFloat(AGBasicString.concatenate(key.get(), "TimeOfTemporal"), 0.0f));
        this.secondsToGive = secondsToGive;
        // Restores the activation count saved under "<key>_enabled_counter";
        // addTimeToTemporalBooster increments and saves it.
        enabledCounter = AGInformationManager.getLong(AGBasicString.concatenate(key.get(), "_enabled_counter"), 0);
        isSpecial = _isSpecial;
        color = _color;
        // Base duration of cannon effects before the level bonus that timeToApply adds.
        applyTime = 7.75f;
        this.menuUpgradesPosition = menuUpgradesPosition;
        this.afterCannons = afterCannons;
        // These two boosters put their lateral button on the other side: createLateralButton
        // mirrors its layout through izquierda and passes it on when adding the button to the
        // lateral panel.
        if(value == BoosterType.Constants.DoublePower.value || value == BoosterType.Constants.DoubleSpeed.value){
            izquierda = false;
        }
        // BlockPoints alone gets an extra superior texture and size, set here on the superclass
        // fields.
        if(value == BoosterType.Constants.BlockPoints.value){
            textureSuperior = Tx.blockSquareWhite;
            textureSuperiorSize = 0.225f;
        }
    }

    /**
     * Frees the accumulated-time number and drops the color before the superclass releases its own
     * resources.
     */
    @Override
    public void release()
    {
        AGTemplateFunctions.Delete(acumulatedTime);
        color = null;
        super.release();
    }

    /**Da el efecto al jugador de tal boton teniendo en cuenta la cantidad de estrellas desitinadas y el factor multiplicador del componente*/
    public void applyEffect(float positionX, float positionY, int starValue)
    {
        // FasterLaunch is matched so it performs nothing here; values not matched by any branch
        // also return without effect.
        if(value == BoosterType.Constants.FasterLaunch.value)
        {
            //Sin efecto para este booster
        }
        else if(value == BoosterType.Constants.Star.value)
        {
            // Stars earned = StarMultiplier level × 2 while DoubleIncome has time left × card
            // bonus × rounded prestige value times starValue, added to the carried fraction and
            // rounded. Example with level 3, no DoubleIncome, card bonus 1 and a rounded prestige
            // term of 10: 30 stars are paid.
            long stars = AGMath.roundl(AGMath.roundfBaja(extraStarsDeciamls += ((get(Constants.StarMultiplier).levelUpgrade.get().intValue() * (get(Constants.DoubleIncome).acumulatedTime.get() > 0 ? 2.0f : 1.0f) * Cards.starsExtraByCards() * AGMath.roundd(Prestige.starsValue() * starValue)))));
            // Keeps only the unpaid remainder so fractions from card bonuses accumulate instead of
            // being lost.
            extraStarsDeciamls -= (float)stars;
            MainMenu.ref.addStarsToCurrency(stars);
            MainMenu.ref.totalStarsThisGame += stars;
            // Plays the explosion or particle burst and the floating "+n" label at the collection
            // point.
            starsAddedEffect(positionX, positionY, stars, starValue);
        }
        else if(value == BoosterType.Constants.BigStar.value)
        {
            // Same formula as Star with an extra factor of 3, sharing the same carried fraction.
            long stars = AGMath.roundl(AGMath.roundfBaja(extraStarsDeciamls += (get(Constants.StarMultiplier).levelUpgrade.get().intValue() * 3.0f * (get(Constants.DoubleIncome).acumulatedTime.get() > 0 ? 2.0f : 1.0f) * Cards.starsExtraByCards() * AGMath.roundd(Prestige.starsValue() * starValue))));
            extraStarsDeciamls -= (float)stars;
            MainMenu.ref.addStarsToCurrency(stars);
            MainMenu.ref.totalStarsThisGame += stars;
            starsAddedEffect(positionX, positionY, stars, starValue);
        }
        else if(value == BoosterType.Constants.DoubleCannon.value)
        {
            // Switches the cannon to type 1 for the level-dependent duration, tinted with this
            // booster's color; the triple, quadruple and quintuple branches below use types 2, 3
            // and 4.
            MainMenu.ref.cannon.setCannonType(1, timeToApply(), color);
            showTitleOfEffect();
        }
        else if(value == BoosterType.Constants.TripleCannon.value)
        {
            MainMenu.ref.cannon.setCannonType(2, timeToApply(), color);
            showTitleOfEffect();
        }
        else if(value == BoosterType.Constants.CuadrupleCannon.value)
        {
            MainMenu.ref.cannon.setCannonType(3, timeToApply(), color);
            showTitleOfEffect();
        }
        else if(value == BoosterType.Constants.QuintupleCannon.value)
        {
            MainMenu.ref.cannon.setCannonType(4, timeToApply(), color);
            showTitleOfEffect();
        }
        else if(value == BoosterType.Constants.PowerBalls.value)
        {
            // Extends the power-ball timer up to the new duration but never shortens a longer
            // timer already running.
            MainMenu.ref.cannon.timePowerBalls = MainMenu.ref.cannon.timePowerBalls < timeToApply() ? timeToApply() : MainMenu.ref.cannon.timePowerBalls;
            // Re-applies the current cannon type with the new duration and color so the cannon
            // shows the booster being active.
            MainMenu.ref.cannon.setCannonType(MainMenu.ref.cannon.cannonType, timeToApply(), color);
            showTitleOfEffect();
        }
        else if(value == BoosterType.Constants.MultiColor.value)
        {
            // Same never-shorten rule as PowerBalls, applied to the multicolor-ball timer.
            MainMenu.ref.cannon.timeMulticolorBalls = MainMenu.ref.cannon.timeMulticolorBalls < timeToApply() ? timeToApply() : MainMenu.ref.cannon.timeMulticolorBalls;
            MainMenu.ref.cannon.setCannonType(MainMenu.ref.cannon.cannonType, timeToApply(), color);
            showTitleOfEffect();
        }
    }

    /**Devuelve el tiempo a aplicar al booster temporal, aumenta en funcion de su nivel*/
    public float timeToApply()
    {
        // Adds 0.05 s per upgrade level with the level capped at 250, so durations run from 7.75 s
        // up to 20.25 s; level 10 gives 8.25 s.
        return applyTime + (levelUpgrade.get() <= 250 ? levelUpgrade.get() : 250) * 0.05f;
    }

    /**
     * Flashes the game area in the booster color and plays the activation sound.
     */
    public void showTitleOfEffect()
    {
        // Sets the tint first, then clears pending objectives so an earlier fade still running
        // cannot compete with the new one.
        MainMenu.ref.gameAreaColored.setColorAndObjective(color);
        MainMenu.ref.gameAreaColored.objectives.clear();
        // Adds a color change of -200 alpha so the tint fades out after the flash.
        MainMenu.ref.gameAreaColored.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0.0f, 0.0f, 0.0f, -200.0f)));
        GMSound.get(GMSound.Constants.BoosterEnabled).playSound();
    }

    @Override
    public int getLevelUpgrade() {
        return levelUpgrade.get();
    }

    /**Devuelve el booster con el tipo asignado*/
    public static BoosterType get(BoosterType.Constants value)
    {
        return boosterTypes[value.value];
    }

    /**Devuelve el booster segun el numero indicado*/
    public static BoosterType getByNum(int value)
    {
        return boosterTypes[value];
    }

    /**Obtiene el boost a partir de la posicion que cumple dentro de los menus de los upgrades*/
    public static BoosterType getByUpgradesMenuOrder(int order)
    {
        BoosterType final_boost_obj = get(Constants.FasterLaunch);
        for(int i = 0;i < limit;i++)
        {
            BoosterType this_booster = getByNum(i);
            if(this_booster.menuUpgradesPosition == order)
            {
                final_boost_obj = this_booster;
            }
        }
        return final_boost_obj;
    }

    /**
     * Runs after an upgrade so dependent systems see the new level.
     */
    @Override
    public void updateAfterUpgradeAttribute(){
        // Cannon power and launch-speed upgrades change cannon stats, so the cannon recomputes
        // them.
        if (value == BoosterType.Constants.CannonPower.value || value == BoosterType.Constants.FasterLaunch.value) {
            MainMenu.ref.cannon.updateAfterUpgradeAttribute();
        }
        // Upgrading any multi-barrel booster resets the cannon to type 0 with zero duration, in
        // this booster's color.
        if (value == BoosterType.Constants.DoubleCannon.value || value == BoosterType.Constants.TripleCannon.value || value == BoosterType.Constants.CuadrupleCannon.value || value == BoosterType.Constants.QuintupleCannon.value) {
            MainMenu.ref.cannon.setCannonType(0, 0, color);
        }

        // The discount level feeds prices, so every booster price and every auto-cannon price is
        // recalculated.
        if (value == BoosterType.Constants.Discount.value) {
            updateBoosterPrices();
            AutoCannon.updateCannonPrices();
        }
    }

    /**Devuelve un BoosterType especial que no haya sido devuelto en las ultimas veces*/
    public static BoosterType getSpecial()
    {
        BoosterType return_type = null;
        int return_values;
        return_values = 0;
        boolean any_special = false;
        // Checks first that some entry is special; without this the draw loop below could never
        // end, so null is returned instead.
        for(int i = 0;i < limit;i++)
        {
            if(getByNum(i).isSpecial)
                any_special = true;
        }
        if(!any_special)
            return return_type;
        // Keeps drawing random entries until it gets a special one absent from returnedTypes, so
        // it relies on there being more special entries than the two it remembers.
        while(return_values == 0)
        {
            BoosterType current_type = getByNum(AGMath.random(0, BoosterType.limit - 1));
            if(current_type.isSpecial)
            {
                boolean this_value_already_returned = false;
                for(int k = 0;k < limitReturnedTypes;k++)
                {
                    if(current_type.value == returnedTypes[k].value)
                    {
                        this_value_already_returned = true;
                    }
                }
                if(!this_value_already_returned)
                {
                    // Stores the pick at the ring position, then advances and wraps, overwriting
                    // the oldest of the two remembered entries.
                    returnedTypes[currentReturnPosition] = getConstant(current_type.value);
                    currentReturnPosition++;
                    if(currentReturnPosition >= limitReturnedTypes)
                        currentReturnPosition = 0;
                    return_type = current_type;
                    return_values = 1;
                }
            }
        }
        return return_type;
    }

    /**Devuelve el constante a partir de un entero indicado*/
    public static BoosterType.Constants getConstant(int index) throws IllegalArgumentException
    {
        BoosterType.Constants value;
        try
        {
            value = BoosterType.Constants.values()[index];
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            throw new IllegalArgumentException("Unknown enum BoosterType.Constants :" + index);
        }
        return value;
    }

    /**
     * Marks the factory as collected now, which resets the hours counted by producedStars to zero,
     * and then optionally swaps the collect menu.
     */
    public static void starsCollected(boolean removeProduceStarsMenu, boolean addContainerMenu)
    {
        AGInformationManager.saveDouble(lastTimeCollectedProducedStarsKey, AGTime.currentSecondsTime());
        // Removal happens before the add, so passing true for both replaces any open
        // StarsFactoryCollect menu with a fresh one.
        if(removeProduceStarsMenu)
            AG.EM().MM().removeMenu(GMMenu.Constants.StarsFactoryCollect.value);
        if(addContainerMenu)
            AG.EM().MM().addMenu(GMMenu.get(GMMenu.Constants.StarsFactoryCollect), true);
    }

    /**Stars totales producidas por offline por la factory*/
    public static long producedStars()
    {
        long final_produced_stars = 0;
        // With no saved collection time the default is the current time, so the first call yields
        // zero hours and zero stars.
        double lastCollectedTime = AGInformationManager.getDouble(BoosterType.lastTimeCollectedProducedStarsKey, AGTime.currentSecondsTime());

        double hoursPassed = (AGTime.currentSecondsTime() - lastCollectedTime) / 3600;

        // Hours are fractional: at 150 stars per hour, 3 h gives 450, while 10 h would give 1500
        // before the cap.
        final_produced_stars = AGMath.roundl((float)hoursPassed * starsPerHour());
        // Caps at the four-hour capacity; at 150 per hour, 10 h therefore gives 600.
        if(final_produced_stars > maxStars())
            final_produced_stars = maxStars();

        return final_produced_stars;
    }

    public static long starsPerHour()
    {
        return starsPerHourByLevel(get(Constants.StarsFactory).levelUpgrade.get().intValue());
    }
    public static long maxStars()
    {
        return maxStarsByLevel(get(Constants.StarsFactory).levelUpgrade.get());
    }
    /**
     * Half the current capacity, rounded; 600 gives 300.
     */
    public static long maxStarsForPrize()
    {
        return (long)AGMath.roundl(maxStars() * 0.5f);
    }

    /**
     * Factory level implied by the enabled prestige: (prestige value + 1) × multiplier, or 1 with
     * no prestige enabled; with multiplier 5 and prestige value 0 this is 5.
     */
    public static int initialStarsFactoryLevel(int multiplierByLevel)
    {
        Prestige prest = Prestige.getEnabled();
        if(prest != null)
            return (prest.value + 1) * multiplierByLevel;
        return 1;
    }

    /**Obtiene el nivel inicial de la fabrica de estrellas segun el nivel de prestigio*/
    public static int initialStarsFactoryLevelByLevel(int multiplierByLevel, int prestigeLevel)
    {
        int final_level = -1;
        Prestige prest = Prestige.prestigeByLevel(prestigeLevel);
        if(prest != null)
        {
            // Starts from the level of the prestige reached, (value + 1) × multiplier.
            final_level = ((prest.value + 1) * multiplierByLevel);
            // The last prestige has no next base price to interpolate toward, so it keeps the
            // plain level.
            if(prest.value + 1 < Prestige.limit)
            {
                int base_level = (int)prest.priceBase;
                int diferencia = (int)Prestige.getByNum(prest.value + 1).priceBase - base_level; // Nivel siguiente prestigio
                // How far the level has gone past this prestige's base price; at or below the
                // base, nothing is added.
                int faltante = prestigeLevel - base_level;
                if(faltante > 0)
                {
                    // Levels gained per unit of progress: the multiplier spread over the gap to
                    // the next base price. With multiplier 5, bases 100 and 200, and prestigeLevel
                    // 160, it adds round(60 × 0.05) = 3 to 5, giving 8.
                    float porcentajeRecorrido = (float) multiplierByLevel / diferencia;
                    int distanciaAAMontar = AGMath.roundd(faltante * porcentajeRecorrido);
                    final_level += distanciaAAMontar;
                }
            }
        }
        else
        {
            // No prestige matches this level, so the level scales linearly from zero up to the
            // first prestige.
            Prestige firstPrestigeBase = Prestige.getByNum(Prestige.Constants.Prestige1.value);

            // Example: if the first prestige's (value + 1) × multiplier is 5, its base price is
            // 100 and prestigeLevel is 40, the level is round(5 / 100 × 40) = 2.
            final_level = AGMath.roundd((float)((firstPrestigeBase.value + 1) * multiplierByLevel) / firstPrestigeBase.priceBase * prestigeLevel);
        }

        // Floor of 1, which also covers rounding down to zero in the linear branch.
        if(final_level < 1)
            final_level = 1;
        return final_level;
    }

    public static long starsPerHourByLevel(int level)
    {
        // Hourly rate: AGMath.elevarNumeroA(level, 3) × 18.75 (2.5 × 7.5) × the prestige
        // multiplier, rounded.
        return AGMath.roundl((float)AGMath.elevarNumeroA(level, 3.0f) * 2.5f * 7.5f * Prestige.extraMultipierByPrestigeLevel());
    }
    public static long maxStarsByLevel(int level)
    {
        // Capacity is four hours of production at the given level.
        return AGMath.roundl(starsPerHourByLevel(level) * maxHoursMaxStars);
    }
    public static long maxStarsCurrentPrestige()
    {
        return maxStarsByLevel(levelForStarsFactoryByPrestige());
    }

    /**
     * Uses a multiplier of 5 per prestige step, matching the ByLevel variant below.
     */
    public static int levelForStarsFactoryByPrestige()
    {
        return initialStarsFactoryLevel(5);
    }

    public static int levelForStarsFactoryByPrestigeByLevel(int prestigeLevel)
    {
        return initialStarsFactoryLevelByLevel(5, prestigeLevel);
    }

    /**
     * Seconds granted per activation, varying for two boosters with current state.
     */
    @Override
    public float getSecondsToGive()
    {
        // Once DoubleIncome already has time left, each further grant is 900 s instead of its base
        // 300 s.
        if(value == Constants.DoubleIncome.value)
        {
            if(acumulatedTime.get() > 0.0f)
                return 15 * 60;
        }

        // Storm time is scaled by the card multiplier plus the enhancer value; with a base of 90 s
        // and a total factor of 1.2, that gives 108 s.
        if(value == Constants.EnableStorm.value) {
            float percentage = Cards.get(Cards.Constants.StormQuality).getPercentageMultiplier() + Enhancers.get(Enhancers.Constants.StormEnhancer1).applyValueCalculatedForGame();
            return secondsToGive * percentage;
        }
        return secondsToGive;
    }

    /**Entrega el booster por tiempo*/
    public void addTimeToTemporalBooster()
    {
        // Counts every activation, GemsByVideo included, and saves the count right away.
        enabledCounter++;
        AGInformationManager.saveLong(AGBasicString.concatenate(key.get(), "_enabled_counter"), enabledCounter);

        // GemsByVideo gives currency rather than time: it animates 4 secondary-currency items from
        // its lateral button, or from a default screen point when the button is gone, to the
        // hard-currency frame, passing labels built from the button side and key.
        if(value == BoosterType.Constants.GemsByVideo.value)
        {
            float initialX = AG.EM().SCM().canvasWidth() * 0.1f;
            float initialY = AG.EM().SCM().canvasHeight() * 0.65f;
            if(refButtonLateral != null)
            {
                LateralButton boton = (LateralButton) refButtonLateral;
                initialX = boton.shape.center.x;
                initialY = boton.shape.center.y;
            }
            AG.EM().MMC().secondary.giveVisualReward(4, false, initialX, initialY, MainMenu.ref.marcoHardCurrency.shape.center.x, MainMenu.ref.marcoHardCurrency.shape.center.y, AG.EM().SCM().canvasWidth() * 0.1f, MainMenu.ref.marcoHardCurrency.getArea().size.height / AG.EM().MMC().secondary.texture.original.size.height * 0.9f, AGBasicString.format("In Game - %@ Buttons", izquierda ? "Left" : "Right"), AGBasicString.format("Enable: %@", key.get()));
        }
        else
        {
            // Adds the grant, then caps at eight grants. DoubleIncome starting at zero gets 300 s,
            // but the cap is read after the add, when getSecondsToGive already returns 900, so the
            // cap is 7200 s and later grants add 900 s each.
            acumulatedTime.set(acumulatedTime.get() + getSecondsToGive());
            if(acumulatedTime.get() > getSecondsToGive() * maxAccumulatedTemporals)
                acumulatedTime.set(getSecondsToGive() * maxAccumulatedTemporals);
            // Saves the new total at once so it survives a restart.
            AGInformationManager.saveFloat(AGBasicString.concatenate(key.get(), "TimeOfTemporal"), acumulatedTime.get());
        }

        // The storm also switches the cannon into its hyper state at activation.
        if(value ==Constants.EnableStorm.value)
            MainMenu.ref.cannon.enableHyperState();
        // When the existing lateral button is not enabled, it is rebuilt so it reflects the new
        // time.
        if(refButtonLateral != null)
        {
            LateralButton boton = (LateralButton) refButtonLateral;
            if(!boton.enabled)
            {
                boton.deleteButtonDinamically(false);
                // DoubleIncome still below one 900 s grant (300 s after a first activation) also
                // gets a fresh temporal offer button, and its upgrade button is refreshed.
                if(value == BoosterType.Constants.DoubleIncome.value && acumulatedTime.get() < getSecondsToGive())
                {
                    createLateralButton(true, -1);
                    if(refButton != null)
                    {
                        UpgradeEnumButton button_de_upgrade = ((UpgradeEnumButton) refButton);
                        button_de_upgrade.initButton();
                    }
                }
                // Other boosters get a non-temporal button, which shows a countdown when time is
                // stored; GemsByVideo has no time to show, so its reference is cleared instead.
                if(value != BoosterType.Constants.GemsByVideo.value)
                    createLateralButton(false, -1);
                else
                    refButtonLateral = null;
            }
        }
    }

    /**
     * Per-tick decay of every temporal booster by the elapsed time.
     */
    public static void updateTemporalBoosters(float time, boolean saveTime)
    {
        for(int i = 0;i < limit;i++) {
            BoosterType level = BoosterType.getByNum(i);
            if (level.isTemporal) {
                level.acumulatedTime.set(level.acumulatedTime.get() - (time));
                // Clamps at zero and saves only on reaching zero; totals that are still running
                // are saved by saveTemporalBoosters.
                if (level.acumulatedTime.get() < 0) {
                    level.acumulatedTime.set(0.0f);
                    AGInformationManager.saveFloat(AGBasicString.concatenate(level.key.get(), "TimeOfTemporal"), level.acumulatedTime.get());
                }
            }
        }
    }
    /**Guarda todos los tiempos de los booster temporales*/
    public static void saveTemporalBoosters()
    {
        for(int i = 0;i < limit;i++) {
            BoosterType level1 = BoosterType.getByNum(i);
            if (level1.isTemporal)
                AGInformationManager.saveFloat(AGBasicString.concatenate(level1.key.get(), "TimeOfTemporal"), level1.acumulatedTime.get());
        }
    }

    /**Actual multiplicador de las estrellas*/
    public static int starsMultiplierValueNow()
    {
        return get(BoosterType.Constants.StarMultiplier).levelUpgrade.get();
    }

    /**EL multiplicador posible luego del upgrade*/
    public static int starsMultiplierValueOnUpdate()
    {
        // Next level's multiplier, never above the booster's maxLevel, so at the maximum level it
        // equals the current value.
        int current_level = get(BoosterType.Constants.StarMultiplier).levelUpgrade.get() + 1;
        if(current_level > get(BoosterType.Constants.StarMultiplier).maxLevel)
            current_level = get(BoosterType.Constants.StarMultiplier).maxLevel;
        return current_level;
    }

    /**Descuento a aplicar sobre los booster*/
    public static int discountToApply()
    {
        return discountToApplyByLevel(get(BoosterType.Constants.Discount).levelUpgrade.get());
    }

    /**Descuento a aplicar pero sobre el valor siguiente del upgrade*/
    public static int futureDiscountToApply()
    {
        return discountToApplyByLevel(get(BoosterType.Constants.Discount).levelUpgrade.get() + 1);
    }

    /**
     * Caps the level at 10 and doubles it: level 3 gives 6 and level 15 gives 20, so 20 is the
     * maximum.
     */
    public static int discountToApplyByLevel(int value)
    {
        int discount = value;
        if(discount > 10)
            discount = 10;
        return discount * 2;
    }

    /**Efectos de agreagdo de estrellas*/
    public static void starsAddedEffect(float positionX, float positionY, long value, int starValue)
    {
        if(starValue == 50)
        {
            //ANIMACION DE EXPLOSION DE LA ESTRELLA
            AGIcon circulito_explotado = new AGIcon(Tx.circuloAmarilloInterior, AG2DPoint.AG2DPointMake(positionX, positionY), MainMenu.ref.gameRatioCalculated * 0.25f);
            // Circle that grows to 1.1 × the game ratio while fading 255 alpha, then deletes
            // itself through its final objective.
            MainMenu.ref.atlas_image_array.add(circulito_explotado);
            circulito_explotado.colorSpeed = 15.0f;
            circulito_explotado.setUpdateSpeed(25.0f);
            circulito_explotado.sizeSpeed *= 0.75;
            circulito_explotado.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0.0f, 0.0f, 0.0f, -255.0f)));
            circulito_explotado.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Size), true, MainMenu.ref.gameRatioCalculated * 1.1f, 0.0f));
            circulito_explotado.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));

            //ANIMACION DE DISPERSION DE PARTICULAS
            for(int i = 0; i < 6; i++)
            {
                //PARTICULA MARRON
                PeldaVexDestello naranja_destello = new PeldaVexDestello(AG2DPoint.AG2DPointMake(positionX, positionY), Tx.blockCircleWhite , MainMenu.ref.gameRatioCalculated * 0.5f);
                // Gravity is divided by timeSpeed, which keeps the particles' fall independent of
                // the game speed setting.
                naranja_destello.gravity = MainMenu.ref.gameRatioCalculated * 15 * 1.25f / AG.EM().FM().timeSpeed;
                naranja_destello.hasGravity = true;
                naranja_destello.setVelocityX(AGMath.random(-35.0f * MainMenu.ref.gameRatioCalculated, +35.0f * MainMenu.ref.gameRatioCalculated));
                naranja_destello.setVelocityY(AGMath.random(-35.0f * MainMenu.ref.gameRatioCalculated, +35.0f * MainMenu.ref.gameRatioCalculated));
                naranja_destello.setUpdateSpeed((85.0f));
                naranja_destello.sizeSpeed = 0.01f;
                naranja_destello.setColorAndObjective(AGColor.AGColorBrown);
                MainMenu.ref.specialEffects.add(naranja_destello);

                //PARTICULA NARANJA
                PeldaVexDestello amarillo_destello = new PeldaVexDestello(AG2DPoint.AG2DPointMake(positionX, positionY), Tx.blockCircleWhite , MainMenu.ref.gameRatioCalculated * 0.5f);
                amarillo_destello.gravity = MainMenu.ref.gameRatioCalculated * 15 * 1.25f / AG.EM().FM().timeSpeed;
                amarillo_destello.hasGravity = true;
                amarillo_destello.setVelocityX(AGMath.random(-35.0f * MainMenu.ref.gameRatioCalculated, +35.0f * MainMenu.ref.gameRatioCalculated));
                amarillo_destello.setVelocityY(AGMath.random(-35.0f * MainMenu.ref.gameRatioCalculated, +35.0f * MainMenu.ref.gameRatioCalculated));
                amarillo_destello.setUpdateSpeed((85.0f));
                amarillo_destello.sizeSpeed = 0.01f;
                amarillo_destello.setColorAndObjective(AGColor.AGColorOrange);
                MainMenu.ref.specialEffects.add(amarillo_destello);

                //ESTRELLA NARANJA
                PeldaVexDestello naranja_destello_estrella = new PeldaVexDestello(AG2DPoint.AG2DPointMake(positionX, positionY), Tx.starIconWhite , MainMenu.ref.gameRatioCalculated * 1.0f);
                naranja_destello_estrella.gravity = MainMenu.ref.gameRatioCalculated * 65 * 1.25f / AG.EM().FM().timeSpeed;
                naranja_destello_estrella.hasGravity = true;
                naranja_destello_estrella.setVelocityX(AGMath.random(-100.0f * MainMenu.ref.gameRatioCalculated, +100.0f * MainMenu.ref.gameRatioCalculated));
                naranja_destello_estrella.setVelocityY(AGMath.random(-100.0f * MainMenu.ref.gameRatioCalculated, +100.0f * MainMenu.ref.gameRatioCalculated));
                naranja_destello_estrella.setUpdateSpeed(100.0f);
                naranja_destello_estrella.sizeSpeed = 0.015f;
                // Random rotation angle of 250 to 350, with a random sign so the stars spin either
                // way.
                naranja_destello_estrella.setRotationAngle(AGMath.random(250, 350) * (AGMath.random(0, 1) == 0 ? -1 : 1));
                naranja_destello_estrella.setRotationSpeed(5.0f);
                naranja_destello_estrella.setColorAndObjective(AGColor.AGColorOrange);
                MainMenu.ref.specialEffects.add(naranja_destello_estrella);

                //ESTRELLA AMARILLA
                PeldaVexDestello amarillo_destello_estrella = new PeldaVexDestello(AG2DPoint.AG2DPointMake(positionX, positionY), Tx.starIconWhite , MainMenu.ref.gameRatioCalculated * 1.0f);
                amarillo_destello_estrella.gravity = MainMenu.ref.gameRatioCalculated * 65 * 1.25f / AG.EM().FM().timeSpeed;
                amarillo_destello_estrella.hasGravity = true;
                amarillo_destello_estrella.setVelocityX(AGMath.random(-100.0f * MainMenu.ref.gameRatioCalculated, +100.0f * MainMenu.ref.gameRatioCalculated));
                amarillo_destello_estrella.setVelocityY(AGMath.random(-100.0f * MainMenu.ref.gameRatioCalculated, +100.0f * MainMenu.ref.gameRatioCalculated));
                amarillo_destello_estrella.setUpdateSpeed(100.0f);
                amarillo_destello_estrella.sizeSpeed = 0.015f;
                amarillo_destello_estrella.setRotationAngle(AGMath.random(250, 350) * (AGMath.random(0, 1) == 0 ? -1 : 1));
                amarillo_destello_estrella.setRotationSpeed(5.0f);
                amarillo_destello_estrella.setColorAndObjective(AGColor.AGColorYellow);
                MainMenu.ref.specialEffects.add(amarillo_destello_estrella);
            }
        }
        else
        {
            //Textura de la estrella dependiendo de su valor
            AG2DRectTexture textura_estrella = Tx.starTextureByValue(starValue);

            for(int i = 0; i < 5; i++)
            {
                //Posicion de destino de la estrella
                AG2DPoint destino = AG2DPoint.AG2DPointMake(AGMath.random(-120.0f * MainMenu.ref.gameRatioCalculated, +120.0f * MainMenu.ref.gameRatioCalculated), AGMath.random(-120.0f * MainMenu.ref.gameRatioCalculated, +150.0f * MainMenu.ref.gameRatioCalculated));

                AGParticleExplosion estrella_particula = new AGParticleExplosion(AG2DPoint.AG2DPointMake(positionX, positionY), textura_estrella, destino, 1.0f * MainMenu.ref.gameRatioCalculated);
                estrella_particula.gravity = 350 * MainMenu.ref.gameRatioCalculated * 1.25f / AG.EM().FM().timeSpeed;
                estrella_particula.setUpdateSpeed(10.0f);
                MainMenu.ref.specialEffects.add(estrella_particula);
            }
        }

        //ANIMACION DE NUMERO CUANDO SE RECIBEN ESTRELLAS
        QualeLin_2 numero_sumado = new QualeLin_2(AG2DPoint.AG2DPointMake(positionX, positionY), AG2DSize.AG2DSizeMake(150 * MainMenu.ref.gameRatioCalculated, 60 * MainMenu.ref.gameRatioCalculated), AGBasicString.concatenate("+", AGMath.reduceByLetterComplete(value)));
        numero_sumado.haveShadow = false;
        numero_sumado.colorSpeed = 27.0f;
        numero_sumado.setMovementSpeed(3.0f);
        numero_sumado.setUpdateSpeed(30.0f);
        numero_sumado.colorize(AGColor.Constants.Yellow);
        // The 50-value label is red with a dark red stroke and runs at a slower update speed than
        // the default yellow label.
        if(starValue == 50)
        {
            numero_sumado.setUpdateSpeed(20.0f);
            numero_sumado.strokeSize = 1.0f;
            numero_sumado.haveShadow = false;
            numero_sumado.setColorAndObjective(AGColor.AGColorRed);
            numero_sumado.setStrokeColorAndObjective(AGColor.AGColorDarkRed);
        }
        // Both current and target alpha start at zero so the first objective fades the label in
        // from invisible.
        numero_sumado.color.setAlpha(0.0f);
        numero_sumado.objectiveColor.setAlpha(0.0f);
        // The 50-value label starts at half size and grows toward 1.5 × the usual target, so it
        // pops larger.
        numero_sumado.setTextSizeAndObjective((1.75f * MainMenu.ref.gameRatioCalculated) * (starValue == 50 ? 0.5f : 1.0f));
        numero_sumado.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), false, AGColor.AGColorMake(0.0f, 0.0f, 0.0f, 255.0f)));
        numero_sumado.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.TextSizeObjective), true, 0.8f * MainMenu.ref.gameRatioCalculated * (starValue == 50 ? 1.5f : 1.0f), 0.0f));
        // Sequence: fade in and shrink, wait 0.35 s, drift up by 100 × ratio, fade out, then
        // delete itself.
        numero_sumado.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.Wait), true, 0,0.35f));
        numero_sumado.addObjective(new AGAct(AGObjective.get(AGObjective.Constants.MoveObjectiveCenter), false, 0.0f, 100.0f * MainMenu.ref.gameRatioCalculated));
        numero_sumado.addObjective(new AGActChangeColor(AGObjective.get(AGObjective.Constants.AddColorObjectives), true, AGColor.AGColorMake(0.0f, 0.0f, 0.0f, -255.0f)));
        numero_sumado.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.DeleteElement)));
        MainMenu.ref.specialEffects.add(numero_sumado);
    }

    /**Crea el boton lateral del booster*/
    public void createLateralButton(boolean temporal, int acumulado_en_sacado)
    {
        // +1 on the left and -1 on the right; every horizontal offset below is multiplied by this
        // to mirror the layout.
        float hSide = 1;
        if(!izquierda)
            hSide *= -1;

        LateralButton lButton = new LateralButton(this);
        lButton.fullArea = true;
        lButton.autoClose = temporal;

        // Captures the remaining time once, so layout, size and the panel flag all agree on the
        // mode even if time changes during the build.
        float acumToUse = acumulatedTime.get();

        AGIcon fondo = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(0,0), 1.0f);
        float base_size = 146;
        fondo.shape.size.width = base_size;
        fondo.shape.size.height = 54.0f;
        fondo.setColorAndObjective(color);
        lButton.addElement(fondo);

        AGIcon fondo_borde = new AGIcon(Tx.blockSquareWhiteInside, AG2DPoint.AG2DPointMake(0,0), 1.0f);
        fondo_borde.shape.size.width = base_size;
        fondo_borde.shape.size.height = 50.0f;
        lButton.addElement(fondo_borde);

        AGIcon semicirculo = new AGIcon(Tx.blockCircleWhiteMitad,
                AG2DPoint.AG2DPointMake(fondo_borde.shape.center.x + fondo_borde.shape.size.width * 0.5f * hSide, fondo_borde.shape.center.y), 1.0f);
        // Scales the half circle to the background height so it closes off the rectangle's edge.
        float relacion = fondo.shape.size.height / semicirculo.shape.size.height;
        semicirculo.setSizeAndObjective(relacion);
        semicirculo.setInvertedH(!izquierda);
        // Shifts the half circle outward by half its width so its flat side touches the rectangle
        // edge on either side.
        semicirculo.moveCenterAndObjective(hSide * semicirculo.shape.size.width * 0.5f, 0.0f);
        semicirculo.setColorAndObjective(color);
        lButton.addElement(semicirculo);

        AGIcon semicirculo_borde = new AGIcon(Tx.blockCircleWhiteMitad,
                AG2DPoint.AG2DPointMake(fondo_borde.shape.center.x + fondo_borde.shape.size.width * 0.5f * hSide, fondo_borde.shape.center.y), 1.0f);
        semicirculo_borde.setSizeAndObjective(fondo_borde.shape.size.height / semicirculo_borde.shape.size.height);
        semicirculo_borde.setInvertedH(!izquierda);
        semicirculo_borde.moveCenterAndObjective(hSide * semicirculo_borde.shape.size.width * 0.5f, 0.0f);
        lButton.addElement(semicirculo_borde);

        float possize = 42;
        // Scales the icon to 42 units tall whatever the size of the source texture.
        AGIcon iconito = new AGIcon(this.texture, AG2DPoint.AG2DPointMake(semicirculo_borde.shape.center.x, semicirculo_borde.shape.center.y), possize / this.texture.original.size.height);
        iconito.moveCenterAndObjective(-iconito.shape.size.width * 0.325f * hSide, 0.0f);
        lButton.addElement(iconito);


        float dispSide = 3 * hSide;
        QualeLin_2 nombre = new QualeLin_2(AG2DPoint.AG2DPointMake(fondo_borde.shape.center.x - dispSide, fondo_borde.shape.center.y + fondo_borde.shape.size.height * 0.22f),
                AG2DSize.AG2DSizeMake(fondo_borde.shape.size.width * 0.735f, 27.0f),
                AGBasicString.capitalize(DalneRex_2.shared().get(nameKey.get())));
        nombre.haveShadow = false;
        nombre.setColorAndObjective(color);
        nombre.setTextSizeAndObjective(0.615f);
        lButton.addElement(nombre);

        String toAdd;
        // Duration text: above one hour it shows whole hours; the storm always shows seconds;
        // otherwise minutes above 60 s, seconds up to 60 s. The unit word is the first three
        // characters of the localized string, so 900 s shows 15 minutes.
        if(getSecondsToGive() > 60 * 60)
            toAdd = AGBasicString.format("%@ %d %@", DalneRex_2.shared().get("for"), AGMath.roundd(getSecondsToGive() / 3600), "h");
        else if(value == Constants.EnableStorm.value)
            toAdd = AGBasicString.format("%@ %d %@", DalneRex_2.shared().get("for"),AGMath.roundd(getSecondsToGive()), AGBasicString.cut(DalneRex_2.shared().get("second"), 0, 3));
        else
            toAdd = AGBasicString.format("%@ %d %@", DalneRex_2.shared().get("for"), AGMath.roundd(getSecondsToGive() > 60 ? getSecondsToGive() / 60: getSecondsToGive()), getSecondsToGive() > 60 ? AGBasicString.cut(DalneRex_2.shared().get("minute"), 0, 3) : AGBasicString.cut(DalneRex_2.shared().get("second"), 0, 3));
        // GemsByVideo shows the fixed reward of +4 with its name instead of a duration.
        if(value == Constants.GemsByVideo.value)
            toAdd = AGBasicString.format("+%d %@", 4, AGBasicString.capitalize(DalneRex_2.shared().get(nameKey.get())));
        QualeLin_2 cantidadDeInformacion = new QualeLin_2(AG2DPoint.AG2DPointMake(fondo_borde.shape.center.x - dispSide, fondo_borde.shape.center.y - fondo_borde.shape.size.height * 0.24f),
                AG2DSize.AG2DSizeMake(fondo_borde.shape.size.width * 0.735f, 24.0f),
                toAdd);
        cantidadDeInformacion.haveShadow = false;
        cantidadDeInformacion.setColorAndObjective(color);
        cantidadDeInformacion.setTextSizeAndObjective(0.465f);
        lButton.addElement(cantidadDeInformacion);

        // Countdown mode: the button cannot be touched, and its info label is bound to
        // acumulatedTime as a two-part time readout that shows "-" at zero.
        if(acumToUse > 0 && !temporal) {

            lButton.setCanTouch(false);
            AGBasicStringNumber number = new AGBasicStringNumber(acumulatedTime);
            number.stringWhenValueIs0.set("-");
            number.isTimeNumber = true;
            number.letters = false;
            number.twoValues = true;
            cantidadDeInformacion.setBasicString(number);

            //SE MUEVE TODO A LA IZQUIERDA
            semicirculo_borde.moveCenterAndObjective(-90.0f * hSide, 0.0f);
            semicirculo.moveCenterAndObjective(-90.0f * hSide, 0.0f);
            fondo_borde.moveCenterAndObjective(-90.0f * hSide, 0.0f);
            fondo.moveCenterAndObjective(-90.0f * hSide, 0.0f);
            nombre.setIsHidden(true);

            //SE MUEVE EL RELOJ AL LADO DERECHO DEL ICONO
            cantidadDeInformacion.moveCenterAndObjective(-14.0f * hSide, fondo_borde.shape.size.height *  0.215f);

            //SE REDUCE EL ANCHO DE LOS TEXTOS
            nombre.shape.size.width -= 24;
            cantidadDeInformacion.shape.size.width -= 24;

            //SE AJUSTA EL TAMAÑO Y LA POSICION DE LOS TEXTOS
            nombre.setTextSizeAndObjective(0.425f);
            cantidadDeInformacion.setTextSizeAndObjective(0.685f);
            nombre.moveCenterAndObjective(-12.0f * hSide, 2.0f);
            cantidadDeInformacion.moveCenterAndObjective(-12.0f * hSide, 1.0f);

            //EL ICONO SE REDUCE Y SE MUEVE ARRIBA
            iconito.setSizeAndObjective(26.0f / this.texture.original.size.height);
            iconito.moveCenterAndObjective(-66 * hSide, fondo_borde.shape.size.height *  0.415f);

            //SE AGREGA UN FONDO CIRCULAR CON BORDE DETRAS DEL ICONO
            AGIcon icono_fondo = new AGIcon(Tx.blockCircleWhite, iconito.shape.center.copy(), 1.0f);
            icono_fondo.setSizeAndObjective((iconito.shape.size.width * 1.3f / icono_fondo.shape.size.width));
            icono_fondo.setColorAndObjective(color);
            // The insert indices count from the end: size - 5 puts the colored disc before the
            // half circles, and after that insert size - 3 puts the inner disc just before the
            // icon, so both sit behind it.
            lButton.elements.addAt(icono_fondo, lButton.elements.size() - 5);

            AGIcon icono_borde = new AGIcon(Tx.blockCircleWhite, iconito.shape.center.copy(), 1.0f);
            icono_borde.setSizeAndObjective((iconito.shape.size.width * 1.15f / icono_borde.shape.size.width));
            lButton.elements.addAt(icono_borde, lButton.elements.size() - 3);
        }
        else
        {
            //La distancia se incrementa debido a que ya no hay reloj
            float dist = -103 * hSide;
            //SE MUEVE TODO A LA IZQUIERDA
            semicirculo_borde.moveCenterAndObjective(dist, 0.0f);
            semicirculo.moveCenterAndObjective(dist, 0.0f);
            fondo_borde.moveCenterAndObjective(dist, 0.0f);
            fondo.moveCenterAndObjective(dist, 0.0f);
            iconito.moveCenterAndObjective(dist, 0);
            nombre.setIsHidden(true);
            cantidadDeInformacion.setIsHidden(true);


            // Adds the ad badge only when the user has no free videos left.
            if(!QuavaNo_2.haveFreeVideos()) {
                AGIcon icono_nuevo = new AGIcon(Tx.adsIconComposedBase, AG2DPoint.AG2DPointMake(semicirculo.shape.center.x - 18.0f * hSide, semicirculo.shape.center.y - 31), 1.0f);
                lButton.addElement(icono_nuevo);
                AGIcon icono_nuevo_mitad = new AGIcon(Tx.adsIconComposedStroke, icono_nuevo.shape.center.copy(), 1.0f);
                icono_nuevo_mitad.setColorAndObjective(color);
                lButton.addElement(icono_nuevo_mitad);
                AGIcon icono_nuevo_text = new AGIcon(Tx.adsIconComposedText, AG2DPoint.AG2DPointMake(icono_nuevo.shape.center.x - 3.7f, icono_nuevo.shape.center.y - 1.25f), 1.0f);
                icono_nuevo_text.setColorAndObjective(color);
                lButton.addElement(icono_nuevo_text);
            }

            // The accept button shows a rewarded video tagged "InGame_<key>"; the reward activity
            // built below decides what happens after the video.
            AGActBasic ver_video = AGActBasic.showRewardedVideo(AGBasicString.concatenate("InGame_", key.get()), AGBasicString.format("Enable: %@", key.get()));
            ver_video.setSound(AGSound.get(AGSound.Constants.PopupClick));

            // For a temporal offer the reward adds time, deletes this button and closes menus. For
            // a non-temporal one it only adds time and closes menus, since
            // addTimeToTemporalBooster rebuilds the button itself.
            if(temporal) {
                AGActComposed castmp = new AGActComposed(false);
                castmp.setElement(lButton);
                castmp.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.AddTimeToTemporalBooster), false, value, 0));
                castmp.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.DeleteLateralButtonDinamically)));
                castmp.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
                ver_video.setVideoRewardActivity(castmp);
            }
            else{
                AGActComposed castmp = new AGActComposed(false);
                castmp.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.AddTimeToTemporalBooster), false, value, 0));
                castmp.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
                ver_video.setVideoRewardActivity(castmp);
            }

            // A copy of the info menu per button, so setting its accept and close actions leaves
            // the shared template unchanged.
            AGMenu video_info_menu = GMMenu.get(GMMenu.Constants.BoosterInfoVideo).copy();
            video_info_menu.actInAcceptButton = ver_video;

            // Closing the menu removes the button for every booster except DoubleIncome, whose
            // button stays after a refusal.
            if(value != Constants.DoubleIncome.value) {
                AGActComposed castmp = new AGActComposed(false);
                castmp.setElement(lButton);
                castmp.addObjective(new AGActBasic(GMObjective.get(GMObjective.Constants.DeleteLateralButtonDinamically)));
                castmp.addObjective(new AGActBasic(AGObjective.get(AGObjective.Constants.RemoveAllMenus)));
                video_info_menu.actToAddInCloseActivity = castmp;
            }

            // Tapping the button first marks this booster as selected, then opens the video info
            // menu.
            AGActComposed castmp = new AGActComposed(false);
            castmp.addObjective(new AGAct(GMObjective.get(GMObjective.Constants.SelectBooster), false, value, 0));
            castmp.addObjective(new AGActMenuManagerBasic(video_info_menu, true));
            lButton.setActivity(castmp);
        }

        // Countdown buttons are drawn slightly smaller (0.95) than offer buttons (1.05).
        if(acumToUse > 0 && !temporal)
            lButton.setSizeAndObjective(MainMenu.ref.gameRatioCalculated * 0.95f);
        else
            lButton.setSizeAndObjective(MainMenu.ref.gameRatioCalculated * 1.05f);

        // The last flag tells the lateral panel whether this is a countdown button, using the same
        // test as the layout above.
        MainMenu.ref.addElementToBotoneraLateral(lButton, izquierda, slide, acumToUse > 0 && !temporal);
    }

    /**Actualiza los precios de todos los booster y sus botones*/
    public static void updateBoosterPrices()
    {
        for(int i = 0;i < BoosterType.limit;i++)
        {
            BoosterType current_type = BoosterType.getByNum(i);
            current_type.calculateCurrentPrice(true);
            if(current_type.refButton != null)
            {
                UpgradeEnumButton button_de_upgrade = ((UpgradeEnumButton) current_type.refButton);
                button_de_upgrade.initButton();
            }
        }
    }
}
