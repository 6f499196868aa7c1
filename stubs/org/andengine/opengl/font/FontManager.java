// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.opengl.font;

import java.util.ArrayList;

/**
 * Bookkeeping only: the fonts loaded.
 */
public class FontManager {

    private final ArrayList<Font> mFontsLoaded = new ArrayList<Font>();

    void loadFont(final Font pFont) {
        if (!mFontsLoaded.contains(pFont)) {
            mFontsLoaded.add(pFont);
        }
    }
}
