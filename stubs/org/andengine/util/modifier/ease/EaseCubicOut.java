// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.util.modifier.ease;

public class EaseCubicOut implements IEaseFunction {

    private static EaseCubicOut INSTANCE;

    private EaseCubicOut() {
    }

    public static EaseCubicOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseCubicOut();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        return getValue(pSecondsElapsed / pDuration);
    }

    static float getValue(final float pPercentage) {
        final float t = pPercentage - 1;
        return t * t * t + 1;
    }
}
