/*
 * Entry activity that checks whether AndEngine supports the device. An unsupported device gets a
 * long toast and this activity stays open; otherwise it starts BaseGameActivity and finishes
 * itself.
 */
package com.taldelin.whowantstobe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import org.andengine.AndEngine;

public class MainPreLoader extends Activity {

    /**
     * Set to the latest instance on creation and never cleared.
     */
    public static MainPreLoader link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        link = this;
        if (!AndEngine.isDeviceSupported(this)) {
            Toast.makeText(this,R.string.sorry_about_your_device_not_supported,Toast.LENGTH_LONG).show();

        } else {
            startActivity(new Intent(this,BaseGameActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
