// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Google Play services). No sign-in
// service is rebuilt: connect() connects for the device's player and reports onConnected through
// the main looper, as a real client does; disconnect() (sign-out, activity stop) drops the
// connection. The Games data of the player (achievement steps and unlocks, leaderboard scores) is
// kept in memory by this client object, written by the stand-in's Games calls and readable with
// the getters below.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {

        private final ConnectionCallbacks mConnectionCallbacks;

        public Builder(Context context, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
            mConnectionCallbacks = connectionCallbacks;
        }

        /** The stand-in serves the Games API only, so there is nothing to record. */
        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(mConnectionCallbacks);
        }
    }

    private final ConnectionCallbacks mConnectionCallbacks;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mConnected = new Runnable() {
        @Override
        public void run() {
            mConnecting = false;
            mIsConnected = true;
            // The device's player is always there, so a connection never fails.
            mConnectionCallbacks.onConnected(null);
        }
    };
    private volatile boolean mConnecting;
    private volatile boolean mIsConnected;

    private final Map<String, Integer> mAchievementSteps = new HashMap<>();
    private final Set<String> mUnlockedAchievements = new HashSet<>();
    private final Map<String, Long> mLeaderboardScores = new HashMap<>();

    private GoogleApiClient(ConnectionCallbacks connectionCallbacks) {
        mConnectionCallbacks = connectionCallbacks;
    }

    /** Does nothing while connected or connecting. */
    public void connect() {
        if (mIsConnected || mConnecting) {
            return;
        }
        mConnecting = true;
        mHandler.post(mConnected);
    }

    /** Also cancels a connection not yet reported. */
    public void disconnect() {
        mHandler.removeCallbacks(mConnected);
        mConnecting = false;
        mIsConnected = false;
    }

    public boolean isConnected() {
        return mIsConnected;
    }

    /** Throws, as Games calls on a client that is not connected do. */
    public void checkConnected() {
        if (!mIsConnected) {
            throw new IllegalStateException("GoogleApiClient is not connected");
        }
    }

    // Written by the stand-in's Games.Achievements and Games.Leaderboards.

    public synchronized void incrementAchievement(String id, int numSteps) {
        checkConnected();
        mAchievementSteps.put(id, getAchievementSteps(id) + numSteps);
    }

    public synchronized void unlockAchievement(String id) {
        checkConnected();
        mUnlockedAchievements.add(id);
    }

    public synchronized void putLeaderboardScore(String leaderboardId, long score) {
        checkConnected();
        mLeaderboardScores.put(leaderboardId, score);
    }

    // Read back.

    /** The steps added to an incremental achievement so far, 0 if none. */
    public synchronized int getAchievementSteps(String id) {
        Integer steps = mAchievementSteps.get(id);
        return steps == null ? 0 : steps;
    }

    public synchronized boolean isAchievementUnlocked(String id) {
        return mUnlockedAchievements.contains(id);
    }

    /** The player's score last submitted to the leaderboard, null if none. */
    public synchronized Long getLeaderboardScore(String leaderboardId) {
        return mLeaderboardScores.get(leaderboardId);
    }
}
