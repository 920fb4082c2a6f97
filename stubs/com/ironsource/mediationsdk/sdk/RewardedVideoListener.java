// Stand-in for ironSource's RewardedVideoListener (only the callbacks the game handles).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.model.Placement;

public interface RewardedVideoListener {
    void onRewardedVideoAdRewarded(Placement placement);
    void onRewardedVideoAdClosed();
}
