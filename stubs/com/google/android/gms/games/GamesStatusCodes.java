// Stand-in for com.google.android.gms.games.GamesStatusCodes (Google Play Games services).
package com.google.android.gms.games;

public final class GamesStatusCodes {

    public static final int STATUS_OK = 0;
    /** The stand-in's own code for a result delivered after its client disconnected. */
    public static final int STATUS_NOT_CONNECTED = 1;

    private GamesStatusCodes() {
    }
}
