package com.taldelin.whowantstobe.domain.interfaces;

/**
 * correct and incorrect carry the hint-save setting and a prize. mistake carries only the weight.
 */
public interface IMakeAnswerListener {
    void correct(int answerWeigh,boolean hintsSave,int prize);
    void incorrect(int safeAmount,boolean hintsSave,int prize);
    void mistake(int answerWeigh);
}
