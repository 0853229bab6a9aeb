/*
 * Binds a WearableScanFragment's device screen with Butter Knife. The connect button, the back
 * icon, and the lly_wearables and lly_storage layouts get debounced click listeners that call
 * connectToDevice, backNavigation, thisWearables and thisStorage. The message, images, titles,
 * lly_no_device layout, device list and scroll view are bound without listeners. unbind clears all
 * fourteen fields and the four listeners, and may be called only once.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class WearableScanFragment_ViewBinding implements Unbinder {
  private WearableScanFragment target;

  /**
   * Clicked views, one per listener, kept only so unbind can remove the listeners.
   */
  private View view7f090043;

  private View view7f090185;

  private View view7f0902b3;

  private View view7f090119;

  @UiThread
  public WearableScanFragment_ViewBinding(final WearableScanFragment target, View source) {
    this.target = target;

    View view;
    // tv_message has no listener, so it is found and cast in one call and is not kept in a view
    // field.
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_connect_device, "field 'btn_connect_device' and method 'connectToDevice'");
    target.btn_connect_device = Utils.castView(view, R.id.btn_connect_device, "field 'btn_connect_device'", Button.class);
    view7f090043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectToDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    target.iv_no_image = Utils.findRequiredViewAsType(source, R.id.iv_no_image, "field 'iv_no_image'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_wearables = Utils.findRequiredViewAsType(source, R.id.tv_wearables, "field 'tv_wearables'", TextView.class);
    // Whole LinearLayouts are made clickable here: a tap anywhere in lly_wearables calls
    // thisWearables, and a tap anywhere in lly_storage calls thisStorage.
    view = Utils.findRequiredView(source, R.id.lly_wearables, "field 'lly_wearables' and method 'thisWearables'");
    target.lly_wearables = Utils.castView(view, R.id.lly_wearables, "field 'lly_wearables'", LinearLayout.class);
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thisWearables();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_storage, "field 'lly_storage' and method 'thisStorage'");
    target.lly_storage = Utils.castView(view, R.id.lly_storage, "field 'lly_storage'", LinearLayout.class);
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thisStorage();
      }
    });
    target.lly_no_device = Utils.findRequiredViewAsType(source, R.id.lly_no_device, "field 'lly_no_device'", LinearLayout.class);
    target.tv_storage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tv_storage'", TextView.class);
    // view_wearables and view_storage are plain View fields, so findRequiredView is used with no
    // cast, and any view class under these ids is accepted.
    target.view_wearables = Utils.findRequiredView(source, R.id.view_wearables, "field 'view_wearables'");
    target.view_storage = Utils.findRequiredView(source, R.id.view_storage, "field 'view_storage'");
    target.lly_device_list = Utils.findRequiredViewAsType(source, R.id.lly_device_list, "field 'lly_device_list'", LinearLayout.class);
    target.scr_device_list = Utils.findRequiredViewAsType(source, R.id.scr_device_list, "field 'scr_device_list'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WearableScanFragment target = this.target;
    // A repeat unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_message = null;
    target.btn_connect_device = null;
    target.iv_tool_back = null;
    target.iv_no_image = null;
    target.tv_toolbar_title = null;
    target.tv_wearables = null;
    target.lly_wearables = null;
    target.lly_storage = null;
    target.lly_no_device = null;
    target.tv_storage = null;
    target.view_wearables = null;
    target.view_storage = null;
    target.lly_device_list = null;
    target.scr_device_list = null;

    // Each listener is removed before its field is nulled; the reverse order would hit a null
    // view.
    view7f090043.setOnClickListener(null);
    view7f090043 = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
  }
}
