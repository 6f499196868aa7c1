/*
 * Single shared wrapper around the static Appodeal SDK calls. initialize disables two ad networks
 * and turns off automatic caching for the same ad-type mask that it then initializes and caches,
 * so ads for that mask are fetched by the explicit cache call. The remaining methods forward
 * straight to Appodeal for the given activity and ad type, or set Appodeal's global callbacks.
 */
package com.taldelin.whowantstobe.presentation.managers;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;

public class AdManager {

	private final String APP_KEY = "YOUR_APPODEAL_APP_KEY";
	/**
	 * Created eagerly, and the private constructor keeps it the only instance.
	 */
	private static AdManager INSTANCE = new AdManager();
	
	private AdManager() {
	}
	
	public static AdManager getInstance() {
		return AdManager.INSTANCE;
	}
	
	public void initialize(Activity activity) {
		Appodeal.disableLocationPermissionCheck();
		Appodeal.disableNetwork (activity,
				"mopub"
		);		
		Appodeal.disableNetwork (activity,
				"liverail"
		);
		
		// Turn OFF auto caching...
		
		Appodeal.setAutoCache (129, false);
		
		Appodeal.initialize (activity, APP_KEY, 129);
		
		// Caching is requested here because auto caching was switched off above for the same mask.
		Appodeal.cache (activity, 129);
		
	}

	public void show(Activity activity, int adType) {
		Appodeal.show (activity, adType);
	}
	
	public void hide(Activity activity, int adType) {
		Appodeal.hide (activity, adType);
	}
	
	public void setVideoCallbacks(RewardedVideoCallbacks vc) {
		Appodeal.setRewardedVideoCallbacks(vc);
	}
	
	public void setInterstitialCallbacks(InterstitialCallbacks ic) {
		Appodeal.setInterstitialCallbacks(ic);
	}
	
	public boolean isAdLoaded() {
		return Appodeal.isLoaded (128);
	}
	
	public boolean isInterstitialAdLoaded() {
		return Appodeal.isLoaded (1);
	}
}
