/*
 * Defines the upgrade tree of enhancers as a fixed table with one entry per Constants value. Each
 * entry holds an effect size, a map position, icon textures, a currency index, the value of the
 * entry it depends on, and a description key. An entry's level is read from AGInformationManager
 * under its key plus "_level" when it is created, and upgradeLevel writes it back. canBeUnlocked
 * finds the predecessor through getByNum, and the status label and currency color follow from that
 * check and from level. applyValueCalculatedByLevel turns a level into the effect value that
 * description() and the game-side getter report.
 */
package NorleTix;

import TormeNex.AGArrayList;

import RenlaLio.AGIcon;

import TorlaNix.AGComposedElement;
import TorlaNix.AGElement;

import GarraRel.AGTemplateFunctions;

import VelmeVo.AGEnumBaseWithKey;

import ZaltaZa.AGInformationManager;

import DalneRex.DalneRex_2;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import QualeLin.AGBasicString;

import ElveVik.Tx;

public class Enhancers extends AGEnumBaseWithKey
{
    /**
     * Ordinals double as indices into enhancers, so the enum order and the table order must stay
     * the same; LIMIT marks the count and has no table entry.
     */
    public enum Constants
    {
        StarsEnhancer1,
        PrestigeEnhancer0_5,
        DiscountEnhancer0_5,
        BlocksEnhancer1,
        GiftBoxEnhancer1,
        StormEnhancer1,
        
        StarsEnhancer2,
        AllCannonsPowerEnhancer1,
        AllCannonsSpeedEnhancer1,
        CannonsPowerEnhancer2,
        RailgunPowerEnhancer2,
        OrbsPowerEnhancer2,
        MachineGunPowerEnhancer2,
        RocketLauncherPowerEnhancer2,
        PodMissilePowerEnhancer2,
        AllCannonsPowerEnhancer2,
        AllCannonsSpeedEnhancer2,
        
        RedCannonsPower1E,
        BlueCannonsPower1E,
        YellowCannonsPower1E,
        GreenCannonsPower1E,
        MultiColorCannonsPower1E,
        AllCannonsPower1E,
        
        RedCannonPower1E,
        BlueCannonPower1E,
        YellowCannonPower1E,
        GreenCannonPower1E,
        
        RedOrbPower1E,
        BlueOrbPower1E,
        YellowOrbPower1E,
        GreenOrbPower1E,
        
        RedMachineGunPower1E,
        BlueMachineGunPower1E,
        YellowMachineGunPower1E,
        GreenMachineGunPower1E,
        
        LIMIT;
        public int value = ordinal();
    };
    public final static int maxEnhancerLevel = 10;
    
    /**
     * Price upgradePrice reports when level is negative or the node has reached maxLevel.
     */
    public final static int skillPoint_price = 10;
    
    /**
     * The normal currency color; colorOfCurrencyConfigurable swaps in the _off variant below only
     * for currency index 2 when enabled is true and the predecessor is not enabled.
     */
    public static AGColor skill_point_currency_color = AGColor.AGColorMake(253.0f, 242.0f, 161.0f, 255.0f);
    public static AGColor skill_point_currency_color_off = AGColor.AGColorMake(177.0f, 169.0f, 113.0f, 255.0f);
    
    /**
     * Skill-point cost of the next upgrade, indexed by the current level: upgradePrice reads entry
     * 0 (10) at level 0 and entry 9 (10) at level 9, so the ten entries must cover every level
     * below maxLevel.
     */
    static final int[] enhancer_prices = {10,  1, 1,  2,  3,  4,  5,  6,  8, 10};
    
    /**
     * Effect added per level; applyValueCalculatedByLevel grants ten times this amount at level 1.
     */
    public float attributeValue;
    /**
     * Set in the constructor from AGMath.residuo(attributeValue, 1.0); description() passes the
     * raw float when this is true and AGMath.roundd of the value when it is false.
     */
    public boolean attributeValueIsFloat;
    /**
     * Position taken from the table row; enhancerIcon receives its own coordinates and does not
     * read these fields.
     */
    public float x;
    public float y;
    
    /**
     * Main image; when texture_two is non-null, enhancerIcon draws texture_two on top of it.
     */
    public AG2DRectTexture texture_one;
    public AG2DRectTexture texture_two;
    
    /**
     * Compared with 2 in colorOfCurrencyConfigurable; every row in the table passes 2.
     */
    public int indexCurrency;
    /**
     * Constants value of the entry that must be enabled first, or -1 for a root; canBeUnlocked
     * treats any value outside 0..limit-1 as having no predecessor.
     */
    public int previousConnectionID;
    public String description_key;
    
