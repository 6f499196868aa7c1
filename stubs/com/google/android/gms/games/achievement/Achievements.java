// Stand-in for com.google.android.gms.games.achievement.Achievements (Google Play Games services).
// Increments and unlocks are kept in memory by the client (see GoogleApiClient); the achievements
// intent is a plain intent for the Play Games achievements screen.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Achievements {

    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    public void increment(GoogleApiClient apiClient, String id, int numSteps) {
        apiClient.incrementAchievement(id, numSteps);
    }

    public void unlock(GoogleApiClient apiClient, String id) {
        apiClient.unlockAchievement(id);
    }

    public Intent getAchievementsIntent(GoogleApiClient apiClient) {
        apiClient.checkConnected();
        return new Intent(ACTION_SHOW_ACHIEVEMENTS);
    }
}
