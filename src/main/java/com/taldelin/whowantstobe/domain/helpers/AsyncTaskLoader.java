/*
 * Runs each callback's workToDo in argument order on the AsyncTask background thread. After all of
 * them finish, it calls each onComplete in the same order on the UI thread, reaching the callbacks
 * through mParameters.
 */
package com.taldelin.whowantstobe.domain.helpers;

import android.os.AsyncTask;

public class AsyncTaskLoader extends AsyncTask <IAsyncCallback, Integer, Boolean> {

    IAsyncCallback[] mParameters;

    @Override
    protected Boolean doInBackground(IAsyncCallback... params) {

        mParameters = params;
        for (int i = 0; i < params.length; i++) {
            params[i].workToDo();
        }

        // The result is always true and onPostExecute ignores it.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        for (int i = 0; i < mParameters.length; i++) {
            mParameters[i].onComplete();
        }
    }
}
