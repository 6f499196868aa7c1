// Stand-in for com.google.android.gms.games.leaderboard.LeaderboardScore (Google Play Games
// services): a player's score on a leaderboard.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardScore {

    private final long mRawScore;

    public LeaderboardScore(long rawScore) {
        mRawScore = rawScore;
    }

    public long getRawScore() {
        return mRawScore;
    }
}
