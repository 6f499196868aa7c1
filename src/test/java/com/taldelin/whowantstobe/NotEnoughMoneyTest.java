package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.appodeal.ads.Appodeal;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An unbought game without the money and offline shows the "not enough money" dialog. */
@RunWith(RobolectricTestRunner.class)
public class NotEnoughMoneyTest {

    @Test
    public void offlineWithoutMoneyShowsNotEnoughMoney() {
        GameDriver d = new GameDriver().launch();
        ConnectivityManager cm = (ConnectivityManager) d.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline: no active network, and the host's default mobile network gone too (the game
        // asks for Wi-Fi, mobile and the active network).
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertTrue("a rewarded ad is loaded", Appodeal.isLoaded(128));

        d.tap(d.RM.menuScreenResources.MenuPlayButtonNormal);
        d.waitForScreen(Scenes.SELECT_GAME_SCREEN_ALT_ID);
        d.tap(d.RM.menuScreenResources.GameLogo_Music);
        d.idle(1.5);
        assertTrue(d.showsText("К сожалению у вас не хватает денег для покупки этой игры."));
        assertFalse(d.showsText("Доступ к игре"));

        d.tap(d.RM.menuScreenResources.OKButton);
        d.idle(1.5);
        assertFalse(d.showsText("не хватает денег"));
        assertEquals(Scenes.SELECT_GAME_SCREEN_ALT_ID, Scenes.getCurrentScreenID());
    }
}
