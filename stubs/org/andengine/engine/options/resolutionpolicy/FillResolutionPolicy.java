// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.engine.options.resolutionpolicy;

import android.view.View;

/**
 * Fills the whole space the view is given.
 */
public class FillResolutionPolicy implements IResolutionPolicy {

    @Override
    public void onMeasure(final Callback pResolutionPolicyCallback, final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
        pResolutionPolicyCallback.setMeasuredDimensionProxy(View.MeasureSpec.getSize(pWidthMeasureSpec), View.MeasureSpec.getSize(pHeightMeasureSpec));
    }
}
