package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.taldelin.whowantstobe.gameCore.Hints.FiftyFiftyHint;
import com.taldelin.whowantstobe.gameCore.Question;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 50:50 rule: the wrong answer that stays is drawn from all three. (It used to draw from one
 * too few, so the wrong answer with the highest index always stayed.)
 */
@RunWith(RobolectricTestRunner.class)
public class FiftyFiftyTest {

    @Test
    public void everyWrongAnswerCanStay() {
        GameDriver d = new GameDriver().launch();
        d.startRound();
        Question q = d.gc().getGame().mQuestion;
        Set<Integer> stayed = new HashSet<>();
        // 60 draws: a wrong answer never staying has a chance of 3 * (2/3)^60, below 1e-10.
        for (int i = 0; i < 60; i++) {
            new FiftyFiftyHint().Help(q);
            assertNotEquals(q.rightAnswer, (int) q.mDeletedAnswers);
            stayed.add(q.mDeletedAnswers);
        }
        assertEquals("wrong answers that stayed: " + stayed, 3, stayed.size());
    }
}
