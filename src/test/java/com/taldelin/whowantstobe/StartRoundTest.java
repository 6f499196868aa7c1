/*
 * Walks the menus from Play to the hint screen, fills the three hint slots and checks the Play
 * button as slots fill and empty. It then starts the round and checks that the game theme replaced
 * the menu theme and that the shown texts match one block of q1.xml. slotOf finds an icon's slot
 * by matching its position against the EmptyHintBG sprites, counted in the order d.shown() lists
 * them.
 */
package com.taldelin.whowantstobe;

import static org.junit.Assert.*;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Game tile, game type, three hints in their slots, Play, question 1 on the game screen. */
@RunWith(RobolectricTestRunner.class)
public class StartRoundTest {

    @Test
    public void startRound() throws Exception {
        GameDriver d = new GameDriver().launch();
        ResourceManager.MenuScreenResources menu = d.RM.menuScreenResources;
        d.tap(menu.MenuPlayButtonNormal);
        d.waitForScreen(Scenes.SELECT_GAME_SCREEN_ALT_ID);
        d.tap(menu.GameLogo_Millionaire);
        d.waitForScreen(Scenes.SELECT_GAME_TYPE_SCREEN_ID);
        d.tap(menu.GameTypeNormalButton);
        d.waitForScreen(Scenes.SELECT_HINT_SCREEN_ID);

        ITextureRegion[] picks = {menu.Icon5050Hint, menu.IconAudienceHelpHint, menu.IconCallFriendHint};
        // Each tap puts the icon in the next free slot, 0, then 1, then 2, and Play stays inactive
        // until all three slots are filled.
        for (int i = 0; i < 3; i++) {
            assertTrue(d.shows(menu.PlayGameButtonUnactive));
            d.tap(picks[i]);
            d.idle(1);
            assertEquals(i, slotOf(d, picks[i]));
        }
        assertTrue(d.shows(menu.PlayGameButtonActive));
        // Tapping a chosen icon again takes it out: slot 0 empties and Play returns to inactive.
        d.tap(menu.Icon5050Hint);
        d.idle(1);
        assertEquals(-1, slotOf(d, menu.Icon5050Hint));
        assertTrue(d.shows(menu.PlayGameButtonUnactive));
        // The new hint takes the freed slot 0, which fills all three slots again, so Play can be
        // tapped as active.
        d.tap(menu.IconChangeQuestionHint);
        d.idle(1);
        assertEquals(0, slotOf(d, menu.IconChangeQuestionHint));

        d.tap(menu.PlayGameButtonActive);
        d.waitForScreen(Scenes.GAME_SCREEN_ID);
        assertTrue(d.RM.Music_GameTheme.getMediaPlayer().isPlaying());
        assertFalse(d.RM.Music_MainTheme.getMediaPlayer().isPlaying());
        assertTrue(d.texts().contains("Вопрос 1"));
        // One of q1.xml's blocks: its question and its four answers.
        NodeList blocks = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(d.activity().getAssets().open("questions/millionaire/q1.xml")).getElementsByTagName("block");
        // Stays null unless some block's question and all four of its answers are on screen; if
        // more than one block matches, the last one wins.
        List<String> shown = null;
        for (int i = 0; i < blocks.getLength(); i++) {
            Element block = (Element) blocks.item(i);
            // Only the block's first answer element is read; its a, b, c and d attributes hold the
            // four answer texts.
            Element answer = (Element) block.getElementsByTagName("answer").item(0);
            List<String> texts = new ArrayList<>();
            texts.add(((Element) block.getElementsByTagName("question").item(0)).getAttribute("q"));
            for (String a : new String[] {"a", "b", "c", "d"}) texts.add(answer.getAttribute(a));
            if (d.texts().containsAll(texts)) shown = texts;
        }
        assertNotNull("no question of q1.xml shown: " + d.screen(), shown);
    }

    /** The hint slot (0..2, top to bottom) the icon sits on, or -1. */
    private static int slotOf(GameDriver d, ITextureRegion pIcon) {
        Sprite icon = d.find(pIcon);
        // Counts only EmptyHintBG sprites, so other shown entities do not shift the index; the
        // icon's x and y must equal a background's exactly.
        int slot = 0;
        for (IEntity e : d.shown())
            if (e instanceof Sprite && ((Sprite) e).getTextureRegion() == d.RM.menuScreenResources.EmptyHintBG) {
                if (e.getX() == icon.getX() && e.getY() == icon.getY()) return slot;
                slot++;
            }
        return -1;
    }
}
