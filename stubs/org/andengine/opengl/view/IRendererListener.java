// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.opengl.view;

public interface IRendererListener {

    /**
     * Called once, when the RenderSurfaceView is first measured.
     */
    void onSurfaceCreated();
}
