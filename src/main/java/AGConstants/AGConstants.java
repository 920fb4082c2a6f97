/*
 * Static, public and non-final tables of regions in the buttons atlas, built once when the class
 * loads, along with 9-slice groups, tutorial finger frames, notification ids and the video payout.
 * Each region goes through AG2DRectTexture.AG2DRectTextureMake with the same 1024 × 1024 sheet
 * size. Each 9-slice group is a plain parts array wrapped by AG2DRectTexturesArrayMake. Static
 * initialisers run in text order, so each parts array must stay above the AG2DRectTexturesArray
 * built from it, or the wrapper would receive null. Any code can reassign these fields, and every
 * later reader sees the change.
 */
package AGConstants;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AG2DRectTexturesArray;

/**
 * Engine constants: regions of the engine's images in the atlas buttons.png (x, y, width and height in
 * pixels, then the 1024 × 1024 sheet size, as in ElveVik.Tx, in areas the Tx regions in use leave
 * free), the tutorial finger offsets and the local notification ids.
 */
public class AGConstants {

    /**
     * Zero size, so AG2DRectTexture.isTextureNull holds and nothing is drawn.
     */
    public static AG2DRectTexture textureNull = AG2DRectTexture.AG2DRectTextureMake(0, 0, 0, 0, 1024, 1024);

