// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.util.modifier.ease;

public class EaseExponentialInOut implements IEaseFunction {

    private static EaseExponentialInOut INSTANCE;

    private EaseExponentialInOut() {
    }

    public static EaseExponentialInOut getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseExponentialInOut();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        return getValue(pSecondsElapsed / pDuration);
    }

    static float getValue(final float pPercentage) {
        return pPercentage < 0.5f
                ? 0.5f * EaseExponentialIn.getValue(2 * pPercentage)
                : 0.5f + 0.5f * EaseExponentialOut.getValue(2 * pPercentage - 1);
    }
}
