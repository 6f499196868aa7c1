// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {

    void onMeasure(Callback pResolutionPolicyCallback, int pWidthMeasureSpec, int pHeightMeasureSpec);

    interface Callback {
        void setMeasuredDimensionProxy(int pMeasuredWidth, int pMeasuredHeight);
    }
}
