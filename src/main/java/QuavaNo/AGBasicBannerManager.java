/*
 * Serves as the base for one ad network's manager. It holds enable flags, priorities, load state
 * and logging switches for banners, medium rectangles, interstitials and rewarded videos. Its
 * hooks are empty or return false or null, and subclasses override them. The constructor stores
 * the configuration, calls initBeforeCreate, runs the init hooks for enabled banners,
 * interstitials and rewarded videos, and raises the matching company counters on
 * QuavaNo_2.shared(). Failed interstitial or rewarded-video loads can be retried with a growing
 * delay; the retry finds the manager again by company name on the UI thread.
 */
package QuavaNo;

import RalnoLix.AG;

import DallaTix.AGFB;

import PelraNo.AGObject;

import QualeLin.AGBasicString;

import android.app.Activity;
import android.view.View;

import java.util.concurrent.TimeUnit;

public class AGBasicBannerManager extends AGObject {

    public String companyName;
    public boolean logGeneral;

    public boolean enabledBanners;
    public int bannerPriority;
    public boolean bannerLoaded;
    public boolean logBanners;

    public boolean enabledMediumRectangle;
    public int mediumRectanglePriority;
    public boolean mediumRectangleLoaded;
    public boolean logMediumRectangles;

    public boolean enabledInterstitials;
    public int interstitialPriority;
    public boolean interstitialAvailable;
    public boolean interstitialLoading;
    public boolean interstitialShown;
    public boolean logInterstitials;
    public int retriesLoadInterstitial;

    public boolean enabledRewardedVideoAd;
    public int videoPriority;
    public boolean videoAvailable;
    public boolean logRewardedVideoAds;
    public int retriesLoadRewardedVideo;

    public AGBasicBannerManager(Activity context,String companyNameInit,boolean logGeneralInit,
                                boolean logBannersInit, boolean logMediumRectMntsInit, boolean logInterstitialsInit,boolean logRewardedVideoAdsInit,
                                boolean enabledBannersInit, boolean enabledRewardedVideoAdInit,boolean enabledInterstitialsInit, boolean enabledMediumRectangleInit,
                                int bannerPriorityInit, int videoPriorityInit, int interstitialPriorityInit, int mediumRectanglePriorityInit){
        companyName = companyNameInit;
        logGeneral = logGeneralInit;

        enabledBanners = enabledBannersInit;
        bannerPriority = bannerPriorityInit;
        bannerLoaded = false;
        logBanners = logBannersInit;

        enabledMediumRectangle = enabledMediumRectangleInit;
        mediumRectanglePriority = mediumRectanglePriorityInit;
        mediumRectangleLoaded = false;
        logMediumRectangles = logMediumRectMntsInit;

        enabledInterstitials = enabledInterstitialsInit;
        interstitialPriority = interstitialPriorityInit;
        interstitialAvailable = false;
        interstitialLoading = false;
        interstitialShown = false;
        logInterstitials = logInterstitialsInit;
        retriesLoadInterstitial=0;

        enabledRewardedVideoAd = enabledRewardedVideoAdInit;
        videoPriority=videoPriorityInit;
        videoAvailable=false;
        logRewardedVideoAds = logRewardedVideoAdsInit;
        retriesLoadRewardedVideo=0;

        // All configuration fields are set before this call. It runs inside the superclass
        // constructor, so a subclass override runs before the subclass's own field initializers
        // and constructor body.
        initBeforeCreate(context);

        // When banners are enabled, setBanner(null) always runs, but initBanners and the counter
        // update run only if QuavaNo_2.adsEnabled is set. Interstitials and rewarded videos do not
        // check that flag.
        if(enabledBanners) {
            setBanner(null);
            if (QuavaNo_2.adsEnabled) {
                initBanners(context);

                // Keeps the highest priority across managers. With the counter at 2, a priority of
                // 3 raises it to 3, and a priority of 1 leaves it at 2.
                if (bannerPriority > QuavaNo_2.shared().bannerCompanies) {
                    QuavaNo_2.shared().bannerCompanies = bannerPriority;
                }
            }
        }

        if(enabledInterstitials) {
            setInterstitial(null);
            initInterstitials();
            if (interstitialPriority > QuavaNo_2.shared().interstitialsCompanies) {
                QuavaNo_2.shared().interstitialsCompanies = interstitialPriority;
            }
            if(logInterstitials) {
                AGBasicString.log("%@ Interstitials priority %d", companyName, interstitialPriority);
            }
        }

        if(enabledRewardedVideoAd) {

            initRewardedVideoAd();
            if (videoPriority > QuavaNo_2.shared().rewardedVideoAdsCompanies) {
                QuavaNo_2.shared().rewardedVideoAdsCompanies = videoPriority;
            }
            if(logRewardedVideoAds) {
                AGBasicString.log("%@ Rewarded Video Ads priority %d", companyName, videoPriority);
            }
        }



        if(logGeneral) {
            AGBasicString.log("Init %@ Manager", companyName);
        }

    }

