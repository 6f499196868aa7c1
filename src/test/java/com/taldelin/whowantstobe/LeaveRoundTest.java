package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The exit button asks first; cancel returns to the round, OK goes to the menu with no money. */
@RunWith(RobolectricTestRunner.class)
public class LeaveRoundTest {

    private static final String ASK = "Ваш прогресс будет утерян. Действительно выйти?";

    @Test
    public void leaveRoundPaysNothing() {
        GameDriver d = new GameDriver().launch();
        ResourceManager.GameScreenResources gs = d.RM.gameScreenResources;
        ResourceManager.MenuScreenResources ms = d.RM.menuScreenResources;
        d.startRound();
        long balance = d.gc().getBalance();
        d.answerRight();

        // Cancel: the dialog goes and the round goes on.
        d.tap(gs.ExitGameButtonActive);
        d.idle(1);
        assertTrue(d.texts().contains(ASK));
        d.tap(ms.CancelButton);
        d.idle(1);
        assertFalse(d.texts().contains(ASK));
        assertEquals(Scenes.GAME_SCREEN_ID, Scenes.getCurrentScreenID());
        d.answerRight();
        assertEquals(3, d.question());

        // OK: the menu, and nothing paid.
        d.tap(gs.ExitGameButtonActive);
        d.idle(1);
        d.tap(ms.OKButton);
        d.waitForScreen(Scenes.MAIN_MENU_SCREEN_ID);
        assertTrue(d.shows(ms.MenuPlayButtonNormal));
        assertEquals(balance, d.gc().getBalance());
    }
}
