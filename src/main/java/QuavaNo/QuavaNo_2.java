package QuavaNo;

import TormeNex.AGArrayList;

import MidaVel.AGNumber;

import AGConstants.AGConstants;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import ZaltaZa.AGInformationManager;

import AlveVan.AlveVan_2;

import BrabeRix.AG2DRect;

import TorlaNix.AGElement;

import JalraDex.AGActBasic;

import QuataLin.AGMenus;

import QualeLin.AGBasicString;

import EltaTia.ObjectStore;

import GameManager.GM;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Ads manager: holds one AGBasicBannerManager per ad company and decides which one shows banners,
 * interstitials and rewarded videos. SDK results are handed to the GL thread through update().
 */
public class QuavaNo_2 {

    public static boolean initialized = false;
    public static QuavaNo_2 singleton = null;

    // Global switch; false once the remove-ads product is bought.
    public static boolean adsEnabled = true;

    public AGArrayList<AGBasicBannerManager> companies = new AGArrayList<>();
    public AGAdsManager agAds = null;

    public int bannerCompanies = 0;
    public int interstitialsCompanies = 0;
    public int rewardedVideoAdsCompanies = 0;

    public AG2DRect bannerOnScreenFrame = AG2DRect.AG2DRectMake(0.0f, 0.0f, 0.0f, 0.0f);
    public boolean isShowingBanner = false;
    public boolean bannersHidden = false;

    // Cooldown of the "video for currency" product, saved as "timeVideosXCurrency".
    public AGNumber<Float> timeToEnableVideoAgain;
    // No interstitial until this many seconds have passed after a rewarded video.
    public float timeToAllowInterstitial = 0.0f;
    public boolean offerwallAvailable = false;
    boolean sdkInitialized = false;

    // Rewarded video in progress and its result, written by the SDK thread, read on the GL thread.
    boolean videoShowing = false;
    String videoKey;
    String videoProvider;
    AGActBasic videoReward;
    volatile boolean videoFinished = false;
    volatile boolean videoRewarded = false;
    volatile boolean interstitialClosed = false;

    public static final String ironSourceName = "IronSource";

    public static QuavaNo_2 shared() {
        if (!initialized) {
            // Published before the companies are made: their constructors call shared() back.
            singleton = new QuavaNo_2();
            initialized = true;
            singleton.createCompanies();
        }
        return singleton;
    }

    public static void shutDown() {
        if (initialized && singleton != null) {
            singleton.release();
            singleton = null;
            initialized = false;
        }
    }

    public QuavaNo_2() {
        adsEnabled = !ObjectStore.get(ObjectStore.Constants.RemoveADS).isBought();
        timeToEnableVideoAgain = new AGNumber<Float>(AGInformationManager.getFloat("timeVideosXCurrency", 0.0f));
    }

    void createCompanies() {
        agAds = new AGAdsManager("AGAds", false, false, false, false, false,
                false, false, false, false, false, 0, 0, 0, 0);
        companies.add(agAds);
        companies.add(new IronSourceManager());
    }

    public void release() {
        // Deletes every company, agAds included.
        AGTemplateFunctions.Delete(companies);
        agAds = null;
    }

    public AGBasicBannerManager getCompany(String companyName) {
        for (int i = 0; i < companies.size(); i++) {
            if (AGBasicString.compareStrings(companies.get(i).companyName, companyName)) {
                return companies.get(i);
            }
        }
        return null;
    }

    /**
     * Without ads (remove-ads bought) rewarded actions are given without watching a video.
     */
    public static boolean haveFreeVideos() {
        return !adsEnabled;
    }

    public boolean rewardedVideoAdAvailable() {
        return companyWithVideo() != null;
    }

    AGBasicBannerManager companyWithVideo() {
        for (int i = 0; i < companies.size(); i++) {
            AGBasicBannerManager c = companies.get(i);
            if (c.enabledRewardedVideoAd && c.isRewardedVideoAdAvailable()) {
                return c;
            }
        }
        return null;
    }

