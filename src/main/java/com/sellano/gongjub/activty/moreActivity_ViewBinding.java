/*
 * Assigns topbar, bannerView, rv and bannerView2 of moreActivity from the root view using required
 * lookups, so a missing id or a wrong type fails at binding time. unbind is empty, so the fields
 * stay set.
 */
package com.sellano.gongjub.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;

public class moreActivity_ViewBinding implements Unbinder {
    public moreActivity_ViewBinding(moreActivity moreActivity, View view) {
        moreActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        moreActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        moreActivity.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        moreActivity.bannerView2 = Utils.findRequiredViewAsType(view, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
