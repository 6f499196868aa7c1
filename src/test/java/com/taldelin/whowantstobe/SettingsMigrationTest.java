/*
 * Writes a serialized AppSettings object to settings.dat before any activity starts, then launches
 * the game. It checks that the file is gone and that its values reappear in settings.xml, on the
 * select-game screen and in GameController.
 */
package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldelin.whowantstobe.app.AppSettings;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A settings.dat of the previous version is converted to settings.xml at start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMigrationTest {

    @Test
    public void oldSettingsDatIsConvertedAndShown() throws Exception {
        // The previous version kept its settings as one serialized AppSettings object.
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        AppSettings old = new AppSettings();
        old.Balance = 250000;
        old.Timer = false;
        old.HintsSave = false;
        // Written before launch, since the conversion happens during start-up.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(files, "settings.dat")))) {
            out.writeObject(old);
        }

        GameDriver d = new GameDriver().launch();
        // The old file is removed once it has been converted.
        assertFalse(new File(files, "settings.dat").exists());
        assertEquals("250000", d.setting("Balance"));
        assertEquals("false", d.setting("TimerFlag"));
        assertEquals("false", d.setting("HintsSaveFlag"));
        // Music was left as a new AppSettings has it and comes through as true.
        assertEquals("true", d.setting("MusicFlag"));

        d.tap(d.RM.menuScreenResources.MenuPlayButtonNormal);
        d.waitForScreen(Scenes.SELECT_GAME_SCREEN_ALT_ID);
        // The migrated balance shows on the select-game screen; d.screen() serves as the failure
        // message.
        assertTrue(d.screen(), d.texts().contains("250000"));
        assertFalse(d.gc().isTimerOn());
    }
}
