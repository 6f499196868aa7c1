/*
 * Serializable holder of user settings with defaults: music, sound and timer on, a timer count of
 * 30, zero balance, no hint types chosen, the first-start flag set and a fixed Verify string.
 */
package com.taldelin.whowantstobe.app;

import com.taldelin.whowantstobe.gameCore.Hints.HintType;

import java.io.Serializable;

public class AppSettings implements  Serializable{
    public boolean Music =true;
    public boolean Sound = true;
    public boolean Timer = true;
    public boolean HintsSave = true;
    public int TimerCount = 30;

    public long Balance = 0;

    public HintType Hint1Type = null;
    public HintType Hint2Type = null;
    public HintType Hint3Type = null;
    public boolean isFirstStart = true;

    public String Verify = "Whowantstobe";
}
