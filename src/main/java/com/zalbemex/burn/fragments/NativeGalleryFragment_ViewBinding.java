/*
 * Binds NativeGalleryFragment's title, album grid and empty-text views from the layout root, and
 * routes back-icon taps to onBackPress. The grid gets no listener here. Only the back icon's
 * listener is stored, and unbind later detaches it. unbind may run only once.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class NativeGalleryFragment_ViewBinding implements Unbinder {
  private NativeGalleryFragment target;

  private View view2131296661;

  @UiThread
  public NativeGalleryFragment_ViewBinding(final NativeGalleryFragment target, View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.gv_album = Utils.findRequiredViewAsType(source, R.id.gv_album, "field 'gv_album'", GridView.class);
    target.tv_no_Data = Utils.findRequiredViewAsType(source, R.id.tv_no_Data, "field 'tv_no_Data'", TextView.class);
    // This back icon calls onBackPress rather than backNavigation, so changes to back handling on
    // this screen belong in that method.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'onBackPress'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeGalleryFragment target = this.target;
    // A second unbind throws here, because this.target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.gv_album = null;
    target.tv_no_Data = null;
    target.iv_tool_back = null;

    view2131296661.setOnClickListener(null);
    view2131296661 = null;
  }
}
