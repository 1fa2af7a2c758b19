/*
 * An entry screen that only routes. It asks PrivacyGate whether to show the privacy dialog, then
 * either waits for the answer or goes straight to LauncherActivity.
 */
package com.sellano.gongjub.activty;

import android.content.Intent;

import com.sellano.gongjub.R;
import com.sellano.gongjub.base.BaseActivity;
import com.sellano.gongjub.view.PrivacyGate;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // When the dialog is shown, the listener decides what happens: agreeing opens
        // LauncherActivity and finishes, and refusing only finishes.
        boolean shown = PrivacyGate.showIfNeeded(this, new PrivacyGate.PrivacyGateListener() {
            @Override
            public void onAgree() {

                startActivity(new Intent(context, LauncherActivity.class));
                finish();
            }

            @Override
            public void onRefuse() {
                finish();
            }
        });
        //未弹出隐私弹窗时直接进入
        if(!shown){
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

}
