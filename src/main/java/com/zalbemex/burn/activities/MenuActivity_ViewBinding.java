/*
 * Binds MenuActivity's drawer views by id into its fields and routes close-button taps to its back
 * method, then undoes all of it in unbind. The one-argument constructor searches the activity's
 * decor view, while the two-argument form accepts any root view. Binding and unbinding happen once
 * each and in that order, since unbind nulls target and throws on a second call.
 */
package com.zalbemex.burn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.CircularImageView;

public class MenuActivity_ViewBinding implements Unbinder {
  private MenuActivity target;

  /**
   * Keeps the close view so unbind can remove its click listener.
   */
  private View view2131230973;

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is absent from the source or the view has another
    // type, naming the field in the message.
    target.img_drawer_user = Utils.findRequiredViewAsType(source, R.id.img_drawer_user, "field 'img_drawer_user'", CircularImageView.class);
    target.tv_drawer_user_name = Utils.findRequiredViewAsType(source, R.id.tv_drawer_user_name, "field 'tv_drawer_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'back'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    view2131230973 = view;
    // The debouncing listener drops taps that arrive in quick succession, so back runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.tv_check_in = Utils.findRequiredViewAsType(source, R.id.tv_check_in, "field 'tv_check_in'", TextView.class);
    target.list_menu = Utils.findRequiredViewAsType(source, R.id.list_menu, "field 'list_menu'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the exception above.
    this.target = null;

    target.img_drawer_user = null;
    target.tv_drawer_user_name = null;
    target.img_close = null;
    target.tv_check_in = null;
    target.list_menu = null;

    view2131230973.setOnClickListener(null);
    view2131230973 = null;
  }
}
