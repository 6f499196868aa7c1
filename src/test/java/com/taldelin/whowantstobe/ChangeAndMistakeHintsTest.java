/*
 * An end-to-end check of two hints in one Millionaire round. First it collects every question of
 * level 1 from q1.xml. Then it uses change question until the shown question differs, starting new
 * rounds when the draw repeats. Finally make-a-mistake lets one wrong answer cost only that answer
 * before a right one moves to question 2.
 */
package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldelin.whowantstobe.gameCore.Question;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.NodeList;

/** Change question and make a mistake. */
@RunWith(RobolectricTestRunner.class)
public class ChangeAndMistakeHintsTest {

    @Test
    public void changeQuestionAndMakeMistake() throws Exception {
        GameDriver d = new GameDriver().launch();
        ResourceManager.GameScreenResources gs = d.RM.gameScreenResources;
        ResourceManager.MenuScreenResources ms = d.RM.menuScreenResources;
        d.startRound(ms.GameLogo_Millionaire, false, ms.IconChangeQuestionHint, ms.IconMakeMistakeHint, ms.Icon5050Hint);
        // The loop and checks below read q after each hint, so they see a change only through this
        // same object.
        Question q = d.gc().getGame().mQuestion;
        List<String> level1 = new ArrayList<>();
        // Collects the q attribute of each question element in the level-1 file, the pool a
        // changed first question must come from.
        NodeList blocks = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(d.activity().getAssets().open(d.gc().getGame().QuestionsPath + "/q1.xml")).getElementsByTagName("question");
        for (int i = 0; i < blocks.getLength(); i++) level1.add(blocks.item(i).getAttributes().getNamedItem("q").getNodeValue());

        // Change question: another question of the same number is shown. The draw may pick the
        // same block again, so a new round is started (leaving this one) until it differs.
        String before = q.question;
        // Ends once the text differs from before; the assert caps it at 20 attempts, each after
        // the first on a fresh round.
        for (int round = 1; before.equals(q.question); round++) {
            assertTrue("question never changed", round <= 20);
            if (round > 1) {
                d.tap(gs.ExitGameButtonActive);
                d.idle(1);
                d.tap(ms.OKButton);
                d.waitForScreen(Scenes.MAIN_MENU_SCREEN_ID);
                d.startRound(ms.GameLogo_Millionaire, false);
                before = q.question;
            }
            d.tap(gs.IconChangeQuestionHint);
            d.idle(1);
            assertEquals(1, d.question());
            assertTrue(d.texts().contains("Вопрос 1"));
            assertTrue(q.question, level1.contains(q.question));
            assertTrue(d.texts().contains(q.question));
            assertTrue(d.texts().containsAll(q.mAnswers));
            assertTrue(d.shows(gs.IconChangeQuestionHintUnactive));
        }

        // Make a mistake: a wrong answer only takes that answer away; the right one then advances.
        d.tap(gs.IconMakeMistakeHint);
        d.idle(1);
        // Wraps around, so a right answer of 3 gives 0; the check below expects exactly this
        // answer hidden after answerWrong.
        int wrong = (d.rightAnswer() + 1) % 4;
        d.answerWrong();
        assertEquals(Scenes.GAME_SCREEN_ID, Scenes.getCurrentScreenID());
        assertEquals(1, d.question());
        // A removed answer is recognised by its button's X scale being 0; all other buttons must
        // keep a non-zero scale.
        for (int i = 0; i < 4; i++) assertEquals("answer " + i, i == wrong, d.answerButton(i).getScaleX() == 0);
        assertTrue(d.shows(gs.IconMakeMistakeHintUnactive));
        d.answerRight();
        assertEquals(2, d.question());
        assertTrue(d.texts().contains("Вопрос 2"));
    }
}
