/*
 * Opens the chat slide and fills it with the question, the answers on offer and the answer text
 * the friend suggests. Without fifty-fifty, from question seven on, a roll of 70 or more makes the
 * friend name a random answer. After fifty-fifty only the two remaining answers are listed, and
 * the friend names the right one, as on earlier questions.
 */
package com.taldelin.whowantstobe.gameCore.Hints;

import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.gameCore.Question;
import com.taldelin.whowantstobe.presentation.ui.scenes.MainUIScene;
import com.taldelin.whowantstobe.presentation.ui.slides.ChatSlide.ChatSlide;
import com.taldelin.whowantstobe.presentation.ui.slides.SlideManager;

import java.util.ArrayList;

public class CallFriendHint extends Hint {

    private final int RIGHT_ANSWER_CHANCE=70;

    @Override
    public void Help(Question pQuestion) {

        SlideManager.getInstance().show(ChatSlide.getInstance(),SlideManager.SHOW_LEFT,MainUIScene.getInstance(), SlideManager.ModType.MoveYModifier);
        if (GameController.getInstance().getGame().fiftyfifty==false && GameController.getInstance().getGame().mCurrentQuestionCount>=7){
            if (Helper.getRandomInt(100)>=RIGHT_ANSWER_CHANCE){
                ChatSlide.getInstance().setDataForMessages(pQuestion.question,pQuestion.mAnswers,pQuestion.getAnswerText(Helper.getRandomInt(4)));
            }else {
                ChatSlide.getInstance().setDataForMessages(pQuestion.question,pQuestion.mAnswers,pQuestion.getAnswerText(pQuestion.rightAnswer));
            }

        }else if (GameController.getInstance().getGame().fiftyfifty) {
            // The surviving wrong answer goes first, then the right one.
            pList.add(pQuestion.mAnswers.get(pQuestion.mDeletedAnswers));
            pList.add(pQuestion.mAnswers.get(pQuestion.rightAnswer));
            ChatSlide.getInstance().setDataForMessages(pQuestion.question,pList,pQuestion.getAnswerText(pQuestion.rightAnswer));
            pList.clear();
        }else
        {
            ChatSlide.getInstance().setDataForMessages(pQuestion.question,pQuestion.mAnswers,pQuestion.getAnswerText(pQuestion.rightAnswer));
        }
    }

    /**
     * Scratch list reused between calls; it is cleared after each use so the next fifty-fifty call
     * starts empty.
     */
    ArrayList<String> pList=new ArrayList<>();
}
