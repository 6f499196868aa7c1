// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.util.modifier.ease;

public class EaseExponentialOut implements IEaseFunction {

    private static EaseExponentialOut INSTANCE;

    private EaseExponentialOut() {
    }

    public static EaseExponentialOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseExponentialOut();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        return getValue(pSecondsElapsed / pDuration);
    }

    static float getValue(final float pPercentage) {
        return pPercentage >= 1 ? 1 : (float) (1 - Math.pow(2, -10 * pPercentage));
    }
}
