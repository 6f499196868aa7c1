// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Arguments: the X pair, then the Y pair.
 */
public class MoveModifier extends DoubleValueSpanEntityModifier {

    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
        super(pDuration, pFromX, pToX, pFromY, pToY, null, pEaseFunction);
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pX, final float pY) {
        pItem.setPosition(pX, pY);
    }
}
