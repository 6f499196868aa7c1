/*
 * Builds and runs the settings panel that SlideManager slides into view: a background, a close
 * arrow, sound and timer toggles, a sign-in toggle and a rate button. create() lays the pieces out
 * and leaves the panel hidden. onAttached and onDetached add and remove the controls' touch areas
 * on the SlideManager singleton, so the controls take touches only while the panel is in the scene
 * graph. show() copies the music, timer and sign-in states from the GameController singleton into
 * the toggles, and each listener writes the user's change back there. Closing goes through
 * SlideManager.onBackPressed, which finds no parent window here and closes the whole layer.
 */
package com.taldelin.whowantstobe.presentation.ui.slides;

import android.content.Intent;
import android.net.Uri;

import com.taldelin.whowantstobe.BaseGameActivity;
import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.interfaces.SlideLayer;
import com.taldelin.whowantstobe.presentation.listeners.IToggleButtonClickListener;
import com.taldelin.whowantstobe.presentation.managers.MusicManager;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.SoundsManager;
import com.taldelin.whowantstobe.presentation.objects.CGToggleButton;

import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public final class SettingsSlide extends SlideLayer
{
	/**
	 * The one shared panel object that SlideManager attaches to its window container.
	 */
	private static SettingsSlide 	INSTANCE;  

	private ResourceManager RM = ResourceManager.getInstance();
    private GameController gc = GameController.getInstance();
	
	private Sprite mSettingsBG;
	
	private CGToggleButton mSoundToggle;
	private CGToggleButton mTimerToggle;
	private CGToggleButton mSignInToggleButton;
	
	private ButtonSprite mRateAppButton;
	private ButtonSprite mCloseButton;
	
	private Sprite mRateAppTitle;
	
	
	
	/**
	 * Creates the panel lazily on first call; no locking guards the null check.
	 */
	public static SettingsSlide getInstance()
	{
		if (INSTANCE == null)
			INSTANCE = new SettingsSlide();
		return INSTANCE;
	}
	
	private SettingsSlide()
	{
		
	}
	
	@Override
	public void activate() 
	{
	}

	@Override
	public void create() 
	{
		
		// The singleton may still hang under the container from an earlier create; AndEngine
		// refuses to attach a child that already has a parent, so it is detached first.
		detachSelf();
		
		// The centre sits half the scaled height below the origin, so the scaled image spans y = 0
		// down to -height*GAME_SCALE; with height 400 and scale 1.5 the centre is at -300 and the
		// image covers 0 to -600.
		mSettingsBG = new Sprite(0, (-RM.menuScreenResources.SettingsBG.getHeight()/2)*RM.GAME_SCALE, RM.menuScreenResources.SettingsBG, RM.VBOM);
		mSettingsBG.setScale(RM.GAME_SCALE);
		
		attachChild(mSettingsBG);
		
		// Unscaled height; SlideManager.setPositions multiplies it by GAME_SCALE to get the
		// slide's start and end Y.
		Height = mSettingsBG.getHeight();
		
		// Every offset is multiplied by GAME_SCALE so the controls keep their place on the
		// background at any scale.
		mCloseButton = new ButtonSprite(215*RM.GAME_SCALE, -20*RM.GAME_SCALE, RM.menuScreenResources.CloseArrowButton, RM.VBOM);
		mCloseButton.setScale(RM.GAME_SCALE);
		mCloseButton.setOnClickListener(mCloseButton_onClick);
		attachChild(mCloseButton);
		
		mSoundToggle = new CGToggleButton(156*RM.GAME_SCALE, -255*RM.GAME_SCALE, RM.menuScreenResources.mToggleButtonTextureRegion);
		mSoundToggle.setOnToggleClickListener(mSoundToggle_onToggle);
		attachChild(mSoundToggle);
		
		mTimerToggle = new CGToggleButton(102*RM.GAME_SCALE, -255*RM.GAME_SCALE, RM.menuScreenResources.mToggleButtonTextureRegion);
		mTimerToggle.setOnToggleClickListener(mTimerToggle_onToggle);
		attachChild(mTimerToggle);
		
		mSignInToggleButton = new CGToggleButton(-130*RM.GAME_SCALE, -150*RM.GAME_SCALE, RM.menuScreenResources.mSignInGoogleToggleButtonTextureRegion);
		mSignInToggleButton.setOnToggleClickListener(mSignInToggle_onToggle);
	    attachChild(mSignInToggleButton);
		
	    mRateAppTitle = Helper.createSprite(-183*RM.GAME_SCALE, -150*RM.GAME_SCALE, RM.menuScreenResources.RateAppTitle);
	    mRateAppTitle.setScale(RM.GAME_SCALE);
	    attachChild(mRateAppTitle);
	    
	    mRateAppButton = new ButtonSprite(-215*RM.GAME_SCALE, -150*RM.GAME_SCALE, RM.menuScreenResources.RateAppButtonNormal, RM.menuScreenResources.RateAppButtonPushed, RM.VBOM);
		mRateAppButton.setScale(RM.GAME_SCALE);
		mRateAppButton.setOnClickListener(mRateAppButton_onClick);
		attachChild(mRateAppButton);
		
		// Starts hidden; SlideManager calls show() when it picks this panel.
		hide();
	}

	@Override
	public void deactivate() 
	{
	}
	
	@Override
	public void onAttached()
	{
		// Touch areas belong to the SlideManager layer, not to this entity, so they are added here
		// and removed again in onDetached.
		SlideManager.getInstance().registerTouchArea(mCloseButton);
		SlideManager.getInstance().registerTouchArea(mRateAppButton);
		SlideManager.getInstance().registerTouchArea(mSignInToggleButton);
		SlideManager.getInstance().registerTouchArea(mSoundToggle);
		SlideManager.getInstance().registerTouchArea(mTimerToggle);
		super.onAttached();
	}
	
	@Override
	public void onDetached()
	{
		SlideManager.getInstance().unregisterTouchArea(mCloseButton);
		SlideManager.getInstance().unregisterTouchArea(mRateAppButton);
		SlideManager.getInstance().unregisterTouchArea(mSoundToggle);
		SlideManager.getInstance().unregisterTouchArea(mTimerToggle);
		SlideManager.getInstance().unregisterTouchArea(mSignInToggleButton);
		
		// Only these two toggles are cleared, so create() must run again before show() touches
		// them.
		mSoundToggle 		= null;
		mTimerToggle 		= null;
		
		// Leaves the panel empty until create() rebuilds it.
		detachChildren();
	}
	
	@Override
	public SlideLayer getParentWindow() 
	{
		// No parent, so back from this panel closes the layer instead of opening another window.
		return null;
	}

	@Override
	public void hide() 
	{
		Helper.hide(this);
		
		// Keeps the close arrow from taking taps while the panel is hidden.
		mCloseButton.setEnabled(false);
		mCloseButton.setVisible(false);
	}

	@Override
	public void show() 
	{
		// Read on every show, so the toggles match any change made elsewhere since the last time
		// the panel opened.
		mSoundToggle.setEnabled	(gc.isMusicOn());
		mTimerToggle.setEnabled(gc.isTimerOn());
		mSignInToggleButton.setEnabled(gc.isSignedInGPS());
		
		Helper.show(this);
		
		mCloseButton.setEnabled(true);
		mCloseButton.setVisible(true);
	}
	
	
	private ButtonSprite.OnClickListener mCloseButton_onClick =  new ButtonSprite.OnClickListener()
	{
		@Override
		public void onClick(ButtonSprite pButtonSprite,	float pTouchAreaLocalX,	float pTouchAreaLocalY) 
		{
			SoundsManager.play(SoundsManager.CLOSE_BUTTON);
			// SlideManager ignores this while an animation runs, so rapid taps on the arrow cannot
			// start a second close.
			SlideManager.getInstance().onBackPressed();
		}
	};
	
	private IToggleButtonClickListener mSoundToggle_onToggle = new IToggleButtonClickListener()
    {
		@Override
		public void onOffClick(final CGToggleButton pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) 
		{
			SoundsManager.play(SoundsManager.TOGGLE_BUTTON);
			// Music stops before the off state is saved; switching on saves the state first and
			// only then starts the theme.
			MusicManager.stop(MusicManager.MAIN_THEME);
			gc.setMusicState(false);
		}

		@Override
		public void onOnClick(final CGToggleButton pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) 
		{
			SoundsManager.play(SoundsManager.TOGGLE_BUTTON);
			gc.setMusicState(true);
			MusicManager.play(MusicManager.MAIN_THEME);
		}
    };
    
    private IToggleButtonClickListener mTimerToggle_onToggle = new IToggleButtonClickListener()
    {
		@Override
		public void onOffClick(final CGToggleButton pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) 
		{
			SoundsManager.play(SoundsManager.TOGGLE_BUTTON);
			gc.setTimerState(false);
		}

		@Override
		public void onOnClick(final CGToggleButton pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) 
		{
			SoundsManager.play(SoundsManager.TOGGLE_BUTTON);
			gc.setTimerState(true);
		}
    };
    
    private ButtonSprite.OnClickListener mRateAppButton_onClick =  new ButtonSprite.OnClickListener()
	{
		@Override
		public void onClick(ButtonSprite pButtonSprite,	float pTouchAreaLocalX,	float pTouchAreaLocalY) 
		{
			// Without a connection the tap does nothing: no browser opens and the rate flag stays
			// as it is.
			if (Helper.hasConnection(BaseGameActivity.BaseGameActivityLink))
			{
				try 
				{
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://rate.example/app"));
				    BaseGameActivity.BaseGameActivityLink.startActivity(browserIntent);
					// Cleared only after startActivity returns; if it throws, the empty catch
					// leaves the flag unchanged.
					GameController.getInstance().setShowRateDialogFlag(false);
				} 
				catch (Exception e) {}
			}
		}
	};
	
	private IToggleButtonClickListener mSignInToggle_onToggle = new IToggleButtonClickListener()
    {
		@Override
		public void onOffClick(final CGToggleButton pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) 
		{
			// Unlike the other toggles, no click sound plays; the request goes straight to
			// GameController.
			gc.SignOutGPS();
		}

		@Override
		public void onOnClick(final CGToggleButton pButtonSprite,float pTouchAreaLocalX, float pTouchAreaLocalY) 
		{
			gc.beginUserInitiatedSignInGPS();
		}
    };

}
