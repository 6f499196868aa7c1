package com.taldelin.whowantstobe.presentation.objects;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The seconds left, drawn with the digit tiles (tile i is digit i) over the timer background. The
 * digits are turned 90 degrees like the game's texts. Below 10 only one digit shows, centred.
 */
public class TimerCount extends Entity
{
	private ResourceManager RM = ResourceManager.getInstance();
	
	private TiledSprite mTens;
	private TiledSprite mUnits;
	private float mDigitWidth;
	
	public TimerCount(float pX, float pY, ITextureRegion pBackgroundTextureRegion)
	{
		super(pX, pY);
		
		Sprite background = new Sprite(0, 0, pBackgroundTextureRegion, RM.VBOM);
		background.setScale(RM.GAME_SCALE);
		attachChild(background);
		
		Entity digits = new Entity();
		digits.setScale(RM.GAME_SCALE);
		digits.setRotation(90);
		attachChild(digits);
		
		mTens = new TiledSprite(0, 0, RM.gameScreenResources.mDigitsTextureRegion, RM.VBOM);
		mUnits = new TiledSprite(0, 0, RM.gameScreenResources.mDigitsTextureRegion, RM.VBOM);
		mDigitWidth = mUnits.getWidth();
		mTens.setX(-mDigitWidth / 2);
		digits.attachChild(mTens);
		digits.attachChild(mUnits);
		
		updateTimer(0);
	}
	
	/**
	 * Called from the game's CountDownTimer on the UI thread.
	 */
	public void updateTimer(int pSeconds)
	{
		mTens.setCurrentTileIndex(pSeconds / 10 % 10);
		mTens.setVisible(pSeconds >= 10);
		mUnits.setCurrentTileIndex(pSeconds % 10);
		mUnits.setX(pSeconds >= 10 ? mDigitWidth / 2 : 0);
	}
}
