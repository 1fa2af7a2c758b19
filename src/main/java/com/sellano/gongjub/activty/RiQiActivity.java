/*
 * Shows the current date and weekday in Chinese formats, under a titled top bar with a back
 * button. It then asks the ad base to fill the two banner containers.
 */
package com.sellano.gongjub.activty;

import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;
import com.sellano.gongjub.ad.AdBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期: shows today's date and weekday.
 */
public class RiQiActivity extends AdBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_riqi;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("日期");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Both labels format this one Date, so the day and the weekday always agree.
        Date today = new Date();
        ((TextView) findViewById(R.id.date)).setText(new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(today));
        ((TextView) findViewById(R.id.week)).setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(today));
        showBanner(findViewById(R.id.bannerView), findViewById(R.id.bannerView2));
    }
}
