// Stand-in for com.google.android.gms.common.api.PendingResult (Google Play services). Like a real
// pending result, the callback runs later on the main thread (posted to the main looper); the
// result is made when it is delivered.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public abstract class PendingResult<R> {

    /** Makes the result at delivery time. */
    protected abstract R makeResult();

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(makeResult());
            }
        });
    }
}
