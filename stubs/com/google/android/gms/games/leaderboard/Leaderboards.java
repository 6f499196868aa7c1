// Stand-in for com.google.android.gms.games.leaderboard.Leaderboards (Google Play Games services).
// Scores are kept in memory by the client (see GoogleApiClient), one per leaderboard: the stand-in
// keeps only the all-time public score, the one the game reads. The leaderboards intent is a plain
// intent for the Play Games leaderboards screen.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

public final class Leaderboards {

    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

    public static final class LoadPlayerScoreResult {

        private final Status mStatus;
        private final LeaderboardScore mScore;

        public LoadPlayerScoreResult(Status status, LeaderboardScore score) {
            mStatus = status;
            mScore = score;
        }

        public Status getStatus() {
            return mStatus;
        }

        /** Null when the player has no score on the leaderboard. */
        public LeaderboardScore getScore() {
            return mScore;
        }
    }

    public Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
        apiClient.checkConnected();
        return new Intent(ACTION_SHOW_LEADERBOARDS);
    }

    /**
     * The result, delivered on the main looper, holds the score submitScore stored last. If the
     * client has disconnected by then, its status is STATUS_NOT_CONNECTED and it has no score.
     */
    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(final GoogleApiClient apiClient, final String leaderboardId, int span, int leaderboardCollection) {
        apiClient.checkConnected();
        return new PendingResult<LoadPlayerScoreResult>() {
            @Override
            protected LoadPlayerScoreResult makeResult() {
                if (!apiClient.isConnected()) {
                    return new LoadPlayerScoreResult(new Status(GamesStatusCodes.STATUS_NOT_CONNECTED), null);
                }
                Long score = apiClient.getLeaderboardScore(leaderboardId);
                return new LoadPlayerScoreResult(new Status(GamesStatusCodes.STATUS_OK), score == null ? null : new LeaderboardScore(score));
            }
        };
    }

    public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
        apiClient.putLeaderboardScore(leaderboardId, score);
    }
}
