/*
 * Hint whose only effect is setting the current game's mistake flag to true.
 */
package com.taldelin.whowantstobe.gameCore.Hints;

import com.taldelin.whowantstobe.domain.GameController;
import com.taldelin.whowantstobe.gameCore.Question;

public class DoMistakeHint extends Hint {
    @Override
    public void Help(Question pQuestion) {
        GameController.getInstance().getGame().mistake = true;
    }
}
