// Stand-in for ironSource's IronSource: no ad network here; a rewarded video shows nothing and reports
// itself completed, an interstitial closes at once, there is no offerwall.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static RewardedVideoListener videoListener;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static void init(Activity activity, String appKey) { }

    public static void setConsent(boolean consent) { }

    public static void setMetaData(String key, String value) { }

    public static void setRewardedVideoListener(RewardedVideoListener listener) { videoListener = listener; }

    public static void setInterstitialListener(InterstitialListener listener) { interstitialListener = listener; }

    /**
     * Always true here; ironSource returns true only once a rewarded video has loaded.
     */
    public static boolean isRewardedVideoAvailable() { return true; }

    public static void showRewardedVideo() {
        final RewardedVideoListener l = videoListener;
        if (l == null) return;
        post(() -> { l.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo")); l.onRewardedVideoAdClosed(); });
    }

    public static void loadInterstitial() {
        // Ready at once; ironSource marks it ready only after a network load, which can fail.
        interstitialReady = true;
        final InterstitialListener l = interstitialListener;
        if (l != null) post(l::onInterstitialAdReady);
    }

    public static boolean isInterstitialReady() { return interstitialReady; }

    public static void showInterstitial() {
        interstitialReady = false;
        final InterstitialListener l = interstitialListener;
        if (l != null) post(l::onInterstitialAdClosed);
    }

    public static boolean isOfferwallAvailable() { return false; }

    public static void showOfferwall(String placementName) { }
}
