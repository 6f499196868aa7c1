// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Takes touches only while enabled: down presses it, up on it releases it and clicks, a move off
 * it or a cancel releases it without a click. A disabled button shows its disabled region (the
 * normal one when it has none) and lets touches through.
 */
public class ButtonSprite extends Sprite {

    public enum State {
        NORMAL, PRESSED, DISABLED
    }

    public interface OnClickListener {
        void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }

    private final ITextureRegion mNormalTextureRegion;
    private final ITextureRegion mPressedTextureRegion;
    private final ITextureRegion mDisabledTextureRegion;
    protected State mState = State.NORMAL;
    private boolean mEnabled = true;
    private OnClickListener mOnClickListener;

    public ButtonSprite(final float pX, final float pY, final ITextureRegion pNormalTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pNormalTextureRegion, pNormalTextureRegion, pNormalTextureRegion, pVertexBufferObjectManager);
    }

    public ButtonSprite(final float pX, final float pY, final ITextureRegion pNormalTextureRegion, final ITextureRegion pPressedTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pNormalTextureRegion, pVertexBufferObjectManager);
    }

    public ButtonSprite(final float pX, final float pY, final ITextureRegion pNormalTextureRegion, final ITextureRegion pPressedTextureRegion, final ITextureRegion pDisabledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pNormalTextureRegion, pVertexBufferObjectManager);
        mNormalTextureRegion = pNormalTextureRegion;
        mPressedTextureRegion = pPressedTextureRegion;
        mDisabledTextureRegion = pDisabledTextureRegion;
    }

    public void setOnClickListener(final OnClickListener pOnClickListener) {
        mOnClickListener = pOnClickListener;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(final boolean pEnabled) {
        mEnabled = pEnabled;
        if (pEnabled && mState == State.DISABLED) {
            changeState(State.NORMAL);
        } else if (!pEnabled && mState != State.DISABLED) {
            changeState(State.DISABLED);
        }
    }

    /**
     * Sets mState and shows the state's region.
     */
    protected void changeState(final State pState) {
        mState = pState;
        switch (pState) {
            case PRESSED:
                mTextureRegion = mPressedTextureRegion;
                break;
            case DISABLED:
                mTextureRegion = mDisabledTextureRegion;
                break;
            default:
                mTextureRegion = mNormalTextureRegion;
                break;
        }
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // A disabled button returns false here, so the touch passes on to areas below it;
        // AndEngine's ButtonSprite instead sets the DISABLED state and returns true, keeping the
        // touch.
        if (!mEnabled) {
            return false;
        }
        if (pSceneTouchEvent.isActionDown()) {
            changeState(State.PRESSED);
        } else if (pSceneTouchEvent.isActionCancel()) {
            if (mState == State.PRESSED) {
                changeState(State.NORMAL);
            }
        } else if (pSceneTouchEvent.isActionMove()) {
            if (mState == State.PRESSED && !contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
                changeState(State.NORMAL);
            }
        } else if (pSceneTouchEvent.isActionUp()) {
            if (mState == State.PRESSED) {
                changeState(State.NORMAL);
                if (mOnClickListener != null && contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
                    mOnClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
                }
            }
        }
        return true;
    }
}
