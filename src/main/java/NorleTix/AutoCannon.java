/*
 * Defines every automatic turret in the game as one static table of AutoCannon entries. Each entry
 * is an upgradable item whose kind is worked out from its enum position in the constructor: basic
 * cannon, rail gun, orb, machine gun, missile launcher, missile pod, bomber plane, shuriken or
 * gatling prop. When a level is bought, updateAfterUpgradeAttribute picks the evolution reached,
 * and composeVisuals rebuilds the elements it adds to MainMenu.ref.autoCannonsArray. During a
 * game, updateAutoCannons calls update on every entry each frame; update steers the visuals toward
 * the xObjectiveBlock/yObjectiveBlock target, recomputes ballPowerGeneral and calls shoot, which
 * adds Bubble projectiles to MainMenu.ref.bubblesArray. Prices are summed level by level in
 * calculateCurrentPrice, and checkCannonToGift grants one free level to a basic cannon.
 */
package NorleTix;

import MidaVel.AGNumber;

import RenlaLio.AGIcon;

import AGConstants.AGConstants;

import TorlaNix.AGComposedElement;
import TorlaNix.AGDynamicElement;

import GarraRel.GarraRel_2;
import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.PelraNoStoreType;

import AlveVan.AlveVan_2;

import ZaltaZa.AGInformationManager;

import DalneRex.DalneRex_2;

import AGMath.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;

import QuataLin.AGMenus;

import PeldaVex.PeldaVexDestello;
import PeldaVex.AGParticleExplosion;

import QualeLin.AGBasicString;

import ElveVik.Tx;

import GameElements.Bubble;
import GameElements.UpgradeEnumButton;

import Menus.MainMenu;

/**
 * Extends EnumUpgradable with per-turret play state. The fields below hold the aim point, shot
 * timer and power that update and shoot read and write every frame. The type flags, set once in
 * the constructor, decide which branch of composeVisuals, update and shoot runs for an entry.
 */
public class AutoCannon extends EnumUpgradable
{
    /**
     * Holds all 46 turrets in the same order as the Constants enum, so entry i is the turret whose
     * Constants ordinal is i; get and getByNum index this array directly and rely on that match.
     * Per-row arguments, in order: enum value, name, block color, texture, visible (false only for
     * the six props), unlock requirement, color name, initial price, price step, name key,
     * description key, multicolor flag, section needed, orb flag, extra level, power multiplier
     * and price of the first upgrade. A new turret needs a new enum constant and a row at the same
     * position.
     */
    public static AutoCannon[] autoCannons =
    {
        //basic cannons
        new AutoCannon(Constants.Red,                       "RedCannon",                BlockColor.get(BlockColor.Constants.Red),      Tx.autoCannonRed,           true,0,  "red",         50,25,   "red_cannon",          "red_cannon_description",           false,-2,false,0,1,6),
        new AutoCannon(Constants.Green,                     "GreenCannon",              BlockColor.get(BlockColor.Constants.Green),    Tx.autoCannonGreen,         true,0,  "green",       50,25,   "green_cannon",        "green_cannon_description",         false,-2,false,0,1,6),
        new AutoCannon(Constants.Blue,                      "BlueCannon",               BlockColor.get(BlockColor.Constants.Blue),     Tx.autoCannonBlue,          true,0,  "blue",        50,25,   "blue_cannon",         "blue_cannon_description",          false,-2,false,0,1,6),
        new AutoCannon(Constants.Yellow,                    "YellowCannon",             BlockColor.get(BlockColor.Constants.Yellow),   Tx.autoCannonYellow,        true,0,  "yellow",      50,25,   "yellow_cannon",       "yellow_cannon_description",        false,-2,false,0,1,6),
        new AutoCannon(Constants.Multicolor1,               "Multicolor1",              BlockColor.get(BlockColor.Constants.Red),      Tx.autoCannonWhite,         true,0,"multicolor",   500,100,   "multicolor_cannon",  "multicolor_cannon_description",    true,21,false,0,1,15),

        new AutoCannon(Constants.Multicolor2,               "Multicolor2",              BlockColor.get(BlockColor.Constants.Red),      Tx.autoCannonWhite,         true,0,"multicolor",   500,100,   "multicolor_cannon",  "multicolor_cannon_description",    true,21,false,0,1,15),
        new AutoCannon(Constants.RailGunDerecha,            "RailGunDerecha",           BlockColor.get(BlockColor.Constants.Red),      Tx.autoCannonRailGunDerecho,true,0,"railgun",     500,100,   "railgun_cannon",       "railgun_cannon_description",       true,71,false,0,2,30),
        new AutoCannon(Constants.RailGunIzquierda,          "RailGunIzquierda",         BlockColor.get(BlockColor.Constants.Red),      Tx.autoCannonRailGunIzquierdo,true,0,"railgun",    500,100,   "railgun_cannon",  "railgun_cannon_description",       true,71,false,0,2,30),

        //orbs
        new AutoCannon(Constants.RedOrb,            "RedCannonOrb",           BlockColor.get(BlockColor.Constants.Red),             Tx.autoCannonRedOrb,           true,0,  "red",           50,25,   "red_orb_cannon",        "red_orb_cannon_description",             false,201,true,0,15,60),
        new AutoCannon(Constants.GreenOrb,          "GreenCannonOrb",         BlockColor.get(BlockColor.Constants.Green),           Tx.autoCannonGreenOrb,         true,0,  "green",         50,25,   "green_orb_cannon",      "green_orb_cannon_description",           false,201,true,0,15,60),
        new AutoCannon(Constants.BlueOrb,           "BlueCannonOrb",          BlockColor.get(BlockColor.Constants.Blue),            Tx.autoCannonBlueOrb,          true,0,  "blue",          50,25,   "blue_orb_cannon",       "blue_orb_cannon_description",            false,201,true,0,15,60),
        new AutoCannon(Constants.YellowOrb,         "YellowCannonOrb",        BlockColor.get(BlockColor.Constants.Yellow),          Tx.autoCannonYellowOrb,        true,0,  "yellow",        50,25,   "yellow_orb_cannon",     "yellow_orb_cannon_description",          false,201,true,0,15,60),
        new AutoCannon(Constants.MulticolorOrb,     "MulticolorOrb",          BlockColor.get(BlockColor.Constants.Red),             Tx.autoCannonWhiteOrb,         true,0,"multicolor",      50,25,   "multicolor_orb_cannon", "multicolor_orb_cannon_description",      true,286,true,0,10,250),

        //machineGuns
        new AutoCannon(Constants.RedMachineGun,        "RedMachineGun",                  BlockColor.get(BlockColor.Constants.Red),         Tx.machineGunRed,           true,0,"red",          50,25,   "red_machine_gun",          "red_machine_gun_description",                   false,   321,false,0,200,350),
        new AutoCannon(Constants.GreenMachineGun,      "GreenMachineGun",                BlockColor.get(BlockColor.Constants.Green),       Tx.machineGunGreen,         true,0,"green",        50,25,   "green_machine_gun",        "green_machine_gun_description",                 false,   321,false,0,200,350),
        new AutoCannon(Constants.BlueMachineGun,       "BlueMachineGun",                 BlockColor.get(BlockColor.Constants.Blue),        Tx.machineGunBlue,          true,0,"blue",         50,25,   "blue_machine_gun",         "blue_machine_gun_description",                  false,   321,false,0,200,350),
        new AutoCannon(Constants.YellowMachineGun,     "YellowMachineGun",               BlockColor.get(BlockColor.Constants.Yellow),      Tx.machineGunYellow,        true,0,"yellow",       50,25,   "yellow_machine_gun",       "yellow_machine_gun_description",                false,   321,false,0,200,350),
        new AutoCannon(Constants.MachineGunMulticolor1,"MachineGunMulticolor1",          BlockColor.get(BlockColor.Constants.Red),         Tx.machineGunMulticolor,    true,0,"multicolor",   50,25,   "multicolor_machine_gun",   "multicolor_machine_gun_description",            true,   361,false,0,300,750),

        new AutoCannon(Constants.MachineGunMulticolor2,"MachineGunMulticolor2",          BlockColor.get(BlockColor.Constants.Red),         Tx.machineGunMulticolor,    true,0,"multicolor",   50,25,   "multicolor_machine_gun",   "multicolor_machine_gun_description",            true,   361,false,0,300,750),

        //missiles
        new AutoCannon(Constants.RedMissileLauncher,          "RedMissileLauncher",             BlockColor.get(BlockColor.Constants.Red),         Tx.missileLauncherRed,              true,0, "red",          50, 25,   "red_missile_launcher",       "red_missile_launcher_description",            false,   400,false,0,7500000,1800),
        new AutoCannon(Constants.GreenMissileLauncher,        "GreenMissileLauncher",           BlockColor.get(BlockColor.Constants.Green),       Tx.missileLauncherGreen,            true,0, "green",        50, 25,   "green_missile_launcher",     "green_missile_launcher_description",          false,   400,false,0,7500000,1800),
        new AutoCannon(Constants.BlueMissileLauncher,         "BlueMissileLauncher",            BlockColor.get(BlockColor.Constants.Blue),        Tx.missileLauncherBlue,             true,0, "blue",         50, 25,   "blue_missile_launcher",      "blue_missile_launcher_description",           false,   400,false,0,7500000,1800),
        new AutoCannon(Constants.YellowMissileLauncher,       "YellowMissileLauncher",          BlockColor.get(BlockColor.Constants.Yellow),      Tx.missileLauncherYellow,           true,0, "yellow",       50, 25,   "yellow_missile_launcher",    "yellow_missile_launcher_description",         false,   400,false,0,7500000,1800),
        new AutoCannon(Constants.MulticolorMissileLauncher,   "MulticolorMissileLauncher",      BlockColor.get(BlockColor.Constants.Red),         Tx.missileLauncherMulticolor,       true,0,"multicolor",   50, 25,   "multicolor_missile_launcher","multicolor_missile_launcher_description",     true,   450,false,0,12500000,5000),
        new AutoCannon(Constants.MulticolorMissileLauncher2,  "MulticolorMissileLauncher2",     BlockColor.get(BlockColor.Constants.Red),         Tx.missileLauncherMulticolor,       true,0,"multicolor",   50, 25,   "multicolor_missile_launcher","multicolor_missile_launcher_description",     true,   450,false,0,12500000,5000),
        new AutoCannon(Constants.MulticolorMissilePod,        "MulticolorMissilePod",           BlockColor.get(BlockColor.Constants.Red),         Tx.missilePod,                      true,0,"multicolor",   50, 25,   "multicolor_missile_pod",     "multicolor_missile_pod_description",          true,   485,false,0,125000000,22000),
        new AutoCannon(Constants.MulticolorMissilePod2,        "MulticolorMissilePod2",           BlockColor.get(BlockColor.Constants.Red),        Tx.missilePod,                      true,0,"multicolor",   50, 25,   "multicolor_missile_pod",     "multicolor_missile_pod_description",          true,   485,false,0,125000000,22000),

        //bombarders
        new AutoCannon(Constants.RedPlane,                    "RedPlane",                       BlockColor.get(BlockColor.Constants.Red),         Tx.baseCannonsRed,                  true,0, "red",          50, 25,   "red_plane",                  "red_plane_description",                       false,   500,false,1,2800000000f,61000),
        new AutoCannon(Constants.GreenPlane,                  "GreenPlane",                     BlockColor.get(BlockColor.Constants.Green),       Tx.baseCannonsGreen,                true,0, "green",        50, 25,   "green_plane",                "green_plane_description",                     false,   500,false,1,2800000000f,61000),
        new AutoCannon(Constants.BluePlane,                   "BluePlane",                      BlockColor.get(BlockColor.Constants.Blue),        Tx.baseCannonsBlue,                 true,0, "blue",         50, 25,   "blue_plane",                 "blue_plane_description",                      false,   500,false,1,2800000000f,61000),
        new AutoCannon(Constants.YellowPlane,                 "YellowPlane",                    BlockColor.get(BlockColor.Constants.Yellow),      Tx.baseCannonsYellow,               true,0, "yellow",       50, 25,   "yellow_plane",               "yellow_plane_description",                    false,   500,false,1,2800000000f,61000),
        new AutoCannon(Constants.MulticolorPlane,             "MulticolorPlane",                BlockColor.get(BlockColor.Constants.Red),         Tx.baseCannonsMulticolor,           true,0,"multicolor",   50, 25,   "multicolor_plane",           "multicolor_plane_description",                true,   550,false,1,11500000000f,300000),

        //railGun V2
        new AutoCannon(Constants.RailGunDerechaV2,         "RailGunDerechaV2",              BlockColor.get(BlockColor.Constants.Red),         Tx.autoCannonRailGunDerecho2,true,0,"railgun2",     500,100,   "railgun_cannon2",       "railgun_cannon_description",       true,600,false,2,34000000000f,1250000),
        new AutoCannon(Constants.RailGunIzquierdaV2,       "RailGunIzquierdaV2",             BlockColor.get(BlockColor.Constants.Red),         Tx.autoCannonRailGunIzquierdo2,true,0,"railgun2",     500,100,   "railgun_cannon2",       "railgun_cannon_description",       true,600,false,2,34000000000f,1250000),

        //shuriken V1
        new AutoCannon(Constants.ShurikenRed,                   "ShurikenRed",                    BlockColor.get(BlockColor.Constants.Red),         Tx.baseCannonsRed,                  true,0, "red",          500, 100,   "red_shuriken",          "red_shuriken_description",                               false,   650,false,4,1750000000000f,20000000),
        new AutoCannon(Constants.ShurikenGreen,                 "ShurikenGreen",                  BlockColor.get(BlockColor.Constants.Green),       Tx.baseCannonsGreen,                true,0, "green",        500, 100,   "green_shuriken",        "green_shuriken_description",                             false,   650,false,4,1750000000000f,20000000),
        new AutoCannon(Constants.ShurikenBlue,                  "ShurikenBlue",                   BlockColor.get(BlockColor.Constants.Blue),        Tx.baseCannonsBlue,                 true,0, "blue",         500, 100,   "blue_shuriken",         "blue_shuriken_description",                              false,   650,false,4,1750000000000f,20000000),
        new AutoCannon(Constants.ShurikenYellow,                "ShurikenYellow",                 BlockColor.get(BlockColor.Constants.Yellow),      Tx.baseCannonsYellow,               true,0, "yellow",       500, 100,   "yellow_shuriken",       "yellow_shuriken_description",                            false,   650,false,4,1750000000000f,20000000),

        new AutoCannon(Constants.ShurikenMulticolor1,           "ShurikenMulticolor1",            BlockColor.get(BlockColor.Constants.Red),         Tx.baseCannonsMulticolor,           true,0,"multicolor",   500, 100,   "multicolor_shuriken",   "multicolor_shuriken_description",                             true,   650,false,8,19900000000000f,360500000),

        new AutoCannon(Constants.ShurikenMulticolor2,            "ShurikenMulticolor2",           BlockColor.get(BlockColor.Constants.Red),         Tx.baseCannonsMulticolor,           true,0,"multicolor",   500, 100,   "multicolor_shuriken",   "multicolor_shuriken_description",                             true,   650,false,8,19900000000000f,360500000),



        //gatling guns v1 prop
        new AutoCannon(Constants.MachineGunProp1,           "MachineGunProp1",           BlockColor.get(BlockColor.Constants.Red),         Tx.machineGunMulticolor,    false,0,"multicolor",   50,25,   "multicolor_machine_gun",   "multicolor_machine_gun_description",            true,   1,false,0,300,1),
        new AutoCannon(Constants.MachineGunProp2,           "MachineGunProp2",           BlockColor.get(BlockColor.Constants.Red),         Tx.machineGunMulticolor,    false,0,"multicolor",   50,25,   "multicolor_machine_gun",   "multicolor_machine_gun_description",            true,   1,false,0,300,1),
        new AutoCannon(Constants.MachineGunProp3,           "MachineGunProp3",           BlockColor.get(BlockColor.Constants.Red),         Tx.machineGunMulticolor,    false,0,"multicolor",   50,25,   "multicolor_machine_gun",   "multicolor_machine_gun_description",            true,   1,false,0,300,1),
        new AutoCannon(Constants.MachineGunProp4,           "MachineGunProp4",           BlockColor.get(BlockColor.Constants.Red),         Tx.machineGunMulticolor,    false,0,"multicolor",   50,25,   "multicolor_machine_gun",   "multicolor_machine_gun_description",            true,   1,false,0,300,1),
        new AutoCannon(Constants.MachineGunProp5,           "MachineGunProp5",           BlockColor.get(BlockColor.Constants.Red),         Tx.machineGunMulticolor,    false,0,"multicolor",   50,25,   "multicolor_machine_gun",   "multicolor_machine_gun_description",            true,   1,false,0,300,1),
        new AutoCannon(Constants.MachineGunProp6,           "MachineGunProp6",           BlockColor.get(BlockColor.Constants.Red),         Tx.machineGunMulticolor,    false,0,"multicolor",   50,25,   "multicolor_machine_gun",   "multicolor_machine_gun_description",            true,   1,false,0,300,1),

    };

