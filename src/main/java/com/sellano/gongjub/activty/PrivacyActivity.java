/*
 * Shows one of two bundled texts, picked by the int extra "type", under a top bar whose title
 * matches the text and whose back button closes the screen.
 */
package com.sellano.gongjub.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;
import com.sellano.gongjub.base.BaseActivity;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1).
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * The extra is read back under the same "type" key in initViews.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0 and shows the policy. Any value other than 0, not just 1,
        // shows the agreement.
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(policy ? "隐私政策" : "用户协议");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.content)).setText(policy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
