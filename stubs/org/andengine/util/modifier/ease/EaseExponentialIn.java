// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.util.modifier.ease;

public class EaseExponentialIn implements IEaseFunction {

    private static EaseExponentialIn INSTANCE;

    private EaseExponentialIn() {
    }

    public static EaseExponentialIn getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EaseExponentialIn();
        }
        return INSTANCE;
    }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        return getValue(pSecondsElapsed / pDuration);
    }

    static float getValue(final float pPercentage) {
        return pPercentage <= 0 ? 0 : (float) Math.pow(2, 10 * (pPercentage - 1));
    }
}