    /**
     * Equals the ordinal of the trailing LIMIT constant, which is the count of real turrets (46);
     * it bounds every loop over the table.
     */
    public static final int limit = Constants.LIMIT.value;
    /**
     * Base seconds between shots for every kind except rocket launchers; prepareForGame copies it
     * into timeToShootDefault.
     */
    public static final float defaultTime_Cannons = 1f;
    /**
     * Base seconds between shots for rocket launchers. It also serves as the fixed firing interval
     * in timePerShot and as a power factor in update, so a slower launcher hits six times as hard.
     */
    public static final float defaultTime_RocketLauncher = 6f;

    /**
     * Lists every turret in table order. The constructor and the type flags compare ordinal ranges
     * of these constants, so reordering or inserting constants changes which turrets count as
     * bombers, shurikens, props and so on.
     */
    public enum Constants
    {
        /**
         * Ordinals 0 to 3 are the four basic color cannons; composeVisuals tests Multicolor1 by
         * its raw ordinal 4.
         */
        Red,
        Green,
        Blue,
        Yellow,
        Multicolor1,
        Multicolor2,
        RailGunDerecha,
        RailGunIzquierda,

        RedOrb,
        GreenOrb,
        BlueOrb,
        YellowOrb,
        MulticolorOrb,

        RedMachineGun,
        GreenMachineGun,
        BlueMachineGun,
        YellowMachineGun,
        MachineGunMulticolor1,
        MachineGunMulticolor2,

        RedMissileLauncher,
        GreenMissileLauncher,
        BlueMissileLauncher,
        YellowMissileLauncher,
        MulticolorMissileLauncher,
        MulticolorMissileLauncher2,
        MulticolorMissilePod,
        MulticolorMissilePod2,
        RedPlane,
        GreenPlane,
        BluePlane,
        YellowPlane,
        MulticolorPlane,

        RailGunDerechaV2,
        RailGunIzquierdaV2,

        ShurikenRed,
        ShurikenGreen,
        ShurikenBlue,
        ShurikenYellow,
        ShurikenMulticolor1,
        ShurikenMulticolor2,

        //gatling gun props
        MachineGunProp1,
        MachineGunProp2,
        MachineGunProp3,
        MachineGunProp4,
        MachineGunProp5,
        MachineGunProp6,

        /**
         * Must remain last, because its ordinal is used as the number of turrets.
         */
        LIMIT;//"limit" have the number of items
        /**
         * Copy of ordinal(); callers use it to index autoCannons and to compare ranges.
         */
        public int value;
        Constants(){this.value = ordinal();}
    }

    /**
     * Shot-rate factor that timePerShot divides by. prepareForGame and updateAfterUpgradeAttribute
     * reset it to the current level.
     */
    public int fasterLaunchAcumulated;
    /**
     * Base damage factor, set to the current level. update treats any value under 1 as 1 when it
     * builds ballPowerGeneral.
     */
    public double powerCannon;
    /**
     * Countdown to the next shot, reduced by shoot each frame. It starts at half the default
     * interval, and after each shot it is reset to the full interval.
     */
    public float timeToShoot;
    /**
     * Base interval that timePerShot divides by the faster-launch factor: 6 for rocket launchers,
     * 1 for everything else.
     */
    public float timeToShootDefault;
    /**
     * The Block pair is the target point; a negative coordinate means there is no target, since
     * every use checks >= 0. The Actual pair is an aim point that update eases toward the target
     * each frame; it drives barrel and shuriken rotation and orb sliding.
     */
    public float xObjectiveActual,yObjectiveActual,xObjectiveBlock,yObjectiveBlock;
    /**
     * Tint applied to visuals and passed to every Bubble this turret fires. Non-bomber turrets
     * also use its value in getByBlockColor lookups by bombers of the same color.
     */
    public BlockColor blockColor;
    /**
     * Scene elements that composeVisuals creates and registers in MainMenu.ref.autoCannonsArray.
     * baseCannon is the body. bocaCannon is the part update rotates toward the aim point; it stays
     * null for rail guns, orbs, shurikens, bombers and missile pods.
     */
    public AGComposedElement baseCannon,bocaCannon;
    /**
     * Second barrel or launcher, created only when the evolution grants a double shot for basic
     * cannons and rocket launchers. update gives it the same rotation as the first barrel.
     */
    public AGDynamicElement bocaCannon2;
    /**
     * Per-turret power factor taken from the table's power column, such as 1 for basic cannons or
     * 7500000 for colored missile launchers.
     */
    float extraPowerCannonMultiplier;
    /**
     * Damage value fed to each shot. update recomputes it every frame from level, boosters, cards,
     * evolution and insignias, and scales it by fire rate after shoot has already read it.
     */
    AGNumber<Double> ballPowerGeneral;
    public boolean isMulticolor;
    /**
     * Rotating index 0..2 used only by missile pods to choose which of three launch points the
     * next rocket leaves from.
     */
    public int shotCounter;//misilPod
    public boolean gatling_gun_prop;
    /**
     * Kind flags, fixed at construction from the enum range or, for orbs, from the table's orb
     * column; only the first matching flag branch in composeVisuals and shoot is used.
     */
    public boolean isCannon,isRailGun,isOrb,isMachineGun,isRocketLauncher,isMissilePod,isBomber,isShuriken;
    /**
     * vx1/vy1 is the bomber's heading vector, scaled to 0.125 × game ratio once update runs;
     * counterEstela counts down to the next trail particle.
     */
    public float vx1,vy1,counterEstela;

