package com.taldelin.whowantstobe;

import static org.junit.Assert.*;

import com.taldelin.whowantstobe.presentation.managers.Scenes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 30-second countdown runs on the game screen; at 0 the round ends, no second chance. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    @Test
    public void timer() {
        GameDriver d = new GameDriver().launch();
        d.startRound();
        // Question 6: a wrong answer here could offer a second chance; a timeout must not.
        for (int i = 1; i <= 5; i++) d.answerRight();
        assertEquals(6, d.question());

        int first = d.timerShown();
        assertTrue("timer shows " + first, first > 20 && first <= 30);
        d.idle(5);
        int later = d.timerShown();
        assertTrue(first + " then " + later, first - later >= 4 && first - later <= 6);
        assertTrue(d.texts().contains("Вопрос 6"));

        d.waitFor(() -> Scenes.getCurrentScreenID() != Scenes.GAME_SCREEN_ID, later + 2);
        assertEquals(Scenes.GAME_OVER_SCREEN_ID, Scenes.getCurrentScreenID());
        d.idle(1.5);
        assertFalse(d.shows(d.RM.menuScreenResources.WatchAdButton));
        assertTrue(d.texts().contains("1000"));
        assertEquals(1000, d.gc().getBalance());
    }
}
