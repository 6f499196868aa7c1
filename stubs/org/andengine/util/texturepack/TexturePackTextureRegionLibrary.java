// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.util.texturepack;

import java.util.HashMap;

import org.andengine.opengl.texture.region.ITextureRegion;

public class TexturePackTextureRegionLibrary {

    private final HashMap<Integer, ITextureRegion> mTextureRegions = new HashMap<Integer, ITextureRegion>();

    void put(final int pID, final ITextureRegion pTextureRegion) {
        mTextureRegions.put(pID, pTextureRegion);
    }

    /**
     * Null for an id the pack does not have.
     */
    public ITextureRegion get(final int pID) {
        return mTextureRegions.get(pID);
    }
}
