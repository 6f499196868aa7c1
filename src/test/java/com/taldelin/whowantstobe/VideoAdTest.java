/*
 * Starts VideoAd through Robolectric and checks its content view. The view must be a single child
 * of the root class that videoad inflates to, and it must fill its parent both ways. The test then
 * sends a full back key press and expects the activity to be finishing.
 */
package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.taldelin.whowantstobe.presentation.activities.VideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The VideoAd activity shows its layout and the back key closes it. Nothing in the game
 * starts it, so the test starts it as the system would, by its intent.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {

    @Test
    public void videoAdShowsItsLayoutAndBackClosesIt() {
        VideoAd ad = Robolectric.buildActivity(VideoAd.class).setup().get();

        ViewGroup content = ad.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // Inflating the layout afresh gives a view to compare by class only, since it is a
        // separate instance from the one shown.
        View expected = ad.getLayoutInflater().inflate(R.layout.videoad, null);
        View shown = content.getChildAt(0);
        assertEquals(expected.getClass(), shown.getClass());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, shown.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, shown.getLayoutParams().height);
        assertFalse(ad.isFinishing());

        long t = SystemClock.uptimeMillis();
        // Both a down and an up event are sent, as a real key press arrives; Activity's default
        // back handling completes on the up event.
        ad.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        ad.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        // Lets queued main-looper work run before the finishing check.
        new GameDriver().idle(0.5);
        assertTrue(ad.isFinishing());
    }
}
