/*
 * Observer that receives the current question number, the question text and four answer strings,
 * plus separate timer count updates.
 */
package com.taldelin.whowantstobe.domain.interfaces;

public interface IGameObserver {
    void updateQuestion(int CurrentQuestionNumber,
                        String question,
                        String firstAnswer,
                        String secondAnswer,
                        String thirdAnswer,
                        String fourthAnswer);
    void updateTimer(int timerCount);
}
