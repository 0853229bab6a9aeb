/*
 * Binds HomeFragment's profile, next-class, pager and favourite-class views from the layout root,
 * and wires four tappable views to the fragment's navigation and check-in methods. Every lookup is
 * required, so a layout missing any listed id makes construction throw rather than leave a field
 * null. The click handlers capture the final target parameter, not this.target, so they keep
 * calling the fragment until unbind strips the listeners. unbind clears the fragment's view
 * fields, then the listeners, and runs only once.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each of these four fields holds a view whose listener unbind must remove. They are filled at
   * the same moment the click wiring is set in the constructor.
   */
  private View view2131296566;

  private View view2131296583;

  private View view2131297425;

  private View view2131296675;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View, so the same instance can be cast into the fragment
    // field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_refer_friend, "field 'btn_refer_friend' and method 'navigateToReferFriend'");
    target.btn_refer_friend = Utils.castView(view, R.id.btn_refer_friend, "field 'btn_refer_friend'", Button.class);
    view2131296566 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
    // handled, so a double tap does not call navigateToReferFriend twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToReferFriend();
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_location = Utils.findRequiredViewAsType(source, R.id.tv_user_location, "field 'tv_user_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_in, "field 'btn_check_in' and method 'checkIn'");
    target.btn_check_in = Utils.castView(view, R.id.btn_check_in, "field 'btn_check_in'", Button.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkIn();
      }
    });
    target.tv_nextclass_lable = Utils.findRequiredViewAsType(source, R.id.tv_nextclass_lable, "field 'tv_nextclass_lable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_fav_classes, "field 'tv_view_fav_classes' and method 'navigateFavouriteClass'");
    target.tv_view_fav_classes = Utils.castView(view, R.id.tv_view_fav_classes, "field 'tv_view_fav_classes'", TextView.class);
    view2131297425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateFavouriteClass();
      }
    });
    // The pager, its dots container and the wrapping layouts get no listeners here, so unbind only
    // nulls their fields.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.ll_dots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'll_dots'", LinearLayout.class);
    target.tv_side_name = Utils.findRequiredViewAsType(source, R.id.tv_side_name, "field 'tv_side_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_instructor_name = Utils.findRequiredViewAsType(source, R.id.tv_instructor_name, "field 'tv_instructor_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_next_class_date = Utils.findRequiredViewAsType(source, R.id.tv_next_class_date, "field 'tv_next_class_date'", TextView.class);
    target.tv_spend_time = Utils.findRequiredViewAsType(source, R.id.tv_spend_time, "field 'tv_spend_time'", TextView.class);
    target.tv_spot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tv_spot'", TextView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", TextView.class);
    // The whole next-class widget is the tap target, so a touch anywhere inside it reaches
    // gotoProfile.
    view = Utils.findRequiredView(source, R.id.ll_next_class_widget, "field 'll_next_class_widget' and method 'gotoProfile'");
    target.ll_next_class_widget = Utils.castView(view, R.id.ll_next_class_widget, "field 'll_next_class_widget'", LinearLayout.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoProfile();
      }
    });
    target.ll_view_pager_layout = Utils.findRequiredViewAsType(source, R.id.ll_view_pager_layout, "field 'll_view_pager_layout'", LinearLayout.class);
    target.frame_view_pager = Utils.findRequiredViewAsType(source, R.id.frame_view_pager, "field 'frame_view_pager'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A null target means unbind already ran. Throwing here keeps the code from dereferencing
    // listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_refer_friend = null;
    target.tv_user_name = null;
    target.tv_user_location = null;
    target.btn_check_in = null;
    target.tv_nextclass_lable = null;
    target.tv_view_fav_classes = null;
    target.view_pager = null;
    target.ll_dots = null;
    target.tv_side_name = null;
    target.tv_name = null;
    target.tv_instructor_name = null;
    target.tv_time = null;
    target.tv_next_class_date = null;
    target.tv_spend_time = null;
    target.tv_spot = null;
    target.iv_star = null;
    target.ll_next_class_widget = null;
    target.ll_view_pager_layout = null;
    target.frame_view_pager = null;

    // Each anonymous listener holds the fragment. Detaching it stops the views from keeping the
    // fragment reachable after unbind.
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131297425.setOnClickListener(null);
    view2131297425 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
  }
}
