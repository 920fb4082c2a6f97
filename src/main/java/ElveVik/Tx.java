/*
 * Builds, once, a table of rectangular regions that the rest of the program reads as public static
 * fields. Each region comes from AG2DRectTexture.AG2DRectTextureMake, which takes four leading
 * numbers plus the pair 1024, 1024, and that pair is the same in every call here. Some shapes are
 * split into several regions, collected in an array and wrapped by
 * AG2DRectTexturesArray.AG2DRectTexturesArrayMake together with a part count. All initializers run
 * top to bottom when the class is first initialized. starTextureByValue is the only method, and it
 * picks one of these fields, or a field of AGConstants, from an integer.
 */
package ElveVik;

import AGConstants.AGConstants;

import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DRectTexturesArray;

/**
 * Holds only static members, so there is one shared copy for the whole program. No field is final,
 * so any code can reassign one and every later reader sees the change. None of the field
 * initializers reads AGConstants; that class is touched only inside starTextureByValue, at call
 * time.
 */
public class Tx {
    
    /**
     * These two are the only entries whose first four arguments are all zero; every other single
     * region in the class passes a non-zero third and fourth argument.
     */
    public static AG2DRectTexture textureIconLives5                   = AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024 ,1024);
    public static AG2DRectTexture textureIconLives8                   = AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024 ,1024);
    
    /**
     * little, medium and big share a second argument of 695 and a fourth of 41, and they chain
     * edge to edge. little starts at 121 with a third argument of 92, and 121 + 92 = 213, where
     * medium starts. Medium adds 44 to reach 257, where big starts. Changing one width without
     * moving its neighbour's first argument breaks that chain. huge sits apart, at 225, 654.
     */
    public static AG2DRectTexture texturePrimary_currency_little      = AG2DRectTexture.AG2DRectTextureMake(121, 695, 92, 41, 1024 ,1024);
    public static AG2DRectTexture texturePrimary_currency_medium      = AG2DRectTexture.AG2DRectTextureMake(213, 695, 44, 41, 1024 ,1024);
    public static AG2DRectTexture texturePrimary_currency_big         = AG2DRectTexture.AG2DRectTextureMake(257, 695, 69, 41, 1024 ,1024);
    public static AG2DRectTexture texturePrimary_currency_huge        = AG2DRectTexture.AG2DRectTextureMake(225, 654, 64, 40, 1024 ,1024);
    
    /**
     * Same 21 by 21 size as textureParticleLava further down, but built from different first and
     * second arguments.
     */
    public static AG2DRectTexture textureParticleStandard             = AG2DRectTexture.AG2DRectTextureMake(150, 0, 21, 21, 1024 ,1024);
    
    /**
     * The two regions share a first argument of 439 and stack vertically. The first ends at 166 +
     * 93 = 259, the second argument of the hollow variant below it.
     */
    public static AG2DRectTexture textureIconStarCenter               = AG2DRectTexture.AG2DRectTextureMake(439, 166, 97, 93, 1024 ,1024);
    public static AG2DRectTexture textureIconStarCenterHueca          = AG2DRectTexture.AG2DRectTextureMake(439, 259, 97, 92, 1024 ,1024);
    public static AG2DRectTexture textureIconLiveBroken               = AG2DRectTexture.AG2DRectTextureMake(625, 509, 89, 99, 1024 ,1024);

    /**
     * The second pair of arguments is the size: 86 by 65 for the positive icon and a square 62 by
     * 62 for the negative one.
     */
    public static AG2DRectTexture textureIconPositive               = AG2DRectTexture.AG2DRectTextureMake(440, 242, 86, 65, 1024 ,1024);
    public static AG2DRectTexture textureIconNegative               = AG2DRectTexture.AG2DRectTextureMake(491, 619, 62, 62, 1024  ,1024);
    
    /**
     * Built from the same third and fourth arguments as nothing else here. It is separate from
     * candadoIcon, candadoCerrado and candadoAbierto further down, which each have their own
     * numbers.
     */
    public static AG2DRectTexture textureIconCandado               = AG2DRectTexture.AG2DRectTextureMake(625, 549, 40, 61, 1024 ,1024);
    
    /**
     * These two use different sizes, 64 by 54 and 100 by 99, so code that lays them out side by
     * side cannot assume a common box.
     */
    public static AG2DRectTexture textureIconCarroCompra               = AG2DRectTexture.AG2DRectTextureMake(621, 346, 64, 54, 1024 ,1024);
    public static AG2DRectTexture textureIconSpecialOffer               = AG2DRectTexture.AG2DRectTextureMake(924, 522, 100, 99, 1024 ,1024);
    
    /**
     * textureIconMegacofre passes exactly the arguments that giftBox passes further down. The two
     * are separate calls, so editing the numbers of one leaves the other where it was.
     */
    public static AG2DRectTexture textureIconSobre               = AG2DRectTexture.AG2DRectTextureMake(806, 530, 61, 65, 1024 ,1024);
    public static AG2DRectTexture textureIconMegacofre           = AG2DRectTexture.AG2DRectTextureMake(541, 765, 63, 71, 1024 ,1024);
    
    /**
     * The fourth argument is 1, so this region is a strip 30 wide and one unit tall.
     */
    public static AG2DRectTexture textureLine                         = AG2DRectTexture.AG2DRectTextureMake(216, 23, 30, 1, 1024 , 1024);
    /**
     * Its third and fourth arguments differ, 90 against 92, so the region is not quite square.
     */
    public static AG2DRectTexture textureCircle                       = AG2DRectTexture.AG2DRectTextureMake(280, 420, 90, 92, 1024, 1024);
    
    public static AG2DRectTexture missionsBook                        = AG2DRectTexture.AG2DRectTextureMake(330, 540, 59, 63, 1024, 1024);
    
    /**
     * At 260 by 60, this is one of the widest single regions in the upper half of the sheet.
     */
    public static AG2DRectTexture textureMenuSuperior                 = AG2DRectTexture.AG2DRectTextureMake(285, 106, 260, 60, 1024, 1024);

    /**
     * Starts at 50, 0 with a size of 81 by 83. textureButtonComplexBlueWhiteParts slices the same
     * horizontal span into columns at 50, 87 and 93, and its right column ends at 93 + 38 = 131,
     * which equals 50 + 81.
     */
    public static AG2DRectTexture textureButtonBlue                   = AG2DRectTexture.AG2DRectTextureMake(50, 0, 81, 83, 1024, 1024);
    public static AG2DRectTexture textureButtonArrow                  = AG2DRectTexture.AG2DRectTextureMake(335, 269, 83, 117, 1024, 1024);
    
    public static AG2DRectTexture textureButtonBooster                = AG2DRectTexture.AG2DRectTextureMake(96, 542, 84, 84, 1024, 1024);
    
    /**
     * star_x2 to star_x5 lie in one row at a second argument of 773. Each first argument is the
     * previous one plus the third argument, 65: 221, 286, 351, 416. starTextureByValue returns
     * these for the values 2 to 5.
     */
    public static AG2DRectTexture star_x2                             = AG2DRectTexture.AG2DRectTextureMake(221, 773, 65, 63, 1024, 1024);
    public static AG2DRectTexture star_x3                             = AG2DRectTexture.AG2DRectTextureMake(286, 773, 65, 63, 1024, 1024);
    public static AG2DRectTexture star_x4                             = AG2DRectTexture.AG2DRectTextureMake(351, 773, 65, 63, 1024, 1024);
    public static AG2DRectTexture star_x5                             = AG2DRectTexture.AG2DRectTextureMake(416, 773, 65, 63, 1024, 1024);
    
    /**
     * Same 65 by 63 size and 65 step as the row above, but at a second argument of 709: 230, then
     * 230 + 65 = 295. starTextureByValue returns these for 10 and 25.
     */
    public static AG2DRectTexture star_x10                            = AG2DRectTexture.AG2DRectTextureMake(230, 709, 65, 63, 1024, 1024);
    public static AG2DRectTexture star_x25                            = AG2DRectTexture.AG2DRectTextureMake(295, 709, 65, 63, 1024, 1024);

    /**
     * A square of 67 by 67, the same in both directions.
     */
    public static AG2DRectTexture textureMarcoGris                    = AG2DRectTexture.AG2DRectTextureMake(268, 274, 67, 67, 1024, 1024);

    /**
     * Both are 50 by 50. The first starts at 617, 874 and the second at 567, 924, so the second
     * sits 50 lower and 50 to the left.
     */
    public static AG2DRectTexture textureBallBlack                    = AG2DRectTexture.AG2DRectTextureMake(617, 874, 50, 50, 1024, 1024);
    public static AG2DRectTexture textureTimeExtraString              = AG2DRectTexture.AG2DRectTextureMake(567, 924, 50, 50, 1024, 1024);

    /**
     * A small region of 34 by 33.
     */
    public static AG2DRectTexture textureStarRounded                  = AG2DRectTexture.AG2DRectTextureMake(857, 874, 34, 33, 1024, 1024);

    /**
     * The particle regions from here down cluster near the bottom-left corner, where the second
     * argument runs between 933 and 1003.
     */
    public static AG2DRectTexture textureParticleFog                  = AG2DRectTexture.AG2DRectTextureMake(1, 983, 40, 41, 1024, 1024);
    /**
     * The literal 42.5f compiles in both size positions, so the factory accepts fractional values
     * there. The other calls pass whole numbers, which Java converts to the parameter type.
     */
    public static AG2DRectTexture textureParticleHeiser               = AG2DRectTexture.AG2DRectTextureMake(0, 933, 42.5f ,42.5f, 1024, 1024);
    public static AG2DRectTexture textureParticleSmoke                = AG2DRectTexture.AG2DRectTextureMake(57, 967, 57, 57, 1024, 1024);
    public static AG2DRectTexture textureParticleSand                 = AG2DRectTexture.AG2DRectTextureMake(123, 968, 47, 56, 1024, 1024);

    /**
     * Same 47 by 56 size as textureParticleSand, but cut from 975, 190 instead of 123, 968.
     */
    public static AG2DRectTexture textureParticleSand2                = AG2DRectTexture.AG2DRectTextureMake(975, 190, 47, 56, 1024, 1024);
    public static AG2DRectTexture textureParticleLava                 = AG2DRectTexture.AG2DRectTextureMake(0, 1003, 21, 21, 1024, 1024);
    public static AG2DRectTexture textureParticleDestello4            = AG2DRectTexture.AG2DRectTextureMake(24, 995, 28, 29, 1024, 1024);
    public static AG2DRectTexture textureParticleDestello8            = AG2DRectTexture.AG2DRectTextureMake(53, 935, 27, 29, 1024, 1024);
    public static AG2DRectTexture textureParticleLlama                = AG2DRectTexture.AG2DRectTextureMake(180, 965, 25, 25, 1024, 1024);
    public static AG2DRectTexture textureParticleEspurna             = AG2DRectTexture.AG2DRectTextureMake(1, 975, 14, 13, 1024, 1024);
    /**
     * At 5 by 5, this is the smallest region in the class.
     */
    public static AG2DRectTexture textureParticleChispaAmarilla             = AG2DRectTexture.AG2DRectTextureMake(5, 992, 5, 5, 1024, 1024);
    
    /**
     * The level indicator is 42 by 43. textureResplandorLive is one of the larger regions, at 100
     * by 109.
     */
    public static AG2DRectTexture textureIndicadorNivel              = AG2DRectTexture.AG2DRectTextureMake(0, 816, 42, 43, 1024, 1024);
    public static AG2DRectTexture textureResplandorLive              = AG2DRectTexture.AG2DRectTextureMake(923, 757, 100, 109, 1024, 1024);
    
    /**
     * The two coins have different sizes, 46 by 36 and 48 by 48, so they are not interchangeable
     * frames of one sprite.
     */
    public static AG2DRectTexture textureCoinDR1                     = AG2DRectTexture.AG2DRectTextureMake(668, 310, 46, 36, 1024, 1024);
    public static AG2DRectTexture textureCoinDR2                     = AG2DRectTexture.AG2DRectTextureMake(621, 290, 48, 48, 1024, 1024);
    
    /**
     * The two snowflake regions differ in size, 48 by 52 against 40 by 40.
     */
    public static AG2DRectTexture textureParticleCopoNieve                     = AG2DRectTexture.AG2DRectTextureMake(975, 971, 48, 52, 1024, 1024);
    public static AG2DRectTexture textureParticleCopoNieve2                     = AG2DRectTexture.AG2DRectTextureMake(934, 980, 40, 40, 1024, 1024);
    
    /**
     * colorful_prop_tx is also what starTextureByValue returns for the value 50.
     * colorful_prop_glow_tx sits right of it: 621 + 60 = 681.
     */
    public static AG2DRectTexture colorful_prop_tx                     = AG2DRectTexture.AG2DRectTextureMake(621, 127, 60, 59, 1024, 1024);
    public static AG2DRectTexture colorful_prop_glow_tx                     = AG2DRectTexture.AG2DRectTextureMake(681, 127, 55, 54, 1024, 1024);
    
    /**
     * Both start at 621 and 681, the same first arguments as the colorful pair above, but one row
     * lower at 186 and 181.
     */
    public static AG2DRectTexture air_raid_prop_tx                     = AG2DRectTexture.AG2DRectTextureMake(621, 186, 59, 59, 1024, 1024);
    public static AG2DRectTexture gatlinggun_prop_tx                     = AG2DRectTexture.AG2DRectTextureMake(681, 181, 59, 45, 1024, 1024);
    
    /**
     * The offer base starts at 838, directly after prop_bundle: 782 + 56 = 838.
     */
    public static AG2DRectTexture prop_bundle                     = AG2DRectTexture.AG2DRectTextureMake(782, 127, 56, 49, 1024, 1024);
    public static AG2DRectTexture prop_bundle_offer_base                     = AG2DRectTexture.AG2DRectTextureMake(838, 126, 34, 38, 1024, 1024);
    
    /**
     * A region of 48 by 47, set apart from the rows of icons that follow.
     */
    public static AG2DRectTexture brillo_estrella_linea         = AG2DRectTexture.AG2DRectTextureMake(680, 929, 48, 47, 1024, 1024);
    
    /**
     * The fourth argument, 42, is half the third, 84.
     */
    public static AG2DRectTexture halfTextureButtonMenu         = AG2DRectTexture.AG2DRectTextureMake(514, 352, 84, 42, 1024, 1024);
    
    /**
     * Many icons from here to iconCorona share a fourth argument of 48 and a second of 976,
     * forming one row. moonIcon starts at 496 and is 41 wide, and 496 + 41 = 537, which is where
     * starIconWhite begins on the row just below, at 977.
     */
    public static AG2DRectTexture iconPencil         = AG2DRectTexture.AG2DRectTextureMake(904, 623, 43, 44, 1024, 1024);
    public static AG2DRectTexture starIconWhite         = AG2DRectTexture.AG2DRectTextureMake(537, 977, 50, 47, 1024, 1024);
    public static AG2DRectTexture iconTrophy         = AG2DRectTexture.AG2DRectTextureMake(968, 977, 56, 47, 1024, 1024);
    public static AG2DRectTexture iconRemoveADS         = AG2DRectTexture.AG2DRectTextureMake(0, 901, 71, 71, 1024, 1024);
    public static AG2DRectTexture iconPlus         = AG2DRectTexture.AG2DRectTextureMake(874, 977, 47, 47, 1024, 1024);
    public static AG2DRectTexture iconMenu         = AG2DRectTexture.AG2DRectTextureMake(827, 977, 47, 47, 1024, 1024);
    public static AG2DRectTexture iconPause         = AG2DRectTexture.AG2DRectTextureMake(921, 977, 47, 47, 1024, 1024);
    public static AG2DRectTexture videoIcon         = AG2DRectTexture.AG2DRectTextureMake(760, 976, 67, 48, 1024, 1024);
    public static AG2DRectTexture playIcon         = AG2DRectTexture.AG2DRectTextureMake(982, 885, 42, 47, 1024, 1024);
    public static AG2DRectTexture heartIcon         = AG2DRectTexture.AG2DRectTextureMake(707, 976, 53, 48, 1024, 1024);
    public static AG2DRectTexture upgradeIcon         = AG2DRectTexture.AG2DRectTextureMake(926, 926, 42, 51, 1024, 1024);
    public static AG2DRectTexture moreGamesIcon         = AG2DRectTexture.AG2DRectTextureMake(641, 976, 66, 48, 1024, 1024);
    
    /**
     * The row chains without gaps from right to left. restartIcon at 251 + 55 reaches homeIcon at
     * 306; 306 + 47 = 353 is dianaIcon; 353 + 58 = 411 is shareIcon; 411 + 37 = 448 is sunIcon;
     * and 448 + 48 = 496 is moonIcon. Likewise candadoIcon at 169 + 37 = 206 is bossIcon, and 206
     * + 45 = 251 is restartIcon.
     */
    public static AG2DRectTexture treasureIcon         = AG2DRectTexture.AG2DRectTextureMake(588, 976, 53, 48, 1024, 1024);
    public static AG2DRectTexture sunIcon              = AG2DRectTexture.AG2DRectTextureMake(448, 976, 48, 48, 1024, 1024);
    public static AG2DRectTexture moonIcon              = AG2DRectTexture.AG2DRectTextureMake(496, 976, 41, 48, 1024, 1024);
    public static AG2DRectTexture shareIcon              = AG2DRectTexture.AG2DRectTextureMake(411, 976, 37, 48, 1024, 1024);
    public static AG2DRectTexture dianaIcon              = AG2DRectTexture.AG2DRectTextureMake(353, 976, 58, 48, 1024, 1024);
    public static AG2DRectTexture homeIcon              = AG2DRectTexture.AG2DRectTextureMake(306, 976, 47, 48, 1024, 1024);
    public static AG2DRectTexture restartIcon              = AG2DRectTexture.AG2DRectTextureMake(251, 976, 55, 48, 1024, 1024);
    public static AG2DRectTexture bossIcon              = AG2DRectTexture.AG2DRectTextureMake(206, 976, 45, 48, 1024, 1024);
    public static AG2DRectTexture candadoIcon              = AG2DRectTexture.AG2DRectTextureMake(169, 976, 37, 48, 1024, 1024);
    /**
     * Shares its first, third and fourth arguments with candadoIcon, and differs only in its
     * second argument, 929 against 976.
     */
    public static AG2DRectTexture candadoAbiertoIcon              = AG2DRectTexture.AG2DRectTextureMake(169, 929, 37, 48, 1024, 1024);
    public static AG2DRectTexture newIcon                         = AG2DRectTexture.AG2DRectTextureMake(842, 936, 84, 40, 1024, 1024);
    public static AG2DRectTexture iconCorona              = AG2DRectTexture.AG2DRectTextureMake(969, 932, 55, 45, 1024, 1024);
    /**
     * Starts a second row at a second argument of 929 with a fourth of 47. The row continues into
     * the block below: 206 + 48 = 254 is iconBoosters.
     */
    public static AG2DRectTexture temporalBoosterIcon              = AG2DRectTexture.AG2DRectTextureMake(206, 929, 48, 47, 1024, 1024);
    
    /**
     * The row at 929 continues edge to edge. iconBoosters at 254 + 32 reaches iconCards at 286;
     * 286 + 37 = 323 is iconPrestige; 323 + 65 = 388 is iconCannons; 388 + 58 = 446 is iconShop;
     * and 446 + 46 = 492 is iconOptions.
     */
    public static AG2DRectTexture iconVideoGreenStroke              = AG2DRectTexture.AG2DRectTextureMake(991, 758, 32, 27, 1024, 1024);
    public static AG2DRectTexture iconOptions              = AG2DRectTexture.AG2DRectTextureMake(492, 929, 45, 47, 1024, 1024);
    public static AG2DRectTexture iconBoosters              = AG2DRectTexture.AG2DRectTextureMake(254, 929, 32, 47, 1024, 1024);
    public static AG2DRectTexture iconCannons              = AG2DRectTexture.AG2DRectTextureMake(388, 929, 58, 47, 1024, 1024);
    public static AG2DRectTexture iconCards              = AG2DRectTexture.AG2DRectTextureMake(286, 929, 37, 47, 1024, 1024);
    public static AG2DRectTexture iconPrestige              = AG2DRectTexture.AG2DRectTextureMake(323, 929, 65, 47, 1024, 1024);
    public static AG2DRectTexture iconShop              = AG2DRectTexture.AG2DRectTextureMake(446, 929, 46, 47, 1024, 1024);
    public static AG2DRectTexture iconPlusWhiteBlue              = AG2DRectTexture.AG2DRectTextureMake(994, 728, 30, 30, 1024, 1024);
    
    
    /**
     * The cannon body and its three muzzle variants come from the lower-left area. They differ in
     * size, 27, 40, 42 and 62 wide, so each must be drawn with its own size rather than one shared
     * box.
     */
    public static AG2DRectTexture baseCannonGris                            = AG2DRectTexture.AG2DRectTextureMake(0, 985, 72, 39, 1024, 1024);
    public static AG2DRectTexture bocaCannonGris                            = AG2DRectTexture.AG2DRectTextureMake(0, 972, 27, 11, 1024, 1024);
    public static AG2DRectTexture bocaDoubleCannonGris                      = AG2DRectTexture.AG2DRectTextureMake(73, 1009, 40, 15, 1024, 1024);
    public static AG2DRectTexture bocaTripleCannonGris                      = AG2DRectTexture.AG2DRectTextureMake(73, 994, 42, 15, 1024, 1024);
    public static AG2DRectTexture bocaCuadrupleCannonGris                   = AG2DRectTexture.AG2DRectTextureMake(80, 946, 62, 27, 1024, 1024);
    
    
    /**
     * blockSquareWhiteInside is inset by 10 on every side of blockSquareWhite. It starts at 0 + 10
     * = 10 and 655 + 10 = 665. Its far edges are 10 + 71 = 81, which is 10 short of 91, and 665 +
     * 70 = 735, which is 10 short of 745.
     */
    public static AG2DRectTexture bubbleWhite                        = AG2DRectTexture.AG2DRectTextureMake(0, 628, 27, 27, 1024, 1024);
    public static AG2DRectTexture blockSquareWhiteInside             = AG2DRectTexture.AG2DRectTextureMake(10, 665, 71, 70, 1024, 1024);
    
    /**
     * The square and circle sit side by side: 0 + 91 = 91. blockCircleWhiteMitad starts at 137
     * with a width of 45, so 137 + 45 = 182, the same right edge as the circle, 91 + 91.
     */
    public static AG2DRectTexture blockSquareWhite                        = AG2DRectTexture.AG2DRectTextureMake(0, 655, 91, 90, 1024, 1024);
    public static AG2DRectTexture blockCircleWhite                        = AG2DRectTexture.AG2DRectTextureMake(91, 655, 91, 90, 1024, 1024);
    public static AG2DRectTexture blockCircleWhiteMitad                        = AG2DRectTexture.AG2DRectTextureMake(137, 657, 45, 87, 1024, 1024);
    
    /**
     * The framed versions sit directly below the plain ones, at 655 + 90 = 745, with the same
     * first, third and fourth arguments.
     */
    public static AG2DRectTexture blockSquareWhiteMarco                        = AG2DRectTexture.AG2DRectTextureMake(0, 745, 91, 90, 1024, 1024);
    public static AG2DRectTexture blockCircleWhiteMarco                        = AG2DRectTexture.AG2DRectTextureMake(91, 745, 91, 90, 1024, 1024);
    
    
    /**
     * The 42 by 42 icons from here to baseCannonsMulticolor fill rows whose first arguments are
     * multiples of 42. A region's column is its first argument divided by 42; dollarIcon at 504 is
     * column 12. The rows used are at 794, 836 and 878, each 42 apart, plus 709 for the missile
     * launchers.
     */
    public static AG2DRectTexture fasterLaunchIcon                        = AG2DRectTexture.AG2DRectTextureMake(0, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture cannonPowerIcon                         = AG2DRectTexture.AG2DRectTextureMake(378, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture doubleCannonIcon                        = AG2DRectTexture.AG2DRectTextureMake(42, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture tripleCannonIcon                        = AG2DRectTexture.AG2DRectTextureMake(84, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture bulletsIcon                             = AG2DRectTexture.AG2DRectTextureMake(546, 878, 42, 42, 1024, 1024);
    public static AG2DRectTexture bubblesReinforcement                    = AG2DRectTexture.AG2DRectTextureMake(714, 878, 42, 42, 1024, 1024);
    public static AG2DRectTexture cuadrupleCannonIcon                     = AG2DRectTexture.AG2DRectTextureMake(126, 878, 42, 42, 1024, 1024);
    public static AG2DRectTexture quintupleCannonIcon                     = AG2DRectTexture.AG2DRectTextureMake(84, 878, 42, 42, 1024, 1024);
  
    /**
     * Row 836 runs 0, 42, 84, 126, 168, and so on. In order, that is fasterLaunchIcon,
     * doubleCannonIcon, tripleCannonIcon, timeFreezerIcon, powerBallsIcon. The autoCannon colours
     * take 210 to 336, and cannonPowerIcon takes 378.
     */
    public static AG2DRectTexture timeFreezerIcon                        = AG2DRectTexture.AG2DRectTextureMake(126, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture powerBallsIcon                         = AG2DRectTexture.AG2DRectTextureMake(168, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture multicolorBallsIcon                    = AG2DRectTexture.AG2DRectTextureMake(420, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture bombIcon                               = AG2DRectTexture.AG2DRectTextureMake(462, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture slowIcon                               = AG2DRectTexture.AG2DRectTextureMake(546, 836, 42, 42, 1024, 1024);
    
    /**
     * dollarIconTriple sits on the next row at 878, in column 420 / 42 = 10. starsFactoryIconWhite
     * is 47 by 47 and lies at 795, 929, outside the 42 grid.
     */
    public static AG2DRectTexture dollarIcon                             = AG2DRectTexture.AG2DRectTextureMake(504, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture dollarIconTriple                       = AG2DRectTexture.AG2DRectTextureMake(420, 878, 42, 42, 1024, 1024);
    public static AG2DRectTexture starsMultiplierIcon                    = AG2DRectTexture.AG2DRectTextureMake(588, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture starsFactoryIcon                       = AG2DRectTexture.AG2DRectTextureMake(630, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture stormIcon                              = AG2DRectTexture.AG2DRectTextureMake(672, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture starsFactoryIconWhite                  = AG2DRectTexture.AG2DRectTextureMake(795, 929, 47, 47, 1024, 1024);
    
    
    
    /**
     * The four coloured variants take consecutive cells 210, 252, 294 and 336 on row 836. The rail
     * gun pair sits on row 878 at 462 and 504. The second rail gun pair sits one row higher, at
     * 836 − 42 = 794.
     */
    public static AG2DRectTexture autoCannonRed                    = AG2DRectTexture.AG2DRectTextureMake(210, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture autoCannonGreen                  = AG2DRectTexture.AG2DRectTextureMake(252, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture autoCannonBlue                   = AG2DRectTexture.AG2DRectTextureMake(294, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture autoCannonYellow                 = AG2DRectTexture.AG2DRectTextureMake(336, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture autoCannonWhite                  = AG2DRectTexture.AG2DRectTextureMake(714, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture autoCannonRailGunDerecho         = AG2DRectTexture.AG2DRectTextureMake(504, 878, 42, 42, 1024, 1024);
    public static AG2DRectTexture autoCannonRailGunIzquierdo       = AG2DRectTexture.AG2DRectTextureMake(462, 878, 42, 42, 1024, 1024);
    public static AG2DRectTexture autoCannonRailGunDerecho2         = AG2DRectTexture.AG2DRectTextureMake(798, 794, 42, 42, 1024, 1024);
    public static AG2DRectTexture autoCannonRailGunIzquierdo2       = AG2DRectTexture.AG2DRectTextureMake(756, 794, 42, 42, 1024, 1024);
    
   
    
    /**
     * Each orb sits directly below the auto cannon of the same colour, 836 + 42 = 878, with
     * identical first arguments 210 to 336. The white orb is the exception: it uses the next cell
     * along, 378, not autoCannonWhite's 714.
     */
    public static AG2DRectTexture autoCannonRedOrb                    = AG2DRectTexture.AG2DRectTextureMake(210, 878, 42, 42, 1024, 1024);
    public static AG2DRectTexture autoCannonGreenOrb                  = AG2DRectTexture.AG2DRectTextureMake(252, 878, 42, 42, 1024, 1024);
    public static AG2DRectTexture autoCannonBlueOrb                   = AG2DRectTexture.AG2DRectTextureMake(294, 878, 42, 42, 1024, 1024);
    public static AG2DRectTexture autoCannonYellowOrb                 = AG2DRectTexture.AG2DRectTextureMake(336, 878, 42, 42, 1024, 1024);
    public static AG2DRectTexture autoCannonWhiteOrb                  = AG2DRectTexture.AG2DRectTextureMake(378, 878, 42, 42, 1024, 1024);
    
    
    /**
     * The machine guns take row 878 from 756 to 924, with the colour order red, green, blue,
     * yellow, multicolor. The missile launchers and base cannons use the same order in the same
     * columns on rows 709 and 836.
     */
    public static AG2DRectTexture machineGunRed                    = AG2DRectTexture.AG2DRectTextureMake(756, 878, 42, 42, 1024, 1024);
    public static AG2DRectTexture machineGunGreen                  = AG2DRectTexture.AG2DRectTextureMake(798, 878, 42, 42, 1024, 1024);
    public static AG2DRectTexture machineGunBlue                   = AG2DRectTexture.AG2DRectTextureMake(840, 878, 42, 42, 1024, 1024);
    public static AG2DRectTexture machineGunYellow                 = AG2DRectTexture.AG2DRectTextureMake(882, 878, 42, 42, 1024, 1024);
    public static AG2DRectTexture machineGunMulticolor             = AG2DRectTexture.AG2DRectTextureMake(924, 878, 42, 42, 1024, 1024);
    
    
    
    /**
     * Cell 168 on row 878, between the quintuple and cuadruple cannon icons at 84 and 126 and the
     * red orb at 210.
     */
    public static AG2DRectTexture offerwallIcon                    = AG2DRectTexture.AG2DRectTextureMake(168, 878, 42, 42, 1024, 1024);
    
    
    /**
     * Same columns and colour order as the machine guns, but on row 709.
     */
    public static AG2DRectTexture missileLauncherRed                    = AG2DRectTexture.AG2DRectTextureMake(756, 709, 42, 42, 1024, 1024);
    public static AG2DRectTexture missileLauncherGreen                  = AG2DRectTexture.AG2DRectTextureMake(798, 709, 42, 42, 1024, 1024);
    public static AG2DRectTexture missileLauncherBlue                   = AG2DRectTexture.AG2DRectTextureMake(840, 709, 42, 42, 1024, 1024);
    public static AG2DRectTexture missileLauncherYellow                 = AG2DRectTexture.AG2DRectTextureMake(882, 709, 42, 42, 1024, 1024);
    public static AG2DRectTexture missileLauncherMulticolor             = AG2DRectTexture.AG2DRectTextureMake(924, 709, 42, 42, 1024, 1024);
    
    
    /**
     * Same columns and colour order again, on row 836, right after autoCannonWhite at 714: 714 +
     * 42 = 756.
     */
    public static AG2DRectTexture baseCannonsRed                    = AG2DRectTexture.AG2DRectTextureMake(756, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture baseCannonsGreen                  = AG2DRectTexture.AG2DRectTextureMake(798, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture baseCannonsBlue                   = AG2DRectTexture.AG2DRectTextureMake(840, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture baseCannonsYellow                 = AG2DRectTexture.AG2DRectTextureMake(882, 836, 42, 42, 1024, 1024);
    public static AG2DRectTexture baseCannonsMulticolor             = AG2DRectTexture.AG2DRectTextureMake(924, 836, 42, 42, 1024, 1024);
    
    /**
     * missilePod sits one cell above missileLauncherMulticolor, at 709 − 42 = 667 in the same
     * column, 924. missilePodGame is a small 24 by 14 region elsewhere.
     */
    public static AG2DRectTexture missilePod             = AG2DRectTexture.AG2DRectTextureMake(924, 667, 42, 42, 1024, 1024);
    public static AG2DRectTexture missilePodGame             = AG2DRectTexture.AG2DRectTextureMake(0, 887, 24, 14, 1024, 1024);
    
    /**
     * The three pieces stack upward in the same area. text ends at 670 + 17 = 687, where stroke
     * starts, and stroke ends at 687 + 20 = 707, where base starts. base and stroke share a first
     * argument of 996 and a width of 28, while text is narrower, 18 wide starting at 1006.
     */
    public static AG2DRectTexture adsIconComposedBase             = AG2DRectTexture.AG2DRectTextureMake(996, 707, 28, 21, 1024, 1024);
    public static AG2DRectTexture adsIconComposedStroke             = AG2DRectTexture.AG2DRectTextureMake(996, 687, 28, 20, 1024, 1024);
    public static AG2DRectTexture adsIconComposedText             = AG2DRectTexture.AG2DRectTextureMake(1006, 670, 18, 17, 1024, 1024);
    
    
     /**
      * Shares its first two arguments and its width, 91, with blockCircleWhite, but takes only the
      * top 40 of that block's 90.
      */
     public static AG2DRectTexture baseAutoCannon                 = AG2DRectTexture.AG2DRectTextureMake(91, 655, 91, 40, 1024, 1024);
     public static AG2DRectTexture bocaAutoCannon                 = AG2DRectTexture.AG2DRectTextureMake(115, 990, 25, 34, 1024, 1024);
      
     
      /**
       * The orb pieces chain together. laserOrbWhite at 182 + 10 reaches 192, where orbWhite and
       * orbTopWhite start. orbTopWhite ends at 701 + 25 = 726, the second argument of orbWhite.
       */
      public static AG2DRectTexture railgun                 = AG2DRectTexture.AG2DRectTextureMake(971, 785, 53, 45, 1024, 1024);
      public static AG2DRectTexture laserOrbWhite                 = AG2DRectTexture.AG2DRectTextureMake(182, 736, 10, 27, 1024, 1024);
      public static AG2DRectTexture orbWhite                 = AG2DRectTexture.AG2DRectTextureMake(192, 726, 37, 37, 1024, 1024);
      public static AG2DRectTexture orbTopWhite                 = AG2DRectTexture.AG2DRectTextureMake(192, 701, 37, 25, 1024, 1024);
      
      /**
       * The plain and colour gun pieces share a first argument and a size of 22 by 38 and stack:
       * 697 + 38 = 735. The bullet sits just right of them, at 369 + 22 = 391.
       */
      public static AG2DRectTexture machineGun             = AG2DRectTexture.AG2DRectTextureMake(369, 697, 22, 38, 1024, 1024);
      public static AG2DRectTexture machineGunColor             = AG2DRectTexture.AG2DRectTextureMake(369, 735, 22, 38, 1024, 1024);
      public static AG2DRectTexture machineGunBullet             = AG2DRectTexture.AG2DRectTextureMake(391, 717, 13, 28, 1024, 1024);
      
      /**
       * rocketLauncher at 391 + 25 reaches 416, where rocket starts. The colour pieces are smaller
       * overlays, 14 by 14 and 8 by 19.
       */
      public static AG2DRectTexture rocketLauncher             = AG2DRectTexture.AG2DRectTextureMake(391, 687, 25, 30, 1024, 1024);
      public static AG2DRectTexture rocketLauncherColor             = AG2DRectTexture.AG2DRectTextureMake(405, 731, 14, 14, 1024, 1024);
      public static AG2DRectTexture rocket             = AG2DRectTexture.AG2DRectTextureMake(416, 682, 23, 35, 1024, 1024);
      public static AG2DRectTexture rocketColor             = AG2DRectTexture.AG2DRectTextureMake(418, 717, 8, 19, 1024, 1024);

      /**
       * Two unrelated small regions: a 41 by 31 rail gun and a square 26 by 26 shuriken.
       */
      public static AG2DRectTexture railGunV2                 = AG2DRectTexture.AG2DRectTextureMake(646, 724, 41, 31, 1024, 1024);
      public static AG2DRectTexture shuriken                 = AG2DRectTexture.AG2DRectTextureMake(493, 747, 26, 26, 1024, 1024);
      
      /**
       * A narrow vertical region, 13 wide and 50 tall.
       */
      public static AG2DRectTexture loseLine                 = AG2DRectTexture.AG2DRectTextureMake(142, 973, 13, 50, 1024, 1024);

      /**
       * The two eye regions differ in size, 25 by 21 and 19 by 19. The mouth below is 39 by 13.
       */
      public static AG2DRectTexture eyes_boss1                 = AG2DRectTexture.AG2DRectTextureMake(999, 623, 25, 21, 1024, 1024);
      public static AG2DRectTexture eyes_boss2                 = AG2DRectTexture.AG2DRectTextureMake(980, 623, 19, 19, 1024, 1024);
      
      public static AG2DRectTexture mouth_boss1                 = AG2DRectTexture.AG2DRectTextureMake(985, 644, 39, 13, 1024, 1024);
      
      
      /**
       * The blue storm strip has three pieces in a row at 763: left at 182 + 22 = 204, a centre
       * only 3 wide at 204 + 3 = 207, then the right piece. The grey strip below at 796 has a left
       * piece of width 25, so its centre starts at 182 + 25 = 207.
       */
      public static AG2DRectTexture stormAzulIzquierda                 = AG2DRectTexture.AG2DRectTextureMake(182, 763, 22, 33, 1024, 1024);
      public static AG2DRectTexture stormAzulCentro                 = AG2DRectTexture.AG2DRectTextureMake(204, 763, 3, 33, 1024, 1024);
      public static AG2DRectTexture stormAzulDerecha                 = AG2DRectTexture.AG2DRectTextureMake(207, 763, 13, 33, 1024, 1024);

      public static AG2DRectTexture stormGrisIzquierda                 = AG2DRectTexture.AG2DRectTextureMake(182, 796, 25, 40, 1024, 1024);
      public static AG2DRectTexture stormGrisCentro                 = AG2DRectTexture.AG2DRectTextureMake(207, 796, 10, 40, 1024, 1024);
      
      
      /**
       * Cell 588 on row 878, column 14 of the 42 grid.
       */
      public static AG2DRectTexture starsQuality                = AG2DRectTexture.AG2DRectTextureMake(588, 878, 42, 42, 1024, 1024);
      
      /**
       * Adjacent cells on row 878: 630 + 42 = 672.
       */
      public static AG2DRectTexture giftBoxCard                = AG2DRectTexture.AG2DRectTextureMake(630, 878, 42, 42, 1024, 1024);
      public static AG2DRectTexture giftBoxTime                = AG2DRectTexture.AG2DRectTextureMake(672, 878, 42, 42, 1024, 1024);
      
      
      /**
       * A tall region, 64 by 79.
       */
      public static AG2DRectTexture cartaInterrogante = AG2DRectTexture.AG2DRectTextureMake(532, 530, 64, 79, 1024, 1024);
      
      /**
       * Nearly square, 59 by 60.
       */
      public static AG2DRectTexture marcoBlancoBoton = AG2DRectTexture.AG2DRectTextureMake(481, 776, 59, 60, 1024, 1024);
      
      /**
       * The left piece ends at 951 + 10 = 961, where the right piece starts. All three share a
       * second argument of 785 and a fourth of 16, and the centre piece is 4 wide.
       */
      public static AG2DRectTexture baseInferiorBotonesIzquierda = AG2DRectTexture.AG2DRectTextureMake(951, 785, 10, 16, 1024, 1024);
      public static AG2DRectTexture baseInferiorBotonesDerecha = AG2DRectTexture.AG2DRectTextureMake(961, 785, 10, 16, 1024, 1024);
      public static AG2DRectTexture baseInferiorBotonesCentro = AG2DRectTexture.AG2DRectTextureMake(959, 785, 4, 16, 1024, 1024);
      
      /**
       * Same arguments as textureIconMegacofre. Keep both in step if the region moves, since they
       * are separate calls.
       */
      public static AG2DRectTexture giftBox = AG2DRectTexture.AG2DRectTextureMake(541, 765, 63, 71, 1024, 1024);
      
      
      
      /**
       * One long horizontal piece, 125 by 18, and one long vertical piece, 8 by 134.
       */
      public static AG2DRectTexture cartaActivablePiezaHorizontal = AG2DRectTexture.AG2DRectTextureMake(612, 818, 125, 18, 1024, 1024);
      public static AG2DRectTexture cartaActivablePiezaVertical = AG2DRectTexture.AG2DRectTextureMake(604, 702, 8, 134, 1024, 1024);
      
      /**
       * Built from exactly the same arguments as machineGunRed, cell 756 on row 878.
       */
      public static AG2DRectTexture baseBoosterCirculoBlanco = AG2DRectTexture.AG2DRectTextureMake(756, 878, 42, 42, 1024, 1024);
      
       /**
        * evolutionIcon_0 is 34 by 34 at 612, 721, and ends at 721 + 34 = 755, the row of the
        * coloured icons. Those chain across: 612 + 34 = 646 is Blue, 646 + 35 = 681 is Orange, and
        * 681 + 34 = 715 is Green.
        */
       public static AG2DRectTexture evolutionIcon_0 = AG2DRectTexture.AG2DRectTextureMake(612, 721, 34, 34, 1024, 1024);
       public static AG2DRectTexture evolutionIcon_Red = AG2DRectTexture.AG2DRectTextureMake(612, 755, 34, 62, 1024, 1024);
       public static AG2DRectTexture evolutionIcon_Blue = AG2DRectTexture.AG2DRectTextureMake(646, 755, 35, 62, 1024, 1024);
       public static AG2DRectTexture evolutionIcon_Orange = AG2DRectTexture.AG2DRectTextureMake(681, 755, 34, 62, 1024, 1024);
       public static AG2DRectTexture evolutionIcon_Green = AG2DRectTexture.AG2DRectTextureMake(715, 755, 35, 62, 1024, 1024);
       
       
       /**
        * Sits directly above evolutionIcon_0: 705 + 16 = 721.
        */
       public static AG2DRectTexture evolutionBarraAmarilla = AG2DRectTexture.AG2DRectTextureMake(612, 705, 25, 16, 1024, 1024);
       
       public static AG2DRectTexture  relampago= AG2DRectTexture.AG2DRectTextureMake(946, 622, 33, 45, 1024, 1024);
       
       public static AG2DRectTexture  optionsIconBackground= AG2DRectTexture.AG2DRectTextureMake(230, 648, 61, 61, 1024, 1024);
       
       /**
        * The closed and open locks share a first argument of 966 and a width of 24. The open one
        * is 4 taller, 35 against 31, and starts at 687, which is 35 above the closed one at 722.
        */
       public static AG2DRectTexture  candadoCerrado= AG2DRectTexture.AG2DRectTextureMake(966, 722, 24, 31, 1024, 1024);
       public static AG2DRectTexture  candadoAbierto= AG2DRectTexture.AG2DRectTextureMake(966, 687, 24, 35, 1024, 1024);
      
       /**
        * avionColor starts where avionBase ends horizontally: 554 + 53 = 607.
        */
       public static AG2DRectTexture avionBase= AG2DRectTexture.AG2DRectTextureMake(554, 610, 53, 59, 1024, 1024);
       public static AG2DRectTexture avionColor= AG2DRectTexture.AG2DRectTextureMake(607, 610, 50, 30, 1024, 1024);
       
       public static AG2DRectTexture iconoBombardero= AG2DRectTexture.AG2DRectTextureMake(463, 746, 29, 27, 1024, 1024);
       
       
      /**
       * The regions from here to particulaLarga start at or near 0, 0 and are much larger, up to
       * 260 by 260. They chain down the left side: avion_y_estela is 365 tall, so circuloAmarillo
       * starts at 365, and 365 + 260 = 625 is where esferaBlanca starts.
       */
      public static AG2DRectTexture explosionAmarillaCiruclo= AG2DRectTexture.AG2DRectTextureMake(181, 543, 82, 81, 1024, 1024);

      public static AG2DRectTexture avion_y_estela= AG2DRectTexture.AG2DRectTextureMake(0, 0, 162, 365, 1024, 1024);
      /**
       * Starts where avion_y_estela ends horizontally: 0 + 162 = 162.
       */
      public static AG2DRectTexture sombraAvion = AG2DRectTexture.AG2DRectTextureMake(162, 0, 78, 82, 1024, 1024);
      
      public static AG2DRectTexture circuloAmarillo= AG2DRectTexture.AG2DRectTextureMake(0, 365, 260, 260, 1024, 1024);

      /**
       * Starts below esferaBlanca: 625 + 90 = 715.
       */
      public static AG2DRectTexture circuloAmarilloInterior= AG2DRectTexture.AG2DRectTextureMake(0, 715, 229, 229, 1024, 1024);
      
      public static AG2DRectTexture esferaBlanca= AG2DRectTexture.AG2DRectTextureMake(0, 625, 90, 90, 1024, 1024);
      /**
       * Sits right of esferaBlanca: 0 + 90 = 90.
       */
      public static AG2DRectTexture particulaLarga= AG2DRectTexture.AG2DRectTextureMake(90, 625, 18, 52, 1024, 1024);
      
          /**
           * The colorful stars run right to left along the top row in steps of 40, the third
           * argument. For n from 3 to 20, the first argument is 944 − 40 × (n − 3). n = 20 gives
           * 944 − 680 = 264, which matches. star_1 is at 984, star_21 sits under it at 39, and
           * pink_glow sits under that at 39 + 39 = 78.
           */
          public static AG2DRectTexture colorful_star_pink_glow                   = AG2DRectTexture.AG2DRectTextureMake(984, 78,   40, 40, 1024, 1024);
          public static AG2DRectTexture colorful_star_1                   = AG2DRectTexture.AG2DRectTextureMake(984, 0,   40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_3                   = AG2DRectTexture.AG2DRectTextureMake(944, 0,   40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_4                   = AG2DRectTexture.AG2DRectTextureMake(904, 0,   40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_5                   = AG2DRectTexture.AG2DRectTextureMake(864, 0,   40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_6                   = AG2DRectTexture.AG2DRectTextureMake(824, 0,   40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_7                   = AG2DRectTexture.AG2DRectTextureMake(784, 0,   40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_8                   = AG2DRectTexture.AG2DRectTextureMake(744, 0,   40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_9                   = AG2DRectTexture.AG2DRectTextureMake(704, 0,   40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_10                   = AG2DRectTexture.AG2DRectTextureMake(664, 0,  40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_11                   = AG2DRectTexture.AG2DRectTextureMake(624, 0,  40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_12                   = AG2DRectTexture.AG2DRectTextureMake(584, 0,  40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_13                   = AG2DRectTexture.AG2DRectTextureMake(544, 0,  40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_14                   = AG2DRectTexture.AG2DRectTextureMake(504, 0,  40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_15                   = AG2DRectTexture.AG2DRectTextureMake(464, 0,  40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_16                   = AG2DRectTexture.AG2DRectTextureMake(424, 0,  40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_17                   = AG2DRectTexture.AG2DRectTextureMake(384, 0,  40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_18                   = AG2DRectTexture.AG2DRectTextureMake(344, 0,  40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_19                   = AG2DRectTexture.AG2DRectTextureMake(304, 0,  40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_20                   = AG2DRectTexture.AG2DRectTextureMake(264, 0,  40, 39, 1024, 1024);
          public static AG2DRectTexture colorful_star_21                   = AG2DRectTexture.AG2DRectTextureMake(984, 39,  40, 39, 1024, 1024);
      
      
      
      
      
      //______________textureButtonsComplexArrays
    
    static AG2DRectTexture[] textureButtonComplexBlueParts = new AG2DRectTexture[]{
        AG2DRectTexture.AG2DRectTextureMake(201, 189, 39, 39, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(201, 228, 39, 6, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(201, 234, 39, 39, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(240, 189, 6, 39, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(240, 228, 6, 6, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(240, 234, 6, 39, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(246, 189, 39, 39, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(246, 228, 39, 6, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(246, 234, 39, 39, 1024, 1024)
    };
    
    /**
     * The parts are listed column by column, each column top to bottom. The first three share a
     * first argument of 201 with second arguments 189, 189 + 39 = 228 and 228 + 6 = 234. The next
     * column is at 201 + 39 = 240 and the last at 240 + 6 = 246. So the middle row and middle
     * column are each 6 thick. The count passed, 9, equals the array length and must change with
     * it. Each parts array is declared above its wrapper, because Java rejects a simple-name
     * forward reference in a static initializer.
     */
    public static AG2DRectTexturesArray textureButtonComplexBlue = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureButtonComplexBlueParts);
    
    
    /**
     * Same column-major order. Columns are at 313, 313 + 18 = 331 and 331 + 2 = 333; rows are at
     * 58, 58 + 6 = 64 and 64 + 28 = 92. Unlike the blue button, the thin 2-wide strip is only the
     * middle column, while the middle row is the tallest, at 28.
     */
    static AG2DRectTexture[] textureMarcoComplexParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(313, 58, 18, 6, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(313, 64, 18, 28, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(313, 92, 18, 6, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(331, 58, 2, 6, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(331, 64, 2, 28, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(331, 92, 2, 6, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(333, 58, 18, 6, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(333, 64, 18, 28, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(333, 92, 18, 6, 1024, 1024)
        
    };
    
    public static AG2DRectTexturesArray textureMarcoComplex = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMarcoComplexParts);
    
    /**
     * Columns at 50, 50 + 37 = 87 and 87 + 6 = 93; rows at 0, 0 + 37 = 37 and 37 + 4 = 41. The
     * right column is 38 wide and the left 37, so the parts of one column need not match those of
     * the other. The bottom row is 41 tall against 37 at the top.
     */
    static AG2DRectTexture[] textureButtonComplexBlueWhiteParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(50, 0, 37, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(50, 37, 37, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(50, 41, 37, 41, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(87, 0, 6, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(87, 37, 6, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(87, 41, 6, 41, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(93, 0, 38, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(93, 37, 38, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(93, 41, 38, 41, 1024, 1024)
        
    };
    
    /**
     * Wrapped with a count of 9 to match the nine parts above.
     */
    public static AG2DRectTexturesArray textureButtonComplexBlueWhite = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureButtonComplexBlueWhiteParts);
    
    
    
     /**
      * Six parts, two columns by three rows: columns at 268 and 268 + 13 = 281, and rows at 407,
      * 407 + 12 = 419 and 419 + 4 = 423. The count passed to the wrapper is 6, not 9.
      */
     static AG2DRectTexture[] textureButtonComplexGame1Parts = new AG2DRectTexture[]{
         
         AG2DRectTexture.AG2DRectTextureMake(268, 407, 13, 12, 1024, 1024),
         AG2DRectTexture.AG2DRectTextureMake(268, 419, 13, 4, 1024, 1024),
         AG2DRectTexture.AG2DRectTextureMake(268, 423, 13, 6, 1024, 1024),
         
         AG2DRectTexture.AG2DRectTextureMake(281, 407, 7, 12, 1024, 1024),
         AG2DRectTexture.AG2DRectTextureMake(281, 419, 7, 4, 1024, 1024),
         AG2DRectTexture.AG2DRectTextureMake(281, 423, 7, 6, 1024, 1024)
     };
    
    /**
     * Wrapped with a count of 6 for its two columns of three.
     */
    public static AG2DRectTexturesArray textureButtonComplexGame1 = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6, textureButtonComplexGame1Parts);
    
    /**
     * Same two columns as game1. Its first row, 429, is where game1's last row ends: 423 + 6 =
     * 429.
     */
    static AG2DRectTexture[] textureButtonComplexGame2Parts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(268, 429, 13, 6, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(268, 435, 13, 11, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(268, 446, 13, 6, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(281, 429, 7, 6, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(281, 435, 7, 11, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(281, 446, 7, 6, 1024, 1024)
    };
    
    /**
     * Wrapped with a count of 6, like game1.
     */
    public static AG2DRectTexturesArray textureButtonComplexGame2 = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6, textureButtonComplexGame2Parts);
    
     /**
      * Continues the vertical stack: game2 ends at 446 + 6 = 452, where this set begins. Its
      * bottom row ends at 462 + 12 = 474, so the three game sets together span 407 to 474.
      */
     static AG2DRectTexture[] textureButtonComplexGame3Parts = new AG2DRectTexture[]{
         
         AG2DRectTexture.AG2DRectTextureMake(268, 452, 13, 5, 1024, 1024),
         AG2DRectTexture.AG2DRectTextureMake(268, 457, 13, 5, 1024, 1024),
         AG2DRectTexture.AG2DRectTextureMake(268, 462, 13, 12, 1024, 1024),
         
         AG2DRectTexture.AG2DRectTextureMake(281, 452, 7, 5, 1024, 1024),
         AG2DRectTexture.AG2DRectTextureMake(281, 457, 7, 5, 1024, 1024),
         AG2DRectTexture.AG2DRectTextureMake(281, 462, 7, 12, 1024, 1024)
     };
    
    /**
     * Wrapped with a count of 6, like the other two game sets.
     */
    public static AG2DRectTexturesArray textureButtonComplexGame3 = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6, textureButtonComplexGame3Parts);
    
    //tamaños con las esquinas de 3x3
    
    
    public static AG2DRectTexture[]  textureMenuBlueParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(897, 125, 44, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(897, 162, 44, 5, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(897, 167, 44, 37, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(941, 125, 4, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(941, 162, 4, 5, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(941, 167, 4, 37, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(945, 125, 44, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(945, 162, 44, 5, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(945, 167, 44, 37, 1024, 1024)
        
    };
    
    /**
     * Columns at 897, 897 + 44 = 941 and 941 + 4 = 945; rows at 125, 125 + 37 = 162 and 162 + 5 =
     * 167. The last row ends at 167 + 37 = 204, exactly where textureMenuBlackParts begins.
     */
    public static AG2DRectTexturesArray textureMenuBlue = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueParts);
    
    
    /**
     * Same columns as the blue menu. Rows at 204, 204 + 38 = 242 and 242 + 4 = 246, ending at 246
     * + 38 = 284, where textureMenuWhiteParts starts.
     */
    public static AG2DRectTexture[]  textureMenuBlackParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(897, 204, 44, 38, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(897, 242, 44, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(897, 246, 44, 38, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(941, 204, 4, 38, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(941, 242, 4, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(941, 246, 4, 38, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(945, 204, 44, 38, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(945, 242, 44, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(945, 246, 44, 38, 1024, 1024)
        
    };
    
    /**
     * Count of 9 matching the nine parts.
     */
    public static AG2DRectTexturesArray textureMenuBlack = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlackParts);
    
    
    /**
     * Rows at 284, 284 + 37 = 321 and 321 + 5 = 326, with the same three columns as the blue and
     * black menus.
     */
    public static AG2DRectTexture[]  textureMenuWhiteParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(897, 284, 44, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(897, 321, 44, 5, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(897, 326, 44, 37, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(941, 284, 4, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(941, 321, 4, 5, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(941, 326, 4, 37, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(945, 284, 44, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(945, 321, 44, 5, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(945, 326, 44, 37, 1024, 1024)
        
    };
    
    /**
     * Count of 9 matching the nine parts.
     */
    public static AG2DRectTexturesArray textureMenuWhite = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuWhiteParts);
    
    
    /**
     * Same three columns, lower down at rows 443, 480 and 485, separated from the white set rather
     * than directly under it.
     */
    public static AG2DRectTexture[]  textureMenuRedParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(897, 443, 44, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(897, 480, 44, 5, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(897, 485, 44, 37, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(941, 443, 4, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(941, 480, 4, 5, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(941, 485, 4, 37, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(945, 443, 44, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(945, 480, 44, 5, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(945, 485, 44, 37, 1024, 1024)
        
    };
    
    /**
     * Count of 9 matching the nine parts.
     */
    public static AG2DRectTexturesArray textureMenuRed = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuRedParts);
    
    
    /**
     * Uses a second column set at 805, 805 + 44 = 849 and 849 + 4 = 853. The two gradient sets
     * below reuse it.
     */
    public static AG2DRectTexture[]  textureMenuCyanParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(805, 211, 44, 38, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(805, 249, 44, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(805, 254, 44, 36, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(849, 211, 4, 38, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(849, 249, 4, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(849, 254, 4, 36, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(853, 211, 44, 38, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(853, 249, 44, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(853, 254, 44, 36, 1024, 1024)
        
    };
    
    /**
     * Count of 9 matching the nine parts.
     */
    public static AG2DRectTexturesArray textureMenuCyan = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuCyanParts);
    
    
    /**
     * Here the middle row, 45 tall, is taller than the 37-tall top and bottom rows. Rows are at
     * 291, 291 + 37 = 328 and 328 + 45 = 373, and the set ends at 373 + 37 = 410, where the
     * mid-gradient set begins.
     */
    public static AG2DRectTexture[]  textureMenuBlueGradientParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(805, 291, 44, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(805, 328, 44, 45, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(805, 373, 44, 37, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(849, 291, 4, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(849, 328, 4, 45, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(849, 373, 4, 37, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(853, 291, 44, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(853, 328, 44, 45, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(853, 373, 44, 37, 1024, 1024)
        
    };
    
    /**
     * Count of 9 matching the nine parts.
     */
    public static AG2DRectTexturesArray textureMenuBlueGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueGradientParts);
    /**
     * Same column set and row heights as the gradient above, shifted down to start at 410: rows at
     * 410, 447 and 492.
     */
    public static AG2DRectTexture[]  textureMenuBlueMidGradientParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(805, 410, 44, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(805, 447, 44, 45, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(805, 492, 44, 37, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(849, 410, 4, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(849, 447, 4, 45, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(849, 492, 4, 37, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(853, 410, 44, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(853, 447, 44, 45, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(853, 492, 44, 37, 1024, 1024)
        
    };
    
    /**
     * Count of 9 matching the nine parts.
     */
    public static AG2DRectTexturesArray textureMenuBlueMidGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueMidGradientParts);
    
    /**
     * A third column set, at 714, 714 + 44 = 758 and 758 + 4 = 762. Rows at 290, 328 and 332 end
     * at 332 + 38 = 370, where textureMenuCyanDarkParts begins.
     */
    public static AG2DRectTexture[]  textureMenuGreenButtonGradientParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(714, 290, 44, 38, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(714, 328, 44, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(714, 332, 44, 38, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(758, 290, 4, 38, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(758, 328, 4, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(758, 332, 4, 38, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(762, 290, 44, 38, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(762, 328, 44, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(762, 332, 44, 38, 1024, 1024)
        
    };
    
    /**
     * Count of 9 matching the nine parts.
     */
    public static AG2DRectTexturesArray textureMenuGreenButtonGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuGreenButtonGradientParts);
    
    
    /**
     * Same columns as the green set; rows at 370, 370 + 38 = 408 and 408 + 4 = 412.
     */
    public static AG2DRectTexture[]  textureMenuCyanDarkParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(714, 370, 44, 38, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(714, 408, 44, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(714, 412, 44, 38, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(758, 370, 4, 38, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(758, 408, 4, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(758, 412, 4, 38, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(762, 370, 44, 38, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(762, 408, 44, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(762, 412, 44, 38, 1024, 1024)
        
    };
    
    /**
     * Count of 9 matching the nine parts.
     */
    public static AG2DRectTexturesArray textureMenuCyanDark = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuCyanDarkParts);
    
    
    
    /**
     * Only four parts, two columns by two rows. Columns are at 745 and 745 + 34 = 779; rows are at
     * 450 and 450 + 34 = 484. The count passed below is 4.
     */
    public static AG2DRectTexture[]  textureMenuBlueBaseParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(745, 450, 34, 34, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(745, 484, 34, 20, 1024, 1024),
      
        
        AG2DRectTexture.AG2DRectTextureMake(779, 450, 23, 34, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(779, 484, 23, 20, 1024, 1024)
        
    };
    
    /**
     * Wrapped with a count of 4 to match the 2 by 2 layout above.
     */
    public static AG2DRectTexturesArray textureMenuBlueBase = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(4, textureMenuBlueBaseParts);
    
    /**
     * Same columns as the green and dark cyan sets, with rows at 506, 506 + 37 = 543 and 543 + 5 =
     * 548.
     */
    public static AG2DRectTexture[]  textureMenuBlueButtonGradientParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(714, 506, 44, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(714, 543, 44, 5, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(714, 548, 44, 37, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(758, 506, 4, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(758, 543, 4, 5, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(758, 548, 4, 37, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(762, 506, 44, 37, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(762, 543, 44, 5, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(762, 548, 44, 37, 1024, 1024)
        
    };
    
    /**
     * Count of 9 matching the nine parts.
     */
    public static AG2DRectTexturesArray textureMenuBlueButtonGradient = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueButtonGradientParts);
    
    /**
     * The rows are uneven: 35 at the top, 2 in the middle and 13 at the bottom. The columns are
     * 13, 3 and 13 wide, starting at 596, 596 + 13 = 609 and 609 + 3 = 612.
     */
    public static AG2DRectTexture[]  textureMenuBlueTopWhiteBodyParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(596, 530, 13, 35, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(596, 567, 13, 2, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(596, 569, 13, 13, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(609, 530, 3, 35, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(609, 567, 3, 2, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(609, 569, 3, 13, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(612, 530, 13, 35, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(612, 567, 13, 2, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(612, 569, 13, 13, 1024, 1024)
        
    };
    
    /**
     * Count of 9 matching the nine parts.
     */
    public static AG2DRectTexturesArray textureMenuBlueTopWhiteBody = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBlueTopWhiteBodyParts);
    
    
    /**
     * Columns at 679, 679 + 11 = 690 and 690 + 4 = 694, with the right column 12 wide. Rows at
     * 673, 673 + 23 = 696 and 696 + 20 = 716, with a bottom row 12 tall.
     */
    public static AG2DRectTexture[]  textureMenuBS3BlueParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(679, 673, 11, 23, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(679, 696, 11, 20, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(679, 716, 11, 12, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(690, 673, 4, 23, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(690, 696, 4, 20, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(690, 716, 4, 12, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(694, 673, 12, 23, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(694, 696, 12, 20, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(694, 716, 12, 12, 1024, 1024)
        
    };
    
    /**
     * Count of 9 matching the nine parts.
     */
    public static AG2DRectTexturesArray textureMenuBS3Blue = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureMenuBS3BlueParts);
    
    
        /**
         * Six parts in two columns, reusing the first two columns of textureMenuBlueGradientParts
         * at 805 and 849. The top part of each column matches that set's top row at 291. The
         * second and third parts of each column are built from identical arguments, starting at
         * 328 and 37 tall.
         */
        public static AG2DRectTexture[]  textureMenuBlueGradientShortParts = new AG2DRectTexture[]{
        
            AG2DRectTexture.AG2DRectTextureMake(805, 291, 44, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(805, 328, 44, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(805, 328, 44, 37, 1024, 1024),

            AG2DRectTexture.AG2DRectTextureMake(849, 291, 4, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(849, 328, 4, 37, 1024, 1024),
            AG2DRectTexture.AG2DRectTextureMake(849, 328, 4, 37, 1024, 1024)

        };
    
        /**
         * Wrapped with a count of 6, matching the two columns of three above.
         */
        public static AG2DRectTexturesArray textureMenuBlueGradientShort = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(6, textureMenuBlueGradientShortParts);
    
    
    
    /**
     * Columns at 965, 965 + 11 = 976 and 976 + 4 = 980; rows at 753, 753 + 14 = 767 and 767 + 4 =
     * 771, so the middle strips are 4 thick.
     */
    public static AG2DRectTexture[]  textureBaseLevelSuperiorBlancoParts = new AG2DRectTexture[]{
        
        AG2DRectTexture.AG2DRectTextureMake(965, 753, 11, 14, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(965, 767, 11, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(965, 771, 11, 14, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(976, 753, 4, 14, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(976, 767, 4, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(976, 771, 4, 14, 1024, 1024),
        
        AG2DRectTexture.AG2DRectTextureMake(980, 753, 11, 14, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(980, 767, 11, 4, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(980, 771, 11, 14, 1024, 1024)
        
    };
    
    /**
     * Count of 9 matching the nine parts.
     */
    public static AG2DRectTexturesArray textureBaseLevelSuperiorBlanco = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureBaseLevelSuperiorBlancoParts);
    
    
    
    /**
     * Matches value by exact equality against 1, 2, 3, 4, 5, 10, 25 and 50, with no rounding to a
     * near value. 3 returns star_x3, and 50 returns colorful_prop_tx. 7 fails every test and falls
     * through to AGConstants.texturePrimaryCurrency, as do 0, negatives and anything above 50
     * other than the listed values. The value 1 returns that same field through the first test.
     */
    public static AG2DRectTexture starTextureByValue(int value){
        
        
        // The fields are read at call time, not captured once. If any of them, or
        // AGConstants.texturePrimaryCurrency, is reassigned elsewhere, later calls return the
        // new value. The chain is tested top to bottom, so a value repeated further down would
        // never be reached.
        return (value == 1)
                ? AGConstants.texturePrimaryCurrency
                :
                (value == 2)
                ?
                star_x2
                :
                (value == 3)
                ?
                star_x3
                :
                (value == 4)
                ?
                star_x4
                :
                (value == 5)
                ?
                star_x5
                :
                (value == 10)
                ?
                star_x10
                :
                (value == 25)
                ?
                star_x25
                :
                (value == 50)
                ?
                colorful_prop_tx
                :
                AGConstants.texturePrimaryCurrency;
        
    }
    
    
}
