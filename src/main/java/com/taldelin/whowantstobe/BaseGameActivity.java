/*
 * Hosts the AndEngine game. On creation it wires ads, settings and Google Play services into the
 * GameController singleton. It sizes the camera to the measured surface, passes that size to the
 * ResourceManager and shows a SplashScreenScene first. Calling onGameLoadedAfterSplashScreen loads
 * the main scene, unloads the splash and sets the static loaded flag, which turns on music pausing
 * and back/menu forwarding to SceneManager. Start, stop, activity results and destroy are
 * forwarded to GameController.
 */
package com.taldelin.whowantstobe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.presentation.managers.AdManager;
import com.taldelin.whowantstobe.presentation.managers.MusicManager;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.SceneManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;
import com.taldelin.whowantstobe.presentation.objects.GameEngine;
import com.taldelin.whowantstobe.presentation.ui.scenes.SplashScreenScene;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;

// <<<<<<<<<<<< Базовое активити игры
public class BaseGameActivity extends LayoutGameActivity {

    /**
     * Set to the current instance in its first onCreate and cleared in onDestroy, so it is null
     * before creation and after destruction.
     */
    public static BaseGameActivity BaseGameActivityLink = null;
    public Camera mCamera;
    private ResourceManager RM;
    /**
     * Taken from the GameController singleton at construction, so every instance of this activity
     * shares the same controller.
     */
    private GameController GC = GameController.getInstance();


    private SplashScreenScene mSplashScreen;
    /**
     * Per-instance guard, so the setup in onCreate runs once for this object; a recreated activity
     * is a new object and repeats it.
     */
    private boolean isLoaded = false;
    /**
     * Static, but cleared in onDestroy, so a recreated activity keeps it false until its own splash
     * finishes, which keeps music pausing and back/menu handling off while resources load.
     */
    private static boolean mGameLoaded = false;

    public BaseGameActivity() {
        RM = ResourceManager.getInstance();
    }

    /**
     * Surface size in pixels, written by the resolution policy's onMeasure; both stay 0 until that
     * runs, and they are what RM.init receives.
     */
    private float cameraWidth;
    private float cameraHeight;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        if (!isLoaded) {
            BaseGameActivityLink = this;
            AdManager.getInstance().initialize(BaseGameActivityLink);
            // A failed load and a closed rewarded video both resume play through GC.continueGame,
            // which ignores the call unless a game has started; the other callbacks are empty.
            AdManager.getInstance().setVideoCallbacks(new RewardedVideoCallbacks() {
                @Override
                public void onRewardedVideoLoaded() {

                }

                @Override
                public void onRewardedVideoFailedToLoad() {
                    GC.continueGame();
                }

                @Override
                public void onRewardedVideoShown() {

                }

                @Override
                public void onRewardedVideoFinished(int amount, String name) {
                }

                @Override
                public void onRewardedVideoClosed(boolean finished) {
                    GC.continueGame();
                }
            });
            GC.initGameSettings();
            GC.initGooglePlayServices(BaseGameActivityLink);
            isLoaded = true;
        }
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        ////Камера подстраивается под реальный размер экрана
        FillResolutionPolicy engineFillResolutionPolicy = new FillResolutionPolicy() {
            @Override
            public void onMeasure(final IResolutionPolicy.Callback pResolutionPolicyCallback, final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
                super.onMeasure(pResolutionPolicyCallback, pWidthMeasureSpec, pHeightMeasureSpec);
                cameraWidth = View.MeasureSpec.getSize(pWidthMeasureSpec);
                cameraHeight = View.MeasureSpec.getSize(pHeightMeasureSpec);
                mCamera.set(0, 0, cameraWidth, cameraHeight);
            }
        };
        // Starts at 800x480; once the surface is measured, onMeasure above resets the camera to
        // the real size, so a 1080x1920 surface gives a 1080x1920 camera.
        mCamera = new Camera(0, 0, 800, 480);
        // The first argument requests full screen; orientation is locked to portrait, and the
        // custom fill policy and camera are passed in.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, engineFillResolutionPolicy, this.mCamera);
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getRenderOptions().setDithering(true);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        return engineOptions;
    }

    /**
     * Sets the static flag first, so back/menu forwarding and music pausing are on by the time the
     * main scene loads, then frees the splash.
     */
    public void onGameLoadedAfterSplashScreen(){
        mGameLoaded = true;
        Scenes.LoadScene(Scenes.MAIN_SCENE_ID);
        UnloadSplashScreen();
    }

    /**
     * mSplashScreen must still hold the scene made in onCreateScene; it is nulled afterwards, so
     * this must run only once per splash.
     */
    public void UnloadSplashScreen()
    {
        mSplashScreen.Unload();
        mSplashScreen = null;
    }

    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        return new GameEngine(pEngineOptions);
    }
    ///«Работаем с менеджером ресурсов и высылаем его в него данные камеры и ебтити для дальнейшей работы с ним
    @Override
    public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
        // Uses the measured camera size (0 if onMeasure has not run) and this activity; the
        // callback must be invoked or AndEngine does not go on to onCreateScene.
        RM.init(cameraWidth, cameraHeight, this);
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }
    ///Создаем сцену заставки
    @Override
    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
        // The reference is kept so that UnloadSplashScreen can release the splash later.
        mSplashScreen = new SplashScreenScene();
        pOnCreateSceneCallback.onCreateSceneFinished(mSplashScreen);
    }



    @Override
    public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.main;
    }

    @Override
    protected int getRenderSurfaceViewID() {
        return R.id.andengine_rendersurfaceview;
    }

    @Override
    public synchronized void onPauseGame() {
        if (mGameLoaded)
            MusicManager.pause();
        super.onPauseGame();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of back or menu is handled here, and it is consumed even while
        // loading, when it is not forwarded; key repeats and other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK ) && event.getRepeatCount() == 0) {
            if (mGameLoaded)
                SceneManager.getInstance().onKeyDown(keyCode);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops GameController's game, store, settings and Google Play managers, then clears the
        // static link and loaded flag so a later instance starts unloaded.
        GC.destroy();
        BaseGameActivityLink = null;
        mGameLoaded = false;
    }

    @Override
    public synchronized void onResumeGame() {
        super.onResumeGame();
        // Any exception from resuming music is swallowed, so the sound manager below is still
        // resumed.
        try{
            MusicManager.resume();
        }
        catch(Exception exp) {}
        RM.ENGINE.getSoundManager().onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts GameController's Google Play services manager here and stops it in onStop, tying
        // it to the activity's start/stop cycle.
        GC.startGPS();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GC.stopGPS();
    }

    @Override
    protected void onSetContentView() {
        // Builds the views in code: a FrameLayout filling the window holds a RenderSurfaceView
        // that fills the frame and renders through this activity's engine.
        final FrameLayout mFrameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams mFrameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);
        final FrameLayout.LayoutParams mRenderSurfaceViewLayoutparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        mFrameLayout.addView(this.mRenderSurfaceView, mRenderSurfaceViewLayoutparams);
        this.setContentView(mFrameLayout, mFrameLayoutParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GC.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Enables MultiDex class loading as soon as the base context is attached.
        MultiDex.install(this);
    }
}
