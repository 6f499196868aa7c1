// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Moves one value from "from" to "to" over the duration.
 */
public abstract class SingleValueSpanEntityModifier extends EntityModifier {

    private float mFromValue;
    private float mToValue;
    private final IEaseFunction mEaseFunction;

    protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
        super(pDuration, pEntityModifierListener);
        mFromValue = pFromValue;
        mToValue = pToValue;
        mEaseFunction = pEaseFunction;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        onSetValue(pItem, mFromValue + (mToValue - mFromValue) * getPercentage(mEaseFunction));
    }

    protected abstract void onSetValue(IEntity pItem, float pValue);

    public void reset(final float pDuration, final float pFromValue, final float pToValue) {
        mDuration = pDuration;
        mFromValue = pFromValue;
        mToValue = pToValue;
        reset();
    }
}
