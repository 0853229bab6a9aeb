/*
 * Binds LoginActivity's eight annotated views from the window's decor view. Clicks are wired by the
 * activity itself (it is the OnClickListener), so this binding only sets and clears the fields.
 */
package com.zalbemex.burn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error message.
    target.txt_or_label = Utils.findRequiredViewAsType(source, R.id.txt_or_label, "field 'txt_or_label'", TextView.class);
    target.tv_login_with_fb = Utils.findRequiredViewAsType(source, R.id.tv_login_with_fb, "field 'tv_login_with_fb'", TextView.class);
    target.rl_login_with_fb = Utils.findRequiredViewAsType(source, R.id.rl_login_with_fb, "field 'rl_login_with_fb'", RelativeLayout.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'", Button.class);
    target.tv_forgot_password = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password, "field 'tv_forgot_password'", TextView.class);
    target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points at the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.txt_or_label = null;
    target.tv_login_with_fb = null;
    target.rl_login_with_fb = null;
    target.btn_login = null;
    target.btn_register = null;
    target.tv_forgot_password = null;
    target.edt_user_name = null;
    target.edt_password = null;
  }
}