    @Override
    public void release() {
        // The log runs before companyName is set to null, because the message uses the name.
        if(logGeneral) {
            AGBasicString.log("%@ Dealloc", companyName);
        }

        companyName = null;

        removeBanner();
        removeMediumRectangle();
        removeInterstitial();
        removeRewardedVideoAd();



        super.release();
    }

    /**
     * The base version only clears the flag; subclasses override this to free their views.
     */
    public void removeBanner(){

        bannerLoaded = false;

    }

    public void removeMediumRectangle(){

        mediumRectangleLoaded = false;

    }

    public void removeInterstitial() {

        interstitialAvailable = false;

    }

    /**
     * The base version always reports nothing available.
     */
    public boolean isInterstitialAvailable(){
        return false;
    }

    public void loadInterstitial() { }

    /**
     * Resetting the counter means the next failure starts again at the shortest delay.
     */
    public void interstitialLoadedCorrectly() { retriesLoadInterstitial = 0; }

    public void retryLoadInterstitial() {
        // Retries are scheduled only while fewer than 25 have run and AGFB.haveInternet() is true;
        // otherwise nothing is scheduled.
        if(retriesLoadInterstitial < 25 && AGFB.haveInternet()){
            // The task captures the company name, not this object, and looks the manager up again
            // when it runs. If getCompany returns null by then, no load is attempted.
            final String companyNameFinal = companyName;
            Runnable task = new Runnable() {
                public void run() {
                    // The scheduled task runs on a worker, so it moves to the main activity's UI
                    // thread before it touches the manager.
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            AGBasicBannerManager company = QuavaNo_2.shared().getCompany(companyNameFinal);
                            if(company != null){
                                // The counter goes up when the task runs, not when it is
                                // scheduled. Two failures before the task fires therefore compute
                                // the same delay.
                                company.retriesLoadInterstitial++;
                                company.loadInterstitial();
                            }
                        }
                    });
                }
            };
            // The delay grows linearly: 2 s with no retries so far, 4 s after one, up to 50 s
            // after 24.
            AG.worker.schedule(task, (retriesLoadInterstitial + 1) * 2, TimeUnit.SECONDS);

        }
    }

    public boolean showInterstitial() {
        return false;
    }

    public boolean isRewardedVideoAdAvailable(){
        return false;
    }
    public void loadRewardedVideo(){ }

    public void rewardedVideoLoadedCorrectly() { retriesLoadRewardedVideo = 0; }

    public void retryLoadRewardedVideo() {
        // Logs on every call, even when no retry is scheduled.
        AG.log("AGBasicBannerManager","Retry load rewarded video");
        // Same limits and delay as retryLoadInterstitial, but with its own counter
        // retriesLoadRewardedVideo.
        if(retriesLoadRewardedVideo < 25 && AGFB.haveInternet()){
            final String companyNameFinal = companyName;
            Runnable task = new Runnable() {
                public void run() {
                    AG.mainActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            AGBasicBannerManager company = QuavaNo_2.shared().getCompany(companyNameFinal);
                            if(company != null){
                                company.retriesLoadRewardedVideo++;
                                company.loadRewardedVideo();
                            }
                        }
                    });
                }
            };
            AG.worker.schedule(task, (retriesLoadRewardedVideo + 1) * 2, TimeUnit.SECONDS);

        }
    }

    /**
     * Like the other base hooks below, this returns a neutral value until a subclass overrides it.
     */
    public boolean showRewardedVideoAd() { return false; }

    public View getBanner() {
        return null;
    }

    public View getMediumRectangleBanner(){
        return null;
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public boolean onBackPressed() {
        return false;
    }

    public void onDestroy() {

    }

    public void initBeforeCreate(Activity context) { }

    public void initBanners(Activity context) { }

    public void initMediumRectangle() { }

    public void initInterstitials() { }

    public void initRewardedVideoAd() { }

    public void setBanner(View adView){

    }

    public void setBannerMediumRectangle(View adView){

    }

    public void setInterstitial(Object ad){

    }

    public void removeRewardedVideoAd() { }

    public void onResume(Activity context) {

    }

    public void onPause(Activity context) {

    }
}
