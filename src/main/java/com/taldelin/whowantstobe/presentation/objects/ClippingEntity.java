package com.taldelin.whowantstobe.presentation.objects;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.opengl.util.GLState;

/**
 * Draws its children only inside a rectangle given in camera coordinates, (pX, pY) being its
 * bottom-left corner. The camera spans the surface pixel for pixel (BaseGameActivity sets it to the
 * measured size), so these are also the scissor's window coordinates. The rectangle stays put when
 * a parent moves. Children are placed relative to (pX, pY), as in a size-less Entity.
 */
public class ClippingEntity extends Entity
{
	private final int mClipX;
	private final int mClipY;
	private final int mClipWidth;
	private final int mClipHeight;
	
	public ClippingEntity(float pX, float pY, float pWidth, float pHeight)
	{
		super(pX, pY);
		mClipX = (int) pX;
		mClipY = (int) pY;
		mClipWidth = (int) pWidth;
		mClipHeight = (int) pHeight;
	}
	
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera)
	{
		super.preDraw(pGLState, pCamera);
		pGLState.enableScissorTest();
		pGLState.glPushScissor(mClipX, mClipY, mClipWidth, mClipHeight);
	}
	
	@Override
	protected void postDraw(GLState pGLState, Camera pCamera)
	{
		pGLState.glPopScissor();
		pGLState.disableScissorTest();
		super.postDraw(pGLState, pCamera);
	}
}
