// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/**
 * The camera's overlay scene: updated after the engine's scene and offered touches before it.
 */
public class HUD extends CameraScene {

    public HUD() {
        setBackgroundEnabled(false);
    }
}