    /**
     * Builds one table entry. It sets the top-side texture for bombers and shurikens, computes an
     * undiscounted price, derives the kind flags from the enum ordinal and picks the evolution
     * already reached by the stored level.
     */
    public AutoCannon( Constants value, String name, BlockColor blockColor, AG2DRectTexture texture, boolean visible, int unlockRequired, String colorName, int initialPrice, int priceIncreaserByUpgrade, String completeNameKey,String description, boolean isMulticolor, int sectionNeeded, boolean orb, int extraLevel, float extraPowerLaunch, long priceToFirstUpgrade)
    {
        // Passes the enum ordinal up as this.value; every range and equality test below compares
        // against it.
        super(value.value, name, texture, visible, unlockRequired,200000, colorName, initialPrice, priceIncreaserByUpgrade, completeNameKey,description, false, sectionNeeded, extraLevel, true, PelraNoStoreType.PrimaryCurrency);
        //bomber have a special icon at up side
        if (this.value >= AutoCannon.Constants.RedPlane.value && this.value <= AutoCannon.Constants.MulticolorPlane.value)textureSuperior = Tx.iconoBombardero;
        
        //shuriken have a special textureSuperior
        if (this.value >= AutoCannon.Constants.ShurikenRed.value && this.value <= AutoCannon.Constants.ShurikenMulticolor2.value)textureSuperior = Tx.shuriken;
        
        // Stored before calculateCurrentPrice runs on the next line. The price computed at
        // construction ignores discounts; updateCannonPrices later recomputes it with them.
        this.initialPriceMultiplier = priceToFirstUpgrade;
        this.calculateCurrentPrice(false);
        this.blockColor = blockColor;
        baseCannon = null;
        bocaCannon = null;
        bocaCannon2 = null;
        extraPowerCannonMultiplier = extraPowerLaunch;
        ballPowerGeneral = new AGNumber<Double>(0.);
        this.isMulticolor = isMulticolor;
        shotCounter = 0;
        // True for ordinals MachineGunProp1..MachineGunProp6. Props are also counted as machine
        // guns two statements below.
        this.gatling_gun_prop = this.value >= AutoCannon.Constants.MachineGunProp1.value && this.value <= AutoCannon.Constants.MachineGunProp6.value;
        // Covers Red through Multicolor2 (ordinals 0–5), which includes the two first-generation
        // rail guns.
        this.isCannon = this.value >= Constants.Red.value && this.value <= Constants.Multicolor2.value;
        // Both rail gun generations share this flag; composeVisuals and update still tell V1 from
        // V2 by their exact values where scale or texture differ.
        this.isRailGun = (this.value == Constants.RailGunDerecha.value || this.value == Constants.RailGunIzquierda.value || this.value == Constants.RailGunDerechaV2.value || this.value == Constants.RailGunIzquierdaV2.value);
        this.isOrb = orb;
        this.isMachineGun = (this.value == AutoCannon.Constants.RedMachineGun.value ||
                this.value == AutoCannon.Constants.GreenMachineGun.value ||
                this.value == AutoCannon.Constants.BlueMachineGun.value ||
                this.value == AutoCannon.Constants.YellowMachineGun.value ||
                this.value == AutoCannon.Constants.MachineGunMulticolor1.value ||
                this.value == AutoCannon.Constants.MachineGunMulticolor2.value ||
                this.gatling_gun_prop);
        this.isRocketLauncher = (this.value == Constants.RedMissileLauncher.value || 
            this.value == Constants.GreenMissileLauncher.value || 
            this.value == Constants.BlueMissileLauncher.value || 
            this.value == Constants.YellowMissileLauncher.value || 
            this.value == Constants.MulticolorMissileLauncher.value||
            this.value == Constants.MulticolorMissileLauncher2.value);
        this.isMissilePod = (this.value == Constants.MulticolorMissilePod.value || this.value == Constants.MulticolorMissilePod2.value);
        // Bomber range Red/Green/Blue/YellowPlane plus MulticolorPlane, the same range the
        // top-icon test above uses.
        this.isBomber = (this.value >= AutoCannon.Constants.RedPlane.value && this.value <= AutoCannon.Constants.MulticolorPlane.value);
        this.isShuriken = (this.value >= Constants.ShurikenRed.value && this.value <= Constants.ShurikenMulticolor2.value);
        this.vx1 = this.vy1 = this.counterEstela = 0f;
        // Keeps the last evolution in index order whose levelToEvolution the current level
        // reaches. If none is reached, cannonEvolution stays as the parent left it, and the have*
        // queries return false when it is null.
        for (int i = 0; i < CannonEvolutions.limit; i++) 
        {
            CannonEvolutions cannonEvolutions = CannonEvolutions.getByNum(i);
            if (this.levelUpgrade.get() >= cannonEvolutions.levelToEvolution) this.cannonEvolution = cannonEvolutions;
        }
        // Calls the parent's restart directly instead of this class's override, so no visuals are
        // composed while the static table is being built.
        if (this.gatling_gun_prop)super.restart();
    }

    /**
     * Drops references to the color and the scene elements and deletes ballPowerGeneral before
     * letting the parent release its own state. The elements are not flagged eliminat here, unlike
     * in composeVisuals.
     */
    @Override
    public void release() 
    {
        this.blockColor = null;
        this.baseCannon = null;
        this.bocaCannon = null;
        this.bocaCannon2 = null;
        AGTemplateFunctions.Delete(this.ballPowerGeneral);
        super.release();
    }

    /**
     * Bursts 8 yellow star particles from the turret body into MainMenu.ref.specialEffects.
     * updateAfterUpgradeAttribute calls it when a gatling prop crosses an evolution at its first
     * level. Nothing is spawned while baseCannon is null, because the null check sits inside the
     * loop body.
     */
    public void apparitionEffect()
    {
        for (int i = 0; i < 8; i++) 
        if (this.baseCannon!=null){
            // The random offset in ±35 × game ratio serves twice: scaled by 0.15 as the start
            // position and unscaled as the velocity. With ratio 1 and an offset of 20, a particle
            // starts 3 units from the center and moves at 20 units.
            float particlePositionStartX = AGMath.random(MainMenu.ref.gameRatioCalculated * -35f, MainMenu.ref.gameRatioCalculated * 35f);
            float particlePositionStartY = AGMath.random(MainMenu.ref.gameRatioCalculated * -35f, MainMenu.ref.gameRatioCalculated * 35f);
            PeldaVexDestello particleDestello = new PeldaVexDestello(AG2DPoint.AG2DPointMake(this.baseCannon.shape.center.x + particlePositionStartX * 0.15f, this.baseCannon.shape.center.y + particlePositionStartY * 0.15f), Tx.starIconWhite, MainMenu.ref.gameRatioCalculated * 0.375f);
            // Gravity is 12.5 × game ratio divided by the frame manager's time speed, so a faster
            // time speed gives weaker per-tick gravity.
            particleDestello.gravity  = MainMenu.ref.gameRatioCalculated * 10f  * 1.25f / AG.EM().FM().timeSpeed;
            particleDestello.hasGravity = true;
            particleDestello.setVelocityX(particlePositionStartX);
            particleDestello.setVelocityY(particlePositionStartY);
            particleDestello.setUpdateSpeed(50f);
            particleDestello.sizeSpeed = 0.015f;
            particleDestello.colorSpeed = 5f;
            float rotationStart = AGMath.random(250, 350);
            // Picks a random spin direction; the starting angle of 250–350 degrees is applied with
            // that sign.
            int orientation = (AGMath.random(0,1) == 0 ? 1:-1);
            particleDestello.setRotationAngle(rotationStart * orientation);
            particleDestello.setRotationSpeed(5f);
            particleDestello.setColorAndObjective(AGColor.AGColorYellow);
            // The target color is yellow with alpha 0, so with colorSpeed 5 each particle fades
            // out as it flies.
            particleDestello.objectiveColor.setAlpha(0f);
            MainMenu.ref.specialEffects.add(particleDestello);
        }
    }

    /**
     * Sums the price of each level in the next purchase step, optionally applying shop discounts
     * per level, and stores the total in priceTotal.
     */
    @Override
    public void calculateCurrentPrice(boolean includeExtraDiscounts)
    {
        long resultadoTotal = 0;
        // Step size, the number of levels bought at once. It comes from saved information,
        // defaulting to 1, and is overridden by MainMenu.ref.valueUpgradeCannons once the menu
        // exists; during construction the menu may not exist yet.
        int levelToCalculate = AGInformationManager.getInt("valueUpgradeCannonsKey",1);//base value of cannon upgrade
        if (MainMenu.ref != null)
        {
            levelToCalculate = MainMenu.ref.valueUpgradeCannons.get();
        }
        // Example with step 3: the total is priceRangeWithExtraLevel(0) + (1) + (2), each
        // discounted separately when includeExtraDiscounts is true.
        for (int i = 0; i < levelToCalculate; i++) 
        {
            long resultado = this.priceRangeWithExtraLevel(i);
            if (includeExtraDiscounts){
                // Each card adds its percentage multiplier minus 1, and the booster adds a
                // whole-number percent times 0.01. Example: a 10% booster and one card at 1.15
                // give 1 − (0.10 + 0.15) = 0.75, so a level priced 200 costs 150.
                float totalDiscount = 1f - (BoosterType.discountToApply() * 0.01f + 
                                        (Cards.get(Cards.Constants.DiscountCard).getPercentageMultiplier()-1f) + 
                                        Enhancers.get(Enhancers.Constants.DiscountEnhancer0_5).applyValueCalculatedForGame() + 
                                        (Cards.get(Cards.Constants.DiscountCard2).getPercentageMultiplier()-1f) + 
                                        (Cards.get(Cards.Constants.DiscountCard3).getPercentageMultiplier()-1f)+ 
                                        (Cards.get(Cards.Constants.DiscountCard4).getPercentageMultiplier()-1f)+ 
                                        (Cards.get(Cards.Constants.DiscountCard5).getPercentageMultiplier()-1f)+ 
                                        (Bonifications.get(Bonifications.Constants.Discount5).percentageEnabled())
                                );

                // Discounts can never take more than 90% off: a combined discount of 0.95 would
                // leave 0.05, which is raised to 0.1.
                if (totalDiscount<0.1f)totalDiscount=0.1f;
                    
                   resultado = AGMath.roundl(resultado * totalDiscount);
                   // After rounding, no level costs less than 1, so even tiny base prices stay
                   // purchasable rather than free.
                   if (resultado<1)resultado=1;
                }
            resultadoTotal+=resultado;
            }
            this.priceTotal.set(resultadoTotal);
    }

    /**
     * Resets per-game state from the current level: interval, shot countdown, power, fire-rate
     * factor and aim point.
     */
    public void prepareForGame()
    {
        this.timeToShootDefault = this.isRocketLauncher ? AutoCannon.defaultTime_RocketLauncher:AutoCannon.defaultTime_Cannons;
        // Starting at half the interval makes the first shot arrive sooner than later ones, for
        // example after 0.5 s instead of 1 s for a basic cannon before level and fire-speed
        // scaling.
        this.timeToShoot = timeToShootDefault * 0.5f;
        this.powerCannon = this.getLevelUpgrade();
        this.fasterLaunchAcumulated = this.getLevelUpgrade();
        // Both are set to 0, which the >= 0 checks in update and shoot treat as a present target
        // until another value is assigned.
        xObjectiveBlock = yObjectiveBlock = 0f;
        this.xObjectiveActual = MainMenu.ref.cannon.shape.center.x;
        // The eased aim point starts 200 game-ratio units above the player's cannon center, so
        // barrels initially point upward.
        this.yObjectiveActual = MainMenu.ref.cannon.shape.center.y + 200f * MainMenu.ref.gameRatioCalculated;
    }

