// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.opengl.font;

import android.graphics.Typeface;

/**
 * A typeface with its size and colour (a packed int); Text measures with them.
 */
public class Font {

    private final FontManager mFontManager;
    private final Typeface mTypeface;
    private final float mSize;
    private final boolean mAntiAlias;
    private final int mColor;

    public Font(final FontManager pFontManager, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
        mFontManager = pFontManager;
        mTypeface = pTypeface;
        mSize = pSize;
        mAntiAlias = pAntiAlias;
        mColor = pColor;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public float getSize() {
        return mSize;
    }

    public int getColor() {
        return mColor;
    }

    /**
     * Bookkeeping only.
     */
    public void load() {
        mFontManager.loadFont(this);
    }
}
