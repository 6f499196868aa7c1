/*
 * Replaces the current question by loading one for the current question count and notifying
 * observers; does nothing while fifty-fifty is active.
 */
package com.taldelin.whowantstobe.gameCore.Hints;

import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.gameCore.Question;

public class ChangeQuestionHint extends Hint {
    @Override
    public void Help(Question pQuestion) {
        if (!GameController.getInstance().getGame().fiftyfifty){
            pQuestion.loadQuestion(GameController.getInstance().getGame().mCurrentQuestionCount);
            GameController.getInstance().getGame().NotifyObservers();
        }
    }
}
