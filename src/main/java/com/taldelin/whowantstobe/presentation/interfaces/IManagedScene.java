/*
 * Base scene whose load, show, hide and unload steps are wrapped so they also update the current
 * screen id and the scene's update and interaction state. A positive minimum time in the first
 * constructor marks the scene as having a loading screen. Unloading only happens after a load that
 * set isLoaded, and the subclass hook then runs on the engine update thread.
 */
package com.taldelin.whowantstobe.presentation.interfaces;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import org.andengine.entity.scene.Scene;

public abstract class IManagedScene extends Scene
{
    protected boolean isLoaded = false;
    public boolean willHandle_isLoaded;
	public float minLoadingScreenTime;
	public boolean hasLoadingScreen = false;
	public float elapsedLoadingScreenTime = 0;
    protected boolean mCanInteract;

	public void setInteract(boolean canInteract)
	{
		mCanInteract = canInteract;
	}

	/**
	 * This constructor leaves mCanInteract false until setInteract is called.
	 */
	public IManagedScene(float pLoadingScreenMinimumSecondsShown)
	{
		super();
		willHandle_isLoaded = false;
		minLoadingScreenTime = pLoadingScreenMinimumSecondsShown;
		if (minLoadingScreenTime > 0)
			hasLoadingScreen = true;
	}

    public abstract Scene onLoadingScreenLoadAndShown();

    public abstract void onLoadingScreenUnloadAndHidden();

    public abstract void onLoadScene();

    public abstract void onShowScene();

    public abstract void onHideScene();

    public abstract void onUnloadScene();

    public abstract boolean onKeyDown(int pKeyCode);

    public abstract int getSceneID();

	/**
	 * Leaves minLoadingScreenTime at 0, so there is no loading screen, and allows interaction from
	 * the start.
	 */
	public IManagedScene()
	{
		super();
		mCanInteract = true;
	}

	public void onShowManagedScene()
	{
		this.setIgnoreUpdate(false);
		Scenes.setCurrentScreen(this.getSceneID());
		this.onShowScene();
	}

	public void onHideManagedScene()
	{
		this.setIgnoreUpdate(true);
        mCanInteract = false;
		this.onHideScene();
	}

	/**
	 * Loads once only if willHandle_isLoaded is true. Otherwise isLoaded stays false and
	 * onLoadScene runs on every call. The current screen is NONE_SCENE_ID while loading.
	 */
	public void onLoadManagedScene()
	{
		if (!isLoaded)
		{
            Scenes.setCurrentScreen(Scenes.NONE_SCENE_ID);
			    this.onLoadScene();
			if (willHandle_isLoaded)
			{   isLoaded = true;
				this.setIgnoreUpdate(true);
			}
		}
	}

	public void onUnloadManagedScene()
	{
		if (isLoaded)
			{
                // Cleared before queuing, so a second call cannot queue another unload.
                isLoaded = false;
                ResourceManager.getInstance().ENGINE.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        onUnloadScene();
                    }
                });

            }
	}
}
