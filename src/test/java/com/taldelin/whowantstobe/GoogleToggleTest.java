package com.taldelin.whowantstobe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Google toggle in the settings slide signs in, and signs out again. */
@RunWith(RobolectricTestRunner.class)
public class GoogleToggleTest {

    @Test
    public void googleToggleSignsInAndOut() {
        GameDriver d = new GameDriver().launch();
        assertFalse(d.gc().isSignedInGPS());

        d.tap(d.RM.menuScreenResources.MenuSettingsButton);
        d.idle(1.5);
        // The Games client connects once the looper has run the connection it posted.
        d.tap(d.RM.menuScreenResources.mSignInGoogleToggleButtonTextureRegion);
        d.idle(0.5);
        assertTrue("signed in after the toggle", d.gc().isSignedInGPS());

        d.tap(d.RM.menuScreenResources.mSignInGoogleToggleButtonTextureRegion);
        d.idle(0.5);
        assertFalse("signed out after the second tap", d.gc().isSignedInGPS());
    }
}
