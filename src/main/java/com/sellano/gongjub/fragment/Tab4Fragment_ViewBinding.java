package com.sellano.gongjub.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellano.gongjub.R;

/**
 * Field bindings only. Clicks on tools come from the adapter listener in Tab4Fragment.initView.
 */
public class Tab4Fragment_ViewBinding implements Unbinder {
    public Tab4Fragment_ViewBinding(Tab4Fragment target, View source) {
        target.iv1 = Utils.c(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.bg = Utils.c(source, R.id.bg, "field 'bg'", ImageView.class);
        target.rv = Utils.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }
}
