/*
 * Fills the four @BindView fields of CheckFileActivity by looking each id up under the source view
 * and casting it to the field's type. Butter Knife's findRequiredViewAsType throws when a view is
 * missing or has another type, and the quoted string names the field in that error.
 */
package com.sellano.gongjub.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;

public class CheckFileActivity_ViewBinding implements Unbinder {
  public CheckFileActivity_ViewBinding(CheckFileActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.checkAll = Utils.findRequiredViewAsType(source, R.id.checkall, "field 'checkAll'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  /**
   * Does nothing, so the bound fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
