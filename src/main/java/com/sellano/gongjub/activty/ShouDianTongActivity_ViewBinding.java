/*
 * Fills the @BindView fields of ShouDianTongActivity from the given root view. Each lookup is
 * required, so a missing id or a wrong view type fails at binding time, with the quoted field name
 * in the message. unbind does nothing, so the fields stay set.
 */
package com.sellano.gongjub.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;

public class ShouDianTongActivity_ViewBinding implements Unbinder {
    public ShouDianTongActivity_ViewBinding(ShouDianTongActivity shouDianTongActivity, View view) {
        shouDianTongActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        shouDianTongActivity.torchButton = Utils.findRequiredViewAsType(view, R.id.common, "field 'torchButton'", ImageView.class);
        shouDianTongActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        shouDianTongActivity.bannerView2 = Utils.findRequiredViewAsType(view, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
