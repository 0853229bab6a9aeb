/*
 * Binds a TrainersChatFragment's chat screen views with Butter Knife. The back text and the send
 * text get debounced click listeners that call navigateBack and sendMessage. The instructor name
 * and image, message list, no-data layout and text, and message input are bound without listeners.
 * unbind nulls every bound field, removes the two listeners, and may be called only once.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class TrainersChatFragment_ViewBinding implements Unbinder {
  private TrainersChatFragment target;

  /**
   * Kept only so unbind can remove the back view's listener; the next field does the same for the
   * send view.
   */
  private View view7f0902a3;

  private View view7f0902ac;

  @UiThread
  public TrainersChatFragment_ViewBinding(final TrainersChatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'navigateBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateBack();
      }
    });
    // These six views have no listeners, so they get no stored view field and unbind only nulls
    // them.
    target.tv_instructor_name = Utils.findRequiredViewAsType(source, R.id.tv_instructor_name, "field 'tv_instructor_name'", TextView.class);
    target.iv_instructor = Utils.findRequiredViewAsType(source, R.id.iv_instructor, "field 'iv_instructor'", ImageView.class);
    target.recycle_message = Utils.findRequiredViewAsType(source, R.id.recycle_message, "field 'recycle_message'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'sendMessage'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f0902ac = view;
    // The debounce drops a second tap that comes before the posted re-enable runs, so a quick
    // double tap does not call sendMessage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainersChatFragment target = this.target;
    // target was nulled by the first call, so a repeat unbind throws here rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back_icon = null;
    target.tv_instructor_name = null;
    target.iv_instructor = null;
    target.recycle_message = null;
    target.ll_no_data = null;
    target.tv_no_data = null;
    target.et_message = null;
    target.tv_send = null;

    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
  }
}
