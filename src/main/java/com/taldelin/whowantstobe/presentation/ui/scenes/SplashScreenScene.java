/*
 * Shows a rotated splash image and, on the first update tick, posts loading of all resources and
 * the game controller to the UI thread. Once that work has finished and more than three seconds
 * have passed, it hands control to the activity exactly once. For example, a one-second load still
 * waits until the first frame after three seconds, while a five-second load hands over on the
 * first frame after it completes.
 */
package com.taldelin.whowantstobe.presentation.ui.scenes;

import com.taldelin.whowantstobe.BaseGameActivity;
import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public class SplashScreenScene extends Scene {

	private boolean mReadyToLoadGame, mGameLoadStarted, mGameLoadFinished;
	private float mTimer;
	private ResourceManager RM = ResourceManager.getInstance();
	private Sprite mBackground;
	
	public SplashScreenScene() {
		mReadyToLoadGame = false;
		mGameLoadStarted = false;
		mGameLoadFinished = false;
		mTimer = 0.0f;
		
		// The splash textures must be loaded before the background sprite below is built from
		// their texture region.
		RM.splashScreenResources.Load();
		
		setBackgroundEnabled(true);
		mBackground = Helper.createSpriteWithDither(RM.CAMERA_CENTER_X, RM.CAMERA_CENTER_Y, RM.splashScreenResources.mSplashScreenTextureRegion);
		mBackground.setScale(RM.BG_SCALE);
		mBackground.setRotation(90.0f);		
		attachChild(mBackground);
		
		mReadyToLoadGame = true;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mReadyToLoadGame) {
			mTimer += pSecondsElapsed;
			if (!mGameLoadStarted) {
				mGameLoadStarted = true;	
				// The flag set just above ensures the load is posted only once, even though the
				// update runs every frame.
				BaseGameActivity.BaseGameActivityLink.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						RM.LoadResources();
						GameController.getInstance().init();					
						mGameLoadFinished = true;
					}
				});											
			}
			if (mGameLoadFinished && mTimer > 3.0f) {		
				// Stops further updates, so onGameLoadedAfterSplashScreen is called just once.
				setIgnoreUpdate(true);
				BaseGameActivity.BaseGameActivityLink.onGameLoadedAfterSplashScreen();
			}
		}
	}
	
	public void Unload() {
		detachChildren();
		mBackground = null;
		RM.splashScreenResources.Unload();
	}
	
}
