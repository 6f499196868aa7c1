// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {

    /**
     * 0 at the start, exactly 1 when pSecondsElapsed reaches pDuration.
     */
    float getPercentage(float pSecondsElapsed, float pDuration);
}
