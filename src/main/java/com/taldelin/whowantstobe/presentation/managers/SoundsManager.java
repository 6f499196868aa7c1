/*
 * Plays short interface sounds from three slots that reinit fills from ResourceManager; play and
 * stop skip empty or released slots, so calls before reinit do nothing. Volume is set on the
 * engine's shared sound manager. reinit sets it to full or zero from GameController's music
 * setting, and setEnable sets it to half or zero.
 */
package com.taldelin.whowantstobe.presentation.managers;

import com.taldelin.whowantstobe.domain.GameController;

import org.andengine.audio.sound.Sound;

public class SoundsManager {
	public static final int MENU_BUTTON = 0;
	public static final int CLOSE_BUTTON = 1;
	public static final int TOGGLE_BUTTON = 2;
	
	private static final Sound[] SOUNDS = new Sound[3];
	
	/**
	 * pSoundKey must be one of the three constants; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void play(final int pSoundKey) {
		if (SoundsManager.SOUNDS[pSoundKey] != null &&
			!SoundsManager.SOUNDS[pSoundKey].isReleased()) {
			SoundsManager.SOUNDS[pSoundKey].play();
		}
	}

	public static void reinit() {
		SoundsManager.SOUNDS[MENU_BUTTON] = ResourceManager.getInstance().Sound_MenuButton;
		SoundsManager.SOUNDS[CLOSE_BUTTON] = ResourceManager.getInstance().Sound_CloseButton;
		SoundsManager.SOUNDS[TOGGLE_BUTTON] = ResourceManager.getInstance().Sound_ToggleButton;
		
		if (GameController.getInstance().isMusicOn()) {
			ResourceManager.getInstance().ENGINE.getSoundManager().setMasterVolume(1.0f);
		} else {
			ResourceManager.getInstance().ENGINE.getSoundManager().setMasterVolume(0f);
		}
		
	}

	public static void stop() {
		for (int i = 0; i < SoundsManager.SOUNDS.length; i++) {
			stop (i);
		}
	}
	
	public static void setEnable(boolean pEnable) {
		if (pEnable) {
			// Enabling sets 0.5, not the 1.0 that reinit uses, so the volume depends on which of
			// the two ran last.
			ResourceManager.getInstance().ENGINE.getSoundManager().setMasterVolume(0.5f);
		} else {
			ResourceManager.getInstance().ENGINE.getSoundManager().setMasterVolume(0f);
		}
	}
	
	public static void stop(final int pSoundKey) {
		if (SoundsManager.SOUNDS[pSoundKey] != null &&
			!SoundsManager.SOUNDS[pSoundKey].isReleased()) {
			SoundsManager.SOUNDS[pSoundKey].stop();
		}
	}
}
