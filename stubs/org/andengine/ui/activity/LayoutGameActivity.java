// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

/**
 * onCreate builds the engine and the content view. The game (resources, scene, populate) is created
 * when the RenderSurfaceView is first measured; from then on onResume/onPause call
 * onResumeGame/onPauseGame, which start and stop the engine's update loop.
 */
public abstract class LayoutGameActivity extends Activity implements IGameInterface, IRendererListener {

    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;

    private boolean mGameCreationStarted;
    private boolean mGameCreated;
    private boolean mActivityResumed;

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        final EngineOptions engineOptions = mEngine.getEngineOptions();
        // Only SCREEN_ON and PORTRAIT_FIXED take effect here; AndEngine applies its other
        // wake-lock and orientation options as well.
        if (engineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (engineOptions.getScreenOrientation() == ScreenOrientation.PORTRAIT_FIXED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        onSetContentView();
    }

    @Override
    public Engine onCreateEngine(final EngineOptions pEngineOptions) {
        return new Engine(pEngineOptions);
    }

    public Engine getEngine() {
        return mEngine;
    }

    protected abstract int getLayoutID();

    protected abstract int getRenderSurfaceViewID();

    protected void onSetContentView() {
        setContentView(getLayoutID());
        mRenderSurfaceView = findViewById(getRenderSurfaceViewID());
        mRenderSurfaceView.setRenderer(mEngine, this);
    }

    @Override
    public void onSurfaceCreated() {
        // Later surface creations are ignored here; AndEngine reloads the game's resources when
        // the surface is created again.
        if (mGameCreationStarted) {
            return;
        }
        mGameCreationStarted = true;
        try {
            onCreateResources(this::createScene);
        } catch (final IOException e) {
            throw new IllegalStateException("onCreateResources failed", e);
        }
    }

    private void createScene() {
        try {
            onCreateScene(this::populateScene);
        } catch (final IOException e) {
            throw new IllegalStateException("onCreateScene failed", e);
        }
    }

    private void populateScene(final Scene pScene) {
        try {
            onPopulateScene(pScene, () -> onGameCreated(pScene));
        } catch (final IOException e) {
            throw new IllegalStateException("onPopulateScene failed", e);
        }
    }

    private void onGameCreated(final Scene pScene) {
        mEngine.setScene(pScene);
        mGameCreated = true;
        if (mActivityResumed) {
            onResumeGame();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityResumed = true;
        if (mGameCreated) {
            onResumeGame();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivityResumed = false;
        if (mGameCreated) {
            onPauseGame();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only stops the update loop; AndEngine's onDestroy also destroys the engine and runs the
        // game's destroy callbacks.
        mEngine.stop();
    }

    @Override
    public void onResumeGame() {
        mEngine.start();
    }

    @Override
    public void onPauseGame() {
        mEngine.stop();
    }
}
