package com.taldelin.whowantstobe.presentation.managers;

import com.taldelin.whowantstobe.BaseGameActivity;
import com.taldelin.whowantstobe.domain.helpers.AsyncTaskLoader;
import com.taldelin.whowantstobe.domain.helpers.IAsyncCallback;
import com.taldelin.whowantstobe.presentation.interfaces.IManagedScene;
import com.taldelin.whowantstobe.presentation.interfaces.ManagedLayer;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;

/**
 * Lazily created singleton. It switches scenes, with an optional loading screen, and shows modal
 * layers on the camera HUD.
 */
public final class SceneManager {
	private static SceneManager INSTANCE;
	private boolean mLoadingScreenHandlerRegistered = false;
	public ManagedLayer currentLayer;
	public boolean isLayerShown = false;
	private Scene mPlaceholderModalScene;
	private boolean mCameraHadHud = false;

	// Loading Screen variables
	private int mNumFramesPassed = -1;
	private boolean mAsyncLoadingComplete;
	// Background loads started and not yet complete; a restarted load leaves the earlier one
	// running, and loading counts as complete only once the last of them is.
	private int mAsyncLoadsPending = 0;
	private ResourceManager RM = ResourceManager.getInstance();
	private HUD mLayerHolderHUD = new HUD();

	public static SceneManager getInstance() {
		if (SceneManager.INSTANCE == null) {
			SceneManager.INSTANCE = new SceneManager();
		}
		return SceneManager.INSTANCE;
	}

	public IManagedScene	mCurrentScene;
	public IManagedScene	mNextScene;	

	// ===========================================================
	// Loading Screen Methods, Interfaces and Handlers
	// ===========================================================

	private IAsyncCallback mAsyncLoadingCallback = new IAsyncCallback() {

		// Loads the next scene in the background
		@Override
		public void workToDo() {
			mNextScene.onLoadManagedScene();
		}

		/* This is fired when workToDo() is finished */
		@Override
		public void onComplete() {
			if (--mAsyncLoadsPending == 0) mAsyncLoadingComplete = true;
		}
	};

	private Runnable mUIRunnable = new Runnable() {
		@Override
		public void run() {
			final AsyncTaskLoader mAsyncTaskLoader = new AsyncTaskLoader();
			final IAsyncCallback[] arrayOfAsyncCallbacks = {SceneManager.this.mAsyncLoadingCallback};
			mAsyncLoadsPending++;
			mAsyncTaskLoader.execute(arrayOfAsyncCallbacks);
		}
	};

	/**
	 * The frame counter starts at -1, so the first update raises it to 0. Loading starts on the
	 * second update, which is when the counter reaches 1. The switch happens once loading is
	 * complete and minLoadingScreenTime has elapsed: the loading screen is cleared and unloaded
	 * and the new scene is shown and made interactive. After switching, the handler unregisters
	 * itself.
	 */
	private IUpdateHandler mLoadingScreenHandler = new IUpdateHandler() {

		@Override
		public void onUpdate(final float pSecondsElapsed) {
			if (SceneManager.this.mNextScene != null) {
				if (SceneManager.this.mNextScene.getChildScene() != null) {
					SceneManager.this.mNextScene.getChildScene().onUpdate(pSecondsElapsed);
				}
				mNumFramesPassed++;
				mNextScene.elapsedLoadingScreenTime += pSecondsElapsed;
				if (mNumFramesPassed == 1) {
					mAsyncLoadingComplete = false;
					// Start the async loading from the UI thread
					BaseGameActivity.BaseGameActivityLink.runOnUiThread(mUIRunnable);
				} else if (mAsyncLoadingComplete && mNumFramesPassed > 1) {

					if (mNextScene.elapsedLoadingScreenTime >= mNextScene.minLoadingScreenTime) {
						mNextScene.clearChildScene();
						mNextScene.onLoadingScreenUnloadAndHidden();
						mNextScene.setInteract(true);
						mNextScene.onShowManagedScene();
						mCurrentScene = mNextScene;
						mNextScene.elapsedLoadingScreenTime = 0.0f;
						mNumFramesPassed = -1;
						RM.ENGINE.unregisterUpdateHandler(this);
						mLoadingScreenHandlerRegistered = false;
					}
				}
			}
		}

		@Override
		public void reset() {

		}
	};

	// ===========================================================
	// Scene Management Methods
	// ===========================================================	

