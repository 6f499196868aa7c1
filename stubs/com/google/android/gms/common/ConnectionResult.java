// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services), the reason a
// GoogleApiClient could not connect. Only what GameHelper reads.
package com.google.android.gms.common;

public class ConnectionResult {

    private final int mErrorCode;

    public ConnectionResult(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
