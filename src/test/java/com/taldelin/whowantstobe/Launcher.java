package com.taldelin.whowantstobe;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game in its host (Robolectric): the launcher activity, the game activity it starts,
 * the clock until the main menu shows; then prints what the screen holds.
 */
public final class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() {
            GameDriver driver = new GameDriver().launch();
            System.out.println("Main menu shown.");
            System.out.println("Buttons and sprites: " + driver.sprites());
            System.out.println("Texts: " + driver.texts());
        }
    }
}
