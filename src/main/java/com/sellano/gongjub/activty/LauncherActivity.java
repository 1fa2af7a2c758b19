/*
 * Sends the user straight on to MainActivity and closes itself, so no extra screen is left behind
 * the main one.
 */
package com.sellano.gongjub.activty;

import android.content.Intent;

import com.sellano.gongjub.MainActivity;
import com.sellano.gongjub.R;
import com.sellano.gongjub.base.BaseActivity;

/**
 * Started once the privacy gate has been passed: opens MainActivity and closes (no splash ad).
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here takes this screen off the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }
}
