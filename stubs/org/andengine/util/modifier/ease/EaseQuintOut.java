// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.util.modifier.ease;

public class EaseQuintOut implements IEaseFunction {

    private static EaseQuintOut INSTANCE;

    private EaseQuintOut() {
    }

    public static EaseQuintOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseQuintOut();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        return getValue(pSecondsElapsed / pDuration);
    }

    static float getValue(final float pPercentage) {
        final float t = pPercentage - 1;
        return t * t * t * t * t + 1;
    }
}
