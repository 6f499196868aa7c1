/*
 * Plays two Normal rounds through GameDriver and checks the question text, the answer buttons'
 * tile states, the ladder marker and the payout. The first round answers question 1 right, then
 * answers question 2 wrong and pays 0. After try again, five right answers reach question 6, where
 * a wrong answer pays 1000 and raises the balance from 0 to 1000. ladderMarker reads the
 * QuestionsListSlide's children directly.
 */
package com.taldelin.whowantstobe;

import static org.junit.Assert.*;

import com.taldelin.whowantstobe.gameCore.Question;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;
import com.taldelin.whowantstobe.presentation.objects.CGAnswerButton;
import com.taldelin.whowantstobe.presentation.ui.slides.QuestionsListSlide;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Normal round; a wrong answer before question 5 pays 0, one from question 6 pays 1000. */
@RunWith(RobolectricTestRunner.class)
public class NormalRoundTest {

    @Test
    public void normalRound() {
        GameDriver d = new GameDriver().launch();
        d.startRound();
        Question q = d.gc().getGame().mQuestion;
        assertTrue(d.texts().contains("Вопрос 1"));
        assertTrue(d.texts().contains(q.question));
        assertTrue(d.texts().containsAll(q.mAnswers));
        assertEquals(4, q.mAnswers.size());
        assertEquals(1, ladderMarker());

        CGAnswerButton right = d.answerButton(d.rightAnswer());
        d.tap(right);
        // Checked right after the tap, before the 4-second idle lets the next question replace the
        // buttons.
        assertEquals(CGAnswerButton.ToggleState.CORRECT.ordinal(), right.getCurrentTileIndex());
        d.idle(4);
        assertTrue(d.texts().contains("Вопрос 2"));
        assertTrue(d.texts().contains(d.gc().getGame().mQuestion.question));
        assertEquals(2, ladderMarker());

        // Wrong on question 2: the right answer lights up, the wrong one is marked, no prize.
        right = d.answerButton(d.rightAnswer());
        // (right + 1) % 4 always picks a different button: right answer 3 gives 0.
        CGAnswerButton wrong = d.answerButton((d.rightAnswer() + 1) % 4);
        d.tap(wrong);
        assertEquals(CGAnswerButton.ToggleState.CORRECT.ordinal(), right.getCurrentTileIndex());
        assertEquals(CGAnswerButton.ToggleState.WRONG.ordinal(), wrong.getCurrentTileIndex());
        d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
        assertTrue(d.texts().contains("0"));
        assertEquals(0, d.gc().getBalance());

        // Again: five right, then wrong on question 6 pays the safe 1000.
        d.tap(d.RM.gameScreenResources.GameOverTryAgainButtonNormal);
        d.waitForScreen(Scenes.GAME_SCREEN_ID);
        // Each answerRight idles 4 seconds so the next question is loaded; five of them move the
        // count from 1 to 6.
        for (int i = 1; i <= 5; i++) d.answerRight();
        assertEquals(6, d.question());
        d.answerWrong();
        // A second chance may be offered (an ad is loaded): decline it.
        d.idle(1);
        // The second-chance offer shows only when its watch-ad button is drawn, so cancel is
        // tapped only then.
        if (d.shows(d.RM.menuScreenResources.WatchAdButton)) d.tap(d.RM.menuScreenResources.CancelButton);
        d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
        assertTrue(d.texts().contains("1000"));
        // The first round paid 0, so a balance of 1000 is exactly this round's payout.
        assertEquals(1000, d.gc().getBalance());
    }

    /** The highest rung whose marker the question table shows. */
    private static int ladderMarker() {
        QuestionsListSlide ladder = QuestionsListSlide.getInstance();
        // rung numbers the marker sprites in child order, and highest keeps the last visible one:
        // with markers 1 and 2 visible, it returns 2.
        int rung = 0, highest = 0;
        for (int i = 0; i < ladder.getChildCount(); i++) {
            IEntity e = ladder.getChildByIndex(i);
            if (e instanceof Sprite && ((Sprite) e).getTextureRegion() == ResourceManager.getInstance().gameScreenResources.QuestionListMarker) {
                rung++;
                if (e.isVisible()) highest = rung;
            }
        }
        return highest;
    }
}
