/*
 * Sets up a screen with a titled top bar whose back button closes it, then asks the ad base to
 * fill the layout's two banner containers.
 */
package com.sellano.gongjub.activty;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;
import com.sellano.gongjub.ad.AdBaseActivity;

/**
 * Tool 5 of the tools grid, in the frame of the other tool screens.
 */
public class pqzActivity extends AdBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pqz;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("pqz");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Both banner containers go in one varargs call.
        showBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }
}
