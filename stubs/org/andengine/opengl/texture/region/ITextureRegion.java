// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

    float getWidth();

    float getHeight();
}
