package QuavaNo;

import TormeNex.AGArrayList;

import VelmeVo.AGEnumBase;

import QuataLin.AGMenus;

import RalnoLix.AG;

import BrabeRix.AG2DRectTexture;

import QualeLin.AGBasicString;

// One app promoted from the bundled atlas promotions.png (TM().localPromotions); the static part keeps the list.
public class AGLocalPromotions extends AGEnumBase
{
    // Bundled promoted apps, in promotion order; each registers itself when built
    public static AGArrayList<AGLocalPromotions> apps = new AGArrayList<AGLocalPromotions>();
    // App shown by the InterstitialAGLocalPromotions menu
    public static AGLocalPromotions selected = null;
    // Rotation over the list, so successive promotions show different apps
    private static int nextApp = 0;

    // The bundled promoted app (placeholder); its banners are regions of promotions.png
    public static final AGLocalPromotions OtherGame = new AGLocalPromotions(0, "Other Game", "com.example.othergame",
            AG2DRectTexture.AG2DRectTextureMake(0, 128, 128, 128, 256, 256), AG2DRectTexture.AG2DRectTextureMake(0, 0, 256, 128, 256, 256));

    public AGBasicString appName;
    public AGBasicString packageName;
    public AG2DRectTexture rectangleBanner;
    public AG2DRectTexture interstitialBanner;

    public AGLocalPromotions(int value, String appName, String packageName, AG2DRectTexture rectangleBanner, AG2DRectTexture interstitialBanner)
    {
        super(value);
        this.appName = new AGBasicString(appName);
        this.packageName = new AGBasicString(packageName);
        this.rectangleBanner = rectangleBanner;
        this.interstitialBanner = interstitialBanner;
        apps.add(this);
    }

    public static AGLocalPromotions get(int value)
    {
        for (int i = 0; i < apps.size(); i++)
            if (apps.get(i).value == value)
                return apps.get(i);
        return null;
    }

    // An app already on the device is not promoted
    public boolean isInstalled()
    {
        try
        {
            AG.context.getPackageManager().getPackageInfo(this.packageName.get(), 0);
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public static boolean haveAppsToPromote()
    {
        for (int i = 0; i < apps.size(); i++)
            if (!apps.get(i).isInstalled())
                return true;
        return false;
    }

    // Next app not installed, in rotation; null when there is none
    public static AGLocalPromotions appToPromote()
    {
        for (int i = 0; i < apps.size(); i++)
        {
            AGLocalPromotions app = apps.get((nextApp + i) % apps.size());
            if (!app.isInstalled())
            {
                nextApp = (nextApp + i + 1) % apps.size();
                return app;
            }
        }
        return null;
    }

    // Selects the next app and queues its interstitial menu; onTop shows it before the queued menus
    public static void showInterstitial(boolean onTop)
    {
        AGLocalPromotions app = appToPromote();
        if (app == null)
            return;
        selected = app;
        AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.InterstitialAGLocalPromotions), onTop);
    }
}
