/*
 * Binds a workouts overview layout to WorkoutsFragment. The layout holds toolbar views, weekly and
 * monthly summary text, five graph labels, a pager with dots and a set of tappable rows. The
 * constructor looks up each id under source, casts it to the field's type and assigns it. Seven of
 * the views also get a debounced listener that forwards a tap to a no-argument fragment method.
 * The binding remembers the target and those seven views, so unbind can null all 49 fields and
 * detach all 7 listeners. Build it on the UI thread, and call unbind once.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class WorkoutsFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets this to null first, so any later unbind call throws
   * IllegalStateException.
   */
  private WorkoutsFragment target;

  /**
   * One kept reference per clicked view, seven in all, used only by unbind to remove the
   * listeners. Six match a fragment field; llyActivityMainClickView has no field.
   */
  private View llyCustomWorkoutClickView;

  private View llyWorkoutClickView;

  private View llyActivityClickView;

  private View imgDeviceScanIconClickView;

  private View llyRunningClickView;

  private View llyCyclingClickView;

  private View llyActivityMainClickView;

  @UiThread
  public WorkoutsFragment_ViewBinding(final WorkoutsFragment target, View source) {
    this.target = target;

    // Holds each clickable view between the untyped lookup, the cast into a field and the listener
    // setup.
    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view is of the wrong class. Binding stops at the first failure, leaving later fields
    // unset.
    target.iv_toolbar_left_icon = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    target.tv_new_workout_lable = Utils.findRequiredViewAsType(source, R.id.tv_new_workout_lable, "field 'tv_new_workout_lable'", TextView.class);
    // The field name and the resource id are spelled differently. The id given here, not the field
    // name, is the one that must exist in the layout.
    target.tv_time_in_zones_lable = Utils.findRequiredViewAsType(source, R.id.tv_time_in_zones_label, "field 'tv_time_in_zones_lable'", TextView.class);
    target.tv_your_activity_lable = Utils.findRequiredViewAsType(source, R.id.tv_your_activity_lable, "field 'tv_your_activity_lable'", TextView.class);
    target.tv_workout_lable = Utils.findRequiredViewAsType(source, R.id.tv_workout_lable, "field 'tv_workout_lable'", TextView.class);
    target.tv_workout = Utils.findRequiredViewAsType(source, R.id.tv_workout, "field 'tv_workout'", TextView.class);
    target.tv_running_lable = Utils.findRequiredViewAsType(source, R.id.tv_running_lable, "field 'tv_running_lable'", TextView.class);
    target.tv_running = Utils.findRequiredViewAsType(source, R.id.tv_running, "field 'tv_running'", TextView.class);
    target.tv_cycling_lable = Utils.findRequiredViewAsType(source, R.id.tv_cycling_lable, "field 'tv_cycling_lable'", TextView.class);
    target.tv_cycling = Utils.findRequiredViewAsType(source, R.id.tv_cycling, "field 'tv_cycling'", TextView.class);
    target.tv_custom_lable = Utils.findRequiredViewAsType(source, R.id.tv_custom_lable, "field 'tv_custom_lable'", TextView.class);
    target.tv_custom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_this_week_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_lable, "field 'tv_this_week_lable'", TextView.class);
    target.tv_this_week_workouts = Utils.findRequiredViewAsType(source, R.id.tv_this_week_workouts, "field 'tv_this_week_workouts'", TextView.class);
    target.tv_this_week_workouts_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_workouts_lable, "field 'tv_this_week_workouts_lable'", TextView.class);
    target.tv_this_week_calories_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_calories_lable, "field 'tv_this_week_calories_lable'", TextView.class);
    target.tv_this_week_calories = Utils.findRequiredViewAsType(source, R.id.tv_this_week_calories, "field 'tv_this_week_calories'", TextView.class);
    target.tv_this_week_average_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_average_lable, "field 'tv_this_week_average_lable'", TextView.class);
    target.tv_this_week_average = Utils.findRequiredViewAsType(source, R.id.tv_this_week_average, "field 'tv_this_week_average'", TextView.class);
    target.tv_this_week_high_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_week_high_lable, "field 'tv_this_week_high_lable'", TextView.class);
    target.tv_this_week_high = Utils.findRequiredViewAsType(source, R.id.tv_this_week_high, "field 'tv_this_week_high'", TextView.class);
    target.tv_this_month_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_lable, "field 'tv_this_month_lable'", TextView.class);
    target.tv_this_month_workouts = Utils.findRequiredViewAsType(source, R.id.tv_this_month_workouts, "field 'tv_this_month_workouts'", TextView.class);
    target.tv_this_month_workouts_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_workouts_lable, "field 'tv_this_month_workouts_lable'", TextView.class);
    target.tv_this_month_calories_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_calories_lable, "field 'tv_this_month_calories_lable'", TextView.class);
    target.tv_this_month_calories = Utils.findRequiredViewAsType(source, R.id.tv_this_month_calories, "field 'tv_this_month_calories'", TextView.class);
    target.tv_this_month_average_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_average_lable, "field 'tv_this_month_average_lable'", TextView.class);
    target.tv_this_month_average = Utils.findRequiredViewAsType(source, R.id.tv_this_month_average, "field 'tv_this_month_average'", TextView.class);
    target.tv_this_month_high_lable = Utils.findRequiredViewAsType(source, R.id.tv_this_month_high_lable, "field 'tv_this_month_high_lable'", TextView.class);
    target.tv_this_month_high = Utils.findRequiredViewAsType(source, R.id.tv_this_month_high, "field 'tv_this_month_high'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // The description string names both the field and the method, so a missing view is reported
    // against both. Here the click goes to CustomWorkoutClick.
    view = Utils.findRequiredView(source, R.id.lly_custom_workout, "field 'lly_custom_workout' and method 'CustomWorkoutClick'");
    target.lly_custom_workout = Utils.castView(view, R.id.lly_custom_workout, "field 'lly_custom_workout'", LinearLayout.class);
    llyCustomWorkoutClickView = view;
    // Each anonymous listener keeps the final target reachable. The library's debouncing drops a
    // rapid second tap before doClick forwards it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CustomWorkoutClick();
      }
    });
    // This view forwards to the fragment's no-argument onClick. It is a method of the fragment,
    // not the View.OnClickListener callback.
    view = Utils.findRequiredView(source, R.id.lly_workout, "field 'lly_workout' and method 'onClick'");
    target.lly_workout = Utils.castView(view, R.id.lly_workout, "field 'lly_workout'", LinearLayout.class);
    llyWorkoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Both this row and lly_activity_main lead to navigateToWorkoutList, so either tap runs the
    // same fragment code.
    view = Utils.findRequiredView(source, R.id.lly_activity, "field 'lly_activity' and method 'navigateToWorkoutList'");
    target.lly_activity = Utils.castView(view, R.id.lly_activity, "field 'lly_activity'", LinearLayout.class);
    llyActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWorkoutList();
      }
    });
    // This view is bound only as a field and gets no listener.
    target.lly_bottom = Utils.findRequiredViewAsType(source, R.id.lly_bottom, "field 'lly_bottom'", LinearLayout.class);
    // Unlike the workout details binding, here the scan icon is kept as a field and its tap calls
    // deviceScan.
    view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon' and method 'deviceScan'");
    target.img_device_scan_icon = Utils.castView(view, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
    imgDeviceScanIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_running, "field 'lly_running' and method 'OnClickRunning'");
    target.lly_running = Utils.castView(view, R.id.lly_running, "field 'lly_running'", LinearLayout.class);
    llyRunningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRunning();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_cycling, "field 'lly_cycling' and method 'OnClick_cycling'");
    target.lly_cycling = Utils.castView(view, R.id.lly_cycling, "field 'lly_cycling'", LinearLayout.class);
    llyCyclingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_cycling();
      }
    });
    // The empty-state container and the graph labels are plain field bindings without click
    // handling.
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_graph_one = Utils.findRequiredViewAsType(source, R.id.tv_graph_one, "field 'tv_graph_one'", TextView.class);
    target.tv_graph_two = Utils.findRequiredViewAsType(source, R.id.tv_graph_two, "field 'tv_graph_two'", TextView.class);
    target.tv_graph_three = Utils.findRequiredViewAsType(source, R.id.tv_graph_three, "field 'tv_graph_three'", TextView.class);
    target.tv_graph_four = Utils.findRequiredViewAsType(source, R.id.tv_graph_four, "field 'tv_graph_four'", TextView.class);
    target.tv_graph_five = Utils.findRequiredViewAsType(source, R.id.tv_graph_five, "field 'tv_graph_five'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.ll_dots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'll_dots'", LinearLayout.class);
    target.tv_icon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tv_icon'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Only a click handler is bound. No fragment field takes this view, so
    // llyActivityMainClickView is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.lly_activity_main, "method 'navigateToWorkoutList'");
    llyActivityMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWorkoutList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutsFragment target = this.target;
    // Checked before anything is cleared, so a double unbind fails fast and leaves no field
    // half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared early so this binding no longer holds the fragment, even if it is kept
    // around.
    this.target = null;

    // The fields are cleared in the same order they were bound, which covers all 49 fields the
    // constructor set.
    target.iv_toolbar_left_icon = null;
    target.tv_new_workout_lable = null;
    target.tv_time_in_zones_lable = null;
    target.tv_your_activity_lable = null;
    target.tv_workout_lable = null;
    target.tv_workout = null;
    target.tv_running_lable = null;
    target.tv_running = null;
    target.tv_cycling_lable = null;
    target.tv_cycling = null;
    target.tv_custom_lable = null;
    target.tv_custom = null;
    target.tv_no_data = null;
    target.tv_this_week_lable = null;
    target.tv_this_week_workouts = null;
    target.tv_this_week_workouts_lable = null;
    target.tv_this_week_calories_lable = null;
    target.tv_this_week_calories = null;
    target.tv_this_week_average_lable = null;
    target.tv_this_week_average = null;
    target.tv_this_week_high_lable = null;
    target.tv_this_week_high = null;
    target.tv_this_month_lable = null;
    target.tv_this_month_workouts = null;
    target.tv_this_month_workouts_lable = null;
    target.tv_this_month_calories_lable = null;
    target.tv_this_month_calories = null;
    target.tv_this_month_average_lable = null;
    target.tv_this_month_average = null;
    target.tv_this_month_high_lable = null;
    target.tv_this_month_high = null;
    target.tv_toolbar_title = null;
    target.lly_custom_workout = null;
    target.lly_workout = null;
    target.lly_activity = null;
    target.lly_bottom = null;
    target.img_device_scan_icon = null;
    target.lly_running = null;
    target.lly_cycling = null;
    target.ll_no_data = null;
    target.tv_graph_one = null;
    target.tv_graph_two = null;
    target.tv_graph_three = null;
    target.tv_graph_four = null;
    target.tv_graph_five = null;
    target.view_pager = null;
    target.ll_dots = null;
    target.tv_icon = null;
    target.tv_name = null;

    // Each listener is removed before its view reference is dropped. Otherwise the view would keep
    // calling into the fragment through the captured target.
    llyCustomWorkoutClickView.setOnClickListener(null);
    llyCustomWorkoutClickView = null;
    llyWorkoutClickView.setOnClickListener(null);
    llyWorkoutClickView = null;
    llyActivityClickView.setOnClickListener(null);
    llyActivityClickView = null;
    imgDeviceScanIconClickView.setOnClickListener(null);
    imgDeviceScanIconClickView = null;
    llyRunningClickView.setOnClickListener(null);
    llyRunningClickView = null;
    llyCyclingClickView.setOnClickListener(null);
    llyCyclingClickView = null;
    llyActivityMainClickView.setOnClickListener(null);
    llyActivityMainClickView = null;
  }
}
