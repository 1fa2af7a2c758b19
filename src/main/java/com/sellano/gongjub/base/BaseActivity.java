/*
 * Runs the same start-up steps for every screen and offers a single loading dialog. The order
 * inside onCreate matters: the layout must be set before ButterKnife binds its views, and binding
 * must come before initViews uses them.
 */
package com.sellano.gongjub.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout from getLayoutId, binds the views and calls initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Both fields point at this screen itself, for subclasses to use as a Context or a
     * BaseActivity.
     */
    protected Context context;
    protected BaseActivity activity;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        // Without the layout set just before, bound view fields would not find their views.
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    public void showLoading(String message) {
        // Dismisses any dialog still showing first, so two calls in a row leave one dialog and no
        // unreachable one.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing, so it does not outlive its window.
        hideLoading();
        super.onDestroy();
    }
}