    AGBasicBannerManager companyWithInterstitial() {
        for (int i = 0; i < companies.size(); i++) {
            AGBasicBannerManager c = companies.get(i);
            if (c.enabledInterstitials && c.isInterstitialAvailable()) {
                return c;
            }
        }
        return null;
    }

    public boolean isInterstitialAvailable() {
        return companyWithInterstitial() != null;
    }

    /**
     * Whether an interstitial would be shown now: ads on, some company serves them, the game allows
     * them and no rewarded video was watched recently.
     */
    public boolean willShowInterstitial() {
        return adsEnabled && interstitialsCompanies > 0 && timeToAllowInterstitial <= 0.0f && GM.G().canLoadInterstitial();
    }

    public void loadInterstitial() {
        AG.mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                for (int i = 0; i < companies.size(); i++) {
                    if (companies.get(i).enabledInterstitials) {
                        companies.get(i).loadInterstitial();
                    }
                }
            }
        });
    }

    /**
     * Returns true when an interstitial was shown.
     */
    public boolean showInterstitial(String interstitialID) {
        final AGBasicBannerManager company = companyWithInterstitial();
        if (!willShowInterstitial() || company == null) {
            return false;
        }
        AlveVan_2.get(AlveVan_2.Constants.InterstitialsMostrados).addValue(1);
        AG.mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                company.showInterstitial();
            }
        });
        return true;
    }

    /**
     * Shows a rewarded video; when it is rewarded the act's video reward activity runs, or, for the
     * currency store video (no reward activity), the currency reward. Free videos skip the ad.
     */
    public void showRewardedVideo(AGActBasic act, AGElement elem) {
        // Taken now: the act may be released with its menu before the video ends.
        String rewardedKey = act.stringForUse.get();
        String otherAdProvider = act.stringForUse2.get();
        AGActBasic rewardActivity = act.getVideoRewardActivity();
        if (rewardActivity != null && rewardActivity.elem == null) {
            rewardActivity.elem = act.elem != null ? act.elem : elem;
        }
        if (haveFreeVideos()) {
            giveVideoReward(rewardedKey, otherAdProvider, rewardActivity);
            return;
        }
        final AGBasicBannerManager company = companyWithVideo();
        if (company == null) {
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.RewardedVideoAdNoAvailable), false);
            return;
        }
        videoKey = rewardedKey;
        videoProvider = otherAdProvider;
        videoReward = rewardActivity;
        videoRewarded = false;
        videoFinished = false;
        videoShowing = true;
        AG.mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                company.showRewardedVideoAd();
            }
        });
    }

    // Called by the companies from the SDK thread.
    public void rewardedVideoRewarded() {
        videoRewarded = true;
    }

    public void rewardedVideoClosed() {
        videoFinished = true;
    }

    public void interstitialClosed() {
        interstitialClosed = true;
    }

    void giveVideoReward(String rewardedKey, String otherAdProvider, AGActBasic rewardActivity) {
        if (rewardActivity != null) {
            rewardActivity.applyModifierExtern(rewardActivity.elem);
        } else {
            AG.EM().MMC().selected.giveReward(AGConstants.videoReward(), null, rewardedKey, otherAdProvider, false);
            // A day's videos for currency are spread over the day.
            timeToEnableVideoAgain.set(86400.0f / Math.max(1, GM.G().limitVideosXDay));
            AGInformationManager.saveFloat("timeVideosXCurrency", timeToEnableVideoAgain.get());
            AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.RewardedVideoAdCompleted), false);
        }
    }

    public void openOfferwall(String placementName) {
        updateOfferwall();
        if (offerwallAvailable) {
            IronSource.showOfferwall(placementName);
        }
    }

    public void updateOfferwall() {
        offerwallAvailable = adsEnabled && sdkInitialized && IronSource.isOfferwallAvailable();
    }

    public void hideBanners() {
        bannersHidden = true;
        isShowingBanner = false;
    }

    public void unhideBanners() {
        bannersHidden = false;
        isShowingBanner = bannerCompanies > 0 && adsEnabled;
    }

    /**
     * Once, on the GL thread, after the first GL setup: the SDK is started on the UI thread.
     */
    public void initializeOnUpdate() {
        AG.mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                // The saved privacy answer (consent when never asked) goes to the SDK before it starts.
                AGAdsPrivacy.shared().setConsent(AGAdsPrivacy.shared().userConsentsPrivacyData);
                IronSource.init(AG.mainActivity, "YOUR_IRONSOURCE_APP_KEY");
                sdkInitialized = true;
                loadInterstitial();
                updateOfferwall();
            }
        });
    }

    public void updateVideo(double elapsedSeconds) {
        timeToEnableVideoAgain.set(Math.max(0.0f, timeToEnableVideoAgain.get() - (float) elapsedSeconds));
        timeToAllowInterstitial = Math.max(0.0f, timeToAllowInterstitial - (float) elapsedSeconds);
    }

    public void update(double realDt) {
        updateVideo(realDt);
        if (agAds != null) {
            agAds.update(realDt);
        }
        if (interstitialClosed) {
            interstitialClosed = false;
            loadInterstitial();
        }
        if (videoFinished && videoShowing) {
            videoFinished = false;
            videoShowing = false;
            if (videoRewarded) {
                AlveVan_2.get(AlveVan_2.Constants.RewardedVideosMostrados).addValue(1);
                GM.G().addVideoToMegaCofreCount();
                timeToAllowInterstitial = GM.G().secondsToShowInterstitialsAfterWatchingVideo;
                giveVideoReward(videoKey, videoProvider, videoReward);
            } else {
                AG.EM().MM().addMenu(AGMenus.get(AGMenus.Constants.RewardedVideoAdNoCompleted), false);
            }
            videoReward = null;
        }
    }

    /**
     * The ironSource mediation company: rewarded videos and interstitials.
     */
    public static class IronSourceManager extends AGBasicBannerManager implements RewardedVideoListener, InterstitialListener {

        public IronSourceManager() {
            super(AG.mainActivity, ironSourceName, false, false, false, false, false,
                    false, true, true, false, 0, 1, 1, 0);
        }

        @Override
        public void initInterstitials() {
            IronSource.setInterstitialListener(this);
        }

        @Override
        public void initRewardedVideoAd() {
            IronSource.setRewardedVideoListener(this);
        }

        @Override
        public boolean isRewardedVideoAdAvailable() {
            return QuavaNo_2.shared().sdkInitialized && IronSource.isRewardedVideoAvailable();
        }

        @Override
        public boolean showRewardedVideoAd() {
            IronSource.showRewardedVideo();
            return true;
        }

        @Override
        public boolean isInterstitialAvailable() {
            return interstitialAvailable;
        }

        @Override
        public void loadInterstitial() {
            if (QuavaNo_2.shared().sdkInitialized && !interstitialLoading && !IronSource.isInterstitialReady()) {
                interstitialLoading = true;
                IronSource.loadInterstitial();
            }
        }

        @Override
        public boolean showInterstitial() {
            interstitialAvailable = false;
            IronSource.showInterstitial();
            return true;
        }

        public void onRewardedVideoAdRewarded(Placement placement) {
            QuavaNo_2.shared().rewardedVideoRewarded();
        }

        public void onRewardedVideoAdClosed() {
            QuavaNo_2.shared().rewardedVideoClosed();
        }

        public void onInterstitialAdReady() {
            interstitialLoading = false;
            interstitialAvailable = true;
            interstitialLoadedCorrectly();
        }

        public void onInterstitialAdClosed() {
            QuavaNo_2.shared().interstitialClosed();
        }
    }
}
