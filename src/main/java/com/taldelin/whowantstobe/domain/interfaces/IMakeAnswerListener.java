package com.taldelin.whowantstobe.domain.interfaces;

/**
 * correct carries the chosen answer and the number of the question that follows; incorrect carries
 * the right and the chosen answer. mistake carries only the chosen answer.
 */
public interface IMakeAnswerListener {
    void correct(int pAnswer,boolean pShowNext,int pQuestionNumber);
    void incorrect(int pRightAnswer,boolean pShowNext,int pRequestedAnswer);
    void mistake(int pAnswer);
}
