/*
 * Binds LeaderBoardPointFragment's toolbar, ranking list and empty-state views from the layout
 * root, and sends back-icon taps to backNavigation. The back icon is both a fragment field and the
 * only stored view whose listener unbind removes. unbind clears all five fragment fields and
 * throws if called again.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class LeaderBoardPointFragment_ViewBinding implements Unbinder {
  private LeaderBoardPointFragment target;

  /**
   * Held so unbind can still remove the back listener after the fragment's iv_tool_back field has
   * been nulled.
   */
  private View view2131296661;

  @UiThread
  public LeaderBoardPointFragment_ViewBinding(final LeaderBoardPointFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view's error reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardPointFragment target = this.target;
    // Nulling target before clearing anything means a repeated unbind fails here, not on the null
    // view field further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tool_back = null;
    target.tv_toolbar_title = null;
    target.tv_no_data = null;
    target.rv_data = null;
    target.ll_no_data = null;

    view2131296661.setOnClickListener(null);
    view2131296661 = null;
  }
}