    /**
     * Field initializers run after the super call in the constructor, so key.get() here already
     * sees the key passed in; a missing stored value gives level 0.
     */
    public int level = AGInformationManager.getInt(AGBasicString.concatenate(key.get(), "_level"), 0);
    /**
     * Upper bound checked by maxReached; reaching it also adds one extra attributeValue in
     * applyValueCalculatedByLevel. It must not exceed enhancer_prices.length, because upgradePrice
     * indexes that array with every level below it.
     */
    public int maxLevel = 10;
    
    /**
     * Created empty for each instance in the constructor; release() clears it and then deletes it.
     */
    public AGArrayList<AGElement> connectionsArray; // RELEASE
    public AGElement mapButtonRef; // NO RELEASE
    
    /**
     * Count of real entries (35), equal to the length of enhancers; canBeUnlocked uses it as the
     * upper bound for a valid predecessor.
     */
    public static final int limit = Constants.LIMIT.value;
    /**
     * Rows must follow the order of Constants, because get and getByNum index this array by value.
     * After the constant, each row gives key, attributeValue, x, y, main texture, overlay texture,
     * currency index, predecessor value and description key. Three roots carry -1: StarsEnhancer1,
     * AllCannonsPowerEnhancer1 and RedCannonsPower1E. The four single-color cannon entries all
     * depend on AllCannonsPower1E. Each orb entry and each machine gun entry depends on the
     * same-color entry one row above it.
     */
    public static Enhancers enhancers[] = new Enhancers[]{
        new Enhancers(Constants.StarsEnhancer1,               "StarsEnhancer1",             1.0f,      1337.0f,  1510.0f,    Tx.starsQuality,                  null,               2,   -1,                                         "stars_quality_description"),
        new Enhancers(Constants.PrestigeEnhancer0_5,          "PrestigeEnhancer0_5",        0.5f,      1337.0f,  1360.0f,    Tx.baseCannonsBlue,               Tx.iconCorona,      2,   Constants.StarsEnhancer1.value,                        "prestige_enhancer"),
        new Enhancers(Constants.DiscountEnhancer0_5,          "DiscountEnhancer0_5",        0.5f,      1187.0f,  1360.0f,    Tx.dollarIcon,                    null,               2,   Constants.PrestigeEnhancer0_5.value,                   "discount_explanation_enhancer"),
        new Enhancers(Constants.BlocksEnhancer1,              "BlocksEnhancer1",            1.0f,      1187.0f,  1210.0f,    Tx.baseCannonsGreen,              Tx.blockSquareWhite,2,   Constants.DiscountEnhancer0_5.value,                  "reduce_blocks_enhancer"),
        new Enhancers(Constants.GiftBoxEnhancer1,             "GiftBoxEnhancer1",           1.0f,      1337.0f,  1210.0f,    Tx.giftBoxTime,                   null,               2,   Constants.BlocksEnhancer1.value,                       "gift_quality_description"),
        new Enhancers(Constants.StormEnhancer1,               "StormEnhancer1",             1.0f,      1337.0f,  1060.0f,    Tx.stormIcon,                     null,               2,   Constants.GiftBoxEnhancer1.value,                      "storm_quality_description"),
        
        new Enhancers(Constants.StarsEnhancer2,               "StarsEnhancer2",             2.0f,      1337.0f,  910.0f,     Tx.starsQuality,                  null,               2,   Constants.StormEnhancer1.value,                        "stars_quality_description"),
        new Enhancers(Constants.AllCannonsPowerEnhancer1,     "AllCannonsPowerEnhancer1",   1.0f,      1087.0f,  1760.0f,    Tx.cannonPowerIcon,               null,               2,   -1,                                                     "all_cannons_enhancer"),
        new Enhancers(Constants.AllCannonsSpeedEnhancer1,     "AllCannonsSpeedEnhancer1",   1.0f,      937.0f,   1760.0f,    Tx.fasterLaunchIcon,              null,               2,   Constants.AllCannonsPowerEnhancer1.value,              "all_cannons_enhancer_speed"),
        
        new Enhancers(Constants.CannonsPowerEnhancer2,        "CannonsPowerEnhancer2",      2.0f,      787.0f,   1760.0f,    Tx.autoCannonWhite,               null,               2,   Constants.AllCannonsSpeedEnhancer1.value,              "cannons_enhancer_all"),
        new Enhancers(Constants.RailgunPowerEnhancer2,        "RailgunPowerEnhancer2",      2.0f,      637.0f,   1760.0f,    Tx.autoCannonRailGunDerecho,      null,               2,   Constants.CannonsPowerEnhancer2.value,                 "railgun_enhancer_all"),
        new Enhancers(Constants.OrbsPowerEnhancer2,           "OrbsPowerEnhancer2",         2.0f,      637.0f,   1610.0f,    Tx.autoCannonWhiteOrb,            null,               2,   Constants.RailgunPowerEnhancer2.value,                 "orbs_enhancer_all"),
        new Enhancers(Constants.MachineGunPowerEnhancer2,     "MachineGunPowerEnhancer2",   2.0f,      637.0f,   1460.0f,    Tx.machineGunMulticolor,          null,               2,   Constants.OrbsPowerEnhancer2.value,                    "machinegun_enhancer_all"),
        new Enhancers(Constants.RocketLauncherPowerEnhancer2, "RocketLauncherPowerEnhancer2",2.0f,    487.0f,   1460.0f,    Tx.missileLauncherMulticolor,     null,               2,   Constants.MachineGunPowerEnhancer2.value,              "rocketlauncher_enhancer_all"),
        new Enhancers(Constants.PodMissilePowerEnhancer2,     "PodMissilePowerEnhancer2",   2.0f,      337.0f,   1460.0f,    Tx.missilePod,                    null,               2,   Constants.RocketLauncherPowerEnhancer2.value,           "podmissile_enhancer_all"),
        new Enhancers(Constants.AllCannonsPowerEnhancer2,     "AllCannonsPowerEnhancer2",   2.0f,      337.0f,   1610.0f,    Tx.cannonPowerIcon,               null,               2,   Constants.PodMissilePowerEnhancer2.value,              "all_cannons_enhancer"),
        new Enhancers(Constants.AllCannonsSpeedEnhancer2,     "AllCannonsSpeedEnhancer2",   2.0f,      337.0f,   1760.0f,    Tx.fasterLaunchIcon,              null,               2,   Constants.AllCannonsPowerEnhancer2.value,              "all_cannons_enhancer_speed"),
        new Enhancers(Constants.RedCannonsPower1E,            "RedCannonsPower1E",          2.0f,      1337.0f,  2010.0f,    Tx.baseCannonsRed,                null,               2,   -1,                                                     "cannons_enhancer_red"),
        new Enhancers(Constants.BlueCannonsPower1E,           "BlueCannonsPower1E",         2.0f,      1337.0f,  2160.0f,    Tx.baseCannonsBlue,               null,               2,   Constants.RedCannonsPower1E.value,                      "cannons_enhancer_blue"),
        new Enhancers(Constants.YellowCannonsPower1E,         "YellowCannonsPower1E",       2.0f,      1187.0f,  2160.0f,    Tx.baseCannonsYellow,             null,               2,   Constants.BlueCannonsPower1E.value,                     "cannons_enhancer_yellow"),
        new Enhancers(Constants.GreenCannonsPower1E,          "GreenCannonsPower1E",        2.0f,      1187.0f,  2310.0f,    Tx.baseCannonsGreen,              null,               2,   Constants.YellowCannonsPower1E.value,                  "cannons_enhancer_green"),
        new Enhancers(Constants.MultiColorCannonsPower1E,     "MultiColorCannonsPower1E",   2.0f,      1337.0f,  2310.0f,    Tx.baseCannonsMulticolor,         null,               2,   Constants.GreenCannonsPower1E.value,                   "cannons_enhancer_multicolor"),
        new Enhancers(Constants.AllCannonsPower1E,            "AllCannonsPower1E",          2.0f,      1337.0f,  2460.0f,    Tx.cannonPowerIcon,               null,               2,   Constants.MultiColorCannonsPower1E.value,               "all_cannons_enhancer"),
        new Enhancers(Constants.RedCannonPower1E,             "RedCannonPower1E",           3.0f,      1237.0f,  2710.0f,    Tx.autoCannonRed,                 null,               2,   Constants.AllCannonsPower1E.value,                      "cannon_enhancer_red"),
        new Enhancers(Constants.BlueCannonPower1E,            "BlueCannonPower1E",          3.0f,      1037.0f,  2710.0f,    Tx.autoCannonBlue,                null,               2,   Constants.AllCannonsPower1E.value,                      "cannon_enhancer_blue"),
        new Enhancers(Constants.YellowCannonPower1E,          "YellowCannonPower1E",        3.0f,      1437.0f,  2710.0f,    Tx.autoCannonYellow,              null,               2,   Constants.AllCannonsPower1E.value,                      "cannon_enhancer_yellow"),
        new Enhancers(Constants.GreenCannonPower1E,           "GreenCannonPower1E",         3.0f,      1637.0f,  2710.0f,    Tx.autoCannonGreen,               null,               2,   Constants.AllCannonsPower1E.value,                      "cannon_enhancer_green"),
        new Enhancers(Constants.RedOrbPower1E,                "RedOrbPower1E",              3.0f,      1237.0f,  2860.0f,    Tx.autoCannonRedOrb,              null,               2,   Constants.RedCannonPower1E.value,                       "orb_enhancer_red"),
        new Enhancers(Constants.BlueOrbPower1E,               "BlueOrbPower1E",             3.0f,      1037.0f,  2860.0f,    Tx.autoCannonBlueOrb,             null,               2,   Constants.BlueCannonPower1E.value,                      "orb_enhancer_blue"),
        new Enhancers(Constants.YellowOrbPower1E,             "YellowOrbPower1E",           3.0f,      1437.0f,  2860.0f,    Tx.autoCannonYellowOrb,           null,               2,   Constants.YellowCannonPower1E.value,                    "orb_enhancer_yellow"),
        new Enhancers(Constants.GreenOrbPower1E,              "GreenOrbPower1E",            3.0f,      1637.0f,  2860.0f,    Tx.autoCannonGreenOrb,            null,               2,   Constants.GreenCannonPower1E.value,                     "orb_enhancer_green"),
        new Enhancers(Constants.RedMachineGunPower1E,         "RedMachineGunPower1E",       3.0f,      1237.0f,  3010.0f,    Tx.machineGunRed,                 null,               2,   Constants.RedOrbPower1E.value,                          "machine_gun_enhancer_red"),
        new Enhancers(Constants.BlueMachineGunPower1E,        "BlueMachineGunPower1E",      3.0f,      1037.0f,  3010.0f,    Tx.machineGunBlue,                null,               2,   Constants.BlueOrbPower1E.value,                          "machine_gun_enhancer_blue"),
        new Enhancers(Constants.YellowMachineGunPower1E,      "YellowMachineGunPower1E",    3.0f,      1437.0f,  3010.0f,    Tx.machineGunYellow,              null,               2,   Constants.YellowOrbPower1E.value,                       "machine_gun_enhancer_yellow"),
        new Enhancers(Constants.GreenMachineGunPower1E,       "GreenMachineGunPower1E",     3.0f,      1637.0f,  3010.0f,    Tx.machineGunGreen,               null,               2,   Constants.GreenOrbPower1E.value,                        "machine_gun_enhancer_green")
    };
    
    
    /**
     * Copies the row values, computes attributeValueIsFloat and gives the node an empty
     * connections list; by the time the body runs, the level field initializer has already loaded
     * the stored level.
     */
    public Enhancers(Constants value_,
                     String key_,
                     float attributeValue_,
                     float x_,
                     float y_,
                     AG2DRectTexture texture_one_,
                     AG2DRectTexture texture_two_,
                     int indexCurrency_,
                     int previousConnectionID_,
                     String description_key_)
    {
        // Hands the ordinal-based value and the key to the base class; the key.get() calls in the
        // level initializer and upgradeLevel rely on the key held there.
        super(value_.value, key_);
        
        attributeValue = attributeValue_;
        attributeValueIsFloat = AGMath.residuo(attributeValue, 1.0) != 0.0;
        
        x = x_;
        y = y_;
        description_key = description_key_;
        
        texture_one = texture_one_;
        texture_two = texture_two_;
        
        indexCurrency = indexCurrency_;
        
        previousConnectionID = previousConnectionID_;
        connectionsArray = new AGArrayList<>();
        mapButtonRef = null;
    }
    
