// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.opengl.texture.atlas.buildable.builder;

/**
 * Holds the packing spacings; the stand-in packs nothing.
 */
public class BlackPawnTextureAtlasBuilder<T> {

    private final int mTextureAtlasBorderSpacing;
    private final int mTextureAtlasSourceSpacing;
    private final int mTextureAtlasSourcePadding;

    public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
        mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
        mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
        mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
    }
}
