/*
 * Keeps one looping background track out of three slots, which reinit fills from ResourceManager;
 * play ignores empty or released slots, so it does nothing before reinit. Switching to a new track
 * stops it, registers a shared prepared listener and prepares the player asynchronously, and the
 * listener then loops, rewinds and starts whatever MusicToPlay points at. mCurrentMusicID records
 * the track whose preparation was started, and pause, resume and stop act only on it. When music
 * is off in GameController, play only sets the master volume to zero and leaves the current id
 * unchanged.
 */
package com.taldelin.whowantstobe.presentation.managers;

import android.media.MediaPlayer;

import com.taldelin.whowantstobe.domain.GameController;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.exception.MusicReleasedException;

public class MusicManager {
	public static final int MAIN_THEME = 0;
	public static final int GAME_THEME = 1;
	public static final int MAIN_THEME_GAME_OVER = 2;
	
	/**
	 * Index into MUSIC of the track last prepared; -1 means none, and pause, resume and stop check
	 * for -1 before indexing.
	 */
	private static int mCurrentMusicID = -1;
	private static final Music[] MUSIC = new Music[3];
	private static Music MusicToPlay;

	/**
	 * MusicToPlay is read when preparation finishes, not when it starts, so a later play call that
	 * repoints MusicToPlay changes which track this starts.
	 */
	private static final MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
		public void onPrepared(final MediaPlayer mp) {
			MusicManager.MusicToPlay.setLooping(true);
			MusicManager.MusicToPlay.seekTo(0);
			MusicManager.MusicToPlay.play();
		}
	};

	public static void pause() {
		if (MusicManager.mCurrentMusicID != -1 && MusicManager.MUSIC[mCurrentMusicID] != null &&
				!MusicManager.MUSIC[mCurrentMusicID].isReleased()) {
			MusicManager.MUSIC[mCurrentMusicID].pause();
		}
	}

	public static void play(int pMusicKey) {
		if (MusicManager.MUSIC[pMusicKey] == null ||
			MusicManager.MUSIC[pMusicKey].isReleased()) 
			return;
		
		// Example: with GAME_THEME current, play(GAME_THEME) continues the paused player, while
		// play(MAIN_THEME) stops the main theme and prepares it again from the start.
		if (mCurrentMusicID != pMusicKey) {
			MusicManager.MusicToPlay = MusicManager.MUSIC[pMusicKey];
			
			MusicManager.MusicToPlay.getMediaPlayer().setOnPreparedListener(mOnPreparedListener);
			if (GameController.getInstance().isMusicOn()) {
				ResourceManager.getInstance().ENGINE.getMusicManager().setMasterVolume(1.0f);
				
				// MediaPlayer can be prepared again only from the stopped state, so stop must come
				// before prepareAsync; otherwise prepareAsync throws the IllegalStateException
				// caught below.
				MusicManager.MusicToPlay.stop();
				try {
					MusicManager.MusicToPlay.getMediaPlayer().prepareAsync();
					// Set only after prepareAsync returns, so a failed preparation leaves the
					// previous id in place.
					mCurrentMusicID = pMusicKey;
				} catch (MusicReleasedException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			} else {
				ResourceManager.getInstance().ENGINE.getMusicManager().setMasterVolume(0f);
			}
		} else {
			// Same track as before, so the already prepared player continues from where it paused.
			// Its own slot is used: MusicToPlay may since point at a track requested with music off.
			MusicManager.MUSIC[pMusicKey].play();
		}
	}
	
	public static void reinit() {
		MusicManager.MusicToPlay = null;
		// The new tracks are not prepared yet, so no id stays current.
		MusicManager.mCurrentMusicID = -1;
		
		MusicManager.MUSIC[MAIN_THEME] = ResourceManager.getInstance().Music_MainTheme;
		MusicManager.MUSIC[GAME_THEME] = ResourceManager.getInstance().Music_GameTheme;
		MusicManager.MUSIC[MAIN_THEME_GAME_OVER] = ResourceManager.getInstance().Music_GameTheme_GameOver;
	}

	public static void resume() {
		if (mCurrentMusicID != -1 && MusicManager.MUSIC[mCurrentMusicID] != null) {
			// Passes the current id, so play takes the same-track branch and continues the paused
			// player.
			play (mCurrentMusicID);
		}
	}

	public static void stop(int id) {
		if (mCurrentMusicID == id && MusicManager.mCurrentMusicID != -1 &&
			MusicManager.MUSIC[mCurrentMusicID] != null &&
		    !MusicManager.MUSIC[mCurrentMusicID].isReleased()) {
			MusicManager.MUSIC[mCurrentMusicID].stop();
			// Cleared so that the next play of this id prepares the track again, since this branch
			// stopped the player.
			mCurrentMusicID = -1;
		}
	}
}
