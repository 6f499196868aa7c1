// Stand-in for AndEngine, written from this project's callers: it draws nothing.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {

    /**
     * Scene coordinates.
     */
    boolean contains(float pX, float pY);

    /**
     * Scene coordinates to local ones (origin at the area's bottom-left).
     */
    float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY);

    boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
