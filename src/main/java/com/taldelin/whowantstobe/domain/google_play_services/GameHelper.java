package com.taldelin.whowantstobe.domain.google_play_services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Keeps a Games API client connected while the activity is started. The client connects on start
 * only if the player signed in before and did not sign out since; that fact is kept in this
 * helper's SharedPreferences, so it survives a restart of the app. Otherwise only the player's
 * own request (beginUserInitiatedSignIn) connects it.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final int CLIENT_GAMES = 0x01;

    private static final String PREFS_NAME = "GameHelper";
    private static final String KEY_SIGNED_IN = "SignedIn";

    /** Told how each sign-in ends. */
    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    /** Why the last sign-in failed. */
    public static class SignInFailureReason {
        private final int mServiceErrorCode;

        public SignInFailureReason(int serviceErrorCode) {
            mServiceErrorCode = serviceErrorCode;
        }

        public int getServiceErrorCode() {
            return mServiceErrorCode;
        }
    }

    private Activity mActivity;
    private final int mRequestedClients;
    private GoogleApiClient mGoogleApiClient;
    private GameHelperListener mListener;
    private SignInFailureReason mSignInFailureReason;

    public GameHelper(Activity activity, int clientsToUse) {
        mActivity = activity;
        mRequestedClients = clientsToUse;
    }

    /** Builds the client. Call it once, before onStart. */
    public void setup(GameHelperListener listener) {
        mListener = listener;
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mActivity, this, this);
        if ((mRequestedClients & CLIENT_GAMES) != 0) {
            builder.addApi(Games.API);
        }
        mGoogleApiClient = builder.build();
    }

    public void onStart(Activity activity) {
        mActivity = activity;
        if (wasSignedIn()) {
            mGoogleApiClient.connect();
        }
    }

    /** Disconnects without signing out, so the next onStart connects again. */
    public void onStop() {
        mGoogleApiClient.disconnect();
    }

    public void beginUserInitiatedSignIn() {
        mSignInFailureReason = null;
        mGoogleApiClient.connect();
    }

    public void signOut() {
        setSignedIn(false);
        mGoogleApiClient.disconnect();
    }

    /** Connects afresh if the player is signed in. */
    public void reconnectClient() {
        mGoogleApiClient.disconnect();
        if (wasSignedIn()) {
            mGoogleApiClient.connect();
        }
    }

    public GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    /**
     * Only the Games client is used (no multiplayer), so a connection never brings an invitation.
     */
    public String getInvitationId() {
        return null;
    }

    public SignInFailureReason getSignInError() {
        return mSignInFailureReason;
    }

    public boolean hasSignInError() {
        return mSignInFailureReason != null;
    }

    public boolean isSignedIn() {
        return mGoogleApiClient.isConnected();
    }

    /**
     * Sign-in opens no screen of this helper's own, so no activity result is meant for it. The
     * achievements and leaderboards screens (5001) need nothing back either.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        mSignInFailureReason = null;
        setSignedIn(true);
        mListener.onSignInSucceeded();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The connection dropped without a sign-out, so it is made again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        mSignInFailureReason = new SignInFailureReason(result.getErrorCode());
        mListener.onSignInFailed();
    }

    private boolean wasSignedIn() {
        return mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_SIGNED_IN, false);
    }

    private void setSignedIn(boolean signedIn) {
        SharedPreferences.Editor editor = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_SIGNED_IN, signedIn);
        editor.apply();
    }
}
