package com.taldelin.whowantstobe;

import static org.junit.Assert.*;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With the timer turned off in the settings slide a round neither counts down nor times out. */
@RunWith(RobolectricTestRunner.class)
public class TimerOffTest {

    @Test
    public void timerOff() {
        GameDriver d = new GameDriver().launch();
        ResourceManager.MenuScreenResources menu = d.RM.menuScreenResources;
        d.tap(menu.MenuSettingsButton);
        d.idle(1);
        // The slide's second toggle (after the sound toggle) is the timer's.
        d.tap(d.findAll(menu.mToggleButtonTextureRegion).get(1));
        d.tap(menu.CloseArrowButton);
        d.idle(1.5);
        assertFalse(d.gc().isTimerOn());

        d.startRound();
        assertEquals(0, d.timerShown());
        d.idle(35);
        assertEquals(Scenes.GAME_SCREEN_ID, Scenes.getCurrentScreenID());
        assertEquals(0, d.timerShown());
        assertTrue(d.texts().contains("Вопрос 1"));
        d.answerRight();
        d.idle(35);
        assertEquals(0, d.timerShown());
        assertTrue(d.texts().contains("Вопрос 2"));
    }
}
