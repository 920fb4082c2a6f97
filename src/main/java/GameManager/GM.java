package GameManager;

import CalmeVo.AGGM;

import ZaltaZa.AGInformationManager;

/**
 * The game's manager: AGGM's settings and hooks plus those only this game has. One instance, made
 * by initialize() while AG is built (AG.EM() is not usable yet) and released by shutDown().
 */
public class GM extends AGGM
{
    private static GM singleton = null;

    /** Interstitials may be shown in the player's country. */
    public boolean countryAvailableForInterstitials = true;

    public GM()
    {
        super();
    }

    public static GM G()
    {
        return singleton;
    }

    public static void initialize()
    {
        if (singleton == null)
            singleton = new GM();
    }

    public static boolean isInitialized()
    {
        return singleton != null;
    }

    public static void shutDown()
    {
        if (singleton != null)
        {
            singleton.release();
            singleton = null;
        }
    }

    /** The game loads nothing beyond the engine's textures before its first view. */
    public boolean firstLoadCondition()
    {
        return true;
    }

    /** Progress used to decide whether to ask for a rating: the highest block level reached. */
    public long gameStars()
    {
        return AGInformationManager.getLong("max_reached_world_1", 0L);
    }

    /** Per-frame hook, run also while loading; the game's own updates run in its view. */
    public void updateGeneral(double dt)
    {
    }

    /** The game keeps no elements outside the engine's arrays, which AM() moves itself. */
    public void fixButtonsByOrientationChange(float previousWidth, float width, float previousHeight, float height)
    {
    }
}
