// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.opengl.texture;

import java.util.HashSet;

/**
 * Bookkeeping only: remembers which textures were loaded.
 */
public class TextureManager {

    private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

    /**
     * Returns false when the texture was already loaded.
     */
    public boolean loadTexture(final ITexture pTexture) {
        return mTexturesLoaded.add(pTexture);
    }
}