    /**
     * Rebuilds this turret's scene elements from its kind, color and evolution. Old elements are
     * first flagged eliminat and dropped, so repeated calls replace rather than stack visuals. At
     * level 0 the turret ends up with no elements at all.
     */
    public void composeVisuals()
    {
        if (this.baseCannon != null){
            this.baseCannon.eliminat = true;
            this.baseCannon = null;
        }

        if (this.bocaCannon != null){
            this.bocaCannon.eliminat = true;
            this.bocaCannon = null;
        }

        if (this.bocaCannon2 != null){
            this.bocaCannon2.eliminat = true;
            this.bocaCannon2 = null;
        }

        if (this.levelUpgrade.get()>0){
            if (isRailGun){
                float railGunScaler=1f;
                // First-generation rail guns are drawn at 75% scale; V2 uses full scale and its
                // own texture.
                if (this.value == AutoCannon.Constants.RailGunDerecha.value || this.value == AutoCannon.Constants.RailGunIzquierda.value)railGunScaler = 0.75f;

                if (this.value == AutoCannon.Constants.RailGunDerecha.value||this.value == AutoCannon.Constants.RailGunDerechaV2.value
                ){
                    this.baseCannon = new AGComposedElement(this.value == AutoCannon.Constants.RailGunDerecha.value ? Tx.railgun : Tx.railGunV2, AG2DPoint.AG2DPointMake(MainMenu.ref.limitDerecho, MainMenu.ref.limitInferior+100f * MainMenu.ref.gameRatioCalculated), MainMenu.ref.gameRatioCalculated * railGunScaler);
                    // The rail gun is centered on the screen edge, so shifting it by half its
                    // width pulls it fully inside. The right one is also flipped horizontally to
                    // face left.
                    this.baseCannon.moveCenterAndObjective(-this.baseCannon.shape.size.width * 0.5f, 0f);
                    MainMenu.ref.autoCannonsArray.add(this.baseCannon);
                    this.baseCannon.invertedH = true;
                } else {
                    this.baseCannon = new AGComposedElement(this.value == AutoCannon.Constants.RailGunIzquierda.value ? Tx.railgun : Tx.railGunV2, AG2DPoint.AG2DPointMake(MainMenu.ref.limitIzquierdo, MainMenu.ref.limitInferior+100f * MainMenu.ref.gameRatioCalculated), MainMenu.ref.gameRatioCalculated * railGunScaler);
                    this.baseCannon.moveCenterAndObjective(this.baseCannon.shape.size.width * 0.5f, 0f);
                    MainMenu.ref.autoCannonsArray.add(this.baseCannon);
                }   
            } else {


                // Base anchor for all non-rail-gun kinds, measured from the canvas center at 10
                // units above limitInferior. Example with canvas width 1000 and ratio 1:
                // Red-family turrets sit at x = 395, Green at 605, Blue at 305, Yellow at 695.
                AG2DPoint petit;
                if (this.value == AutoCannon.Constants.Red.value||
                    this.value == AutoCannon.Constants.RedOrb.value||
                    this.value == AutoCannon.Constants.ShurikenRed.value||
                    this.value == AutoCannon.Constants.RedMissileLauncher.value||
                    this.value == AutoCannon.Constants.RedPlane.value
                    ){
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f - 105f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                } else if (this.value == AutoCannon.Constants.Green.value||
                    this.value == AutoCannon.Constants.GreenOrb.value||
                    this.value == AutoCannon.Constants.ShurikenGreen.value||
                    this.value == AutoCannon.Constants.GreenMissileLauncher.value||
                    this.value == AutoCannon.Constants.GreenPlane.value
                ){
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f + 105f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);                    
                } else if (this.value == AutoCannon.Constants.Blue.value||
                    this.value == AutoCannon.Constants.BlueOrb.value||
                    this.value == AutoCannon.Constants.ShurikenBlue.value||
                    this.value == AutoCannon.Constants.BlueMissileLauncher.value||
                    this.value == AutoCannon.Constants.BluePlane.value
                ){
                     petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f - 195f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                } else if (this.value == AutoCannon.Constants.Yellow.value||
                    this.value == AutoCannon.Constants.YellowOrb.value||
                    this.value == AutoCannon.Constants.ShurikenYellow.value||
                    this.value == AutoCannon.Constants.YellowMissileLauncher.value||
                    this.value == AutoCannon.Constants.YellowPlane.value
                ){
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f + 195f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                } else if (this.value == AutoCannon.Constants.MulticolorPlane.value
                ){
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                } else
                //special cases
                if (this.value == AutoCannon.Constants.RedMachineGun.value)
                {
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f + 60f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                } else
                if (this.value == AutoCannon.Constants.GreenMachineGun.value)
                {
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f - 60f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                }else
                if (this.value == AutoCannon.Constants.BlueMachineGun.value)
                {
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f + 150f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                } else
                if (this.value == AutoCannon.Constants.YellowMachineGun.value)
                {
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f - 150f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                } else 
                if (this.value == AutoCannon.Constants.MachineGunMulticolor1.value||this.value == AutoCannon.Constants.ShurikenMulticolor1.value)
                {
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f - 240f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                }else 
                if (this.value == AutoCannon.Constants.MachineGunMulticolor2.value||this.value == AutoCannon.Constants.ShurikenMulticolor2.value)
                {
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f + 240f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                } else
                //missiles
                if (this.value == AutoCannon.Constants.MulticolorMissileLauncher.value)
                {
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f - 280f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                } else
                if (this.value == AutoCannon.Constants.MulticolorMissileLauncher2.value)
                {
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f + 280f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                } else
                //missile pod
                if (this.value == AutoCannon.Constants.MulticolorMissilePod.value)
                {
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f - 17f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                } else
                if (this.value == AutoCannon.Constants.MulticolorMissilePod2.value)
                {
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f + 17f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                } else
                if (this.value == 4){
                    // Ordinal 4 is Multicolor1, so it takes the −280 slot. Multicolor2 and
                    // MulticolorOrb match no earlier test and fall to the final branch at +280.
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f - 280f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                } else
                if (this.gatling_gun_prop){
                    // offset runs 0..5, giving x offsets of −112.5, −67.5, −22.5, 22.5, 67.5 and
                    // 112.5 × game ratio: six props spaced 45 apart and centered on the canvas,
                    // 120 units up instead of 10.
                    int offset = this.value - AutoCannon.Constants.MachineGunProp1.value;
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f + (-112.5f + offset * 45f)*MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+120f * MainMenu.ref.gameRatioCalculated);
                } else
                {
                    petit = AG2DPoint.AG2DPointMake(AG.EM().SCM().canvasWidth() * 0.50f + 280f * MainMenu.ref.gameRatioCalculated, MainMenu.ref.limitInferior+10f * MainMenu.ref.gameRatioCalculated);
                }

                if (this.isShuriken){//shurikens sit 80f higher, with a horizontal offset per color
                    petit.y += 80f * MainMenu.ref.gameRatioCalculated;
                    // Example: ShurikenRed starts at the Red anchor (center − 105) and ends at
                    // center − 57, 90 units up from limitInferior.
                    if (this.value == Constants.ShurikenRed.value) petit.x += 48f * MainMenu.ref.gameRatioCalculated;
                    if (this.value == Constants.ShurikenGreen.value) petit.x -= 48f * MainMenu.ref.gameRatioCalculated;
                    if (this.value == Constants.ShurikenBlue.value) petit.x += 45f * MainMenu.ref.gameRatioCalculated;
                    if (this.value == Constants.ShurikenYellow.value) petit.x -= 45f * MainMenu.ref.gameRatioCalculated;
                    if (this.value == Constants.ShurikenMulticolor1.value) petit.x += 4f * MainMenu.ref.gameRatioCalculated;
                    if (this.value == Constants.ShurikenMulticolor2.value) petit.x -= 4f * MainMenu.ref.gameRatioCalculated;

                }

                if (this.isOrb){
                    // The orb body is tinted with the block color unless multicolor and lifted 70
                    // units above the anchor. update later slides it horizontally toward the
                    // target.
                    this.baseCannon = new AGComposedElement(Tx.orbWhite, petit,0.8f * MainMenu.ref.gameRatioCalculated);
                    this.baseCannon.moveCenterAndObjective(0f, 70f * MainMenu.ref.gameRatioCalculated);
                    if (!this.isMulticolor) this.baseCannon.setColorAndObjective(this.blockColor.color);
                    MainMenu.ref.autoCannonsArray.add(this.baseCannon);

                    // A translucent top cap sits 0.195 of the body height above the center, scaled
                    // to 90% of the body; adding it to baseCannon makes it move with the body.
                    AGIcon cosaUp = new AGIcon(Tx.orbTopWhite, AG2DPoint.AG2DPointMake(this.baseCannon.shape.center.x,this.baseCannon.shape.center.y + this.baseCannon.shape.size.height * 0.195f), this.baseCannon.shape.size.ratio * 0.9f);
                    cosaUp.setColorAndObjective(AGColor.AGColorTransparent37);
                    baseCannon.addElement(cosaUp);

                } else if (this.isShuriken){
                    //caonn tx box
                    this.baseCannon = new AGComposedElement(Tx.shuriken, AG2DPoint.AG2DPointMake(petit.x, petit.y), MainMenu.ref.gameRatioCalculated);//base scalar factor
                    MainMenu.ref.autoCannonsArray.add(this.baseCannon);
                    // Shurikens spin continuously at rotation speed 30; shoot copies the current
                    // spin angle onto each thrown shuriken.
                    this.baseCannon.applyContinuousRotateEffect(false);
                    this.baseCannon.setRotationSpeed(30f);
                    if (!this.isMulticolor) this.baseCannon.setColorAndObjective(this.blockColor.color);
                    
                } else if (this.isBomber){
                    this.baseCannon = new AGComposedElement(Tx.avionBase, petit,MainMenu.ref.gameRatioCalculated * 1.1f);
                    this.baseCannon.moveCenterAndObjective(0f, 70f * MainMenu.ref.gameRatioCalculated);
                    MainMenu.ref.autoCannonsArray.add(this.baseCannon);

                    // The colored overlay is offset from the body and given the body center as its
                    // rotation center, so it stays aligned when update rotates the plane.
                    AGIcon avionIcon = new AGIcon(Tx.avionColor, AG2DPoint.AG2DPointMake(this.baseCannon.shape.center.x - this.baseCannon.shape.size.ratio * 0.5f,this.baseCannon.shape.center.y - this.baseCannon.shape.size.ratio * 3.5f), this.baseCannon.shape.size.ratio);
                    if (!this.isMulticolor) avionIcon.setColorAndObjective(this.blockColor.color);
                    avionIcon.setRotationCenter(this.baseCannon.shape.center.x, this.baseCannon.shape.center.y);
                    baseCannon.addElement(avionIcon);
                    // Every rebuild resets the heading to straight along +y; update then turns it
                    // toward the target at 2.5 radians per second.
                    vx1 = 0f;
                    vy1 = 1f;
                    baseCannon.setRotationAndObjective(90f - (float)AGMath.angleOfVectorInAngles(vx1, vy1));


                } else if (this.isMissilePod){
                    //caonn tx box
                    this.baseCannon = new AGComposedElement(Tx.missilePodGame, AG2DPoint.AG2DPointMake(petit.x, petit.y),MainMenu.ref.gameRatioCalculated * 1.55f);
                    MainMenu.ref.autoCannonsArray.add(this.baseCannon);
                    // Only the left pod (at −17) is flipped horizontally, so the pair mirror each
                    // other; shoot mirrors their launch offsets to match.
                    if (this.value == Constants.MulticolorMissilePod.value)this.baseCannon.setInvertedH(true);

                }else if (this.isMachineGun){
                    float machineGunScaler=1f;
                    // Props are drawn 25% larger than the regular machine guns.
                    if (this.gatling_gun_prop) machineGunScaler = 1.25f;
                    //caonn tx box
                    this.baseCannon = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(petit.x, petit.y + 30f * MainMenu.ref.gameRatioCalculated),0.22f * MainMenu.ref.gameRatioCalculated * machineGunScaler);
                    MainMenu.ref.autoCannonsArray.add(this.baseCannon);
                    //velocity pointer
                    this.bocaCannon = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(petit.x, petit.y + 35f * MainMenu.ref.gameRatioCalculated),MainMenu.ref.gameRatioCalculated * 1.15f * 0.55f * machineGunScaler);
                    MainMenu.ref.autoCannonsArray.add(this.bocaCannon);

