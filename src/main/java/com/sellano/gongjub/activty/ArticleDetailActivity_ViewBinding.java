/*
 * Binds ArticleDetailActivity's six view fields from the inflated view by id: top bar, web view,
 * two banner containers, a text view and an image view. Because findRequiredViewAsType fails on a
 * missing id or wrong type, the layout returned by getLayoutId must contain all six ids with
 * compatible view types. unbind is empty, so no field is cleared after binding.
 */
package com.sellano.gongjub.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;
import com.sellano.gongjub.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity articleDetailActivity, View view) {
        articleDetailActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        articleDetailActivity.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
        articleDetailActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
        articleDetailActivity.bannerView2 = Utils.findRequiredViewAsType(view, R.id.bannerView2, "field 'bannerView2'", ViewGroup.class);
        articleDetailActivity.tv = Utils.findRequiredViewAsType(view, R.id.tv, "field 'tv'", TextView.class);
        articleDetailActivity.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
