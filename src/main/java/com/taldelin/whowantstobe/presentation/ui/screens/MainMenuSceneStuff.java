/*
 * Builds the main menu layer: a logo over its background on the right, and four buttons for play,
 * achievements, leaderboards and settings laid along the vertical centre line. Each button leads
 * to another screen, a slide or a GameController call. onAttached creates every sprite and
 * registers the buttons as touch areas on the parent scene, so the entity must be attached to a
 * Scene first. toggle then shows or hides the buttons and enables or disables them as a group.
 * onDetached unregisters the buttons from MainUIScene and drops the children, and the next attach
 * rebuilds everything from ResourceManager.
 */
package com.taldelin.whowantstobe.presentation.ui.screens;

import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.presentation.interfaces.IScreenStuff;
import com.taldelin.whowantstobe.presentation.managers.MusicManager;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;
import com.taldelin.whowantstobe.presentation.managers.SoundsManager;
import com.taldelin.whowantstobe.presentation.objects.CGSprite;
import com.taldelin.whowantstobe.presentation.ui.scenes.MainUIScene;
import com.taldelin.whowantstobe.presentation.ui.slides.SettingsSlide;
import com.taldelin.whowantstobe.presentation.ui.slides.SlideManager;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.ButtonSprite.OnClickListener;
import org.andengine.entity.sprite.Sprite;

