// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Runs its modifiers one after another; it lasts the sum of their durations, and reset() restarts
 * it from the first.
 */
public class SequenceEntityModifier extends EntityModifier {

    private final IEntityModifier[] mSubModifiers;
    private int mCurrentIndex;

    public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
        this(null, pEntityModifiers);
    }

    public SequenceEntityModifier(final IEntityModifierListener pEntityModifierListener, final IEntityModifier... pEntityModifiers) {
        super(getTotalDuration(pEntityModifiers), pEntityModifierListener);
        mSubModifiers = pEntityModifiers.clone();
    }

    private static float getTotalDuration(final IEntityModifier[] pEntityModifiers) {
        float duration = 0;
        for (final IEntityModifier entityModifier : pEntityModifiers) {
            duration += entityModifier.getDuration();
        }
        return duration;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        // At the sequence's end every remaining modifier is run to its end.
        float secondsLeft = getSecondsElapsed() >= mDuration ? Float.POSITIVE_INFINITY : pSecondsElapsed;
        while (mCurrentIndex < mSubModifiers.length) {
            final IEntityModifier current = mSubModifiers[mCurrentIndex];
            secondsLeft -= current.onUpdate(secondsLeft, pItem);
            if (!current.isFinished()) {
                break;
            }
            mCurrentIndex++;
        }
    }

    @Override
    protected void onManagedReset() {
        mCurrentIndex = 0;
        for (final IEntityModifier entityModifier : mSubModifiers) {
            entityModifier.reset();
        }
    }
}
