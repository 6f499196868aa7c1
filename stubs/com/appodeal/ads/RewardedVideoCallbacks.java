// Stand-in for com.appodeal.ads.RewardedVideoCallbacks (Appodeal SDK): told about the rewarded
// video by the stand-in Appodeal.
package com.appodeal.ads;

public interface RewardedVideoCallbacks {
    void onRewardedVideoLoaded();

    void onRewardedVideoFailedToLoad();

    void onRewardedVideoShown();

    void onRewardedVideoFinished(int amount, String name);

    void onRewardedVideoClosed(boolean finished);
}
