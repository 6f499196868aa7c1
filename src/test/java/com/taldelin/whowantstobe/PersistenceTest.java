package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first start writes settings.xml from defaults; balance, a flag and purchases survive a restart. */
@RunWith(RobolectricTestRunner.class)
public class PersistenceTest {

    @Test
    public void firstStartWritesDefaultsAndProgressSurvivesARestart() throws Exception {
        GameDriver d = new GameDriver().launch();
        File files = d.activity().getFilesDir();
        assertEquals("true", d.setting("MusicFlag"));
        assertEquals("true", d.setting("SoundFlag"));
        assertEquals("true", d.setting("TimerFlag"));
        assertEquals("true", d.setting("HintsSaveFlag"));
        assertEquals("30", d.setting("TimerCount"));
        assertEquals("0", d.setting("Balance"));
        assertEquals("true", d.setting("FirstStartFlag"));
        assertEquals("true", d.setting("ShowRateDialogFlag"));
        assertTrue(new File(files, "games.dat").exists());

        // A balance earned by play: five right answers, then pick up the money.
        d.startRound();
        for (int i = 0; i < 5; i++) d.answerRight();
        d.tap(d.RM.gameScreenResources.PickUpMoneyButtonActive);
        d.idle(1);
        d.tap(d.RM.menuScreenResources.OKButton);
        d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
        long earned = d.gc().getBalance();
        assertTrue(earned > 0);
        d.idle(2);
        d.tap(d.RM.gameScreenResources.GameOverExitButtonNormal);
        d.waitForScreen(Scenes.MAIN_MENU_SCREEN_ID);

        // A flag changed through the settings slide: the timer toggle (the second on/off toggle).
        d.tap(d.RM.menuScreenResources.MenuSettingsButton);
        d.idle(1);
        d.tap(d.findAll(d.RM.menuScreenResources.mToggleButtonTextureRegion).get(1));
        d.back();
        assertFalse(d.gc().isTimerOn());

        // A restart is a new process. Here the singletons outlive the activity, and a recreated
        // activity does not rebuild them (SceneManager.loadScene skips the current scene), so the
        // new process's start-up is run as it is: BaseGameActivity.onCreate's initGameSettings and
        // the splash's init, which read settings.xml and games.dat into fresh managers.
        GameController.getInstance().initGameSettings();
        GameController.getInstance().init();
        assertEquals(earned, d.gc().getBalance());
        assertFalse(d.gc().isTimerOn());
        assertTrue(d.gc().isMusicOn());
        assertTrue(d.gc().getGameStore().isGameBought(0));
        assertFalse(d.gc().getGameStore().isGameBought(1));
    }
}
