/*
 * Wins a full round while signed in to earn 1000000, buys History through the select-game screen's
 * purchase dialog, and checks the result in several places. The balance drops to 0, games.dat on
 * disk lists the game's ID, the tile shows it as playable, and its Play Games achievement unlocks.
 */
package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldelin.whowantstobe.presentation.managers.Scenes;
import com.taldelin.whowantstobe.store.Game;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The purchase: the price earned by winning a round, History bought through the purchase
 * dialog is paid for, kept in games.dat, shown as playable at once and unlocks its achievement.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Test
    public void buyingHistoryTakesThePriceAndUnlocksIt() {
        GameDriver d = new GameDriver().launch();
        d.tap(d.RM.menuScreenResources.MenuSettingsButton);
        d.idle(1.5);
        // Signing in first lets the purchase's achievement reach the games client.
        d.tap(d.RM.menuScreenResources.mSignInGoogleToggleButtonTextureRegion);
        d.back();

        // Fifteen right answers win the million; no second chance is offered on right answers.
        d.startRound();
        for (int i = 0; i < 15; i++) d.answerRight();
        d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
        // The balance starts at 0, so the prize gives exactly History's price, and buying the game
        // leaves 0.
        assertEquals(1000000, d.gc().getBalance());

        d.tap(d.RM.gameScreenResources.GameOverExitButtonNormal);
        d.waitForScreen(Scenes.MAIN_MENU_SCREEN_ID);
        d.tap(d.RM.menuScreenResources.MenuPlayButtonNormal);
        d.waitForScreen(Scenes.SELECT_GAME_SCREEN_ALT_ID);
        // Before the purchase, the History tile's texts include its price.
        assertTrue(d.textsOn(d.RM.menuScreenResources.GameLogo_History).contains("1000000"));
        d.tap(d.RM.menuScreenResources.GameLogo_History);
        d.idle(1.5);
        assertTrue(d.showsText("Желаете ли вы купить игру 'История' за 1000000?"));
        d.tap(d.RM.menuScreenResources.OKButton);
        d.idle(1.5);

        assertEquals(0, d.gc().getBalance());
        // Reading the file rather than the store in memory shows that the purchase was written to
        // disk.
        assertTrue("History in games.dat", bought(d, 1));
        assertTrue(d.textsOn(d.RM.menuScreenResources.GameLogo_History).contains("ИГРАТЬ"));
        assertTrue(d.gamesClient().isAchievementUnlocked(d.activity().getString(R.string.achievement_history_id)));
        d.tap(d.RM.menuScreenResources.GameLogo_History);
        // A bought tile leads on to the game-type screen instead of the purchase dialog.
        d.waitForScreen(Scenes.SELECT_GAME_TYPE_SCREEN_ID);
    }

    /**
     * Deserializes games.dat as a List of Game and reports whether any entry has the given ID. A
     * failure to open, read or cast the file becomes an AssertionError, so the test fails with
     * that cause.
     */
    @SuppressWarnings("unchecked")
    private static boolean bought(GameDriver d, int pId) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(d.activity().getFileStreamPath("games.dat")))) {
            for (Game game : (List<Game>) in.readObject())
                if (game.ID == pId) return true;
            return false;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
