/*
 * Connects the views of a StartWorkoutActivity's layout to its fields and sends clicks on four of
 * those views to its methods, in the Butter Knife generated-binding style. A constructor looks up
 * each view by resource id under a root view, casts it to the field's type and assigns it. It
 * fails at once if an id is missing or the view has another type. For the four clickable views it
 * also keeps its own reference, so that unbind can later remove their listeners. unbind clears
 * every assigned field and listener; a second call throws.
 */
package com.zalbemex.burn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.ui.HeartBeatView;

public class StartWorkoutActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private StartWorkoutActivity target;

  /**
   * These four fields hold the same View objects as the clickable fields on the target. They are
   * kept here because unbind nulls the target's fields before it removes the listeners, so it
   * needs its own path to each view.
   */
  private View btnStartWorkoutListenerView;

  private View imgDeviceScanIconListenerView;

  private View ivToolbarLeftIconListenerView;

  private View rlyPaceDistanceListenerView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window. The content view must already be set, or the required lookups find nothing
   * and throw.
   */
  @UiThread
  public StartWorkoutActivity_ViewBinding(StartWorkoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any failed lookup throws from here and leaves the target only partly filled. The source may be
   * any ancestor view that contains all the bound ids.
   */
  @UiThread
  public StartWorkoutActivity_ViewBinding(final StartWorkoutActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds the view by id under source and casts it to the given
    // class. The quoted text only names the field in the exception message when the id is absent
    // or the view has another type.
    target.tv_mode_icon = Utils.findRequiredViewAsType(source, R.id.tv_mode_icon, "field 'tv_mode_icon'", TextView.class);
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    target.tv_mode_area = Utils.findRequiredViewAsType(source, R.id.tv_mode_area, "field 'tv_mode_area'", TextView.class);
    target.tv_heart_rate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tv_heart_rate'", TextView.class);
    target.tv_heart_lable = Utils.findRequiredViewAsType(source, R.id.tv_heart_lable, "field 'tv_heart_lable'", TextView.class);
    target.tv_time_lable = Utils.findRequiredViewAsType(source, R.id.tv_time_lable, "field 'tv_time_lable'", TextView.class);
    target.tv_distance_lable = Utils.findRequiredViewAsType(source, R.id.tv_distance_lable, "field 'tv_distance_lable'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_calories_lable = Utils.findRequiredViewAsType(source, R.id.tv_calories_lable, "field 'tv_calories_lable'", TextView.class);
    target.tv_calories = Utils.findRequiredViewAsType(source, R.id.tv_calories, "field 'tv_calories'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_distance_icon = Utils.findRequiredViewAsType(source, R.id.tv_distance_icon, "field 'tv_distance_icon'", TextView.class);
    target.tv_time_icon = Utils.findRequiredViewAsType(source, R.id.tv_time_icon, "field 'tv_time_icon'", TextView.class);
    target.tv_points_lable = Utils.findRequiredViewAsType(source, R.id.tv_points_lable, "field 'tv_points_lable'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_calories_icon = Utils.findRequiredViewAsType(source, R.id.tv_calories_icon, "field 'tv_calories_icon'", TextView.class);
    target.tv_points_icon = Utils.findRequiredViewAsType(source, R.id.tv_points_icon, "field 'tv_points_icon'", TextView.class);
    target.text_start_workout_device_battery_icon = Utils.findRequiredViewAsType(source, R.id.text_start_workout_device_battery_icon, "field 'text_start_workout_device_battery_icon'", TextView.class);
    target.text_start_workout_device_battery = Utils.findRequiredViewAsType(source, R.id.text_start_workout_device_battery, "field 'text_start_workout_device_battery'", TextView.class);
    // Click views take two steps: findRequiredView returns an untyped View, and castView narrows
    // it for the field. The untyped reference is both saved for unbind and given the listener, so
    // the listener sits on the same object the field points to.
    view = Utils.findRequiredView(source, R.id.btn_start_workout, "field 'btn_start_workout' and method 'startWorkout'");
    target.btn_start_workout = Utils.castView(view, R.id.btn_start_workout, "field 'btn_start_workout'", Button.class);
    btnStartWorkoutListenerView = view;
    // DebouncingOnClickListener filters rapidly repeated clicks, so a fast double tap does not
    // start the workout twice through this path. doClick receives the clicked view, but the
    // binding ignores it and calls the target directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startWorkout();
      }
    });
    // Same pattern as the start button: a click on the scan icon calls deviceScan on the target,
    // and the view is saved for listener removal.
    view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon' and method 'deviceScan'");
    target.img_device_scan_icon = Utils.castView(view, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
    imgDeviceScanIconListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceScan();
      }
    });
    // A click on the toolbar's left icon goes to backNavigation; the listener captures the final
    // target parameter, not the field.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
    target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    ivToolbarLeftIconListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
    target.iv_down_arrow_right = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow_right, "field 'iv_down_arrow_right'", ImageView.class);
    target.iv_down_arrow_left = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow_left, "field 'iv_down_arrow_left'", ImageView.class);
    target.tv_autoconnecting = Utils.findRequiredViewAsType(source, R.id.tv_autoconnecting, "field 'tv_autoconnecting'", TextView.class);
    target.tv_heart_rate_percentage = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_percentage, "field 'tv_heart_rate_percentage'", TextView.class);
    target.heart_beat_view = Utils.findRequiredViewAsType(source, R.id.heart_beat_view, "field 'heart_beat_view'", HeartBeatView.class);
    target.lly_heart1 = Utils.findRequiredViewAsType(source, R.id.lly_heart1, "field 'lly_heart1'", LinearLayout.class);
    target.lly_heart2 = Utils.findRequiredViewAsType(source, R.id.lly_heart2, "field 'lly_heart2'", LinearLayout.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", Button.class);
    target.btn_resume = Utils.findRequiredViewAsType(source, R.id.btn_resume, "field 'btn_resume'", Button.class);
    target.rly_time = Utils.findRequiredViewAsType(source, R.id.rly_time, "field 'rly_time'", RelativeLayout.class);
    // Here the whole RelativeLayout is the click target, so a tap anywhere inside it calls
    // RightDownArrow. The arrow image views bound above have no listener of their own.
    view = Utils.findRequiredView(source, R.id.rly_pace_distance, "field 'rly_pace_distance' and method 'RightDownArrow'");
    target.rly_pace_distance = Utils.castView(view, R.id.rly_pace_distance, "field 'rly_pace_distance'", RelativeLayout.class);
    rlyPaceDistanceListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.RightDownArrow();
      }
    });
    // No class is given, so the field receives the plain View without a cast check; any view type
    // under this id is accepted.
    target.view_pace_distance = Utils.findRequiredView(source, R.id.view_pace_distance, "field 'view_pace_distance'");
    // The footer img_ fields are bound as TextView, and img_footer_profile as
    // CircularImageViewNew. Each cast succeeds only if the layout declares that id with a
    // compatible view type; otherwise the constructor throws.
    target.img_footer_home = Utils.findRequiredViewAsType(source, R.id.img_footer_home, "field 'img_footer_home'", TextView.class);
    target.tv_footer_home = Utils.findRequiredViewAsType(source, R.id.tv_footer_home, "field 'tv_footer_home'", TextView.class);
    target.img_footer_schedule = Utils.findRequiredViewAsType(source, R.id.img_footer_schedule, "field 'img_footer_schedule'", TextView.class);
    target.tv_footer_schedule = Utils.findRequiredViewAsType(source, R.id.tv_footer_schedule, "field 'tv_footer_schedule'", TextView.class);
    target.img_footer_workouts = Utils.findRequiredViewAsType(source, R.id.img_footer_workouts, "field 'img_footer_workouts'", TextView.class);
    target.tv_footer_workouts = Utils.findRequiredViewAsType(source, R.id.tv_footer_workouts, "field 'tv_footer_workouts'", TextView.class);
    target.img_footer_buy = Utils.findRequiredViewAsType(source, R.id.img_footer_buy, "field 'img_footer_buy'", TextView.class);
    target.tv_footer_buy = Utils.findRequiredViewAsType(source, R.id.tv_footer_buy, "field 'tv_footer_buy'", TextView.class);
    target.img_footer_profile = Utils.findRequiredViewAsType(source, R.id.img_footer_profile, "field 'img_footer_profile'", CircularImageViewNew.class);
    target.tv_footer_profile = Utils.findRequiredViewAsType(source, R.id.tv_footer_profile, "field 'tv_footer_profile'", TextView.class);
    target.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    target.ll_schedule = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'll_schedule'", LinearLayout.class);
    target.ll_workouts = Utils.findRequiredViewAsType(source, R.id.ll_workouts, "field 'll_workouts'", LinearLayout.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.ll_profile = Utils.findRequiredViewAsType(source, R.id.ll_profile, "field 'll_profile'", LinearLayout.class);
    target.lly_footer = Utils.findRequiredViewAsType(source, R.id.lly_footer, "field 'lly_footer'", LinearLayout.class);
    target.iv_bg_main = Utils.findRequiredViewAsType(source, R.id.iv_bg_main, "field 'iv_bg_main'", ImageView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this version, so the fields and
   * listeners here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of the method still
    // reaches the activity. Any later call sees null and throws IllegalStateException rather than
    // clearing twice.
    StartWorkoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views in the same order they were bound. Code that
    // reads these fields after unbind gets null, so callers must not touch them once unbinding has
    // run.
    target.tv_mode_icon = null;
    target.tv_mode = null;
    target.tv_mode_area = null;
    target.tv_heart_rate = null;
    target.tv_heart_lable = null;
    target.tv_time_lable = null;
    target.tv_distance_lable = null;
    target.tv_distance = null;
    target.tv_calories_lable = null;
    target.tv_calories = null;
    target.tv_time = null;
    target.tv_distance_icon = null;
    target.tv_time_icon = null;
    target.tv_points_lable = null;
    target.tv_points = null;
    target.tv_toolbar_title = null;
    target.tv_sub_title = null;
    target.tv_title = null;
    target.tv_calories_icon = null;
    target.tv_points_icon = null;
    target.text_start_workout_device_battery_icon = null;
    target.text_start_workout_device_battery = null;
    target.btn_start_workout = null;
    target.img_device_scan_icon = null;
    target.iv_toolbar_left_icon = null;
    target.iv_line = null;
    target.iv_down_arrow_right = null;
    target.iv_down_arrow_left = null;
    target.tv_autoconnecting = null;
    target.tv_heart_rate_percentage = null;
    target.heart_beat_view = null;
    target.lly_heart1 = null;
    target.lly_heart2 = null;
    target.btn_finish = null;
    target.btn_resume = null;
    target.rly_time = null;
    target.rly_pace_distance = null;
    target.view_pace_distance = null;
    target.img_footer_home = null;
    target.tv_footer_home = null;
    target.img_footer_schedule = null;
    target.tv_footer_schedule = null;
    target.img_footer_workouts = null;
    target.tv_footer_workouts = null;
    target.img_footer_buy = null;
    target.tv_footer_buy = null;
    target.img_footer_profile = null;
    target.tv_footer_profile = null;
    target.ll_home = null;
    target.ll_schedule = null;
    target.ll_workouts = null;
    target.ll_buy = null;
    target.ll_profile = null;
    target.lly_footer = null;
    target.iv_bg_main = null;

    // Listeners are cleared through the saved references because the target's matching fields are
    // already null at this point. Removing them also releases the anonymous listeners, each of
    // which captured the target activity. Nulling the saved fields afterwards leaves this binding
    // holding no views.
    btnStartWorkoutListenerView.setOnClickListener(null);
    btnStartWorkoutListenerView = null;
    imgDeviceScanIconListenerView.setOnClickListener(null);
    imgDeviceScanIconListenerView = null;
    ivToolbarLeftIconListenerView.setOnClickListener(null);
    ivToolbarLeftIconListenerView = null;
    rlyPaceDistanceListenerView.setOnClickListener(null);
    rlyPaceDistanceListenerView = null;
  }
}
