// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.opengl.texture.region;

/**
 * getWidth()/getHeight() are one tile's size.
 */
public interface ITiledTextureRegion extends ITextureRegion {

    int getTileCount();

    float getTileWidth();

    float getTileHeight();
}
