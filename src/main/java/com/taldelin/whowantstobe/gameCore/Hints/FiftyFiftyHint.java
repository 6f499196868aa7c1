/*
 * Removes two random wrong answers from the question and records the wrong answer that stays in
 * mDeletedAnswers. It then raises the answer-button reload flag and the fiftyfifty flag that the
 * other hints check.
 */
package com.taldelin.whowantstobe.gameCore.Hints;

import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.domain.helpers.Helper;
import com.taldelin.whowantstobe.gameCore.Question;

import java.util.ArrayList;

public class FiftyFiftyHint extends Hint {

    @Override
    public void Help(Question pQuestion) {
        pList = new ArrayList<>();
        pList.add(0); pList.add(1); pList.add(2); pList.add(3);
        pList.remove(pQuestion.rightAnswer);
        int delete1Q = Helper.getRandomInt(pList.size());
        pQuestion.deleteAnswer(pList.get(delete1Q));
        // E.g. right answer 2 leaves [0,1,3]; deleting 1 leaves [0,3], deleting 0 leaves [3], so
        // answer 3 is kept.
        pList.remove(delete1Q);
        int delete2Q = Helper.getRandomInt(pList.size());
        pQuestion.deleteAnswer(pList.get(delete2Q));
        pList.remove(delete2Q);
        pQuestion.mDeletedAnswers = pList.get(0);
        pList = null;
        GameController.getInstance().getGame().needReloadAnswerButton = true;
        GameController.getInstance().getGame().fiftyfifty=true;
    }

    private ArrayList<Integer> pList;
}