    @Override
    public void release()
    {
        connectionsArray.clearPointers();
        AGTemplateFunctions.Delete(connectionsArray);
        mapButtonRef = null;
        super.release();
    }
    
    /**
     * Total cost of reaching level_ from zero: each step i from 0 to level_-1 adds its tier price,
     * and the sum is multiplied by 10 and passed to AGMath.roundl. For level_ 6, steps 0 to 4 add
     * 10000 each and step 5 adds 25000, giving 75000, so the result is 750000. A level_ of zero or
     * below skips the loop and yields AGMath.roundl(0).
     */
    static long enhancerPriceByLevel(int level_)
    {
        long pI = 0l;
        for (int i = 0; i < level_; i++)
        {
            // Tiers are half-open ranges tested from top to bottom, so any i of 450 or more falls
            // to the final 50000000000 step; the long suffix is needed because several steps
            // exceed the int range.
            pI +=   i < 5                       ? 10000l :
                    i >= 5 && i < 15            ? 25000l:
                    i >= 15 && i < 25           ? 35000l :
                    i >= 25 && i < 35           ? 50000l:
                    i >= 35 && i < 45           ? 75000l:
                    i >= 45 && i < 60           ? 100000l:
                    i >= 60 && i < 75           ? 200000l:
                    i >= 75 && i < 90           ? 400000l :
                    i >= 90 && i < 105          ? 800000l :
                    i >= 105 && i < 120         ? 1600000l :
                    i >= 120 && i < 135         ? 3200000l :
                    i >= 135 && i < 150         ? 6400000l :
                    i >= 150 && i < 165         ? 12800000l :
                    i >= 165 && i < 180         ? 25000000l :
                    i >= 180 && i < 195         ? 50000000l :
                    i >= 195 && i < 220         ? 100000000l :
                    i >= 220 && i < 245         ? 200000000l :
                    i >= 245 && i < 270         ? 400000000l :
                    i >= 270 && i < 295         ? 800000000l :
                    i >= 295 && i < 320         ? 1500000000l :
                    i >= 320 && i < 345         ? 3000000000l :
                    i >= 345 && i < 370         ? 6000000000l :
                    i >= 370 && i < 400         ? 12000000000l :
                    i >= 400 && i < 450         ? 24000000000l :
                    50000000000l;
            
        }
        
        return AGMath.roundl(pI*10);
    }
    
