package com.taldelin.whowantstobe.presentation.objects;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A button at GAME_SCALE that takes its VBOM from ResourceManager.
 */
public class CGButtonSprite extends ButtonSprite
{
	private boolean mDisabled;
	
	public CGButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion)
	{
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion, ResourceManager.getInstance().VBOM);
		setScale(ResourceManager.getInstance().GAME_SCALE);
	}
	
	public CGButtonSprite(float pX, float pY, ITextureRegion pNormalTextureRegion, ITextureRegion pPressedTextureRegion, ITextureRegion pDisabledTextureRegion)
	{
		super(pX, pY, pNormalTextureRegion, pPressedTextureRegion, pDisabledTextureRegion, ResourceManager.getInstance().VBOM);
		setScale(ResourceManager.getInstance().GAME_SCALE);
	}
	
	/**
	 * Disabled until enable(): setEnabled(true) alone does not undo it, so a used hint keeps its
	 * disabled look.
	 */
	public void disable()
	{
		mDisabled = true;
		setEnabled(false);
	}
	
	public void enable()
	{
		mDisabled = false;
		setEnabled(true);
	}
	
	@Override
	public void setEnabled(boolean pEnabled)
	{
		super.setEnabled(pEnabled && !mDisabled);
	}
}
