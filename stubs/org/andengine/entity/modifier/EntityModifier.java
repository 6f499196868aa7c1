// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Base of all entity modifiers. A modifier with mFinished set does nothing on update (it stays
 * idle on its entity until reset). After a reset the started listeners fire on the first update and
 * the finished listeners when the duration is used up; listeners are called from a copy of the
 * list, so one may remove itself.
 */
public abstract class EntityModifier implements IEntityModifier {

    /**
     * Public: the project marks modifiers finished before registering them.
     */
    public boolean mFinished;

    protected float mDuration;
    private float mSecondsElapsed;
    private boolean mStarted;
    private boolean mAutoUnregisterWhenFinished = true;
    private final ArrayList<IModifierListener<IEntity>> mModifierListeners = new ArrayList<IModifierListener<IEntity>>();

    protected EntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
        mDuration = pDuration;
        if (pEntityModifierListener != null) {
            mModifierListeners.add(pEntityModifierListener);
        }
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            for (final IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(mModifierListeners)) {
                listener.onModifierStarted(this, pItem);
            }
        }
        final float remaining = mDuration - mSecondsElapsed;
        final float used;
        if (pSecondsElapsed < remaining) {
            used = pSecondsElapsed;
            mSecondsElapsed += pSecondsElapsed;
        } else {
            used = Math.max(remaining, 0);
            mSecondsElapsed = mDuration;
        }
        onManagedUpdate(used, pItem);
        if (mSecondsElapsed >= mDuration) {
            mFinished = true;
            for (final IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(mModifierListeners)) {
                listener.onModifierFinished(this, pItem);
            }
        }
        return used;
    }

    /**
     * Applies the modifier for the current elapsed time, pSecondsElapsed having just been used.
     */
    protected abstract void onManagedUpdate(float pSecondsElapsed, IEntity pItem);

    protected void onManagedReset() {
    }

    @Override
    public void reset() {
        mFinished = false;
        mStarted = false;
        mSecondsElapsed = 0;
        onManagedReset();
    }

    protected float getSecondsElapsed() {
        return mSecondsElapsed;
    }

    /**
     * The eased progress 0..1; linear without an ease function, 1 for a zero duration.
     */
    protected float getPercentage(final IEaseFunction pEaseFunction) {
        if (mDuration <= 0) {
            return 1;
        }
        return pEaseFunction == null ? mSecondsElapsed / mDuration : pEaseFunction.getPercentage(mSecondsElapsed, mDuration);
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public boolean isAutoUnregisterWhenFinished() {
        return mAutoUnregisterWhenFinished;
    }

    @Override
    public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished) {
        mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
    }

    @Override
    public float getDuration() {
        return mDuration;
    }

    @Override
    public void addModifierListener(final IModifierListener<IEntity> pModifierListener) {
        mModifierListeners.add(pModifierListener);
    }

    @Override
    public boolean removeModifierListener(final IModifierListener<IEntity> pModifierListener) {
        return mModifierListeners.remove(pModifierListener);
    }
}