                    //centro
                    AGIcon cosa = new AGIcon(Tx.blockCircleWhite, AG2DPoint.AG2DPointMake(petit.x, petit.y + 30f * MainMenu.ref.gameRatioCalculated),0.22f * MainMenu.ref.gameRatioCalculated * machineGunScaler);
                    // The circle rotates about the barrel pivot (35 units up), not its own center
                    // (30 units up), so it swings with the gun.
                    cosa.setRotationCenter(petit.x, petit.y + 35f * MainMenu.ref.gameRatioCalculated);
                    if (!this.isMulticolor) cosa.setColorAndObjective(this.blockColor.color);
                    bocaCannon.addElement(cosa);

                    AGIcon cosa2 = new AGIcon(Tx.machineGun, AG2DPoint.AG2DPointMake(petit.x, petit.y + 35f * MainMenu.ref.gameRatioCalculated),MainMenu.ref.gameRatioCalculated * 1.15f * 0.575f * machineGunScaler);
                    bocaCannon.addElement(cosa2);


                }else if (this.isRocketLauncher){
                    //caonn tx box
                    this.baseCannon = new AGComposedElement(AGConstants.textureNull, AG2DPoint.AG2DPointMake(petit.x, petit.y + 10f * MainMenu.ref.gameRatioCalculated),0.22f * MainMenu.ref.gameRatioCalculated);
                    MainMenu.ref.autoCannonsArray.add(this.baseCannon);
                    //velocity pointer
                    this.bocaCannon = new AGComposedElement(Tx.rocketLauncher, AG2DPoint.AG2DPointMake(petit.x + 33f * MainMenu.ref.gameRatioCalculated, petit.y - 6f * MainMenu.ref.gameRatioCalculated),MainMenu.ref.gameRatioCalculated * 0.85f);
                    MainMenu.ref.autoCannonsArray.add(this.bocaCannon);

                    
                    AGIcon tubo = new AGIcon(Tx.rocketLauncherColor, AG2DPoint.AG2DPointMake(this.bocaCannon.shape.center.x + this.bocaCannon.shape.size.ratio * 0.5f,this.bocaCannon.shape.center.y - this.bocaCannon.shape.size.ratio * 2f), this.bocaCannon.shape.size.ratio);
                    tubo.setRotationCenter(this.bocaCannon.shape.center.x, this.bocaCannon.shape.center.y);
                    if (!this.isMulticolor) tubo.setColorAndObjective(this.blockColor.color);
                    this.bocaCannon.addElement(tubo);


                    // A double-shot evolution adds a mirrored launcher 33 units left; shoot fires
                    // one extra rocket from it.
                    if (this.haveDoubleShoot()){
                        //velocity pointer
                        this.bocaCannon2 = new AGComposedElement(Tx.rocketLauncher, AG2DPoint.AG2DPointMake(petit.x - 33f * MainMenu.ref.gameRatioCalculated, petit.y - 6f * MainMenu.ref.gameRatioCalculated),MainMenu.ref.gameRatioCalculated * 0.85f);
                        MainMenu.ref.autoCannonsArray.add(this.bocaCannon2);

                        AGIcon tubo2 = new AGIcon(Tx.rocketLauncherColor, AG2DPoint.AG2DPointMake(this.bocaCannon2.shape.center.x + this.bocaCannon2.shape.size.ratio * 0.5f,this.bocaCannon2.shape.center.y - this.bocaCannon2.shape.size.ratio * 2f), this.bocaCannon2.shape.size.ratio);
                        tubo2.setRotationCenter(this.bocaCannon2.shape.center.x, this.bocaCannon2.shape.center.y);
                        if (!this.isMulticolor) tubo2.setColorAndObjective(this.blockColor.color);
                        this.bocaCannon2.addElement(tubo2);
                    }
                }else{
                    this.baseCannon = new AGComposedElement(Tx.baseAutoCannon, petit,0.8f * MainMenu.ref.gameRatioCalculated);
                    // The body is first tinted with the block color, then overridden with white
                    // for multicolor turrets.
                    this.baseCannon.setColorAndObjective(this.blockColor.color);
                    if (this.isMulticolor) this.baseCannon.setColorAndObjective(AGColor.AGColorWhite);
                    // Inserted at index 0 instead of appended, so the body precedes the barrels
                    // added after it in autoCannonsArray.
                    MainMenu.ref.autoCannonsArray.addAt(this.baseCannon, 0);

                    float barrelScaler=1f;
                    // A strong-shot evolution enlarges the barrel by 25%. Shots are enlarged
                    // separately in shoot.
                    if (this.haveStrongShot())barrelScaler = 1.25f;
                    if (this.haveDoubleShoot()){
                        //velocity pointer
                        this.bocaCannon = new AGComposedElement(Tx.bocaAutoCannon, AG2DPoint.AG2DPointMake(petit.x - 16f * MainMenu.ref.gameRatioCalculated * 0.8f, petit.y + 20f * MainMenu.ref.gameRatioCalculated),1.15f * MainMenu.ref.gameRatioCalculated * 0.8f * barrelScaler);
                        this.bocaCannon.setRotationCenter(petit.x - 16f * MainMenu.ref.gameRatioCalculated * 0.8f, petit.y + 11f * MainMenu.ref.gameRatioCalculated);
                        MainMenu.ref.autoCannonsArray.add(this.bocaCannon);

                        this.bocaCannon2 = new AGDynamicElement(Tx.bocaAutoCannon, AG2DPoint.AG2DPointMake(petit.x + 16f * MainMenu.ref.gameRatioCalculated * 0.8f, petit.y + 20f * MainMenu.ref.gameRatioCalculated),1.15f * MainMenu.ref.gameRatioCalculated * 0.8f * barrelScaler);
                        this.bocaCannon2.setRotationCenter(petit.x + 16f * MainMenu.ref.gameRatioCalculated * 0.8f, petit.y + 11f * MainMenu.ref.gameRatioCalculated);
                        MainMenu.ref.autoCannonsArray.add(this.bocaCannon2);

                    }else{
                        //velocity pointer
                        this.bocaCannon = new AGComposedElement(Tx.bocaAutoCannon, AG2DPoint.AG2DPointMake(petit.x, petit.y + 20f * MainMenu.ref.gameRatioCalculated),1.15f * MainMenu.ref.gameRatioCalculated * 0.8f * barrelScaler);
                        this.bocaCannon.setRotationCenter(petit.x, petit.y + 11f * MainMenu.ref.gameRatioCalculated);
                        MainMenu.ref.autoCannonsArray.add(this.bocaCannon);

                    }
                }
            }   
        }
    }

    /**
     * Runs after a purchase. It works out the level before the purchase, applies any evolution
     * whose threshold this purchase crossed, and refreshes power and fire-rate factors from the
     * new level.
     */
    @Override
    public void updateAfterUpgradeAttribute()
    {
        // The level before this purchase, assuming one purchase adds valueUpgradeCannons levels.
        // Example: with a step of 1 and a new level of 10, freshUpgraded is 9.
        int freshUpgraded = this.levelUpgrade.get() -  MainMenu.ref.valueUpgradeCannons.get();
        //exception for gatling
        if (this.gatling_gun_prop)freshUpgraded = this.levelUpgrade.get() - 10;

        //level beginning by level 10 for these props
         for (int i=0; i<CannonEvolutions.limit; i++) 
         {
            CannonEvolutions cannonEvolutions = CannonEvolutions.getByNum(i);
            // True only for thresholds in (freshUpgraded, level]. Example: going 9→10 crosses a
            // threshold of 10 but not one of 5. If one purchase crosses several thresholds, each
            // rebuilds visuals, and the last one crossed stays as cannonEvolution.
            if (freshUpgraded < cannonEvolutions.levelToEvolution && this.levelUpgrade.get() >= cannonEvolutions.levelToEvolution)
             {
                 this.cannonEvolution = cannonEvolutions;
                 // A bomber is rebuilt only when freshUpgraded is 0 or less, such as its first
                 // purchase from level 0. Later evolutions leave its plane where it is in flight.
                 boolean bomber = (this.isBomber && freshUpgraded > 0);
                 if (!bomber)this.composeVisuals();
                 // The sparkle appears only for a prop whose crossed threshold is reached on its
                 // first counted level.
                 if (freshUpgraded== 0 && this.gatling_gun_prop)this.apparitionEffect();
             }
         }

        // Power and fire rate follow the level on every purchase, whether or not an evolution was
        // crossed.
        this.powerCannon = this.getLevelUpgrade();
        this.fasterLaunchAcumulated = this.getLevelUpgrade();
    }

    /**
     * Restores the parent's state, then rebuilds visuals so the scene matches the restored level.
     * At level 0 this only removes the old elements.
     */
    @Override
    public void restart() 
    {
        super.restart();
        this.composeVisuals();
    }

    /**
     * One frame of turret logic, run only while a game is in progress. It moves bombers,
     * recomputes power, slides rail guns and orbs, rotates barrels and shurikens, then calls
     * shoot. It finally rescales power by fire rate for anyone reading getBallPowerGeneral.
     */
    public void update(float delta)
    {
        if (!MainMenu.ref.inGame())
        return;

        //bombers have an independt rotation function
        if (this.isBomber && this.baseCannon != null){
            float xObjectivosEspecifical=-1;
            float yObjectivosEspecifical=-1;
            if (this.isMulticolor){
                xObjectivosEspecifical = MainMenu.ref.cannon.xObjectiveBlock;
                yObjectivosEspecifical = MainMenu.ref.cannon.yObjectiveBlock;
            } else {
                // A colored bomber borrows the target of the table entry whose index equals its
                // block color's value; a multicolor bomber uses the player cannon's target.
                AutoCannon scaner = AutoCannon.getByBlockColor(this.blockColor.value);
                xObjectivosEspecifical = scaner.xObjectiveBlock;
                yObjectivosEspecifical = scaner.yObjectiveBlock;
            }

            if (xObjectivosEspecifical>=0 && yObjectivosEspecifical>=0){

                //direction towards the objective
                float anguloActual = AG2DPoint.vectorUnitariXFloats(this.baseCannon.shape.center.x, this.baseCannon.shape.center.y, xObjectivosEspecifical, yObjectivosEspecifical) * MainMenu.ref.gameRatioCalculated * 0.125f;
                float anguloActual2 = AG2DPoint.vectorUnitariYFloats(this.baseCannon.shape.center.x, this.baseCannon.shape.center.y, xObjectivosEspecifical, yObjectivosEspecifical) * MainMenu.ref.gameRatioCalculated * 0.125f;
                double anguloObjetivo = AGMath.angleOfVectorInRadians(anguloActual, anguloActual2);
                // The heading turns toward the target at 2.5 radians per second and is clamped so
                // it never overshoots. It turns down when it is ahead of the target by at most π or
                // when the upward gap is π or more, which is the shorter way round; otherwise it turns up.
                // Example: with delta 0.016 that is 0.04 radians per frame.
                double angleVectorActual = AGMath.angleOfVectorInRadians(this.vx1, this.vy1);
                //sumar un angulo en direccio obj
                if ((angleVectorActual>anguloObjetivo && angleVectorActual-anguloObjetivo <= (Math.PI)) || anguloObjetivo-angleVectorActual >=  (Math.PI)){
                        double anguloUpdate = angleVectorActual - 2.5f*delta;
                        if (anguloUpdate<anguloObjetivo && anguloObjetivo-angleVectorActual < (Math.PI)){
                            anguloUpdate = anguloObjetivo;
                        }
                        angleVectorActual = anguloUpdate;
                        
                    } else
                    if (angleVectorActual<anguloObjetivo || angleVectorActual-anguloObjetivo > (Math.PI)){
                        double anguloUpdate = angleVectorActual + 2.5f*delta;
                        if (anguloUpdate>anguloObjetivo && angleVectorActual<anguloObjetivo){
                            anguloUpdate = anguloObjetivo;
                        }
                        angleVectorActual = anguloUpdate;
                }
                this.vx1  =  (float) AGMath.radiansToVectorX(angleVectorActual) * MainMenu.ref.gameRatioCalculated * 0.125f;
                this.vy1  =  (float) AGMath.radiansToVectorY(angleVectorActual) * MainMenu.ref.gameRatioCalculated * 0.125f;

            } else {
                // Without a valid target the heading keeps turning up at 2.5 radians per second,
                // so the plane circles until a target appears.
                double anguloActual = AGMath.angleOfVectorInRadians(this.vx1,this.vy1) + 2.5f * delta;
                this.vx1  =  (float) AGMath.radiansToVectorX(anguloActual) * MainMenu.ref.gameRatioCalculated * 0.125f;
                this.vy1  =  (float) AGMath.radiansToVectorY(anguloActual) * MainMenu.ref.gameRatioCalculated * 0.125f;
            }

            this.baseCannon.setRotationAndObjective(90f - (float)AGMath.angleOfVectorInAngles(this.vx1, this.vy1));
            // The heading has length 0.125 × game ratio, so the plane moves 168.75 × game ratio
            // units per second. Example: ratio 1 and delta 0.016 move it 2.7 units per frame.
            this.baseCannon.moveCenterAndObjective(this.vx1 * delta * 1350f, this.vy1 * delta * 1350f);
            this.counterEstela -= delta;
            if (this.counterEstela<=0){
               AG2DPoint origen =  AG2DPoint.AG2DPointMake(AGMath.random(MainMenu.ref.gameRatioCalculated * -6f, MainMenu.ref.gameRatioCalculated * 6f), AGMath.random(MainMenu.ref.gameRatioCalculated * -6f, MainMenu.ref.gameRatioCalculated * 6f));
               // The trail particle spawns behind the plane, 3.65 × body height × heading back
               // from the center, with a random spread of ±6 × game ratio.
               AGParticleExplosion explosion = new AGParticleExplosion(AG2DPoint.AG2DPointMake(this.baseCannon.shape.center.x - this.vx1 * this.baseCannon.shape.size.height * 3.65f, this.baseCannon.shape.center.y - this.vy1 * this.baseCannon.shape.size.height * 3.65f), Tx.blockCircleWhite,origen, this.baseCannon.shape.size.ratio * 0.1f );
               explosion.setColorAndObjective(AGColor.AGColorWhite);
               MainMenu.ref.specialEffects.add(explosion); 
               // Resetting to 0.025 s gives at most one trail particle per 25 ms, regardless of
               // frame rate.
               counterEstela = 0.025f;
               
            }
        }

        //calculation of influence values (power and fire range)
        this.ballPowerGeneral.set((double)(this.powerCannon <1 ? 1:this.powerCannon) * 
                                (double)(MainMenu.ref.cannon.powerBallsEnabled() ? 2:1) *
                                (double)(BoosterType.get(BoosterType.Constants.DoublePower).acumulatedTime.get()>0  ? 3:1) *
                                (double)this.extraPowerCannonMultiplier *
                                (double) Cards.powerExtraByCards(false,this.value) *
                                (double) (this.haveStrongShot() ? 10f:1f) *
                                (double) (this.haveGunShot() ? 2:1f) *
                                (double) (!this.isRocketLauncher ? 1f:AutoCannon.defaultTime_RocketLauncher)*
                                (double) (this.isMachineGun ? 2.5f:1f)

                                );
        // The product just above multiplies: level (at least 1); ×2 with power balls; ×3 while
        // DoublePower is active; the table power factor; card bonus; ×10 strong shot; ×2 gun shot;
        // ×6 rocket launcher; ×2.5 machine gun. Example: a basic cannon at level 5 with nothing
        // active gives 5, and two insignias raise it to 5 × 1.4 = 7.
        if (this.cannonEvolution != null)this.ballPowerGeneral.set(this.ballPowerGeneral.get() * this.cannonEvolution.powerMultiplier);
        if (this.insignias>0){
            this.ballPowerGeneral.set(this.ballPowerGeneral.get() * (this.insignias * 0.2f + 1f));
        }

        //special railGun elements
        float xRot = 0, yRot = 0;
        // xRot/yRot are the unit direction from the rail gun to its target, and xRot later sets
        // the bullet speed. Each frame the gun slides vertically by 1000 × yRot × delta × ratio:
        // about 16 units at delta 0.016 and ratio 1 with the target straight above.
        if (this.isRailGun && this.xObjectiveBlock>=0 && this.yObjectiveBlock>=0 && this.baseCannon!=null){
            xRot = AG2DPoint.vectorUnitariXFloats(this.baseCannon.shape.center.x, this.baseCannon.shape.center.y, this.xObjectiveBlock, this.yObjectiveBlock);
            yRot = AG2DPoint.vectorUnitariYFloats(this.baseCannon.shape.center.x, this.baseCannon.shape.center.y, this.xObjectiveBlock, this.yObjectiveBlock);
            float distancia = 1000f * yRot * delta * MainMenu.ref.gameRatioCalculated;
            this.baseCannon.setCenterAndObjective(this.baseCannon.shape.center.x, this.baseCannon.shape.center.y + distancia);
        }

        //special orb elements
        if (this.isOrb && this.xObjectiveBlock>=0 && this.yObjectiveBlock>=0 && this.baseCannon!=null && this.levelUpgrade.get()>0){
            // The aim point moves toward the target by delta × 450 × game ratio per frame along
            // the unit direction. The orb body then follows its x only; its y stays fixed.
            float vx = AG2DPoint.vectorUnitariXFloats(xObjectiveActual, yObjectiveActual, this.xObjectiveBlock, this.yObjectiveBlock);
            this.xObjectiveActual = GarraRel_2.aproximaValorVector(this.xObjectiveActual, this.xObjectiveBlock, vx, delta * 450f * MainMenu.ref.gameRatioCalculated);
            this.yObjectiveActual = GarraRel_2.aproximaValorVector(this.yObjectiveActual, this.yObjectiveBlock, AG2DPoint.vectorUnitariYFloats(this.xObjectiveActual, this.yObjectiveActual, this.xObjectiveBlock, this.yObjectiveBlock), delta * 450f * MainMenu.ref.gameRatioCalculated);
            this.baseCannon.setCenterAndObjective(this.xObjectiveActual,this.baseCannon.shape.center.y);
        }

        //rotation of rockets and cannons
        if ((this.bocaCannon!=null) && !this.isRocketLauncher){ //this.isRocketLauncher have a especial gestion, only can rotate de top piece
            // Rocket launchers are excluded; their barrels keep the pose composeVisuals gave them.
            if (this.xObjectiveBlock>=0 && this.yObjectiveBlock>=0){
                float vx = AG2DPoint.vectorUnitariXFloats(this.xObjectiveActual, this.yObjectiveActual, this.xObjectiveBlock, this.yObjectiveBlock);
                this.xObjectiveActual = GarraRel_2.aproximaValorVector(this.xObjectiveActual, this.xObjectiveBlock, vx, delta * 450f * MainMenu.ref.gameRatioCalculated);
                this.yObjectiveActual = GarraRel_2.aproximaValorVector(this.yObjectiveActual, this.yObjectiveBlock, AG2DPoint.vectorUnitariYFloats(this.xObjectiveActual, this.yObjectiveActual, this.xObjectiveBlock, this.yObjectiveBlock), delta * 450f * MainMenu.ref.gameRatioCalculated);
            }
            // The rotation is measured from a pivot 0.225 barrel heights below the body center
            // toward the eased aim point. Setting 90 minus that angle turns the barrel to face it.
            xRot = AG2DPoint.vectorUnitariXFloats(this.baseCannon.shape.center.x, this.baseCannon.shape.center.y - this.bocaCannon.shape.size.height * (0.225f), this.xObjectiveActual, this.yObjectiveActual);
            yRot = AG2DPoint.vectorUnitariYFloats(this.baseCannon.shape.center.x, this.baseCannon.shape.center.y - this.bocaCannon.shape.size.height * (0.225f), this.xObjectiveActual, this.yObjectiveActual);
            this.bocaCannon.setRotationAndObjective(-(float) AGMath.angleOfVectorInAngles(xRot, yRot) + 90f);
        }

        //special element shuriken
        if (this.isShuriken && this.baseCannon!=null){
            if (this.xObjectiveBlock>=0 && this.yObjectiveBlock>=0){
                float vx = AG2DPoint.vectorUnitariXFloats(this.xObjectiveActual, this.yObjectiveActual, this.xObjectiveBlock, this.yObjectiveBlock);
                this.xObjectiveActual = GarraRel_2.aproximaValorVector(this.xObjectiveActual, this.xObjectiveBlock, vx, delta * 450f * MainMenu.ref.gameRatioCalculated);
                this.yObjectiveActual = GarraRel_2.aproximaValorVector(this.yObjectiveActual, this.yObjectiveBlock, AG2DPoint.vectorUnitariYFloats(this.xObjectiveActual, this.yObjectiveActual, this.xObjectiveBlock, this.yObjectiveBlock), delta * 450f * MainMenu.ref.gameRatioCalculated);
            }
            // Shurikens are not rotated toward the target here; xRot/yRot only become the
            // direction shoot throws them in.
            xRot = AG2DPoint.vectorUnitariXFloats(this.baseCannon.shape.center.x, this.baseCannon.shape.center.y, this.xObjectiveActual, this.yObjectiveActual);
            yRot = AG2DPoint.vectorUnitariYFloats(this.baseCannon.shape.center.x, this.baseCannon.shape.center.y, this.xObjectiveActual, this.yObjectiveActual);
        }

        //double barrel
        if ((this.bocaCannon2!=null) && !this.isRocketLauncher){
            // Reuses whichever xRot/yRot the blocks above produced last, so both barrels always
            // point the same way.
            this.bocaCannon2.setRotationAndObjective(-(float) AGMath.angleOfVectorInAngles(xRot, yRot) + 90f);
        }
        
        // Example: a multicolor machine gun with no booster, a card factor of 1 and extraTouch 1
        // gives 1 × 1 × 2 × 1 × 1 × 2.5 = 5, so its countdown runs five times as fast.
        float fireSpeed = (BoosterType.get(BoosterType.Constants.DoubleSpeed).acumulatedTime.get()>0  ? 3f:1f) * Cards.speedExtraByCards() * (this.isMulticolor ? 2f:1f) * (!this.isRailGun ? 1f:3f) * (this.isOrb ? 4.5f:1f) * (this.isMachineGun ? 2.5f:1f) * MainMenu.ref.extraTouch;
        // shoot reads ballPowerGeneral here, before the fire-rate scaling below, so shots carry
        // per-shot power. Kinds that set no direction above shoot with xRot = yRot = 0.
        this.shoot(delta * fireSpeed, xRot, yRot);
        // Turns per-shot power into a per-second figure. Example: a basic cannon at level 5 has
        // timePerShot(true) = 1 / 2.5 = 0.4, so with fireSpeed 1 power is multiplied by 2.5, and
        // doubled again for double shot.
        float potenciatorDueToFire = 1/this.timePerShot(true)*fireSpeed;
        ballPowerGeneral.set(ballPowerGeneral.get() * potenciatorDueToFire);
        if (haveDoubleShoot())ballPowerGeneral.set(ballPowerGeneral.get() * 2);
        
    }

    /**
     * Counts down the shot timer by the speed-scaled delta and, when it runs out, spawns this
     * kind's projectiles at the current power. Nothing happens at level 0 or while the timer is
     * already at or below 0.
     */
    public void shoot(float delta, float vx, float vy)
    {
        if (this.timeToShoot>0 && this.levelUpgrade.get()>0)
        {
            this.timeToShoot-=delta;
            if (this.timeToShoot <= 0)
            {
                //check objective
                if ((this.xObjectiveBlock>=0 && this.yObjectiveBlock>=0) || this.isRocketLauncher)
                {
                    //ajustement of power depending of the time diference
                    double potenciadorFeina = (double)(this.timeToShoot<0 ? (( -this.timeToShoot/this.timePerShot(false) )+ 1):1);
                    double finalPoder = potenciadorFeina * (this.ballPowerGeneral.get());               
                    if (this.isOrb){
                        // Example at game ratio 1 with a strong shot: the outer orb size is 1.485
                        // and the inner one 1.0125.
                        float orbE = MainMenu.ref.gameRatioCalculated * 1.1f  * (this.haveStrongShot() ? 1.35f:1f);
                        float orbO = MainMenu.ref.gameRatioCalculated * 0.75f * (this.haveStrongShot() ? 1.35f:1f);
                        if (this.haveDoubleShoot()){
                            Bubble doubleOrb = new Bubble(Tx.laserOrbWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x - MainMenu.ref.gameRatioCalculated * 9f, baseCannon.shape.center.y + MainMenu.ref.gameRatioCalculated * 16f),orbE, 0, 0.8f, this.blockColor, -1, finalPoder,this.isMulticolor,false);
                            MainMenu.ref.bubblesArray.add(doubleOrb);

                            Bubble doubleOrbInner = new Bubble(Tx.laserOrbWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x - MainMenu.ref.gameRatioCalculated * 9f, baseCannon.shape.center.y + MainMenu.ref.gameRatioCalculated * 16f),orbO, 0, 0.8f, this.blockColor, -1, finalPoder,this.isMulticolor,false);
                            doubleOrbInner.setColorAndObjective(AGColor.AGColorTransparent50);
                            MainMenu.ref.bubblesArray.add(doubleOrbInner);
                        }
                        // Each orb is an outer bubble plus a half-transparent inner bubble at the
                        // same point, moving at (0, 0.8). With double shot the extra pair sits 9
                        // units left and this pair moves 9 units right.
                        Bubble orb = new Bubble(Tx.laserOrbWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x + (this.haveDoubleShoot() ? MainMenu.ref.gameRatioCalculated * 9f:0), baseCannon.shape.center.y + MainMenu.ref.gameRatioCalculated * 16f),orbE, 0, 0.8f, this.blockColor, -1, finalPoder,this.isMulticolor,false);
                        MainMenu.ref.bubblesArray.add(orb);
                        Bubble orbInner = new Bubble(Tx.laserOrbWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x + (this.haveDoubleShoot() ? MainMenu.ref.gameRatioCalculated * 9f:0), baseCannon.shape.center.y + MainMenu.ref.gameRatioCalculated * 16f),orbO, 0, 0.8f, this.blockColor, -1, finalPoder,this.isMulticolor,false);
                        orbInner.setColorAndObjective(AGColor.AGColorTransparent50);
                        MainMenu.ref.bubblesArray.add(orbInner);

                    } else if (this.isBomber){
                        float biggester = MainMenu.ref.gameRatioCalculated * 0.35f * (this.haveStrongShot() ? 1.25f:1f);
                        if (this.haveDoubleShoot()){
                            // Double shots are offset on either side along the perpendicular of
                            // the heading, scaled by 5.5 and then by 25. Both bullets inherit the
                            // heading × 10 as velocity.
                            float vx3 = (AG2DPoint.perpendicularDerechaX(this.vx1 * 5.5f, this.vy1 * 5.5f));
                            float vy3 = (AG2DPoint.perpendicularDerechaY(this.vx1 * 5.5f, this.vy1 * 5.5f));
                            float countUnoX = 25f * vx3;
                            float countUnoY = 25f * vy3;
                            Bubble doble = new Bubble(Tx.machineGunBullet, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x - countUnoX, baseCannon.shape.center.y - countUnoY),biggester, this.vx1 * 10f,this.vy1 * 10f, this.blockColor  , -1, finalPoder,this.isMulticolor,false);
                            doble.needOrientation = true;
                            doble.onlyExplodesCorrectly = true;
                            doble.onlyOneBounce = true;
                            doble.orientate();
                            MainMenu.ref.bubblesArray.add(doble);

                            Bubble doble2 = new Bubble(Tx.machineGunBullet, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x + countUnoX, baseCannon.shape.center.y + countUnoY),biggester, this.vx1 * 10f,this.vy1 * 10f, this.blockColor  , -1, finalPoder,this.isMulticolor,false);
                            doble2.needOrientation = true;
                            doble2.onlyExplodesCorrectly = true;
                            doble2.onlyOneBounce = true;
                            doble2.orientate();
                            MainMenu.ref.bubblesArray.add(doble2);

                        } else {
                            Bubble bombaInfeliz = new Bubble(Tx.machineGunBullet, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x, baseCannon.shape.center.y),biggester,this.vx1 * 10f,this.vy1 * 10f,this.blockColor  , -1, finalPoder,this.isMulticolor,false);
                            bombaInfeliz.needOrientation = true;
                            bombaInfeliz.onlyExplodesCorrectly = true;
                            bombaInfeliz.onlyOneBounce = true;
                            bombaInfeliz.orientate();
                            MainMenu.ref.bubblesArray.add(bombaInfeliz);
                        }

                    }else if (this.isMachineGun){
                        float macroGunScaler = MainMenu.ref.gameRatioCalculated * 0.375f* (this.haveStrongShot() ? 1.25f:1f);
                        if (this.haveDoubleShoot()){
                            // Double bullets are placed 3 × game ratio along the perpendicular of
                            // the aim direction on either side of the barrel tip, 0.225 barrel
                            // heights below the barrel center.
                            float vx3 = (AG2DPoint.perpendicularDerechaX(vx, vy));
                            float vy3 = (AG2DPoint.perpendicularDerechaY(vx, vy));
                            float countUnoX = 3f * vx3;
                            float countUnoY = 3f * vy3;
                            Bubble doble = new Bubble(Tx.machineGunBullet, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x + MainMenu.ref.gameRatioCalculated * countUnoX, bocaCannon.shape.center.y - bocaCannon.shape.size.height * (0.225f) + MainMenu.ref.gameRatioCalculated * countUnoY),macroGunScaler,vx,vy, this.blockColor  , -1, finalPoder,this.isMulticolor,false);
                            doble.needOrientation = true;
                            doble.orientate();
                            MainMenu.ref.bubblesArray.add(doble);

                            Bubble doble2 = new Bubble(Tx.machineGunBullet, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x - countUnoX * MainMenu.ref.gameRatioCalculated, bocaCannon.shape.center.y - bocaCannon.shape.size.height * (0.225f) - countUnoY * MainMenu.ref.gameRatioCalculated),macroGunScaler,vx,vy, this.blockColor  , -1, finalPoder,this.isMulticolor,false);
                            doble2.needOrientation = true;
                            doble2.orientate();
                            MainMenu.ref.bubblesArray.add(doble2);
                        } else {
                            Bubble cosa = new Bubble(Tx.machineGunBullet, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x, bocaCannon.shape.center.y - bocaCannon.shape.size.height * (0.225f)),macroGunScaler,vx,vy,this.blockColor  , -1, finalPoder,this.isMulticolor,false);
                            cosa.needOrientation = true;
                            cosa.orientate();
                            MainMenu.ref.bubblesArray.add(cosa);
                        }
                    } else if (this.isMissilePod){
                        // Double shot fires two rockets in one call, each advancing shotCounter.
                        int loops = (this.haveDoubleShoot() ? 2:1);
                        for (int i=0; i< loops; i++) //shoot er 2 missiles
                        {
                            // The counter is advanced before use and wraps from 2 to 0, so launch
                            // points go 1, 2, 0, 1… Right after construction the first rocket uses
                            // offset (0, 0).
                            this.shotCounter++;
                            if(this.shotCounter>2)this.shotCounter=0;
                            float bombuX=0f,bombY=0f;
                            if (this.value == Constants.MulticolorMissilePod2.value){
                                if (this.shotCounter == 0){bombuX = -this.baseCannon.shape.size.width * 0.2f; bombY = this.baseCannon.shape.size.width * 0.2f;    }
                                if (this.shotCounter == 1){bombuX = 0f; bombY = 0f;}
                                if (this.shotCounter == 2){bombuX = this.baseCannon.shape.size.width * 0.3f; bombY = -this.baseCannon.shape.size.width * 0.1f;}
                            } 
                            // The left pod's offsets mirror the right pod's in x: +0.2 width
                            // instead of −0.2 for slot 0, and −0.3 instead of +0.3 for slot 2.
                            if (this.value == Constants.MulticolorMissilePod.value){
                                if (this.shotCounter == 0){
                                    bombuX = this.baseCannon.shape.size.width * 0.2f;
                                    bombY = this.baseCannon.shape.size.width * 0.2f;
                                }
                                if (this.shotCounter == 1){bombuX = 0f; bombY = 0f;}
                                if (this.shotCounter == 2){bombuX = -this.baseCannon.shape.size.width * 0.3f; bombY = -this.baseCannon.shape.size.width * 0.1f;}
                            }
                            float rocketScaler = MainMenu.ref.gameRatioCalculated * 0.425f * (this.haveStrongShot() ? 1.325f:1f);
                            // Pod rockets always launch straight up at 0.1 × game ratio and ignore
                            // walls; unlike launcher rockets, their color overlay is never tinted.
                            Bubble cosa = new Bubble(Tx.rocket, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x + bombuX, baseCannon.shape.center.y + bombY + baseCannon.shape.size.height * 0.225f), rocketScaler, 0f, MainMenu.ref.gameRatioCalculated * 0.1f, this.blockColor,  -1, finalPoder,this.isMulticolor,false);
                            cosa.setColorAndObjective(AGColor.AGColorWhite);
                            AGIcon cosa2 = new AGIcon(Tx.rocketColor, AG2DPoint.AG2DPointMake(cosa.shape.center.x , cosa.shape.center.y),cosa.shape.size.ratio);
                            cosa.addElement(cosa2);

                            cosa.needOrientation = true;
                            cosa.oriented = true;//inestable, not recalculate orientation

                            cosa.onlyExplodesCorrectly = true;
                            cosa.txEstela = Tx.blockCircleWhite;
                            cosa.ignoreWalls = true;
                            MainMenu.ref.bubblesArray.add(cosa);
                        }

                    }else if (this.isRocketLauncher){
                        
                        // Example at game ratio 1 with a strong shot: 0.725 × 1.325 ≈ 0.96 rocket
                        // scale.
                        float rocketLaucherScaler = MainMenu.ref.gameRatioCalculated * 0.725f * (this.haveStrongShot() ? 1.325f:1f);
                        if (this.haveDoubleShoot()){
                                // The extra rocket leaves from the second launcher's position
                                // 0.225 heights above its center; the main rocket below always
                                // fires from bocaCannon.
                                Bubble cosa = new Bubble(Tx.rocket, AG2DPoint.AG2DPointMake(bocaCannon2.shape.center.x, bocaCannon2.shape.center.y + bocaCannon2.shape.size.height * 0.225f), rocketLaucherScaler, 0f, MainMenu.ref.gameRatioCalculated * 0.1f, this.blockColor, -1, finalPoder,this.isMulticolor,false);
                                cosa.setColorAndObjective(AGColor.AGColorWhite);
                                AGIcon cosa2 = new AGIcon(Tx.rocketColor, AG2DPoint.AG2DPointMake(cosa.shape.center.x , cosa.shape.center.y),cosa.shape.size.ratio);
                                if (!this.isMulticolor) cosa2.setColorAndObjective(this.blockColor.color);
                                cosa.addElement(cosa2);
    
                                cosa.needOrientation = true;
                                cosa.oriented = true;//inestable, not recalculate orientation
    
                                cosa.onlyExplodesCorrectly = true;
                                cosa.txEstela = Tx.blockCircleWhite;
                                cosa.ignoreWalls = true;
                                MainMenu.ref.bubblesArray.add(cosa);
                            }

                            Bubble cosa = new Bubble(Tx.rocket, AG2DPoint.AG2DPointMake(bocaCannon.shape.center.x, bocaCannon.shape.center.y + bocaCannon.shape.size.height * 0.225f), rocketLaucherScaler, 0f, MainMenu.ref.gameRatioCalculated * 0.1f, this.blockColor, -1, finalPoder,this.isMulticolor,false);
                            cosa.setColorAndObjective(AGColor.AGColorWhite);
                            AGIcon cosa2 = new AGIcon(Tx.rocketColor, AG2DPoint.AG2DPointMake(cosa.shape.center.x , cosa.shape.center.y),cosa.shape.size.ratio);
                            if (!this.isMulticolor) cosa2.setColorAndObjective(this.blockColor.color);
                            cosa.addElement(cosa2);

                            cosa.needOrientation = true;
                            cosa.oriented = true;//inestable, not recalculate orientation

                            cosa.onlyExplodesCorrectly = true;
                            cosa.txEstela = Tx.blockCircleWhite;
                            cosa.ignoreWalls = true;
                            MainMenu.ref.bubblesArray.add(cosa);

                    }else if (this.isShuriken){
                        // Thrown shurikens take the body's size and current spin angle and fly
                        // along the aim direction, 10 units to each side when doubled.
                        float shurikenScaler = this.baseCannon.shape.size.ratio;
                        if (this.haveDoubleShoot()){
                            Bubble cosa = new Bubble(Tx.shuriken, AG2DPoint.AG2DPointMake(this.baseCannon.shape.center.x - MainMenu.ref.gameRatioCalculated * 10f, this.baseCannon.shape.center.y), shurikenScaler, vx, vy, this.blockColor, -1, finalPoder,this.isMulticolor,false);
                            cosa.setRotationAndObjective(this.baseCannon.getRotationAngle());
                            MainMenu.ref.bubblesArray.add(cosa);

                            Bubble cosa2 = new Bubble(Tx.shuriken, AG2DPoint.AG2DPointMake(this.baseCannon.shape.center.x + MainMenu.ref.gameRatioCalculated * 10f, this.baseCannon.shape.center.y), shurikenScaler, vx, vy, this.blockColor, -1, finalPoder,this.isMulticolor,false);
                            cosa2.setRotationAndObjective(this.baseCannon.getRotationAngle());
                            MainMenu.ref.bubblesArray.add(cosa2);
                        } else {
                            Bubble cosa = new Bubble(Tx.shuriken, AG2DPoint.AG2DPointMake(this.baseCannon.shape.center.x, this.baseCannon.shape.center.y), shurikenScaler, vx, vy, this.blockColor, -1, finalPoder,this.isMulticolor,false);
                            cosa.setRotationAndObjective(this.baseCannon.getRotationAngle());
                            MainMenu.ref.bubblesArray.add(cosa);
                        }
                    } else if (this.isRailGun){
                        Bubble balaWhite;
                        float bulletScaler = MainMenu.ref.gameRatioCalculated * 0.25f * (this.haveStrongShot() ? 1.35f:1f);
                        if (this.haveDoubleShoot())
                        {
                            // Rail gun bullets travel horizontally at 4 × xRot with zero vertical
                            // speed and bounce once. When doubled they sit 4 units below and above
                            // the gun center. The multicolor argument is true for both.
                            balaWhite = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x, baseCannon.shape.center.y - MainMenu.ref.gameRatioCalculated * 4f),bulletScaler, vx * 4f, 0f, this.blockColor  , -1, finalPoder,true,false);
                            balaWhite.onlyOneBounce = true;
                            MainMenu.ref.bubblesArray.add(balaWhite);
                        } 
                        balaWhite = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x, baseCannon.shape.center.y + (this.haveDoubleShoot() ? MainMenu.ref.gameRatioCalculated * 4f:0f)),bulletScaler, vx * 4f, 0f, this.blockColor  , -1, finalPoder,true,false);
                        balaWhite.onlyOneBounce = true;
                        MainMenu.ref.bubblesArray.add(balaWhite);
                    } else {

                        Bubble balaWhite;
                        float bulletScaler = MainMenu.ref.gameRatioCalculated * 0.6f * (this.haveStrongShot() ? 1.35f:1f);
                        if (this.haveDoubleShoot())
                        {
                            float vx3 = (AG2DPoint.perpendicularDerechaX(vx, vy));
                            float vy3 = (AG2DPoint.perpendicularDerechaY(vx, vy));
                            // Double bullets are offset 12 × game ratio along the perpendicular of
                            // the aim direction on either side of the barrel tip.
                            float countUnoX = 12f * vx3;
                            float countUnoY = 12f * vy3;
                            balaWhite = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x - countUnoX * MainMenu.ref.gameRatioCalculated, bocaCannon.shape.center.y - bocaCannon.shape.size.height * (0.225f) - countUnoY * MainMenu.ref.gameRatioCalculated),bulletScaler, vx, vy, this.blockColor  , -1, finalPoder,this.isMulticolor,this.haveGunShot());
                            MainMenu.ref.bubblesArray.add(balaWhite);
                            balaWhite = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x + countUnoX * MainMenu.ref.gameRatioCalculated, bocaCannon.shape.center.y - bocaCannon.shape.size.height * (0.225f) + countUnoY * MainMenu.ref.gameRatioCalculated),bulletScaler, vx, vy, this.blockColor  , -1, finalPoder,this.isMulticolor,this.haveGunShot());
                            MainMenu.ref.bubblesArray.add(balaWhite);   
                        } else {
                            balaWhite = new Bubble(Tx.bubbleWhite, AG2DPoint.AG2DPointMake(baseCannon.shape.center.x, bocaCannon.shape.center.y - bocaCannon.shape.size.height * (0.225f)),bulletScaler, vx, vy, this.blockColor  , -1, finalPoder,this.isMulticolor,this.haveGunShot());
                            MainMenu.ref.bubblesArray.add(balaWhite);
                        }
                    }
                    //finished bullet generation
                    this.timeToShoot = timePerShot(false);
                } else {
                    // With no target, the timer is set just above zero so the next frame runs out
                    // and checks again, keeping the turret ready instead of waiting a full
                    // interval.
                    this.timeToShoot = 0.001f;
                }
            }
        } //END GENERATION OF BULLETS
    }

    /**
     * Advances every table entry by one frame in table order.
     */
    public static void updateAutoCannons(float delta)
    {
        for (int i = 0; i < AutoCannon.limit; i++) 
        {
            AutoCannon.getByNum(i).update(delta);
        }
    }

    /**
     * Returns seconds between shots before fire-speed scaling: 1 for missile pods, 6 for rocket
     * launchers, otherwise timeToShootDefault / (factor × 0.5). Example: default 1 at level 4
     * gives 0.5 s. With sumFasterLaunch true a factor below 1 counts as 1, so level 0 gives 2 s.
     */
    public float timePerShot(boolean sumFasterLaunch)
    {
        float acumulatedEffectFaster = 1f;
        if (sumFasterLaunch)
        {
            acumulatedEffectFaster = (float)(this.fasterLaunchAcumulated < 1f ? 1f:this.fasterLaunchAcumulated);
        } else acumulatedEffectFaster = (float)this.fasterLaunchAcumulated;

        return (this.isMissilePod ? 1f:(this.isRocketLauncher ? AutoCannon.defaultTime_RocketLauncher:this.timeToShootDefault/(acumulatedEffectFaster*0.5f)));
    }

    public static void checkCannonToGift()
	{
        // Gift rule: after at least k started games, the k-th basic cannon (Red, Green, Blue,
        // Yellow for k = 1..4) still at level 0 triggers a gift.
        long initiatedGames = AlveVan_2.get(AlveVan_2.Constants.InitiatedGames).actualValue.get().longValue();
        boolean giftCannon = ( 
            (initiatedGames>=1 && AutoCannon.get(AutoCannon.Constants.Red).levelUpgrade.get() == 0)  ||
           (initiatedGames>=2 && AutoCannon.get(AutoCannon.Constants.Green).levelUpgrade.get() == 0) ||
           (initiatedGames>=3 && AutoCannon.get(AutoCannon.Constants.Blue).levelUpgrade.get() == 0) || 
           (initiatedGames>=4 && AutoCannon.get(AutoCannon.Constants.Yellow).levelUpgrade.get() == 0)
        );
		if (giftCannon){//the first cannon without level is given
            boolean given = false;
            // Gives one level to the first level-0 entry in table order. Since the gift needs one
            // of entries 0–3 at level 0, the gifted turret is always a basic cannon. Example: 3
            // games with Red at level 1 and Green at 0 gift Green. The given flag limits it to one
            // gift, though the loop still scans every entry.
            for (int i = 0; i < AutoCannon.limit; i++)
            {
                AutoCannon canyonEmpty = AutoCannon.getByNum(i);

                if (canyonEmpty.levelUpgrade.get() == 0 && !given)
                {
                    //give one cannon
                    given = true;//one cannon 
                    canyonEmpty.modifyLevel(1);
                    // Shows a dialog with the gifted turret's texture and localized texts from its
                    // name key.
                    AGMenus.createInformationMenuWithAcceptAct(
                        canyonEmpty.texture,
                        AGBasicString.capitalize(DalneRex_2.shared().get("well_done")),
                        AGBasicString.capitalize(DalneRex_2.shared().get(canyonEmpty.completeNameKey.get())), 
                        DalneRex_2.shared().get("descripcion_regala_canon"),
                        true,
                        true,
                        null, 
                        null
                    );
                }
            }
        }
    }

    /**
     * False until an evolution is set; otherwise follows that evolution's double-cannon setting.
     */
    public boolean haveDoubleShoot()
    {
        if (this.cannonEvolution != null) return this.cannonEvolution.haveDoubleCannon;
        return false;
    }

    /**
     * False until an evolution is set; otherwise follows that evolution's big-shot setting.
     */
    public boolean haveStrongShot()
    {
        if (this.cannonEvolution != null) return this.cannonEvolution.haveBigShot;
        return false;
    }

    /**
     * False until an evolution is set; otherwise follows that evolution's gun-shot setting.
     */
    public boolean haveGunShot()
    {
        if (this.cannonEvolution != null) return this.cannonEvolution.haveGunShot;
        return false;
    }

    @Override
    public int getLevelUpgrade() {
        return this.levelUpgrade.get();
    }

    /**
     * Returns the live object rather than a copy; update overwrites its value every frame with the
     * fire-rate-scaled power.
     */
    @Override
    public AGNumber<Double> getBallPowerGeneral() {
        return this.ballPowerGeneral;
    }

    /**
     * Recomputes every turret's price with discounts and refreshes its shop button when one is
     * attached.
     */
    public static void updateCannonPrices() 
    {
        for (int i = 0; i < AutoCannon.limit; i++) 
        {
            AutoCannon cosaOld = AutoCannon.getByNum(i);
            cosaOld.calculateCurrentPrice(true);
            if (cosaOld.refButton != null)
            {
                ((UpgradeEnumButton)cosaOld.refButton).initButton();
            }
        }
    }

    /**
     * Looks up by ordinal, relying on autoCannons being in enum order.
     */
    public static AutoCannon get(Constants n)
    {
        return (AutoCannon) autoCannons[ n.value];
    }

    public static AutoCannon getByNum(int n)
    {
        return (AutoCannon) autoCannons[n];
    }

    /**
     * Indexes the table with the number itself, so a block color value k returns table entry k.
     * update uses it to take the target of the matching basic cannon for colored bombers.
     */
    public static AutoCannon getByBlockColor(int n)
    {
        return (AutoCannon) autoCannons[n];
    }


}
