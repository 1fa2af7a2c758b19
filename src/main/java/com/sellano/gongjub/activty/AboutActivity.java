/*
 * Static about screen. It sets the top bar title, adds a right-hand image button that closes the
 * activity, and writes a fixed version label.
 */
package com.sellano.gongjub.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;
import com.sellano.gongjub.base.BaseActivity;

/**
 * @describe 关于
 */

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener((v) -> onBackClicked(v));
        // The version text is a literal, not read from the package.
        version.setText("V1.1");
    }

    private void onBackClicked(View v) {
        finish();
    }
}
