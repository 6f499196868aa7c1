/*
 * Builds the launcher activity after GameDriver.setUpHost(false), idles, then checks four
 * outcomes: the toast text equals the string resource, no activity was started, the launcher is
 * not finishing, and BaseGameActivityLink stayed null.
 */
package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** On a device without OpenGL ES 2: a toast, no game, the launcher stays open. */
@RunWith(RobolectricTestRunner.class)
public class UnsupportedDeviceTest {

    @Test
    public void unsupportedDeviceGetsTheSorryToastAndNoGame() {
        GameDriver.setUpHost(false);
        MainPreLoader preLoader = Robolectric.buildActivity(MainPreLoader.class).setup().get();
        // The new driver only idles one second, so work queued on the main looper runs before the
        // checks.
        new GameDriver().idle(1);

        assertEquals(preLoader.getString(R.string.sorry_about_your_device_not_supported), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preLoader).getNextStartedActivity());
        assertFalse(preLoader.isFinishing());
        assertNull(BaseGameActivity.BaseGameActivityLink);
    }
}
