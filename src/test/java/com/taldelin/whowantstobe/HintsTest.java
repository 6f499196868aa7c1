/*
 * Plays one Normal round with all three hints picked and checks each hint against the question the
 * game holds. The audience poll's percentages must add up to 100. The chat transcript is checked
 * against the string-array resources and the question, and 50:50 must leave exactly two answer
 * buttons at zero x scale. After a right answer, question 2 must show only the unactive hint
 * icons, and tapping them must open nothing. The two helpers read the scene graph directly rather
 * than through the driver's visible-only list.
 */
package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.taldelin.whowantstobe.gameCore.Question;
import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.ui.slides.ChatSlide.ChatSlide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 50:50, audience help and call a friend, each usable once per round. */
@RunWith(RobolectricTestRunner.class)
public class HintsTest {

    @Test
    public void hintsHelpOncePerRound() {
        GameDriver d = new GameDriver().launch();
        ResourceManager.GameScreenResources gs = d.RM.gameScreenResources;
        d.startRound();
        // Captured once, before any hint; after answerRight the game holds the next question, so q
        // describes question 1 only.
        Question q = d.gc().getGame().mQuestion;

        // Audience help: the poll slide, four percentages that add up to 100; its button closes it.
        d.tap(gs.IconAudienceHelpHint);
        d.idle(1);
        assertTrue(d.shows(gs.AudienceHelpBG));
        int sum = 0, count = 0;
        // Only texts of digits followed by a percent sign count: for 45%, 30%, 15% and 10%, count
        // ends at 4 and sum at 100.
        for (String s : d.texts())
            if (s.matches("\\d+%")) {
                sum += Integer.parseInt(s.substring(0, s.length() - 1));
                count++;
            }
        assertEquals(4, count);
        assertEquals(100, sum);
        d.tap(gs.AudienceHelpCloseButton);
        d.idle(1);
        assertFalse(d.shows(gs.AudienceHelpBG));

        // Call a friend: greeting, request, question, the four answers, the friend's (right) answer.
        d.tap(gs.IconCallFriendHint);
        d.idle(2);
        assertTrue(d.shows(gs.ChatBG));
        // textsUnder walks the message container itself, not GameDriver.shown(), so messages are
        // taken in child order whether or not they are visible.
        List<String> chat = textsUnder(ChatSlide.getInstance().mMessagesContainer);
        Resources res = d.activity().getResources();
        assertEquals(chat.toString(), 8, chat.size());
        assertTrue(chat.get(0), Arrays.asList(res.getStringArray(R.array.greetings)).contains(chat.get(0)));
        assertTrue(chat.get(1), Arrays.asList(res.getStringArray(R.array.request_male)).contains(chat.get(1))
                || Arrays.asList(res.getStringArray(R.array.request_female)).contains(chat.get(1)));
        assertEquals(q.question, chat.get(2));
        assertEquals(q.mAnswers, chat.subList(3, 7));
        // With a right answer of "Blue", friend is " blue", and the last message must end with it.
        String friend = " " + q.getAnswerText(q.rightAnswer).toLowerCase();
        assertTrue(chat.get(7), chat.get(7).endsWith(friend));
        // Cutting that suffix off leaves the preamble exactly, so it must equal an entry of one of
        // the preamble arrays character for character.
        String preamble = chat.get(7).substring(0, chat.get(7).length() - friend.length());
        assertTrue(preamble, Arrays.asList(res.getStringArray(R.array.preamble_male)).contains(preamble)
                || Arrays.asList(res.getStringArray(R.array.preamble_female)).contains(preamble));
        d.tap(d.RM.menuScreenResources.CloseArrowButton);
        d.idle(1);
        assertFalse(d.shows(gs.ChatBG));

        // 50:50: two wrong answers go, the right one stays.
        d.tap(gs.Icon5050Hint);
        d.idle(1);
        assertEquals(2, hiddenAnswers(d));
        // A positive x scale on the right answer's button means 50:50 kept it.
        assertTrue(d.answerButton(q.rightAnswer).getScaleX() > 0);

        // The next question: all three hints stay used; tapping them does nothing.
        d.answerRight();
        assertEquals(2, d.question());
        assertEquals(0, hiddenAnswers(d));
        // find fails the test when a region is not shown, so tapping the unactive regions also
        // asserts that all three icons switched.
        for (ITextureRegion used : new ITextureRegion[] {gs.Icon5050HintUnactive, gs.IconAudienceHelpHintUnactive, gs.IconCallFriendHintUnactive}) {
            d.tap(used);
            d.idle(1);
        }
        assertFalse(d.shows(gs.Icon5050Hint) || d.shows(gs.IconAudienceHelpHint) || d.shows(gs.IconCallFriendHint));
        assertFalse(d.shows(gs.AudienceHelpBG) || d.shows(gs.ChatBG));
        assertEquals(0, hiddenAnswers(d));
    }

    private static int hiddenAnswers(GameDriver d) {
        int hidden = 0;
        // Indices 0..3 reach buttons A..D through their letter sprites. A button counts as hidden
        // only at an x scale of exactly 0.
        for (int i = 0; i < 4; i++) if (d.answerButton(i).getScaleX() == 0) hidden++;
        return hidden;
    }

    private static List<String> textsUnder(IEntity pEntity) {
        List<String> out = new ArrayList<>();
        if (pEntity instanceof Text) out.add(((Text) pEntity).getText());
        for (int i = 0; i < pEntity.getChildCount(); i++) out.addAll(textsUnder(pEntity.getChildByIndex(i)));
        return out;
    }
}
