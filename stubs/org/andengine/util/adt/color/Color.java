// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.util.adt.color;

/**
 * Channels 0..1.
 */
public class Color {

    public static final Color WHITE = new Color(1, 1, 1);
    public static final Color BLACK = new Color(0, 0, 0);

    public static final int WHITE_ARGB_PACKED_INT = 0xFFFFFFFF;
    public static final int BLACK_ARGB_PACKED_INT = 0xFF000000;
    public static final int WHITE_ABGR_PACKED_INT = 0xFFFFFFFF;

    /**
     * The channels are final here, so a Color never changes; AndEngine's Color is mutable through
     * its setters.
     */
    private final float mRed;
    private final float mGreen;
    private final float mBlue;
    private final float mAlpha;

    public Color(final float pRed, final float pGreen, final float pBlue) {
        this(pRed, pGreen, pBlue, 1);
    }

    public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
        mAlpha = pAlpha;
    }

    public float getRed() {
        return mRed;
    }

    public float getGreen() {
        return mGreen;
    }

    public float getBlue() {
        return mBlue;
    }

    public float getAlpha() {
        return mAlpha;
    }

    @Override
    public boolean equals(final Object pOther) {
        if (!(pOther instanceof Color)) {
            return false;
        }
        final Color other = (Color) pOther;
        return mRed == other.mRed && mGreen == other.mGreen && mBlue == other.mBlue && mAlpha == other.mAlpha;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(mRed, mGreen, mBlue, mAlpha);
    }

    @Override
    public String toString() {
        return "Color[" + mRed + ", " + mGreen + ", " + mBlue + ", " + mAlpha + "]";
    }
}
