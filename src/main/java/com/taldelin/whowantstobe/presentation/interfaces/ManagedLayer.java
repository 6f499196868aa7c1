package com.taldelin.whowantstobe.presentation.interfaces;

import org.andengine.entity.scene.CameraScene;

/**
 * A layer scene that SceneManager puts on the camera's HUD. It is loaded on its first show; the
 * subclass draws its own backdrop, so the scene background is off.
 */
public abstract class ManagedLayer extends CameraScene
{
	private boolean mIsLoaded = false;
	
	public ManagedLayer()
	{
		super();
		setBackgroundEnabled(false);
	}
	
	public void onShowManagedLayer()
	{
		if (!mIsLoaded)
		{
			onLoadLayer();
			mIsLoaded = true;
		}
		onShowLayer();
	}
	
	public void onHideManagedLayer()
	{
		onHideLayer();
	}
	
	public abstract void onLoadLayer();
	
	public abstract void onUnloadLayer();
	
	public abstract void onShowLayer();
	
	public abstract void onHideLayer();
}
