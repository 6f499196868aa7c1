// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.opengl.util;

import java.util.ArrayDeque;

/**
 * Bookkeeping only: records the requested state, issues no GL calls.
 */
public class GLState {

    private boolean mDitherEnabled;
    private boolean mScissorTestEnabled;
    private final ArrayDeque<int[]> mScissorStack = new ArrayDeque<int[]>();

    public void enableDither() {
        mDitherEnabled = true;
    }

    public void enableScissorTest() {
        mScissorTestEnabled = true;
    }

    public void disableScissorTest() {
        mScissorTestEnabled = false;
    }

    public void glPushScissor(final int pX, final int pY, final int pWidth, final int pHeight) {
        mScissorStack.push(new int[] { pX, pY, pWidth, pHeight });
    }

    public void glPopScissor() {
        mScissorStack.pop();
    }
}
