package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldelin.whowantstobe.presentation.managers.Scenes;
import com.taldelin.whowantstobe.store.GameRekl;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad path of the store: without the money but online with an ad loaded, History is offered for
 * five plays by watching an ad; the plays are kept in games_ad.dat, shown on the selection screen
 * and used up one a round, and the game is gone at 0 (play again disabled on the last game over).
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlaysTest {

    @Test
    public void watchingAnAdGivesFivePlays() {
        GameDriver d = new GameDriver().launch();
        d.tap(d.RM.menuScreenResources.MenuPlayButtonNormal);
        d.waitForScreen(Scenes.SELECT_GAME_SCREEN_ALT_ID);
        d.tap(d.RM.menuScreenResources.GameLogo_History);
        d.idle(1.5);
        assertTrue(d.showsText("Доступ к игре"));
        d.tap(d.RM.menuScreenResources.WatchAdButton);
        d.idle(1.5);
        assertEquals(5, adPlays(d));
        assertTrue(d.textsOn(d.RM.menuScreenResources.GameLogo_History).contains("5"));

        d.back();
        for (int left = 4; left >= 0; left--) {
            if (left == 4) {
                d.startRound(d.RM.menuScreenResources.GameLogo_History, false, d.RM.menuScreenResources.Icon5050Hint,
                        d.RM.menuScreenResources.IconAudienceHelpHint, d.RM.menuScreenResources.IconCallFriendHint);
            } else if (left == 3) {
                // The hint screen keeps the three hints chosen before.
                d.startRound(d.RM.menuScreenResources.GameLogo_History, false);
            } else {
                d.tap(d.RM.gameScreenResources.GameOverTryAgainButtonNormal);
                d.waitForScreen(Scenes.GAME_SCREEN_ID);
            }
            d.answerWrong();
            d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
            assertEquals(left, adPlays(d));
            assertEquals("play again disabled with no plays left", left == 0, d.shows(d.RM.gameScreenResources.GameOverTryAgainButtonDisabled));
            if (left == 4) {
                toSelection(d);
                assertTrue(d.textsOn(d.RM.menuScreenResources.GameLogo_History).contains("4"));
                d.back();
            }
        }

        // Gone: History is offered for an ad again instead of opening.
        toSelection(d);
        assertTrue(d.textsOn(d.RM.menuScreenResources.GameLogo_History).contains("0"));
        d.tap(d.RM.menuScreenResources.GameLogo_History);
        d.idle(1.5);
        assertTrue(d.showsText("Доступ к игре"));
        assertEquals(Scenes.SELECT_GAME_SCREEN_ALT_ID, Scenes.getCurrentScreenID());
    }

    /** From the game-over screen: exit to the menu, then play. */
    private static void toSelection(GameDriver d) {
        d.tap(d.RM.gameScreenResources.GameOverExitButtonNormal);
        d.waitForScreen(Scenes.MAIN_MENU_SCREEN_ID);
        d.tap(d.RM.menuScreenResources.MenuPlayButtonNormal);
        d.waitForScreen(Scenes.SELECT_GAME_SCREEN_ALT_ID);
    }

    /** The plays left for History in games_ad.dat, 0 when it has no entry. */
    @SuppressWarnings("unchecked")
    private static int adPlays(GameDriver d) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(d.activity().getFileStreamPath("games_ad.dat")))) {
            for (GameRekl game : (List<GameRekl>) in.readObject())
                if (game.game.ID == 1) return game.games_count;
            return 0;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
