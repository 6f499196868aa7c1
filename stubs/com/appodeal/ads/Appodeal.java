// Stand-in for com.appodeal.ads.Appodeal (Appodeal SDK). No ad network is rebuilt: initialize and
// cache make the given ad types (1 interstitial, 128 rewarded video, ORed) loaded; show uses a
// loaded ad up, so it stays not loaded until the next cache. The rewarded callbacks run on the main
// looper, as the real SDK delivers them after its ad screen: onRewardedVideoLoaded when a rewarded
// video becomes loaded; after show, onRewardedVideoShown, onRewardedVideoFinished and
// onRewardedVideoClosed(true), or only Shown and Closed(false) if hide took the video off screen
// first. No reward is configured, so Finished gets 0 and null. The network, location-check and
// auto-cache settings are only kept.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class Appodeal {

    private static final int INTERSTITIAL = 1;
    private static final int REWARDED_VIDEO = 128;

    private static int sLoaded;
    private static int sShowing;
    private static int sAutoCache = INTERSTITIAL | REWARDED_VIDEO;
    private static boolean sLocationPermissionCheckDisabled;
    private static final Set<String> sDisabledNetworks = new HashSet<>();
    private static volatile RewardedVideoCallbacks sRewardedVideoCallbacks;
    private static InterstitialCallbacks sInterstitialCallbacks;

    private Appodeal() {
    }

    public static synchronized void disableLocationPermissionCheck() {
        sLocationPermissionCheckDisabled = true;
    }

    public static synchronized void disableNetwork(Context context, String network) {
        sDisabledNetworks.add(network);
    }

    public static synchronized void setAutoCache(int adTypes, boolean autoCache) {
        if (autoCache) {
            sAutoCache |= adTypes;
        } else {
            sAutoCache &= ~adTypes;
        }
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        load(adTypes);
    }

    public static void cache(Activity activity, int adTypes) {
        load(adTypes);
    }

    public static synchronized boolean isLoaded(int adTypes) {
        return (sLoaded & adTypes) != 0;
    }

    /** Returns false, showing nothing, when no ad of the given types is loaded. */
    public static boolean show(Activity activity, int adTypes) {
        final int shown;
        synchronized (Appodeal.class) {
            shown = sLoaded & adTypes & (INTERSTITIAL | REWARDED_VIDEO);
            sLoaded &= ~shown;
            sShowing |= shown;
        }
        if (shown == 0) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                final boolean finished;
                final RewardedVideoCallbacks callbacks;
                synchronized (Appodeal.class) {
                    finished = (sShowing & shown) != 0;
                    sShowing &= ~shown;
                    callbacks = sRewardedVideoCallbacks;
                }
                if ((shown & REWARDED_VIDEO) != 0 && callbacks != null) {
                    callbacks.onRewardedVideoShown();
                    if (finished) {
                        callbacks.onRewardedVideoFinished(0, null);
                    }
                    callbacks.onRewardedVideoClosed(finished);
                }
            }
        });
        return true;
    }

    /** Takes an ad of the given types off screen before it has run to its end. */
    public static synchronized void hide(Activity activity, int adTypes) {
        sShowing &= ~adTypes;
    }

    public static synchronized void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        sRewardedVideoCallbacks = callbacks;
    }

    public static synchronized void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        sInterstitialCallbacks = callbacks;
    }

    private static void load(int adTypes) {
        final int newlyLoaded;
        synchronized (Appodeal.class) {
            newlyLoaded = adTypes & ~sLoaded & (INTERSTITIAL | REWARDED_VIDEO);
            sLoaded |= newlyLoaded;
        }
        if ((newlyLoaded & REWARDED_VIDEO) != 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    RewardedVideoCallbacks callbacks = sRewardedVideoCallbacks;
                    if (callbacks != null) {
                        callbacks.onRewardedVideoLoaded();
                    }
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
