/*
 * Maps numeric screen ids to scenes and tracks which screen is current. LoadScene resolves an id
 * to a scene and hands it to SceneManager.loadScene. setCurrentScreen moves the current id into
 * the previous one, and the boolean checks compare only against the current id. The id values are
 * not contiguous.
 */
package com.taldelin.whowantstobe.presentation.managers;

import com.taldelin.whowantstobe.presentation.interfaces.IManagedScene;
import com.taldelin.whowantstobe.presentation.ui.scenes.MainUIScene;

public final class Scenes {
	public static final int NONE_SCENE_ID = 0;
	public static final int MAIN_SCENE_ID = 1;
	public static final int MAIN_MENU_SCREEN_ID = 2;
	public static final int SELECT_GAME_SCREEN_ID = 3;
	public static final int SELECT_HINT_SCREEN_ID = 4;
	public static final int GAME_SCREEN_ID = 6;
	public static final int GAME_OVER_SCREEN_ID = 8;
	public static final int SELECT_GAME_SCREEN_ALT_ID = 9;
	public static final int SELECT_GAME_TYPE_SCREEN_ID = 10;
	
	
	private static int mCurrentScreen = NONE_SCENE_ID;

	private static int mPrevScreen = NONE_SCENE_ID;
	
	public static void LoadScene(final int pSceneID) {
		IManagedScene mScene = null;

		// Only MAIN_SCENE_ID is mapped here; any other id leaves mScene null.
		switch(pSceneID){
			case MAIN_SCENE_ID:
				mScene = MainUIScene.getInstance();
				break;
			
		}
		
		SceneManager.getInstance().loadScene(mScene);
		
		
		
	}
	
	public static void setCurrentScreen(final int pID) {
		// Example: ScreenManager.showGameScreen first calls hide, which records NONE_SCENE_ID (0),
		// and then records GAME_SCREEN_ID, leaving the previous id at 0 and the current id at 6.
		mPrevScreen = mCurrentScreen;
		mCurrentScreen = pID;
	}

	public static int getCurrentScreenID() {
		return mCurrentScreen;
	}
	
	public static int getPrevScreenID() {
		return mPrevScreen;
	}
	
	public static boolean isMainScreen() {
		return mCurrentScreen == MAIN_SCENE_ID;
	}
	
	public static boolean isMainMenuScreen() {
		return mCurrentScreen == MAIN_MENU_SCREEN_ID;
	}

	public static boolean isSelectGameScreen() {
		return mCurrentScreen == SELECT_GAME_SCREEN_ID;
	}
	
	public static boolean isSelectGameAltScreen() {
		return mCurrentScreen == SELECT_GAME_SCREEN_ALT_ID;
	}

	public static boolean isSelectGameTypeScreen() {
		return mCurrentScreen == SELECT_GAME_TYPE_SCREEN_ID;
	}
	
	
	public static boolean isSelectHintScreen() {
		return mCurrentScreen == SELECT_HINT_SCREEN_ID;
	}
	
	public static boolean isGameScreen() {
		return mCurrentScreen == GAME_SCREEN_ID;
	}

	public static boolean isGameOverScreen() {
		return mCurrentScreen == GAME_OVER_SCREEN_ID;
	}


		
}
