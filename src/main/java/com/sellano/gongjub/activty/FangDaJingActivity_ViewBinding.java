/*
 * Binds FangDaJingActivity's four views by id. It also gives the dongjie button a click listener
 * that calls target.onClick, which is the only way that bare @OnClick method receives clicks.
 */
package com.sellano.gongjub.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;

public class FangDaJingActivity_ViewBinding implements Unbinder {
  public FangDaJingActivity_ViewBinding(final FangDaJingActivity target, View source) {
    target.fl_magnifier = Utils.findRequiredViewAsType(source, R.id.fl_magnifier, "field 'fl_magnifier'", FrameLayout.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    View view;
    // The view is fetched once and used both as the field, after castView checks its type, and as
    // the listener's host.
    view = Utils.findRequiredView(source, R.id.dongjie, "field 'dongjie' and method 'onClick'");
    target.dongjie = Utils.castView(view, R.id.dongjie, "field 'dongjie'", QMUIAlphaImageButton.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap toggles the freeze once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  /**
   * Does nothing; the fields and the click listener stay in place.
   */
  @Override
  public void unbind() {
  }
}
