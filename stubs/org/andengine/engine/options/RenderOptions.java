// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.engine.options;

/**
 * Recorded only; nothing is rendered.
 */
public class RenderOptions {

    private boolean mDithering;

    public RenderOptions setDithering(final boolean pDithering) {
        mDithering = pDithering;
        return this;
    }
}
