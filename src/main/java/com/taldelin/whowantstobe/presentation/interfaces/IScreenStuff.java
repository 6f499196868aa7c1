package com.taldelin.whowantstobe.presentation.interfaces;

/**
 * For screen parts that can rebuild their texts and be shown or hidden.
 */
public interface IScreenStuff {
    void recreateTexts();
    void toggle(boolean pToggle);
}
