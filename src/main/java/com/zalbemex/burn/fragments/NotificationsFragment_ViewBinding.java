/*
 * Binds NotificationsFragment's header, two tab labels with their indicator views, the swipe-menu
 * list, the grid and the empty-state views from the layout root. Taps on the notifications tab,
 * the trainer-chat tab and the back icon go to navigateNotifications, navigateTrainerChat and
 * backNavigation. Those three clickable views have no fragment field, so the view fields here are
 * the only references unbind can use to detach them. Construction needs the UI thread and a layout
 * containing every id, and unbind runs once.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalbemex.burn.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  /**
   * These are set only in the constructor and cleared only in unbind. Each holds a view whose
   * listener calls into the fragment.
   */
  private View view2131296812;

  private View view2131296816;

  private View view2131296661;

  @UiThread
  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    target.tv_name_header = Utils.findRequiredViewAsType(source, R.id.tv_name_header, "field 'tv_name_header'", TextView.class);
    target.tv_notifications = Utils.findRequiredViewAsType(source, R.id.tv_notifications, "field 'tv_notifications'", TextView.class);
    // The indicator views are bound as plain View, so any widget type at these ids is accepted.
    target.view_notifications = Utils.findRequiredView(source, R.id.view_notifications, "field 'view_notifications'");
    target.tv_trainer_Chat = Utils.findRequiredViewAsType(source, R.id.tv_trainer_Chat, "field 'tv_trainer_Chat'", TextView.class);
    target.view_trainer_Chat = Utils.findRequiredView(source, R.id.view_trainer_Chat, "field 'view_trainer_Chat'");
    // The layout must place a SwipeMenuListView from the swipemenulistview library at this id, or
    // the lookup throws.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_full_layout = Utils.findRequiredViewAsType(source, R.id.ll_full_layout, "field 'll_full_layout'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", TextView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    // Only the method is bound for this row, so the fragment receives its taps but keeps no
    // reference to the row itself.
    view = Utils.findRequiredView(source, R.id.rl_notifications, "method 'navigateNotifications'");
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trainer_Chat, "method 'navigateTrainerChat'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateTrainerChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'backNavigation'");
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsFragment target = this.target;
    // A repeat call throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name_header = null;
    target.tv_notifications = null;
    target.view_notifications = null;
    target.tv_trainer_Chat = null;
    target.view_trainer_Chat = null;
    target.listView = null;
    target.grid_view = null;
    target.ll_no_data = null;
    target.ll_full_layout = null;
    target.tv_no_data = null;
    target.iv_no_data = null;
    target.img_bg = null;

    // Detaching the three listeners removes the captured fragment from the views' click handlers.
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
  }
}
