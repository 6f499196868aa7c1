// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.util.texturepack;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

/**
 * The pack's texture (its image asset) and its regions.
 */
public class TexturePack implements ITexture {

    private final TextureManager mTextureManager;
    private final String mTextureAssetPath;
    private final TexturePackTextureRegionLibrary mTexturePackTextureRegionLibrary;

    TexturePack(final TextureManager pTextureManager, final String pTextureAssetPath, final TexturePackTextureRegionLibrary pTexturePackTextureRegionLibrary) {
        mTextureManager = pTextureManager;
        mTextureAssetPath = pTextureAssetPath;
        mTexturePackTextureRegionLibrary = pTexturePackTextureRegionLibrary;
    }

    /**
     * Bookkeeping only.
     */
    public void loadTexture() {
        mTextureManager.loadTexture(this);
    }

    public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
        return mTexturePackTextureRegionLibrary;
    }
}
