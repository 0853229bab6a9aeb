/*
 * Binds a workouts list layout to WorkoutsListFragment: a RecyclerView, toolbar views, a
 * background image and empty-state views. The constructor finds and casts each id under source and
 * attaches debounced click handlers to the back icon and the scan icon. unbind nulls every field,
 * removes both listeners and throws if it is called a second time.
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

public class WorkoutsListFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and a later unbind detects that null.
   */
  private WorkoutsListFragment target;

  /**
   * These two views are kept only so unbind can detach their listeners. Each is also stored in a
   * fragment field.
   */
  private View ivToolbarLeftIconClickView;

  private View imgDeviceScanIconClickView;

  @UiThread
  public WorkoutsListFragment_ViewBinding(final WorkoutsListFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a RecyclerView, throws IllegalStateException naming
    // rv_workouts.
    target.rv_workouts = Utils.findRequiredViewAsType(source, R.id.rv_workouts, "field 'rv_workouts'", RecyclerView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
    target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    ivToolbarLeftIconClickView = view;
    // The anonymous listener captures target, so the fragment stays reachable until unbind. Rapid
    // repeat taps are debounced before backNavigation runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon' and method 'navigateToWorkouts'");
    target.img_device_scan_icon = Utils.castView(view, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
    imgDeviceScanIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWorkouts();
      }
    });
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_no_data_icon = Utils.findRequiredViewAsType(source, R.id.tv_no_data_icon, "field 'tv_no_data_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutsListFragment target = this.target;
    // Guards against a double unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_workouts = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_left_icon = null;
    target.ll_no_data = null;
    target.img_device_scan_icon = null;
    target.img_bg = null;
    target.tv_no_data = null;
    target.tv_no_data_icon = null;

    // The listeners are removed after the fields are nulled. This works because the click views
    // are held here, separately from the fragment's fields.
    ivToolbarLeftIconClickView.setOnClickListener(null);
    ivToolbarLeftIconClickView = null;
    imgDeviceScanIconClickView.setOnClickListener(null);
    imgDeviceScanIconClickView = null;
  }
}
