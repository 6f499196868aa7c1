// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Moves two values (A, then B in every argument list) over the duration.
 */
public abstract class DoubleValueSpanEntityModifier extends EntityModifier {

    private float mFromValueA;
    private float mToValueA;
    private float mFromValueB;
    private float mToValueB;
    private final IEaseFunction mEaseFunction;

    protected DoubleValueSpanEntityModifier(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
        super(pDuration, pEntityModifierListener);
        mFromValueA = pFromValueA;
        mToValueA = pToValueA;
        mFromValueB = pFromValueB;
        mToValueB = pToValueB;
        mEaseFunction = pEaseFunction;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        final float percentage = getPercentage(mEaseFunction);
        // Only the values at the time after this step are set; on the first update the library's
        // modifier also applies the start values through a separate initial-values call.
        onSetValues(pItem, mFromValueA + (mToValueA - mFromValueA) * percentage, mFromValueB + (mToValueB - mFromValueB) * percentage);
    }

    protected abstract void onSetValues(IEntity pItem, float pValueA, float pValueB);

    public void reset(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB) {
        mDuration = pDuration;
        mFromValueA = pFromValueA;
        mToValueA = pToValueA;
        mFromValueB = pFromValueB;
        mToValueB = pToValueB;
        reset();
    }
}
