package com.taldelin.whowantstobe.presentation.interfaces;

/**
 * For screen parts that can rebuild their texts and switch dark mode.
 */
public interface IScreenStuff {
    void recreateTexts();
    void toggle(boolean pDarkMode);
}