	public void loadScene(IManagedScene pIManagedScene) {
		// Loading the scene that is already current does nothing.
		if (mCurrentScene != pIManagedScene) {
			RM.CAMERA.set(0f, 0f, RM.CAMERA_WIDTH, RM.CAMERA_HEIGHT);
			// Logic for Loading Screen
			if (pIManagedScene.hasLoadingScreen && pIManagedScene.onLoadingScreenLoadAndShown() != null) {
				pIManagedScene.setChildScene(pIManagedScene.onLoadingScreenLoadAndShown(), true, true, true);
				// A previous load is still in progress. Instead of registering a second handler,
				// this restarts the frame count and tears down the pending scene's loading screen;
				// the current scene was already hidden and unloaded when that load began.
				if (mLoadingScreenHandlerRegistered) {
					mNumFramesPassed = -1;
					mNextScene.clearChildScene();
					mNextScene.onLoadingScreenUnloadAndHidden();
				} else {
					RM.ENGINE.registerUpdateHandler(mLoadingScreenHandler);
					mLoadingScreenHandlerRegistered = true;
					if (mCurrentScene != null) {
						mCurrentScene.onHideManagedScene();
						mCurrentScene.onUnloadManagedScene();
					}
				}
				mNextScene = pIManagedScene;
				RM.ENGINE.setScene(pIManagedScene);
			} 

			// Non-Loading Screen Logic
			else {
				// Without a loading screen, the scene loads synchronously on the calling thread
				// before it is shown and becomes current.
				mNextScene = pIManagedScene;
				RM.ENGINE.setScene(pIManagedScene);
				if (mCurrentScene != null) {
					mCurrentScene.onHideManagedScene();
					mCurrentScene.onUnloadManagedScene();
				}
				mNextScene.onLoadManagedScene();
				mNextScene.setInteract(true);
				mNextScene.onShowManagedScene();
				mCurrentScene = mNextScene;
			}

		}

	}

	public void showLayer(ManagedLayer pManagedLayer,
			boolean pSuspendSceneDrawing,
			boolean pSuspendSceneUpdates,
			boolean pSuspendSceneTouchEvents) {

		// Runs again for the same layer only after it has been hidden.
		if (currentLayer != pManagedLayer || isLayerShown == false) {
			// Another layer still shown is hidden first, so it gets its hide callback and the HUD
			// this class added is not taken for one that was already there.
			if (isLayerShown) hideLayer();
			if (RM.CAMERA.hasHUD()) {
				// Remembers whether the HUD was already there, so hideLayer() removes only a HUD
				// that this method added.
				mCameraHadHud = true; // mark a flag if camera already has a
				// HUD
			} else {
				mCameraHadHud = false; // or else remember we have to remove the
				// mLayerHolderHUD
				RM.CAMERA.setHUD(mLayerHolderHUD); // add the modal scene to our
				// globally pre-defined
				// HUD
			}
			if (pSuspendSceneDrawing || pSuspendSceneUpdates || pSuspendSceneTouchEvents) {
				// 1. We set the child scene in case of we need
				// pSuspendSceneUpdates or pSuspendSceneTouchEvents
				RM.CAMERA.getHUD().setChildScene(pManagedLayer, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);
				// 2. We set our empty scene, just to hold whatever is
				// underneath the LayerHolderHUD
				if (mPlaceholderModalScene == null)
				{
					mPlaceholderModalScene = new Scene();
					mPlaceholderModalScene.setBackgroundEnabled(false);
				}
				// The transparent placeholder carries the same suspend flags on the current scene.
				// mCurrentScene must not be null on this path.
				mCurrentScene.setChildScene(mPlaceholderModalScene, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);
			} else {
				RM.ENGINE.getCamera().getHUD().setChildScene(pManagedLayer);
			}
			pManagedLayer.setCamera(RM.CAMERA);
			pManagedLayer.onShowManagedLayer();

			isLayerShown = true;
			currentLayer = pManagedLayer;
		}
	}

	public void hideLayer() {
		if (isLayerShown) {
			RM.CAMERA.getHUD().clearChildScene();
			// Only the placeholder is cleared, so any other child scene of the current scene is
			// left in place.
			if (mCurrentScene.hasChildScene() && mCurrentScene.getChildScene() == mPlaceholderModalScene) {
				mCurrentScene.clearChildScene();
			}
			if (!mCameraHadHud) {
				RM.CAMERA.setHUD(null);
			}
			isLayerShown = false;
			currentLayer.onHideManagedLayer();
			currentLayer = null;
		}
	}

	public boolean onKeyDown(final int keyCode) {
		// With no current scene, the key is reported as handled.
		return (mCurrentScene != null) ? mCurrentScene.onKeyDown(keyCode) : true;
	}

	public void setInteract(final boolean canInteract) {
		if (mCurrentScene != null) {
			mCurrentScene.setInteract(canInteract);
		}

	}

}
