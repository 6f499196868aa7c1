/*
 * Wraps a GameHelper for one Activity and forwards lifecycle calls, sign-in state and API client
 * access to it. prepareGoogleStuff creates the helper. It must run before start, stop,
 * getApiClient or any other forwarding method, because they dereference the helper without a null
 * check. destroy stops the helper and drops it. Calls that open screens or change sign-in state
 * are posted to the activity's UI thread, and the show methods start sign-in instead when the
 * player is not signed in.
 */
package com.taldelin.whowantstobe.domain.google_play_services;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class GooglePlayServicesManager {

    private Activity activity;
    private GameHelper mGameHelper;

    public GooglePlayServicesManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Thanks to the null check, destroy can run before prepareGoogleStuff or run twice; afterwards
     * prepareGoogleStuff must run again before any other call.
     */
    public void destroy() {
        if (mGameHelper != null) {
            mGameHelper.onStop();
            mGameHelper = null;
        }
    }

    public void stop() {
        mGameHelper.onStop();
    }

    public void start() {
        mGameHelper.onStart(activity);
    }

    public void prepareGoogleStuff() {
        mGameHelper = new GameHelper(activity, GameHelper.CLIENT_GAMES);
        mGameHelper.setup(GameState.getInstance());
    }

    /*
         * CLASS METHODS
         */

    public void beginUserInitiatedSignIn() {
        // Posted to the UI thread, so this returns before sign-in has actually begun.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mGameHelper.beginUserInitiatedSignIn();
            }
        });
    }

    public GoogleApiClient getApiClient() {
        return mGameHelper.getApiClient();
    }

    public String getInvitationId() {
        return mGameHelper.getInvitationId();
    }

    protected GameHelper.SignInFailureReason getSignInError() {
        return mGameHelper.getSignInError();
    }

    protected boolean hasSignInError() {
        return mGameHelper.hasSignInError();
    }

    public boolean isSignedIn() {
        return mGameHelper.isSignedIn();
    }

    public void onActivityResult(int request, int response, Intent data) {
        mGameHelper.onActivityResult(request, response, data);
    }

    public void reconnectClient() {
        mGameHelper.reconnectClient();
    }


    public void showAchievements() {
        // When not signed in, only the sign-in flow starts; the achievements screen is not opened
        // afterwards, so the player has to ask again.
        if (isSignedIn()){
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Both Play Games screens use request code 5001, so a result cannot be told
                    // apart by its request code alone.
                    activity.startActivityForResult(
                            Games.Achievements.getAchievementsIntent(mGameHelper.getApiClient()), 5001);
                }
            });
        } else {
            beginUserInitiatedSignIn();
        }
    }

    public void showLeaderboards() {
        if (isSignedIn()){
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.startActivityForResult(
                            Games.Leaderboards.getAllLeaderboardsIntent(mGameHelper.getApiClient()), 5001);
                }
            });

        } else {
            beginUserInitiatedSignIn();
        }
    }

    public void signOut() {
        // Like sign-in, sign-out is posted to the UI thread, so this returns before the sign-out
        // has happened.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mGameHelper.signOut();
            }
        });

    }

    /*
     * GET-SET
     */

    public GameHelper getGameHelper(){
        return mGameHelper;
    }
}
