// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/**
 * A scene tied to a camera (used as HUD and as the HUD's child scene). Its coordinates are the
 * camera's, like the main scene's.
 */
public class CameraScene extends Scene {

    protected Camera mCamera;

    public CameraScene() {
        this(null);
    }

    public CameraScene(final Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public void setCamera(final Camera pCamera) {
        mCamera = pCamera;
    }
}
