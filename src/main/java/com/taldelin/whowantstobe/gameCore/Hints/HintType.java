/*
 * Enumerates the five hint kinds the game knows by name.
 */
package com.taldelin.whowantstobe.gameCore.Hints;

public enum HintType {
    FIFTY_FIFTY, CHANGE_QUESTION, MAKE_MISTAKE, AUDIENCE_HELP, CALL_FRIEND
}