public final class MainMenuSceneStuff extends Entity implements IScreenStuff {
/**
 * Created on the first getInstance call and returned unchanged after that; nothing here resets it.
 */
private static MainMenuSceneStuff INSTANCE;
private ResourceManager RM=ResourceManager.getInstance();

private CGSprite mLogotypeBG;
private Sprite mLogotype;

private ButtonSprite mPlayButton; 
private ButtonSprite mAchievementsButton;
private ButtonSprite mLeaderboardsButton;
private ButtonSprite mSettingsButton;


public static MainMenuSceneStuff getInstance() {
        if(INSTANCE == null) {
                INSTANCE = new MainMenuSceneStuff();
        }
        return INSTANCE;
}
@Override
public void onAttached() {

	//MenuLogotypeBG
	mLogotypeBG = Helper.createCGSprite(
		RM.CAMERA_WIDTH - RM.menuScreenResources.LogoBG.getWidth()/2*RM.GAME_SCALE,
		RM.CAMERA_CENTER_Y+RM.GAME_SCALE*10,
		RM.menuScreenResources.LogoBG);
	// The x set above keeps the background's right side at the camera's right edge. With camera
	// width 800, a 200-wide region and GAME_SCALE 1.5, x = 800 - 200/2*1.5 = 650, since division
	// and multiplication bind left to right. Its y is offset by 10*GAME_SCALE from the logo's
	// centre.
	this.attachChild(mLogotypeBG);

	//MenuLogotype
	mLogotype = Helper.createSprite(
		RM.CAMERA_WIDTH - RM.menuScreenResources.Logo.getWidth()/2*RM.GAME_SCALE,
		RM.CAMERA_CENTER_Y,
		RM.menuScreenResources.Logo);
	// Attached after the background so it is drawn over it; both use the same right-edge rule for
	// x.
	this.attachChild(mLogotype);

	//MenuPlayButton
	mPlayButton = new ButtonSprite(
		RM.CAMERA_CENTER_X+RM.GAME_SCALE*10,
		RM.CAMERA_CENTER_Y,
		RM.menuScreenResources.MenuPlayButtonNormal,
		RM.menuScreenResources.MenuPlayButtonPushed,
		RM.VBOM);

	// Scaling by GAME_SCALE matches the hard-coded offsets, which are also multiplied by
	// GAME_SCALE, so the spacing between buttons keeps its proportions.
	mPlayButton.setScale(RM.GAME_SCALE);
	// With updates ignored the engine skips onUpdate for the button, so modifiers or update
	// handlers added to it would not run.
	mPlayButton.setIgnoreUpdate(true);
	// The listener fields are initialised when the instance is constructed, before any onAttached
	// call, so they are already set here.
	mPlayButton.setOnClickListener(mPlayButton_onClick);
	this.attachChild(mPlayButton);
	
	// Along the centre line, the x positions from left to right are settings at 50, achievements
	// at centre-120, leaderboards at centre-55 and play at centre+10, each times GAME_SCALE.
	mAchievementsButton = new ButtonSprite(
		RM.CAMERA_CENTER_X - 120*RM.GAME_SCALE,
		RM.CAMERA_CENTER_Y,
		RM.menuScreenResources.MenuAchievementsButtonNormal,
		RM.menuScreenResources.MenuAchievementsButtonPushed,
		RM.VBOM);

	mAchievementsButton.setScale(RM.GAME_SCALE);
	mAchievementsButton.setIgnoreUpdate(true);
	mAchievementsButton.setOnClickListener(mAchievementsButton_onClick);
	this.attachChild(mAchievementsButton);
	
	mLeaderboardsButton = new ButtonSprite(
		RM.CAMERA_CENTER_X - 55*RM.GAME_SCALE,
		RM.CAMERA_CENTER_Y,
		RM.menuScreenResources.MenuLeaderboardsButtonNormal,
		RM.menuScreenResources.MenuLeaderboardsButtonPushed,
		RM.VBOM);

	mLeaderboardsButton.setScale(RM.GAME_SCALE);
	mLeaderboardsButton.setIgnoreUpdate(true);
	mLeaderboardsButton.setOnClickListener(mLeaderboardsButton_onClick);
	this.attachChild(mLeaderboardsButton);
	
	// This button is given only one texture region, so its pressed look comes from shrinking it
	// rather than from a second image.
	mSettingsButton = new ButtonSprite(
		RM.GAME_SCALE*50,
		RM.CAMERA_CENTER_Y,
		RM.menuScreenResources.MenuSettingsButton,
		RM.VBOM){
		@Override
		protected void changeState(State pState) {
			// The parent call updates mState first; testing it before that would read the old
			// state.
			super.changeState(pState);
			if (mState==State.PRESSED)
				setScale(RM.BUTTON_SCALE_MIN);
			else				
				setScale(RM.GAME_SCALE);
		}
	};

	mSettingsButton.setScale(RM.GAME_SCALE);
	mSettingsButton.setIgnoreUpdate(true);
	mSettingsButton.setOnClickListener(mSettingsButton_onClick);
	// The registrations below cast the parent to Scene, so this entity has to be attached directly
	// to a Scene; a button that is not registered there never receives clicks.
	this.attachChild(mSettingsButton);


	((Scene)getParent()).registerTouchArea(mPlayButton);
	((Scene)getParent()).registerTouchArea(mAchievementsButton);
	((Scene)getParent()).registerTouchArea(mLeaderboardsButton);
	((Scene)getParent()).registerTouchArea(mSettingsButton);
}

@Override
public void onDetached() {
	// The parent is already unset here; the buttons were registered on the main scene, which
	// hosts this entity, and must not stay there as touch areas.
	MainUIScene.getInstance().unregisterTouchArea(mPlayButton);
	MainUIScene.getInstance().unregisterTouchArea(mAchievementsButton);
	MainUIScene.getInstance().unregisterTouchArea(mLeaderboardsButton);
	MainUIScene.getInstance().unregisterTouchArea(mSettingsButton);
// Runs after the unregistering, so no detached button is left behind as a touch area.
this.detachChildren();
	
	// Only the play button and the logo reference are cleared. toggle uses mPlayButton, so it must
	// not be called again until onAttached has rebuilt it.
	mPlayButton.setOnClickListener(null);
	mPlayButton=null;
	
	mLogotype=null;
}
@Override
public void recreateTexts(){
}
/**
 * Visibility and enabled state are switched together so hidden buttons cannot take clicks. Showing
 * also starts the main theme.
 */
@Override
public void toggle(boolean pToggle) {
	if(pToggle) {
		MusicManager.play(MusicManager.MAIN_THEME);
		Helper.show(this);
	} else {
		Helper.hide(this);
	}
	
	// Enabled and visible are set together for each button, so every button ends up in the state
	// given by pToggle.
	mPlayButton.setEnabled(pToggle);
	mPlayButton.setVisible(pToggle);
	
	mAchievementsButton.setEnabled(pToggle);
	mAchievementsButton.setVisible(pToggle);
	
	mLeaderboardsButton.setEnabled(pToggle);
	mLeaderboardsButton.setVisible(pToggle);
	
	mSettingsButton.setEnabled(pToggle);
	mSettingsButton.setVisible(pToggle);
}
//Events
	private OnClickListener mPlayButton_onClick = new OnClickListener() { 
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Switches the main scene to the game-selection screen; the click sound plays after
			// that call returns.
			MainUIScene.getInstance().show(Scenes.SELECT_GAME_SCREEN_ALT_ID);
			SoundsManager.play(SoundsManager.MENU_BUTTON);
		}
	};
	private OnClickListener mSettingsButton_onClick = new OnClickListener() { 
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Slides the settings panel in from the left over MainUIScene, animated with a
			// move-on-Y modifier.
			SlideManager.getInstance().show(SettingsSlide.getInstance(), SlideManager.SHOW_LEFT, MainUIScene.getInstance(), SlideManager.ModType.MoveYModifier);
			SoundsManager.play(SoundsManager.MENU_BUTTON);
		}
	};
	private OnClickListener mAchievementsButton_onClick = new OnClickListener() { 
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// Unlike play and settings, the sound here is played before control passes to
			// GameController.
			SoundsManager.play(SoundsManager.MENU_BUTTON);
			GameController.getInstance().showAchievements();
		}
	};
	private OnClickListener mLeaderboardsButton_onClick = new OnClickListener() { 
		@Override
		public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			SoundsManager.play(SoundsManager.MENU_BUTTON);
			GameController.getInstance().showLeaderboards();
		}
	};

}
