// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.engine.options;

public enum WakeLockOptions {
    SCREEN_ON
}
