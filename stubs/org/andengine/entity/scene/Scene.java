// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * A root entity with touch areas and an optional child scene. The child scene is updated after the
 * scene and offered touches first; its suspend flags stop the parent's own update and its own
 * touch areas.
 */
public class Scene extends Entity {

    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private ITouchArea mBoundTouchArea;
    private boolean mBackgroundEnabled = true;

    private Scene mChildScene;
    private boolean mChildSceneModalDraw;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;

    public Scene() {
        super();
    }

    // ---------------- Child scene ----------------

    public void setChildScene(final Scene pChildScene) {
        setChildScene(pChildScene, false, false, false);
    }

    public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
        mChildScene = pChildScene;
        mChildSceneModalDraw = pModalDraw;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
    }

    public Scene getChildScene() {
        return mChildScene;
    }

    public boolean hasChildScene() {
        return mChildScene != null;
    }

    public void clearChildScene() {
        mChildScene = null;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        final Scene childScene = mChildScene;
        if (childScene == null || !mChildSceneModalUpdate) {
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (childScene != null) {
            childScene.onUpdate(pSecondsElapsed);
        }
    }

    // ---------------- Background (nothing is drawn) ----------------

    public boolean isBackgroundEnabled() {
        return mBackgroundEnabled;
    }

    public void setBackgroundEnabled(final boolean pEnabled) {
        mBackgroundEnabled = pEnabled;
    }

    // ---------------- Touch ----------------

    public void registerTouchArea(final ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    /**
     * Accepts null.
     */
    public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
        if (pTouchArea == null) {
            return false;
        }
        if (mBoundTouchArea == pTouchArea) {
            mBoundTouchArea = null;
        }
        return mTouchAreas.remove(pTouchArea);
    }

    public void clearTouchAreas() {
        mTouchAreas.clear();
        mBoundTouchArea = null;
    }

    /**
     * With binding on, the area that took an ACTION_DOWN gets the following moves and the up (or
     * cancel) even outside its bounds.
     */
    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
        if (!pEnabled) {
            mBoundTouchArea = null;
        }
    }

    /**
     * The child scene gets the event first; when it does not take it and was set with touch
     * suspended, the event stops here. Otherwise the touch areas are tried, the last registered
     * first, each that contains the point until one takes it.
     */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final Scene childScene = mChildScene;
        if (childScene != null) {
            if (childScene.onSceneTouchEvent(pSceneTouchEvent)) {
                return true;
            }
            if (mChildSceneModalTouch) {
                return false;
            }
        }

        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();

        final ITouchArea boundTouchArea = mBoundTouchArea;
        if (mTouchAreaBindingOnActionDownEnabled && boundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
            if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
                mBoundTouchArea = null;
            }
            final float[] local = boundTouchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
            boundTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
            return true;
        }

        final ArrayList<ITouchArea> touchAreas = new ArrayList<ITouchArea>(mTouchAreas);
        for (int i = touchAreas.size() - 1; i >= 0; i--) {
            final ITouchArea touchArea = touchAreas.get(i);
            if (!mTouchAreas.contains(touchArea) || !touchArea.contains(x, y)) {
                continue;
            }
            final float[] local = touchArea.convertSceneCoordinatesToLocalCoordinates(x, y);
            if (touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
                    mBoundTouchArea = touchArea;
                }
                return true;
            }
        }
        return false;
    }
}
