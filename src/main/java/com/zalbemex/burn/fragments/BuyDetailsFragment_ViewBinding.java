/*
 * Binds a BuyDetailsFragment to its layout. The constructor looks up the back icon, pricing text,
 * recycler view and background image by id and stores them on the fragment. Only the back icon
 * gets a listener, a debounced one that calls callBack. unbind may be called once; it nulls those
 * four fields and detaches that listener.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class BuyDetailsFragment_ViewBinding implements Unbinder {
  private BuyDetailsFragment target;

  /**
   * This is the only clickable view, kept so unbind can clear its listener.
   */
  private View backIconView;

  @UiThread
  public BuyDetailsFragment_ViewBinding(final BuyDetailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBack();
      }
    });
    // recycle_bye is only located here; no adapter or layout manager is set on it in this class.
    target.tv_pricing = Utils.findRequiredViewAsType(source, R.id.tv_pricing, "field 'tv_pricing'", TextView.class);
    target.recycle_bye = Utils.findRequiredViewAsType(source, R.id.recycle_bye, "field 'recycle_bye'", RecyclerView.class);
    target.img_schedule_bg = Utils.findRequiredViewAsType(source, R.id.img_schedule_bg, "field 'img_schedule_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws.
    BuyDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back_icon = null;
    target.tv_pricing = null;
    target.recycle_bye = null;
    target.img_schedule_bg = null;

    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
