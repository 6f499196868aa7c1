/*
 * Fills the audience-poll slide with a percentage for each answer, then slides it in from the
 * left. After fifty-fifty, only the right answer and the surviving wrong one share 100. Otherwise
 * all four answers share it. On early questions the right answer gets the larger part of a first
 * split; past question five it gets that only on a 70-chance roll.
 */
package com.taldelin.whowantstobe.gameCore.Hints;

import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.gameCore.Question;
import com.taldelin.whowantstobe.presentation.ui.scenes.MainUIScene;
import com.taldelin.whowantstobe.presentation.ui.slides.AudienceHelpSlide.AudienceHelpSlide;
import com.taldelin.whowantstobe.presentation.ui.slides.SlideManager;

import java.util.ArrayList;

public class AudienceHelpHint extends Hint {

    private final int RIGHT_ANSWER_CHANCE=70;
    /**
     * Percent budget still to hand out; reset to 100 on each Help call.
     */
    int mMaxPercents;

    @Override
    public void Help(Question pQuestion) {
        mMaxPercents=100;
        if (GameController.getInstance().getGame().fiftyfifty){
            FiftyFifted(pQuestion);
        }else {
            Normal(pQuestion);
        }
        SlideManager.getInstance().show(AudienceHelpSlide.getInstance(),SlideManager.SHOW_LEFT, MainUIScene.getInstance(), SlideManager.ModType.MoveYModifier);
    }

    private void FiftyFifted(Question pQuestion){
        int mStatQ1=Helper.getRandomInt(mMaxPercents);
        mMaxPercents-=mStatQ1;
        // A draw of 30 leaves 70, so the right answer shows 70 and the other answer shows 30.
        AudienceHelpSlide.getInstance().setData(pQuestion.rightAnswer, Math.max(mStatQ1, mMaxPercents));
        AudienceHelpSlide.getInstance().setData(pQuestion.mDeletedAnswers, Math.min(mStatQ1, mMaxPercents));
    }

    private void Normal(Question pQuestion){
        ArrayList<Integer> mList=new ArrayList<>();
        mList.add(0);mList.add(1);mList.add(2);mList.add(3);
        if (GameController.getInstance().getGame().mCurrentQuestionCount>5){
            if (Helper.getRandomInt(100)<=RIGHT_ANSWER_CHANCE){
                rightAnswer(mList, pQuestion);
            }else {
                setPercents(mList);
            }
        }else {
            rightAnswer(mList, pQuestion);
        }
    }

    private void rightAnswer(ArrayList<Integer> pList, Question pQuestion){
        pList.remove(pQuestion.rightAnswer);
        int pQ=Helper.getRandomInt(mMaxPercents);
        mMaxPercents-=pQ;
        // The right answer keeps the larger part and the smaller part becomes the budget for the
        // other three, e.g. a draw of 40 gives it 60 and leaves 40.
        AudienceHelpSlide.getInstance().setData(pQuestion.rightAnswer, Math.max(pQ,mMaxPercents));
        mMaxPercents=Math.min(pQ,mMaxPercents);
        setPercents(pList);
    }

    private void setPercents(ArrayList<Integer> pList){
        for (int i=0;i<=pList.size()-1;i++){
            // Each answer but the last draws from what remains, and the last takes the rest, so
            // the shares sum to the starting budget.
            if (i!=pList.size()-1) {
                int p = Helper.getRandomInt(mMaxPercents);
                AudienceHelpSlide.getInstance().setData(pList.get(i), p);
                mMaxPercents -= p;
            }else
            {
                AudienceHelpSlide.getInstance().setData(pList.get(i), mMaxPercents);
                break;
            }
        }
    }
}
