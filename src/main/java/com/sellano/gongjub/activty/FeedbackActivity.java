/*
 * Feedback form with two text fields, a submit button and two banner frames; the tui image closes
 * the screen. On submit it shows a 提交成功 toast, clears both fields and finishes.
 */
package com.sellano.gongjub.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellano.gongjub.R;
import com.sellano.gongjub.ad.AdBaseActivity;

public class FeedbackActivity extends AdBaseActivity {

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.etContent1)
    EditText etContent1;

    @BindView(R.id.tui)
    ImageView tui; // 返回按钮

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回按钮点击时关闭当前Activity
                finish();
            }
        });
        showBanner(bannerView, bannerView2);
    }

    // 提交按钮的点击事件处理方法
    @OnClick
    public void onViewClick(View view) {
        // The check is needed because the handler accepts any View, though the binding attaches it
        // only to btnSubmit.
        if (view.getId() == R.id.btnSubmit) {
            Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
            etContent.setText("");
            etContent1.setText("");
            finish();
        }
    }
}
