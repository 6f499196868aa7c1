/*
 * Callbacks telling a listener whether the game ended with money or without.
 */
package com.taldelin.whowantstobe.domain.interfaces;

public interface IEndGameListener {
    void endGameWithMoney();

    void endGameWithoutMoney();
}
