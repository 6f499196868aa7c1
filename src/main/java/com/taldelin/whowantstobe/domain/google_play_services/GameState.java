package com.taldelin.whowantstobe.domain.google_play_services;

/**
 * The listener GooglePlayServicesManager gives its GameHelper. The game asks GameHelper.isSignedIn
 * whenever it needs the sign-in state, so nothing has to be done or kept when a sign-in ends.
 */
public class GameState implements GameHelper.GameHelperListener {

    private static GameState INSTANCE = new GameState();

    private GameState() {
    }

    public static GameState getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
    }
}