    /**
     * Same as colorOfCurrencyConfigurable(true), so a locked entry that pays in currency 2 gets
     * the dimmed color.
     */
    public AGColor colorOfCurrency()
    {
        return colorOfCurrencyConfigurable(true);
    }
    
    public AGColor colorOfCurrencyConfigurable(boolean enabled)
    {
        // Only currency index 2 can return the off color, and only when enabled is true and the
        // predecessor is not enabled; passing false always yields the normal color.
        if (indexCurrency == 2)
        {
            if (canBeUnlocked() || !enabled)
            {
                return skill_point_currency_color;
            }
            else
            {
                return skill_point_currency_color_off;
            }
        }
        else
        {
            return skill_point_currency_color;
        }
    }
    
    /**
     * A node counts as enabled once it has at least one level, and this is what unlocks the nodes
     * that name it as their predecessor.
     */
    public boolean isEnabled()
    {
        return level > 0;
    }
    public boolean maxReached()
    {
        return level >= maxLevel;
    }
    public boolean canBeUnlocked()
    {
        // Values outside 0..limit-1, such as the -1 of the root entries, mean there is no
        // predecessor and return true; otherwise the predecessor only needs to be enabled, not
        // maxed.
        if (previousConnectionID >= 0 && previousConnectionID < limit)
        {
            return getByNum(previousConnectionID).isEnabled();
        }
        
        return true;
    }
    /**
     * Scales the current-level value by 0.01; with attributeValue 2 at level 3 this gives 24 ×
     * 0.01 = 0.24.
     */
    public float applyValueCalculatedForGame()
    {
        return applyValueCalculatedByLevel(false, level)*0.01f;
    }
    /**
     * plusOne only matters at level 0 or below, where it previews the first level's value instead
     * of returning 0.
     */
    public float applyValueCalculated(boolean plusOne)
    {
        return applyValueCalculatedByLevel(plusOne, level);
    }
    /**
     * At level 1 or above the result is 10 × attributeValue, plus attributeValue for each level
     * above the first, plus one more at maxLevel or above. With attributeValue 2, level 1 gives
     * 20, level 3 gives 24 and level 10 gives 20 + 18 + 2 = 40. Levels of 0 or below give 0 unless
     * plusOne is set, in which case they return the level-1 value, 20.
     */
    public float applyValueCalculatedByLevel(boolean plusOne, int targetLevel)
    {
        if (plusOne && targetLevel <= 0)
        {
            return attributeValue*10.0f;
        }
        else
        {
            if (targetLevel > 0)
            {
                float i = attributeValue * 10.0f;
                
                if (targetLevel > 1)
                {
                    i += (targetLevel - 1) * attributeValue;
                }
                
                if (targetLevel >= maxLevel)
                {
                    i += (attributeValue);
                }
                
                return i;
            }
            else
            {
                return 0.0f;
            }
        }
    }
    public String stringByStatus()
    {
        String statusString = "";
        // The lock check runs first, so a node whose predecessor is not enabled reads as locked
        // whatever its own level is. An unlocked node at level 0 also reads as locked, and an
        // enabled one shows MAX or the localized level word followed by its number.
        if (!canBeUnlocked())
        {
            statusString = AGBasicString.capitalize(DalneRex_2.shared().get("locked"));
        }
        else if (isEnabled())
        {
            if (maxReached())
            {
                // Not looked up in DalneRex_2, unlike the other labels.
                statusString = "MAX";
            }
            else
            {
                // %@ takes the capitalized localized word and %d the current level.
                statusString = AGBasicString.format("%@ %d", AGBasicString.capitalize(DalneRex_2.shared().get("level")), level);
            }
        }
        else
        {
            statusString = AGBasicString.capitalize(DalneRex_2.shared().get("locked"));
        }
        
        return statusString;
    }
    public String description()
    {
        // Formats the localized template at description_key with applyValueCalculated(true): the
        // current value, or the first-level preview at level 0. Whole-number attributes pass
        // AGMath.roundd of it, and fractional ones pass the float itself.
        if (attributeValueIsFloat)
        {
            return AGBasicString.capitalize(AGBasicString.format(DalneRex_2.shared().get(description_key), applyValueCalculated(true)));
        }
        else
        {
            return AGBasicString.capitalize(AGBasicString.format(DalneRex_2.shared().get(description_key), AGMath.roundd(applyValueCalculated(true))));
        }
    }
    public int upgradePrice()
    {
        // Levels 0 to maxLevel-1 read enhancer_prices[level]; a negative level or a maxed node
        // falls back to skillPoint_price.
        if (level >= 0 && !maxReached())
        {
            return enhancer_prices[level];
        }
        else
        {
            return skillPoint_price;
        }
    }
    
