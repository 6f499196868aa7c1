/*
 * Base type for hints; each subclass applies its effect to the given question in Help.
 */
package com.taldelin.whowantstobe.gameCore.Hints;

import com.taldelin.whowantstobe.gameCore.Question;

public abstract class Hint {
    public abstract void Help(Question pQuestion);
}
