package com.taldelin.whowantstobe;

import static org.junit.Assert.*;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's play button opens game selection with the balance, play labels and prices. */
@RunWith(RobolectricTestRunner.class)
public class GameSelectionTest {

    @Test
    public void gameSelection() {
        GameDriver d = new GameDriver().launch();
        ResourceManager.MenuScreenResources menu = d.RM.menuScreenResources;
        d.tap(menu.MenuPlayButtonNormal);
        d.waitForScreen(Scenes.SELECT_GAME_SCREEN_ALT_ID);

        // A first start: balance 0; only the free Millionaire is bought, the others show prices.
        assertEquals(0, d.gc().getBalance());
        assertEquals("[0]", d.textsOn(menu.BalanceBG).toString());
        assertTrue(d.textsOn(menu.GameLogo_Millionaire).contains("ИГРАТЬ"));
        assertTrue(d.textsOn(menu.GameLogo_History).contains("1000000"));
        assertTrue(d.textsOn(menu.GameLogo_Music).contains("2000000"));
        assertTrue(d.textsOn(menu.GameLogo_Literature).contains("2500000"));
        assertFalse(d.textsOn(menu.GameLogo_History).contains("ИГРАТЬ"));
    }
}
