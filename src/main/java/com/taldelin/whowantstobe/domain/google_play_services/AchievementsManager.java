/*
 * Reports game progress to Google Play Games. Each Ach method sends either an incremental step or
 * an unlock for achievement ids read from string resources through the static
 * BaseGameActivity.BaseGameActivityLink. Each Led method adds an amount to a leaderboard score.
 * Every call goes through the GoogleApiClient held by the injected GooglePlayServicesManager, so
 * setGPSManager must run first, after that manager has prepared its helper. Leaderboard updates
 * take two asynchronous steps: the player's current score is loaded, and the new total is
 * submitted from the load callback.
 */
package com.taldelin.whowantstobe.domain.google_play_services;

import com.taldelin.whowantstobe.BaseGameActivity;
import com.taldelin.whowantstobe.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;

public class AchievementsManager {

    /**
     * Stays null until setGPSManager is called, and every reporting method dereferences it without
     * a check.
     */
    private GooglePlayServicesManager GPSManager;
    public void setGPSManager(GooglePlayServicesManager GPSmanager) { this.GPSManager = GPSmanager;  }

    /** достижения по количеству сыгранных игр */

    public void AchIncrementGames(){
        // Meant to be called once per played game, so each of the ten count-based achievements
        // advances one step per game and unlocks once its own step total is reached.
        Games.Achievements.increment(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_beginner_id), 1);
        Games.Achievements.increment(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_beginner2_id), 1);
        Games.Achievements.increment(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_mastered_id), 1);
        Games.Achievements.increment(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_advanced_id), 1);
        Games.Achievements.increment(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_experienced_id), 1);
        Games.Achievements.increment(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_activist_id), 1);
        Games.Achievements.increment(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_specialist_id), 1);
        Games.Achievements.increment(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_expert_id), 1);
        Games.Achievements.increment(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_master_id), 1);
        Games.Achievements.increment(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_grand_master_id), 1);
    }

    public void AchFirstSaveSumm(){
        // These use unlock rather than increment, so a single call grants the whole achievement.
        Games.Achievements.unlock(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_first_id));
    }

    public void AchSecondSumm(){
        Games.Achievements.unlock(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_second_id));
    }

    public void AchMillionaire(){
        Games.Achievements.unlock(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_million_id));
    }

    public void AchBuyHistory(){
        Games.Achievements.unlock(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_history_id));
    }

    public void AchBuyMusic(){
        Games.Achievements.unlock(
                GPSManager.getApiClient(), BaseGameActivity.BaseGameActivityLink.getString(R.string.achievement_music_id));
    }


    /**
     * Таблицы рекордов: к текущему результату игрока прибавляется count
     * */

    public void LedMoney(long count){
        // The count is added to the player's existing money total rather than posted as a score of
        // its own, and the leaderboard id is a literal string rather than a resource.
        updateLeaderboards(GPSManager.getApiClient(), "YOUR_LEADERBOARD_MONEY_ID", count);
    }

    public void LedGames(long count){
        updateLeaderboards(GPSManager.getApiClient(), "YOUR_LEADERBOARD_GAMES_ID", count);
    }
    public void LedQuestions(long count){
        updateLeaderboards(GPSManager.getApiClient(), "YOUR_LEADERBOARD_QUESTIONS_ID", count);
    }

    /**
     * Example: if the stored all-time public score is 1500 and count is 250, the load returns 1500
     * and the callback submits 1750.
     */
    private void updateLeaderboards(final GoogleApiClient googleApiClient, final String LEADERBOARD_ID, final long count) {
        PendingResult<Leaderboards.LoadPlayerScoreResult>
                result = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(googleApiClient, LEADERBOARD_ID, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
        result.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
            @Override
            public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult) {
                // If the result is null or the load fails, nothing is submitted and this increment
                // is lost.
                if (loadPlayerScoreResult != null && loadPlayerScoreResult.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK){
                    long rawScore = 0;
                    // A player with no score on the board yet gets a null score, so the total
                    // starts from zero and a first call with count 40 submits 40.
                    if (loadPlayerScoreResult.getScore() != null){
                        rawScore = loadPlayerScoreResult.getScore().getRawScore();
                    }
                    rawScore = rawScore + count;
                    Games.Leaderboards.submitScore(googleApiClient, LEADERBOARD_ID, rawScore);
                }
            }
        });
    }

}
