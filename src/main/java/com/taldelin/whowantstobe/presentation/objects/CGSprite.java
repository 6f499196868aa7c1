/*
 * Extends AndEngine's Sprite with the same four-argument constructor and adds no state or
 * behaviour of its own.
 */
package com.taldelin.whowantstobe.presentation.objects;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A plain sprite. Helper.createCGSprite scales it.
 */
public class CGSprite extends Sprite
{
	/**
	 * It sets no GAME_SCALE here, unlike the other CG objects.
	 */
	public CGSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
