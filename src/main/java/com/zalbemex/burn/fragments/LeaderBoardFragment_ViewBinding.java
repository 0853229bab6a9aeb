/*
 * Binds LeaderBoardFragment's profile summary, week and month tabs, ranking list and empty-state
 * views from the layout root. Taps on the month and week tabs call thisMonth and thisWeek, the
 * back icon calls backNavigation, and the header row calls navigateToLeaderBoardPoints. Each
 * clickable view is also stored in a field here, so unbind can detach its listener after the
 * fragment's references are nulled. Construction needs the UI thread and a complete layout, and
 * unbind may run once.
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
import com.zalbemex.burn.customviews.CircularImageViewNew;

public class LeaderBoardFragment_ViewBinding implements Unbinder {
  private LeaderBoardFragment target;

  /**
   * These hold the two tab containers, the back icon and the header row. The same views also go
   * into the fragment's fields, but unbind clears those first.
   */
  private View view2131296909;

  private View view2131296910;

  private View view2131296661;

  private View view2131296819;

  @UiThread
  public LeaderBoardFragment_ViewBinding(final LeaderBoardFragment target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.txt_profile_name = Utils.findRequiredViewAsType(source, R.id.txt_profile_name, "field 'txt_profile_name'", TextView.class);
    // The field and the view id are spelled differently on this line. Renaming either one must
    // update this lookup, or construction fails.
    target.txt_rank_label = Utils.findRequiredViewAsType(source, R.id.txt_rank_lable, "field 'txt_rank_label'", TextView.class);
    target.txt_rank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txt_rank'", TextView.class);
    target.txt_visits = Utils.findRequiredViewAsType(source, R.id.txt_visits, "field 'txt_visits'", TextView.class);
    target.tv_this_month = Utils.findRequiredViewAsType(source, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
    // The tab container, not its label text, is the clickable view, so the whole tab area switches
    // the period.
    view = Utils.findRequiredView(source, R.id.lly_this_month, "field 'lly_this_month' and method 'thisMonth'");
    target.lly_this_month = Utils.castView(view, R.id.lly_this_month, "field 'lly_this_month'", LinearLayout.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thisMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_this_week, "field 'lly_this_week' and method 'thisWeek'");
    target.lly_this_week = Utils.castView(view, R.id.lly_this_week, "field 'lly_this_week'", LinearLayout.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thisWeek();
      }
    });
    target.tv_this_week = Utils.findRequiredViewAsType(source, R.id.tv_this_week, "field 'tv_this_week'", TextView.class);
    // These two are bound as plain View with no type check, so any widget type at these ids is
    // accepted.
    target.view_this_month = Utils.findRequiredView(source, R.id.view_this_month, "field 'view_this_month'");
    target.view_this_week = Utils.findRequiredView(source, R.id.view_this_week, "field 'view_this_week'");
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    // The layout must place a CircularImageViewNew at this id, or the lookup throws during
    // construction.
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircularImageViewNew.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // The header row is both a fragment field and the tap target that leads to
    // navigateToLeaderBoardPoints.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'll_header' and method 'navigateToLeaderBoardPoints'");
    target.ll_header = Utils.castView(view, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToLeaderBoardPoints();
      }
    });
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaderBoardFragment target = this.target;
    // A repeated unbind throws here, before any fragment field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.txt_profile_name = null;
    target.txt_rank_label = null;
    target.txt_rank = null;
    target.txt_visits = null;
    target.tv_this_month = null;
    target.lly_this_month = null;
    target.lly_this_week = null;
    target.tv_this_week = null;
    target.view_this_month = null;
    target.view_this_week = null;
    target.iv_tool_back = null;
    target.iv_profile_pic = null;
    target.rv_data = null;
    target.ll_no_data = null;
    target.ll_header = null;
    target.tv_no_data = null;

    // Each pair first removes the listener, then drops the stored view. The order between pairs
    // does not matter.
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
  }
}
