/*
 * Draws one horizontal poll bar whose left end stays at a fixed X while its width follows a
 * percentage.
 */
package com.taldelin.whowantstobe.presentation.ui.slides.AudienceHelpSlide;

import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

public class ProgressBar extends Entity
{
	private ResourceManager RM = ResourceManager.getInstance();

	private Sprite mProgressBar;

	/**
	 * X of the bar's left end; the entity's own X is its centre and is recomputed from this value.
	 */
	private float position_X;
	private float mProgressBarWidth;


	public ProgressBar(float pX, float pY)
	{
		setY(pY);

		mProgressBar = Helper.createSpriteWithDither(0, 0, RM.gameScreenResources.AudienceHelpProgressBar);
		this.attachChild(mProgressBar);

		position_X = pX;
		mProgressBarWidth = mProgressBar.getWidth();

		setPercents(0);
	}// ProgressBar


	public void setPercents(int pPercents)
	{
		if (pPercents <= 0)
		{
			mProgressBar.setWidth(0);
		}
		else
		{
			// Example: a full width of 200 at 30 percent gives width 60 and X = position_X + 30 *
			// GAME_SCALE, which keeps the left end fixed. Input of zero or less only zeroes the
			// width and leaves X as it was.
			mProgressBar.setWidth(mProgressBarWidth * pPercents / 100);
			setX(position_X + (mProgressBar.getWidth() / 2) * RM.GAME_SCALE);
		}
	}// setPercents

}// ProgressBar
