/*
 * Switches between the game's screens by hiding every held screen and then toggling one on.
 * attachTo adds the five held screens to a layer, which must happen before they are drawn; the
 * main menu screen is not attached here and is toggled separately. Every show method calls hide,
 * which also sets the current screen id in Scenes to NONE_SCENE_ID before the new id is set.
 */
package com.taldelin.whowantstobe.presentation.managers;

import com.taldelin.whowantstobe.presentation.ui.screens.GameOverScreenStuff;
import com.taldelin.whowantstobe.presentation.ui.screens.GameScreenStuff;
import com.taldelin.whowantstobe.presentation.ui.screens.MainMenuSceneStuff;
import com.taldelin.whowantstobe.presentation.ui.screens.SelectGameSceneAltStuff;
import com.taldelin.whowantstobe.presentation.ui.screens.SelectGameTypeSceneStuff;
import com.taldelin.whowantstobe.presentation.ui.screens.SelectHintSceneStuff;

import org.andengine.entity.Entity;

public final class ScreenManager {

	private static SelectGameSceneAltStuff mSelectGameAltScreen = SelectGameSceneAltStuff.getInstance();
	private static SelectGameTypeSceneStuff mSelectGameTypeScreen = SelectGameTypeSceneStuff.getInstance();
	private static SelectHintSceneStuff mSelectHintScreen = new SelectHintSceneStuff();
	private static GameScreenStuff mGameScreen = GameScreenStuff.getInstance();
	private static GameOverScreenStuff mGameOverScreen = GameOverScreenStuff.getInstance();
	
	public static boolean isLoaded = false;
	
	/**
	 * The main menu screen is not among those toggled off here.
	 */
	public static void hide() {
		mSelectGameAltScreen.toggle(false);
		mSelectGameTypeScreen.toggle(false);
		mSelectHintScreen.toggle(false);
		mGameScreen.toggle(false);
		mGameOverScreen.toggle(false);
		
		Scenes.setCurrentScreen(Scenes.NONE_SCENE_ID);
	}

	public static void attachTo(final Entity pLayer) {
		pLayer.attachChild(mSelectGameAltScreen);
		pLayer.attachChild(mSelectGameTypeScreen);
		pLayer.attachChild(mSelectHintScreen);
		pLayer.attachChild(mGameScreen);
		pLayer.attachChild(mGameOverScreen);
	}
	
	public static void showMainMenuScreen() {
		hide();
		MainMenuSceneStuff.getInstance().toggle(true);
		Scenes.setCurrentScreen(Scenes.MAIN_MENU_SCREEN_ID);
	}
	
	public static void showSelectGameAltScreen() {
		// hide leaves the main menu screen alone, so methods that switch away from it turn it off
		// here. showSelectHintScreen, showGameScreen and showGameOverScreen do not do this.
		MainMenuSceneStuff.getInstance().toggle(false);
		hide();
		Scenes.setCurrentScreen(Scenes.SELECT_GAME_SCREEN_ALT_ID);
		mSelectGameAltScreen.toggle(true);
	}
	
	public static void showSelectHintScreen() {
		hide();
		Scenes.setCurrentScreen(Scenes.SELECT_HINT_SCREEN_ID);
		mSelectHintScreen.toggle(true);
	}
	
	public static void showGameScreen() {
		hide();
		Scenes.setCurrentScreen(Scenes.GAME_SCREEN_ID);
		mGameScreen.toggle(true);
	}
	
	public static void showGameOverScreen() {
		hide();
		Scenes.setCurrentScreen(Scenes.GAME_OVER_SCREEN_ID);
		mGameOverScreen.toggle(true);
	}

	public static void showSelectGameTypeScreen() {
		MainMenuSceneStuff.getInstance().toggle(false);
		hide();
		Scenes.setCurrentScreen(Scenes.SELECT_GAME_TYPE_SCREEN_ID);
		mSelectGameTypeScreen.toggle(true);
		
	}
	
}
