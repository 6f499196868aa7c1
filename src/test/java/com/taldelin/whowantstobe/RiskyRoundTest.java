package com.taldelin.whowantstobe;

import static org.junit.Assert.*;

import com.taldelin.whowantstobe.presentation.managers.ResourceManager;
import com.taldelin.whowantstobe.presentation.managers.Scenes;
import com.taldelin.whowantstobe.presentation.ui.slides.QuestionsListSlide;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A Risky round starts with the 15 sum buttons, each labelled with the sum it picks; the
 * chosen sum is the one safe rung; 15 right answers end the round after question 15 paying that
 * sum, with no question 16.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskyRoundTest {

    @Test
    public void riskyRound() {
        GameDriver d = new GameDriver().launch();
        ResourceManager.MenuScreenResources menu = d.RM.menuScreenResources;
        ResourceManager.GameScreenResources game = d.RM.gameScreenResources;
        d.startRound(menu.GameLogo_Millionaire, true, menu.Icon5050Hint, menu.IconAudienceHelpHint, menu.IconCallFriendHint);
        assertEquals(15, d.sprites().stream().filter(s -> s.equals("ButtonSelectSumm_Normal")).count());
        assertFalse(d.shows(game.AButtonText));

        // The fourth sum button: its label is the sum the ladder marks and the round pays.
        Sprite fourth = d.findAll(game.ButtonSelectSumm_Normal).get(3);
        String sum = ((Text) fourth.getChildByIndex(0)).getText();
        d.tap(fourth);
        d.idle(1);
        assertFalse(d.shows(game.ButtonSelectSumm_Normal));
        assertTrue(d.texts().contains("Вопрос 1"));
        assertEquals(List.of("QuestionList" + sum + "Lifeline"), safeRungs(d));

        for (int i = 1; i <= 15; i++) {
            assertEquals(i, d.question());
            d.answerRight();
        }
        d.waitForScreen(Scenes.GAME_OVER_SCREEN_ID);
        assertTrue(d.texts().contains(sum));
        assertEquals(Long.parseLong(sum), d.gc().getBalance());
    }

    /** The ladder's rungs drawn as safe levels. */
    private static List<String> safeRungs(GameDriver d) {
        QuestionsListSlide ladder = QuestionsListSlide.getInstance();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ladder.getChildCount(); i++) {
            IEntity e = ladder.getChildByIndex(i);
            String name = e instanceof Sprite ? d.regionName(((Sprite) e).getTextureRegion()) : "";
            if (e.isVisible() && name.endsWith("Lifeline")) out.add(name);
        }
        return out;
    }
}
