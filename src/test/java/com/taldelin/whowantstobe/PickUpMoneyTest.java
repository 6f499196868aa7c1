package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pick up money asks first; cancel returns to the round, OK pays the last answered sum. */
@RunWith(RobolectricTestRunner.class)
public class PickUpMoneyTest {

    private static final String ASK = "Забрать выигранные деньги и выйти?";

    @Test
    public void pickUpMoneyPaysLastAnsweredSum() {
        GameDriver d = new GameDriver().launch();
        ResourceManager.GameScreenResources gs = d.RM.gameScreenResources;
        ResourceManager.MenuScreenResources ms = d.RM.menuScreenResources;
        d.startRound();
        long balance = d.gc().getBalance();
        for (int i = 0; i < 3; i++) d.answerRight();

        // Cancel: the dialog goes and the round goes on.
        d.tap(gs.PickUpMoneyButtonActive);
        d.idle(1);
        assertTrue(d.texts().contains(ASK));
        d.tap(ms.CancelButton);
        d.idle(1);
        assertFalse(d.texts().contains(ASK));
        assertEquals(Scenes.GAME_SCREEN_ID, Scenes.getCurrentScreenID());
        assertEquals(balance, d.gc().getBalance());
        d.answerRight();
        assertEquals(5, d.question());

        // OK: the round ends paying the sum of question 4, the last one answered.
        d.tap(gs.PickUpMoneyButtonActive);
        d.idle(1);
        d.tap(ms.OKButton);
        d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
        assertEquals(balance + 500, d.gc().getBalance());
        assertTrue(d.screen(), d.texts().contains("500"));
    }
}
