// Stand-in for ironSource's InterstitialListener (only the callbacks the game handles).
package com.ironsource.mediationsdk.sdk;

public interface InterstitialListener {
    void onInterstitialAdReady();
    void onInterstitialAdClosed();
}
