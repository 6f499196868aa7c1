// Stand-in for com.appodeal.ads.InterstitialCallbacks (Appodeal SDK). The game only passes it
// through (AdManager.setInterstitialCallbacks, never called), so it has no members.
package com.appodeal.ads;

public interface InterstitialCallbacks {
}
