/*
 * Activity that shows the videoad layout. When destroyed it requests portrait orientation, and the
 * back key finishes it after the default back handling.
 */
package com.taldelin.whowantstobe.presentation.activities;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.taldelin.whowantstobe.R;
import com.taldelin.whowantstobe.presentation.managers.AdManager;

public class VideoAd extends Activity {

    private AdManager ad = AdManager.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoad);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
