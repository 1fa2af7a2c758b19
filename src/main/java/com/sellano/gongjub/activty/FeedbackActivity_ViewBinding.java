/*
 * Binds FeedbackActivity's five fields by id and casts each to its declared type. It then attaches
 * onViewClick to the submit button, which has no field and so is looked up only for its listener.
 */
package com.sellano.gongjub.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellano.gongjub.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etContent1 = Utils.findRequiredViewAsType(source, R.id.etContent1, "field 'etContent1'", EditText.class);
    target.tui = Utils.findRequiredViewAsType(source, R.id.tui, "field 'tui'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    View view;
    // The description names the method so a missing btnSubmit view is reported against
    // onViewClick.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Does nothing; the fields and listener stay bound.
   */
  @Override
  public void unbind() {
  }
}
