package com.taldelin.whowantstobe.presentation.objects;

import com.taldelin.whowantstobe.presentation.listeners.IToggleButtonClickListener;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * An on/off button at GAME_SCALE. Tile 0 shows on, tile 1 shows off. A tap (down, then up on it)
 * flips it and calls onOnClick or onOffClick for the new state.
 */
public class CGToggleButton extends TiledSprite
{
	private IToggleButtonClickListener mOnToggleClickListener;
	private boolean mOn;
	private boolean mPressed;
	
	public CGToggleButton(float pX, float pY, ITiledTextureRegion pTiledTextureRegion)
	{
		super(pX, pY, pTiledTextureRegion, ResourceManager.getInstance().VBOM);
		setScale(ResourceManager.getInstance().GAME_SCALE);
	}
	
	public void setOnToggleClickListener(IToggleButtonClickListener pOnToggleClickListener)
	{
		mOnToggleClickListener = pOnToggleClickListener;
	}
	
	/**
	 * Sets the on/off state without calling the listener.
	 */
	public void setEnabled(boolean pOn)
	{
		mOn = pOn;
		setCurrentTileIndex(pOn ? 0 : 1);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.isActionDown())
		{
			mPressed = true;
		}
		else if (pSceneTouchEvent.isActionUp() && mPressed && contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()))
		{
			mPressed = false;
			setEnabled(!mOn);
			if (mOnToggleClickListener != null)
			{
				if (mOn)
					mOnToggleClickListener.onOnClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
				else
					mOnToggleClickListener.onOffClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}
		return true;
	}
}
