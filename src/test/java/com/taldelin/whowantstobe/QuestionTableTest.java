/*
 * Opens the prize ladder in a started round and uses reflection to check whether each rung's plain
 * or Lifeline region is drawn. It then closes the ladder and plays on to question 2.
 */
package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side button shows the prize ladder with the safe rungs marked; it closes. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTableTest {

    /**
     * Rung n's sum is SUMS[n - 1], and these strings build the resource field names; for example,
     * rung 5 reads QuestionList1000 and QuestionList1000Lifeline.
     */
    private static final String[] SUMS = {"100", "200", "300", "500", "1000", "2000", "4000", "8000", "15000", "30000",
            "60000", "125000", "250000", "500000", "1000000"};

    @Test
    public void ladderShowsSafeRungsAndCloses() throws Exception {
        GameDriver d = new GameDriver().launch();
        ResourceManager.GameScreenResources gs = d.RM.gameScreenResources;
        d.startRound();

        d.tap(gs.ShowQuestionTableButtonActive);
        d.idle(1);
        // A Normal round: rungs 5 (1000) and 10 (30000) show as safe, the others plain.
        for (int n = 1; n <= 15; n++) {
            // getField finds only public fields; a missing name throws NoSuchFieldException, which
            // the throws clause passes up as a test failure.
            ITextureRegion plain = (ITextureRegion) gs.getClass().getField("QuestionList" + SUMS[n - 1]).get(gs);
            assertEquals("rung " + n, n != 5 && n != 10, d.shows(plain));
            // Rung 15 has no Lifeline field, so only its plain region is checked.
            if (n < 15) {
                ITextureRegion safe = (ITextureRegion) gs.getClass().getField("QuestionList" + SUMS[n - 1] + "Lifeline").get(gs);
                assertEquals("safe rung " + n, n == 5 || n == 10, d.shows(safe));
            }
        }

        d.tap(gs.CloseQuestionListButton);
        d.idle(1);
        assertFalse(d.shows(gs.QuestionList100) || d.shows(gs.CloseQuestionListButton));
        d.answerRight();
        assertEquals(2, d.question());
        assertTrue(d.texts().contains("Вопрос 2"));
    }
}
