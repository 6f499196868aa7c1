// Stand-in for com.google.android.gms.games.leaderboard.LeaderboardVariant (Google Play Games
// services): the time span and collection constants the game passes.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardVariant {

    public static final int TIME_SPAN_ALL_TIME = 2;
    public static final int COLLECTION_PUBLIC = 0;

    private LeaderboardVariant() {
    }
}
