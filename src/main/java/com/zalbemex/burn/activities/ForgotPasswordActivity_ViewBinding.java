/*
 * Connects ForgotPasswordActivity's annotated fields and its click method to views in a layout.
 * Each field is looked up by id and cast to its declared type. The retrieve button's click is
 * routed to getPassword through a debouncing listener. unbind reverses this: it nulls every field
 * and detaches the listener, and can be called only once.
 */
package com.zalbemex.burn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what makes a second unbind call fail.
   */
  private ForgotPasswordActivity target;

  /**
   * Kept so unbind can remove the click listener even after the target's button field has been set
   * to null.
   */
  private View btnRetrieveView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.edt_user_email = Utils.findRequiredViewAsType(source, R.id.edt_user_email, "field 'edt_user_email'", EditText.class);
    target.tv_forgot_password_lable = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password_lable, "field 'tv_forgot_password_lable'", TextView.class);
    // One lookup serves both the field and the click binding, so the message names both for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_retrieve, "field 'btn_retrieve' and method 'getPassword'");
    target.btn_retrieve = Utils.castView(view, R.id.btn_retrieve, "field 'btn_retrieve'", Button.class);
    btnRetrieveView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps a double tap from starting
    // two server requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPassword();
      }
    });
    target.iv_tick_user = Utils.findRequiredViewAsType(source, R.id.iv_tick_user, "field 'iv_tick_user'", ImageView.class);
    target.fl_user_name = Utils.findRequiredViewAsType(source, R.id.fl_user_name, "field 'fl_user_name'", FrameLayout.class);
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
    target.iv_tick_username = Utils.findRequiredViewAsType(source, R.id.iv_tick_username, "field 'iv_tick_username'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Guards against double unbinding: the target is captured, then cleared before the fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_user_email = null;
    target.tv_forgot_password_lable = null;
    target.btn_retrieve = null;
    target.iv_tick_user = null;
    target.fl_user_name = null;
    target.edt_user_name = null;
    target.iv_tick_username = null;

    // Removing the listener stops later taps from reaching an activity whose fields are now null.
    btnRetrieveView.setOnClickListener(null);
    btnRetrieveView = null;
  }
}
