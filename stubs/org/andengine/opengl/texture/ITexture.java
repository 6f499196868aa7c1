// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.opengl.texture;

/**
 * Something the TextureManager can load (bookkeeping only).
 */
public interface ITexture {
}