    /**
     * The widest region here, 240 × 64, spanning x 371 to 611 and y 395 to 459.
     */
    public static AG2DRectTexture agLogo = AG2DRectTexture.AG2DRectTextureMake(371, 395, 240, 64, 1024, 1024);
    public static AG2DRectTexture textureIconLoading = AG2DRectTexture.AG2DRectTextureMake(569, 467, 48, 48, 1024, 1024);
    /**
     * The primary and secondary currency icons share the 64 × 64 size and the y = 40 row, so they
     * can swap places in the UI without changing the layout.
     */
    public static AG2DRectTexture texturePrimaryCurrency = AG2DRectTexture.AG2DRectTextureMake(418, 40, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureSecondaryCurrency = AG2DRectTexture.AG2DRectTextureMake(816, 40, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureButtonMenu = AG2DRectTexture.AG2DRectTextureMake(262, 406, 104, 104, 1024, 1024);
    public static AG2DRectTexture textureButtonRedRelieve = AG2DRectTexture.AG2DRectTextureMake(261, 342, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureButtonBlueRelieve = AG2DRectTexture.AG2DRectTextureMake(898, 364, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureIconAchievements = AG2DRectTexture.AG2DRectTextureMake(882, 40, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureIconFacebookSquare = AG2DRectTexture.AG2DRectTextureMake(368, 167, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureVipPointCorona = AG2DRectTexture.AG2DRectTextureMake(537, 289, 64, 48, 1024, 1024);
    public static AG2DRectTexture textureYellowStar = AG2DRectTexture.AG2DRectTextureMake(163, 274, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureArrowWhite = AG2DRectTexture.AG2DRectTextureMake(868, 530, 48, 48, 1024, 1024);
    public static AG2DRectTexture textureIconVideo = AG2DRectTexture.AG2DRectTextureMake(679, 451, 64, 48, 1024, 1024);
    public static AG2DRectTexture iconVideoGreenStroke = AG2DRectTexture.AG2DRectTextureMake(948, 40, 32, 27, 1024, 1024);
    public static AG2DRectTexture ballBlack = AG2DRectTexture.AG2DRectTextureMake(484, 40, 50, 50, 1024, 1024);
    /**
     * The three chest regions sit side by side, 88 × 76 each, at x 546, 636 and 726. Each starts
     * 90 pixels after the last, which leaves a 2 pixel gap: 546 + 88 = 634, then 636.
     */
    public static AG2DRectTexture textureCofre4h = AG2DRectTexture.AG2DRectTextureMake(726, 40, 88, 76, 1024, 1024);
    public static AG2DRectTexture textureCofre8h = AG2DRectTexture.AG2DRectTextureMake(636, 40, 88, 76, 1024, 1024);
    public static AG2DRectTexture textureCofre24h = AG2DRectTexture.AG2DRectTextureMake(546, 40, 88, 76, 1024, 1024);
    /**
     * This column at x = 948 is stacked with 2 pixel gaps. iconVideoGreenStroke covers y 40 to 67,
     * this square covers 69 to 94, and romboColorPeque starts at 96.
     */
    public static AG2DRectTexture whiteSquare_25x25px = AG2DRectTexture.AG2DRectTextureMake(948, 69, 25, 25, 1024, 1024);
    public static AG2DRectTexture textureAppIcon = AG2DRectTexture.AG2DRectTextureMake(613, 401, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureIconCandadoCerrado = AG2DRectTexture.AG2DRectTextureMake(261, 40, 48, 64, 1024, 1024);
    public static AG2DRectTexture textureIconNegativeRed = AG2DRectTexture.AG2DRectTextureMake(847, 596, 48, 48, 1024, 1024);
    public static AG2DRectTexture textureIconTrofeo = AG2DRectTexture.AG2DRectTextureMake(371, 461, 64, 64, 1024, 1024);
    /**
     * The hand is 80 × 120, while textureBaseMano below is 80 × 90 with the same width. The finger
     * frames are drawn over the base, not over this hand.
     */
    public static AG2DRectTexture textureMano = AG2DRectTexture.AG2DRectTextureMake(537, 167, 80, 120, 1024, 1024);
    public static AG2DRectTexture textureBaseMano = AG2DRectTexture.AG2DRectTextureMake(286, 167, 80, 90, 1024, 1024);
    public static AG2DRectTexture brilloBlanco = AG2DRectTexture.AG2DRectTextureMake(163, 83, 96, 96, 1024, 1024);
    public static AG2DRectTexture circleClick = AG2DRectTexture.AG2DRectTextureMake(437, 461, 64, 64, 1024, 1024);
    public static AG2DRectTexture romboColorPeque = AG2DRectTexture.AG2DRectTextureMake(948, 96, 24, 24, 1024, 1024);
    public static AG2DRectTexture textureIconArrow = AG2DRectTexture.AG2DRectTextureMake(330, 604, 48, 48, 1024, 1024);
    public static AG2DRectTexture textureIconArrowGrey = AG2DRectTexture.AG2DRectTextureMake(658, 611, 48, 48, 1024, 1024);
    public static AG2DRectTexture textureIconContactUs = AG2DRectTexture.AG2DRectTextureMake(503, 461, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureIconLlaves = AG2DRectTexture.AG2DRectTextureMake(264, 513, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureIconMoreGames = AG2DRectTexture.AG2DRectTextureMake(390, 527, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureIconNoInternet = AG2DRectTexture.AG2DRectTextureMake(456, 527, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureIconPlus = AG2DRectTexture.AG2DRectTextureMake(608, 641, 48, 48, 1024, 1024);
    public static AG2DRectTexture textureIconQuestionSquare = AG2DRectTexture.AG2DRectTextureMake(264, 579, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureIconRestoreSquare = AG2DRectTexture.AG2DRectTextureMake(715, 586, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureIconRuleta = AG2DRectTexture.AG2DRectTextureMake(390, 593, 64, 64, 1024, 1024);
    public static AG2DRectTexture textureIconSelectLanguage = AG2DRectTexture.AG2DRectTextureMake(781, 596, 64, 64, 1024, 1024);
    public static AG2DRectTexture texturePromotionsIcon = AG2DRectTexture.AG2DRectTextureMake(493, 682, 64, 64, 1024, 1024);
    /**
     * A 96 × 36 region. Changing its size changes any button that is drawn at the region's own
     * proportions.
     */
    public static AG2DRectTexture textureRectanguloGrisOvalado = AG2DRectTexture.AG2DRectTextureMake(292, 654, 96, 36, 1024, 1024);

    /**
     * One white circle at (352, 40), 64 × 64: its left and right halves, a 2 pixel centre strip, and
     * the 9-slice below (columns 31, 2 and 31 wide, rows 31, 2 and 31 tall) all cut from it.
     */
    public static AG2DRectTexture textureCircleWhite = AG2DRectTexture.AG2DRectTextureMake(352, 40, 64, 64, 1024, 1024);
    /**
     * The left half covers x 352 to 384 and the right half covers 384 to 416, together the whole
     * 64 pixel circle.
     */
    public static AG2DRectTexture textureCircleWhiteMitadIzquierda = AG2DRectTexture.AG2DRectTextureMake(352, 40, 32, 64, 1024, 1024);
    public static AG2DRectTexture textureCircleWhiteMitadDerecha = AG2DRectTexture.AG2DRectTextureMake(384, 40, 32, 64, 1024, 1024);
    /**
     * The centre strip covers x 383 to 385, so it takes the last column of the left half and the
     * first column of the right half. Stretching it widens the circle into a pill without a seam.
     */
    public static AG2DRectTexture textureCircleWhiteCentro = AG2DRectTexture.AG2DRectTextureMake(383, 40, 2, 64, 1024, 1024);

    /**
     * 9-slice parts are listed column by column (left column top, middle, bottom, then the middle and
     * right columns), as in Tx. The rounded squares are 48 × 48 with 20 pixel corners.
     */
    public static AG2DRectTexture[] textureCircleWhiteArrayParts = {
        AG2DRectTexture.AG2DRectTextureMake(352, 40, 31, 31, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(352, 71, 31, 2, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(352, 73, 31, 31, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(383, 40, 2, 31, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(383, 71, 2, 2, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(383, 73, 2, 31, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(385, 40, 31, 31, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(385, 71, 31, 2, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(385, 73, 31, 31, 1024, 1024)
    };
    /**
     * The count 9 must equal the length of the parts array. The columns add up to 31 + 2 + 31 = 64
     * and match the circle above.
     */
    public static AG2DRectTexturesArray textureCircleWhiteArray = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureCircleWhiteArrayParts);
    /**
     * The rounded white square is 20 + 8 + 20 = 48 pixels each way. Its columns start at x 741,
     * 761 and 769 and its rows at y 177, 197 and 205, so the 8 pixel middle slices are the ones
     * that stretch.
     */
    public static AG2DRectTexture[] textureSquareRoundedWhiteVIPParts = {
        AG2DRectTexture.AG2DRectTextureMake(741, 177, 20, 20, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(741, 197, 20, 8, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(741, 205, 20, 20, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(761, 177, 8, 20, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(761, 197, 8, 8, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(761, 205, 8, 20, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(769, 177, 20, 20, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(769, 197, 20, 8, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(769, 205, 20, 20, 1024, 1024)
    };
    /**
     * The count 9 must match the nine parts listed above it.
     */
    public static AG2DRectTexturesArray textureSquareRoundedWhiteVIP = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureSquareRoundedWhiteVIPParts);
    /**
     * This square uses the same 20, 8, 20 split as the white one, starting at (964, 364). Its
     * right column ends at 992 + 20 = 1012, inside the 1024 sheet.
     */
    public static AG2DRectTexture[] textureSquareRoundedBlackTransparentVIPParts = {
        AG2DRectTexture.AG2DRectTextureMake(964, 364, 20, 20, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(964, 384, 20, 8, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(964, 392, 20, 20, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(984, 364, 8, 20, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(984, 384, 8, 8, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(984, 392, 8, 20, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(992, 364, 20, 20, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(992, 384, 20, 8, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(992, 392, 20, 20, 1024, 1024)
    };
    /**
     * The count 9 must match the nine parts listed above it.
     */
    public static AG2DRectTexturesArray textureSquareRoundedBlackTransparentVIP = AG2DRectTexturesArray.AG2DRectTexturesArrayMake(9, textureSquareRoundedBlackTransparentVIPParts);
    /**
     * Tutorial finger frames, 24 × 48 side by side from (681, 227); the finger is drawn over
     * textureBaseMano, displaced from the hand centre by displaceDedo of the same frame: it
     * presses down over frames 0 to 2 and comes back up over 3 and 4.
     */
    public static AG2DRectTexture[] textureDedo = {
        AG2DRectTexture.AG2DRectTextureMake(681, 227, 24, 48, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(705, 227, 24, 48, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(729, 227, 24, 48, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(753, 227, 24, 48, 1024, 1024),
        AG2DRectTexture.AG2DRectTextureMake(777, 227, 24, 48, 1024, 1024)
    };
    /**
     * Each offset is paired by index with textureDedo, so both arrays must keep five entries. The
     * y offset goes 52, 48, 44, 48, 52, moving 4 pixels per frame out and back while x stays at
     * -12. The -12 is half the 24 pixel frame width.
     */
    public static AG2DPoint[] displaceDedo = {
        AG2DPoint.AG2DPointMake(-12, 52),
        AG2DPoint.AG2DPointMake(-12, 48),
        AG2DPoint.AG2DPointMake(-12, 44),
        AG2DPoint.AG2DPointMake(-12, 48),
        AG2DPoint.AG2DPointMake(-12, 52)
    };

    /**
     * Local notification ids: scheduling again with the same id replaces the pending one.
     */
    public static int localNotificationMissedTreasureCode = 1;
    /**
     * The ids run from 1 to 5 with no repeats. A new notification needs an unused value, otherwise
     * scheduling it replaces whichever pending notification shares that id.
     */
    public static int localNotificationCollectTreasureCode = 2;
    public static int localNotificationComeBackCode = 3;
    public static int localNotification7DaysInactive_reward = 4;
    public static int localNotification14DaysInactive_reward = 5;

    /**
     * Currency amount granted for each rewarded video.
     */
    public static int videoReward() {
        // This value is a method return rather than a field, so unlike the public static ints
        // above, no caller can reassign it. Changing 10 here changes every video payout that reads
        // it.
        return 10;
    }
}
