// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The update loop runs on the main looper: a Handler step reposts itself about 60 times a second
 * while the engine is started, with the seconds elapsed taken from SystemClock.uptimeMillis(), so
 * the Robolectric looper clock drives it. Touches arrive on the main thread as well.
 */
public class Engine {

    /**
     * Updates step on a fixed delay here; the library's Engine runs them on its own update thread,
     * paced by drawing rather than by a timer.
     */
    private static final long STEP_MILLIS = 1000 / 60;

    private final EngineOptions mEngineOptions;
    private final Camera mCamera;
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager;
    private final MusicManager mMusicManager;

    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Scene mScene;
    private boolean mRunning;
    private long mLastStepMillis;
    private int mSurfaceWidth;
    private int mSurfaceHeight;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            final float secondsElapsed = (now - mLastStepMillis) / 1000f;
            mLastStepMillis = now;
            mHandler.postDelayed(this, STEP_MILLIS);
            onUpdate(secondsElapsed);
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
        mCamera = pEngineOptions.getCamera();
        mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
        mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
    }

    public synchronized void start() {
        if (!mRunning) {
            mRunning = true;
            mLastStepMillis = SystemClock.uptimeMillis();
            mHandler.postDelayed(mStep, STEP_MILLIS);
        }
    }

    public synchronized void stop() {
        if (mRunning) {
            mRunning = false;
            mHandler.removeCallbacks(mStep);
        }
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * One step: the runOnUpdateThread queue, the update handlers, the scene, then the camera's HUD
     * (with its child scene).
     */
    protected void onUpdate(final float pSecondsElapsed) {
        final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
        mUpdateThreadRunnables.clear();
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            if (mUpdateHandlers.contains(updateHandler)) {
                updateHandler.onUpdate(pSecondsElapsed);
            }
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
        // The camera, and with it the HUD, is updated after the scene here; the library's Engine
        // updates the camera along with its update handlers, before the scene.
        mCamera.onUpdate(pSecondsElapsed);
    }

    /**
     * Runs the runnable at the start of the next update step.
     */
    public void runOnUpdateThread(final Runnable pRunnable) {
        mUpdateThreadRunnables.add(pRunnable);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.remove(pUpdateHandler);
    }

    public void setSurfaceSize(final int pSurfaceWidth, final int pSurfaceHeight) {
        mSurfaceWidth = pSurfaceWidth;
        mSurfaceHeight = pSurfaceHeight;
    }

    /**
     * Converts a RenderSurfaceView event to camera coordinates (origin bottom-left, y up, scaled
     * camera/view) and offers it to the camera's HUD (its child scene first), then to the scene.
     */
    public boolean onTouch(final MotionEvent pMotionEvent) {
        if (mSurfaceWidth == 0 || mSurfaceHeight == 0) {
            return false;
        }
        final float x = mCamera.getXMin() + pMotionEvent.getX() * mCamera.getWidth() / mSurfaceWidth;
        final float y = mCamera.getYMin() + mCamera.getHeight() - pMotionEvent.getY() * mCamera.getHeight() / mSurfaceHeight;
        final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked(), x, y, pMotionEvent);
        final HUD hud = mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(touchEvent)) {
            return true;
        }
        final Scene scene = mScene;
        return scene != null && scene.onSceneTouchEvent(touchEvent);
    }

    public EngineOptions getEngineOptions() {
        return mEngineOptions;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(final Scene pScene) {
        mScene = pScene;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public SoundManager getSoundManager() {
        if (mSoundManager == null) {
            throw new IllegalStateException("Sound is not enabled in the EngineOptions");
        }
        return mSoundManager;
    }

    public MusicManager getMusicManager() {
        if (mMusicManager == null) {
            throw new IllegalStateException("Music is not enabled in the EngineOptions");
        }
        return mMusicManager;
    }
}
