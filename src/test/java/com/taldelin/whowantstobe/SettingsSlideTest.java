/*
 * Opens the settings slide from the menu, turns the sound toggle off and on while checking the
 * menu theme's player and settings.xml, and turns the timer off. It then taps rate, checks the
 * started ACTION_VIEW intent and the cleared rate-dialog flag, and closes the slide with its
 * arrow.
 */
package com.taldelin.whowantstobe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings slide's sound, timer and rate controls, and its close arrow. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSlideTest {

    @Test
    public void settingsSlide() throws Exception {
        GameDriver d = new GameDriver().launch();
        ResourceManager.MenuScreenResources menu = d.RM.menuScreenResources;
        assertTrue(d.RM.Music_MainTheme.getMediaPlayer().isPlaying());

        d.tap(menu.MenuSettingsButton);
        d.idle(1);
        assertTrue(d.shows(menu.SettingsBG));
        // The slide attaches the sound toggle, then the timer toggle; both use one tiled region.
        List<Sprite> toggles = d.findAll(menu.mToggleButtonTextureRegion);
        // Exactly two sprites use the toggle region, so index 0 is the sound toggle and index 1 is
        // the timer toggle.
        assertEquals(2, toggles.size());

        d.tap(toggles.get(0));
        d.idle(1);
        assertFalse(d.RM.Music_MainTheme.getMediaPlayer().isPlaying());
        assertEquals("false", d.setting("MusicFlag"));
        d.tap(toggles.get(0));
        d.idle(1);
        assertTrue(d.RM.Music_MainTheme.getMediaPlayer().isPlaying());
        assertEquals("true", d.setting("MusicFlag"));

        d.tap(toggles.get(1));
        // The timer flag is read right after the tap, with no idle in between.
        assertEquals("false", d.setting("TimerFlag"));

        assertEquals("true", d.setting("ShowRateDialogFlag"));
        d.tap(menu.RateAppButtonNormal);
        // Only the action of the intent the rate button started, and the fact that it carries a
        // URI, are checked.
        Intent store = shadowOf(d.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertNotNull(store.getData());
        // Rating once turns ShowRateDialogFlag off in settings.xml.
        assertEquals("false", d.setting("ShowRateDialogFlag"));

        d.tap(menu.CloseArrowButton);
        d.idle(1.5);
        assertFalse(d.shows(menu.SettingsBG));
    }
}
