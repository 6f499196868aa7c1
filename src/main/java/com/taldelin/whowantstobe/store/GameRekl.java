/*
 * Pairs a pack with how many games remain for access unlocked by watching an ad.
 */
package com.taldelin.whowantstobe.store;

import java.io.Serializable;

public class GameRekl implements Serializable {

	public Game game;
	
	public int games_count;
	
	public GameRekl(Game pGame, int pGames_count) {
		game = pGame;
		games_count = pGames_count;
	}

}
