// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine;

import android.app.ActivityManager;
import android.content.Context;

public final class AndEngine {

    private AndEngine() {
    }

    /**
     * True when the device reports OpenGL ES 2.0 or higher.
     */
    public static boolean isDeviceSupported(final Context pContext) {
        final ActivityManager activityManager = (ActivityManager) pContext.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
    }
}
