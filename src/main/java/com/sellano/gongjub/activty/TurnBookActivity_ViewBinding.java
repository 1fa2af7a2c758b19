/*
 * Fills topbar, nurReaderView and the two banner FrameLayouts of TurnBookActivity from the root
 * view. Each lookup is required, so a missing id or a wrong view type fails at binding time, with
 * the quoted field name in the message. unbind is empty and leaves the fields set.
 */
package com.sellano.gongjub.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;

public class TurnBookActivity_ViewBinding implements Unbinder {
    public TurnBookActivity_ViewBinding(TurnBookActivity turnBookActivity, View view) {
        turnBookActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        turnBookActivity.nurReaderView = Utils.findRequiredViewAsType(view, R.id.nurReaderView, "field 'nurReaderView'", NurReaderView.class);
        turnBookActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        turnBookActivity.bannerView2 = Utils.findRequiredViewAsType(view, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
