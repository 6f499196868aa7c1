package com.taldelin.whowantstobe.presentation.objects;

import com.taldelin.whowantstobe.presentation.listeners.IToggleAnswerButtonClickListener;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * An answer button at GAME_SCALE. Its three tiles show the states NORMAL, CORRECT and WRONG in
 * that order. A tap (down, then up on it) while enabled calls the listener.
 */
public class CGAnswerButton extends TiledSprite
{
	private IToggleAnswerButtonClickListener mOnToggleClickListener;
	private boolean mEnabled = true;
	private boolean mPressed;
	
	public CGAnswerButton(float pX, float pY, ITiledTextureRegion pTiledTextureRegion)
	{
		super(pX, pY, pTiledTextureRegion, ResourceManager.getInstance().VBOM);
		setScale(ResourceManager.getInstance().GAME_SCALE);
	}
	
	public void setOnToggleClickListener(IToggleAnswerButtonClickListener pOnToggleClickListener)
	{
		mOnToggleClickListener = pOnToggleClickListener;
	}
	
	public void setState(ToggleState pState)
	{
		setCurrentTileIndex(pState.ordinal());
	}
	
	/**
	 * Only blocks taps; the shown state stays.
	 */
	public void setEnabled(boolean pEnabled)
	{
		mEnabled = pEnabled;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (!mEnabled)
			return false;
		
		if (pSceneTouchEvent.isActionDown())
		{
			mPressed = true;
		}
		else if (pSceneTouchEvent.isActionUp() && mPressed)
		{
			mPressed = false;
			if (mOnToggleClickListener != null && contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()))
				mOnToggleClickListener.onClick(this, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		return true;
	}
	
	public static enum ToggleState
	{
		NORMAL,
		CORRECT,
		WRONG;
	}
}
