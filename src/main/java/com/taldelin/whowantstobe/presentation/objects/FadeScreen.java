package com.taldelin.whowantstobe.presentation.objects;

import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.domain.helpers.ICGListener;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

/**
 * A full-camera overlay in one colour, hidden between fades. start() fades it in, calls the middle
 * callback while the screen is covered, fades it out and then calls the finished callback. A new
 * start() replaces the callbacks and fades in again from transparent.
 */
public class FadeScreen extends Rectangle
{
	private static final float FADE_DURATION = 0.5f;
	
	private final AlphaModifier mFadeIn = new AlphaModifier(FADE_DURATION, 0.0f, 1.0f);
	private final AlphaModifier mFadeOut = new AlphaModifier(FADE_DURATION, 1.0f, 0.0f);
	
	private ICGListener mMiddleCallback;
	private ICGListener mFinishedCallback;
	
	public FadeScreen(Color pColor)
	{
		super(ResourceManager.getInstance().CAMERA_CENTER_X, ResourceManager.getInstance().CAMERA_CENTER_Y,
				ResourceManager.getInstance().CAMERA_WIDTH, ResourceManager.getInstance().CAMERA_HEIGHT,
				ResourceManager.getInstance().VBOM);
		setColor(pColor);
		setAlpha(0);
		setVisible(false);
		
		mFadeIn.addModifierListener(new IEntityModifier.IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
			{
				mMiddleCallback.call();
				mFadeOut.reset(FADE_DURATION, 1.0f, 0.0f);
			}
		});
		
		mFadeOut.addModifierListener(new IEntityModifier.IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
			{
				setVisible(false);
				mFinishedCallback.call();
			}
		});
		
		// Both stay registered and idle until reset.
		Helper.addModifier(this, mFadeIn);
		Helper.addModifier(this, mFadeOut);
	}
	
	public void start(ICGListener pMiddleCallback, ICGListener pFinishedCallback)
	{
		mMiddleCallback = pMiddleCallback;
		mFinishedCallback = pFinishedCallback;
		
		mFadeOut.mFinished = true;
		setAlpha(0);
		setVisible(true);
		mFadeIn.reset(FADE_DURATION, 0.0f, 1.0f);
	}
}
