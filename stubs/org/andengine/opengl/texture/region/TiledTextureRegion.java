// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.opengl.texture.region;

/**
 * An image split into columns x rows equal tiles.
 */
public class TiledTextureRegion implements ITiledTextureRegion {

    private final float mTileWidth;
    private final float mTileHeight;
    private final int mTileCount;

    public TiledTextureRegion(final float pImageWidth, final float pImageHeight, final int pTileColumns, final int pTileRows) {
        mTileWidth = pImageWidth / pTileColumns;
        mTileHeight = pImageHeight / pTileRows;
        mTileCount = pTileColumns * pTileRows;
    }

    @Override
    public int getTileCount() {
        return mTileCount;
    }

    @Override
    public float getTileWidth() {
        return mTileWidth;
    }

    @Override
    public float getTileHeight() {
        return mTileHeight;
    }

    @Override
    public float getWidth() {
        return mTileWidth;
    }

    @Override
    public float getHeight() {
        return mTileHeight;
    }
}
