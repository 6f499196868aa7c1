/*
 * Signs in to Play Games through the settings toggle, plays a round through GameDriver, and reads
 * back what the round reported from the client that d.gamesClient() returns: steps on the games
 * achievements, the question 5 achievement, and the games and questions leaderboards. The readings
 * are taken at question 6 and again after the game-over screen.
 */
package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.GoogleApiClient;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * While signed in, a started round increments the ten games achievements, question 5
 * unlocks its achievement, and the games and questions leaderboards keep running totals; a round
 * of 15 right answers adds 15 to the questions board.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesReportingTest {

    @Test
    public void signedInRoundReportsToPlayGames() {
        GameDriver d = new GameDriver().launch();
        d.tap(d.RM.menuScreenResources.MenuSettingsButton);
        d.idle(1.5);
        // The game starts signed out, so this tap signs in; back closes the slide before the round
        // begins.
        d.tap(d.RM.menuScreenResources.mSignInGoogleToggleButtonTextureRegion);
        d.back();
        assertTrue(d.gc().isSignedInGPS());

        d.startRound();
        for (int i = 0; i < 5; i++) d.answerRight();
        // Five right answers move the round to question 6, so only question 5's achievement can
        // have unlocked.
        assertEquals(6, d.question());
        assertTrue(d.showsText("Вопрос 6"));

        GoogleApiClient client = d.gamesClient();
        int[] gamesAchievements = {R.string.achievement_beginner_id, R.string.achievement_beginner2_id,
                R.string.achievement_mastered_id, R.string.achievement_advanced_id, R.string.achievement_experienced_id,
                R.string.achievement_activist_id, R.string.achievement_specialist_id, R.string.achievement_expert_id,
                R.string.achievement_master_id, R.string.achievement_grand_master_id};
        // Each of the ten listed achievements has exactly one step from the one started round; the
        // id string is the failure message.
        for (int id : gamesAchievements)
            assertEquals(d.activity().getString(id), 1, client.getAchievementSteps(d.activity().getString(id)));
        assertTrue(client.isAchievementUnlocked(d.activity().getString(R.string.achievement_first_id)));
        assertFalse(client.isAchievementUnlocked(d.activity().getString(R.string.achievement_second_id)));
        // The games board counts the one started round, and the questions board counts the five
        // right answers so far.
        assertEquals(Long.valueOf(1), client.getLeaderboardScore("YOUR_LEADERBOARD_GAMES_ID"));
        assertEquals(Long.valueOf(5), client.getLeaderboardScore("YOUR_LEADERBOARD_QUESTIONS_ID"));

        // The round played to its end: all 15 right answers are counted.
        for (int i = 6; i <= 15; i++) d.answerRight();
        d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
        // The board reads 15, the whole round's right answers, not 20, which would be the two
        // readings added together.
        assertEquals(Long.valueOf(15), client.getLeaderboardScore("YOUR_LEADERBOARD_QUESTIONS_ID"));
    }
}
