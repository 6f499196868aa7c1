/*
 * Observer that receives the prize as a display string.
 */
package com.taldelin.whowantstobe.domain.interfaces;

public interface IGameOverObserver {
    void setPrize(String prize);
}
