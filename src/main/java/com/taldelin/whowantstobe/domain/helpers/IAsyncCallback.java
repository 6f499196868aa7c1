/*
 * A pair of callbacks run by AsyncTaskLoader: workToDo runs in the background and onComplete runs
 * on the UI thread.
 */
package com.taldelin.whowantstobe.domain.helpers;

public  abstract class IAsyncCallback {
    public abstract void workToDo();
    public abstract void onComplete();
}
