package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** The back key along the whole chain of screens, ending with the exit of the game. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

    @Test
    public void backKeyWalksBackThroughTheScreensAndExits() {
        GameDriver d = new GameDriver().launch();
        ResourceManager.MenuScreenResources m = d.RM.menuScreenResources;

        // A slide open closes on back.
        d.tap(m.MenuSettingsButton);
        d.idle(1);
        assertTrue(d.shows(m.CloseArrowButton));
        d.back();
        assertFalse(d.shows(m.CloseArrowButton));
        assertEquals(Scenes.MAIN_MENU_SCREEN_ID, Scenes.getCurrentScreenID());

        // Game selection -> menu; game type -> game selection; hints -> game type.
        d.tap(m.MenuPlayButtonNormal);
        d.waitForScreen(Scenes.SELECT_GAME_SCREEN_ALT_ID);
        backTo(d, Scenes.MAIN_MENU_SCREEN_ID);
        d.tap(m.MenuPlayButtonNormal);
        d.waitForScreen(Scenes.SELECT_GAME_SCREEN_ALT_ID);
        d.tap(m.GameLogo_Millionaire);
        d.waitForScreen(Scenes.SELECT_GAME_TYPE_SCREEN_ID);
        backTo(d, Scenes.SELECT_GAME_SCREEN_ALT_ID);
        d.tap(m.GameLogo_Millionaire);
        d.waitForScreen(Scenes.SELECT_GAME_TYPE_SCREEN_ID);
        d.tap(m.GameTypeNormalButton);
        d.waitForScreen(Scenes.SELECT_HINT_SCREEN_ID);
        backTo(d, Scenes.SELECT_GAME_TYPE_SCREEN_ID);

        // Game -> the leave dialog (which back closes again); game over -> menu.
        backTo(d, Scenes.SELECT_GAME_SCREEN_ALT_ID);
        backTo(d, Scenes.MAIN_MENU_SCREEN_ID);
        d.startRound();
        d.back();
        assertTrue(d.screen(), d.showsText("Покинуть игру"));
        d.back();
        assertFalse(d.screen(), d.showsText("Покинуть игру"));
        assertEquals(Scenes.GAME_SCREEN_ID, Scenes.getCurrentScreenID());
        d.answerWrong();
        d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
        backTo(d, Scenes.MAIN_MENU_SCREEN_ID);

        // Menu -> the rate dialog while the rate flag is set (as it is from the first start).
        d.back();
        assertTrue(d.screen(), d.showsText("Постойте!"));
        d.back();
        // Rating from the settings slide clears the flag; then back on the menu asks to exit.
        d.tap(m.MenuSettingsButton);
        d.idle(1);
        d.tap(m.RateAppButtonNormal);
        assertEquals(Intent.ACTION_VIEW, shadowOf(d.activity()).getNextStartedActivity().getAction());
        d.back();
        d.back();
        assertTrue(d.screen(), d.showsText("Вы действительно желаете выйти?"));

        // Exit finishes the activity and kills the process (Robolectric's Process records the kill).
        d.tap(m.OKButton);
        d.idle(1);
        assertTrue(d.activity().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private static void backTo(GameDriver d, int pScreenId) {
        d.back();
        d.waitForScreen(pScreenId);
    }
}
