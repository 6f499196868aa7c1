// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Bookkeeping only: the regions added to it and whether it was built.
 */
public class BuildableBitmapTextureAtlas implements ITexture {

    private final int mWidth;
    private final int mHeight;
    private final ArrayList<ITextureRegion> mTextureRegions = new ArrayList<ITextureRegion>();
    private boolean mBuilt;

    public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    void addTextureRegion(final ITextureRegion pTextureRegion) {
        mTextureRegions.add(pTextureRegion);
    }

    public BuildableBitmapTextureAtlas build(final BlackPawnTextureAtlasBuilder<ITextureRegion> pTextureAtlasBuilder) {
        // Only sets a flag; AndEngine's build packs the added regions' sources into the atlas and
        // throws when they do not fit.
        mBuilt = true;
        return this;
    }
}
