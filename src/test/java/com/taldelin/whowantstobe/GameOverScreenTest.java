package com.taldelin.whowantstobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The game-over screen (without the interstitial): prize, a quote and its author, share, play again, exit. */
@RunWith(RobolectricTestRunner.class)
public class GameOverScreenTest {

    @Test
    public void gameOverScreen() throws Exception {
        GameDriver d = new GameDriver().launch();
        ResourceManager.GameScreenResources gs = d.RM.gameScreenResources;
        d.startRound();
        d.tap(gs.Icon5050Hint);
        d.idle(1);
        d.answer(d.gc().getGame().mQuestion.mDeletedAnswers);
        d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
        d.idle(1);

        // The prize, and one quote of quotes.xml in quotes with its own author.
        assertTrue(d.screen(), d.texts().contains("0"));
        Map<String, String> quotes = new HashMap<>();
        NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(d.activity().getAssets().open("quotes.xml")).getElementsByTagName("quote");
        for (int i = 0; i < list.getLength(); i++)
            quotes.put("\"" + ((Element) list.item(i)).getAttribute("text") + "\"", ((Element) list.item(i)).getAttribute("author"));
        String quote = null;
        for (String s : d.texts()) if (quotes.containsKey(s)) quote = s;
        assertTrue(d.screen(), quote != null && d.texts().contains(quotes.get(quote)));

        // Share: a chooser around a plain-text message with the question reached and the prize.
        ShadowActivity activity = shadowOf(d.activity());
        while (activity.getNextStartedActivity() != null) {
            // skips what was started before
        }
        d.tap(gs.ShareWithFriendsNormal);
        Intent chooser = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Я дошел до 1 вопроса и выиграл 0$"));

        // Play again starts another round (its hints unused again); exit goes to the menu.
        d.tap(gs.GameOverTryAgainButtonNormal);
        d.waitForScreen(Scenes.GAME_SCREEN_ID);
        assertTrue(d.texts().contains("Вопрос 1") && d.texts().contains(d.gc().getGame().mQuestion.question));
        assertTrue(d.shows(gs.Icon5050Hint));
        d.answerRight();
        assertEquals(2, d.question());
        d.answerWrong();
        d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
        d.idle(1);
        d.tap(gs.GameOverExitButtonNormal);
        d.waitForScreen(Scenes.MAIN_MENU_SCREEN_ID);
        assertTrue(d.shows(d.RM.menuScreenResources.MenuPlayButtonNormal));
    }
}