    public void upgradeLevel()
    {
        // Does nothing at maxLevel; otherwise it increments level and stores it under key plus
        // "_level", so the field initializer reads it back the next time. Neither the unlock state
        // nor the price is checked here.
        if (!maxReached())
        {
            level ++;
            AGInformationManager.saveInt(AGBasicString.concatenate(key.get(), "_level"), level);
        }
    }
    
    /**
     * The x and y parameters shadow the fields of the same name. With an overlay texture, this
     * builds a composed element of texture_one with a texture_two icon on top; without one, it
     * returns a single AGIcon of texture_one at the given width.
     */
    public AGElement enhancerIcon(float x, float y, float width)
    {
        if (texture_two != null)
        {
            AGComposedElement fElement = new AGComposedElement(texture_one, AG2DPoint.AG2DPointMake(x, y), 1.0f);
            
            AGIcon anIcon = new AGIcon(texture_two, AG2DPoint.AG2DPointMake(x, y), 1.0f);
            
            // BlocksEnhancer1's overlay gets a smaller share of the background height: 0.5 instead
            // of 0.65.
            float objectiveRatio = value == Constants.BlocksEnhancer1.value ? 0.5f : 0.65f;
            
            // Passes the background height times the ratio, divided by the overlay's larger side;
            // this is measured before the composite is given its final width.
            anIcon.setSizeAndObjective(fElement.shape.size.height * objectiveRatio /
                                       AGMath.maxFloat(anIcon.shape.size.width,
                                     anIcon.shape.size.height));
            
            fElement.addElement(anIcon);
            
            fElement.setSizeAndObjective(width);
            
            return fElement;
        }
        else
        {
            return new AGIcon(texture_one, AG2DPoint.AG2DPointMake(x, y), width);
        }
    }
    
    public static Enhancers get(Constants key_)
    {
        // Indexes by the constant's value; passing LIMIT, whose value equals the table length,
        // throws ArrayIndexOutOfBoundsException.
        return enhancers[key_.value];
    }
    public static Enhancers getByNum(int value_)
    {
        // No range check here: -1, as stored for root predecessors, or any value at or above limit
        // throws ArrayIndexOutOfBoundsException, which is why canBeUnlocked checks the range
        // first.
        return enhancers[value_];
    }
}
