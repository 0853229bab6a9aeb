/*
 * Connects WorkoutListHolder's annotated fields to the views of one row and routes clicks to its
 * handler methods; unbind undoes this. The constructor looks up each view by id, failing with the
 * quoted field description when a view is missing or of the wrong type. It keeps each clickable
 * view in a field so its listener can be removed later. Both the hours label and the arrow call
 * hoursLayout, and unbind may run only once.
 */
package com.zalbemex.burn.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class LocationListAdapter$WorkoutListHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which also marks the bindings as cleared.
   */
  private LocationListAdapter.WorkoutListHolder target;

  /**
   * The view fields hold each view that received a click listener, so unbind can detach the
   * listener without looking the view up again.
   */
  private View view2131231574;

  private View view2131231475;

  private View view2131231593;

  private View view2131231483;

  private View view2131231654;

  private View view2131231526;

  private View view2131231519;

  private View view2131231466;

  private View view2131231023;

  private View view2131231658;

  @UiThread
  public LocationListAdapter$WorkoutListHolder_ViewBinding(final LocationListAdapter.WorkoutListHolder target,
      View source) {
    this.target = target;

    View view;
    // Views without a handler are fetched and type-checked in one call.
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", TextView.class);
    target.tv_address1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tv_address1'", TextView.class);
    target.tv_address2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tv_address2'", TextView.class);
    // Views with a handler are fetched untyped first and then cast, so the same View both fills
    // the holder field and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_phone_no, "field 'tv_phone_no' and method 'callNumber'");
    target.tv_phone_no = Utils.castView(view, R.id.tv_phone_no, "field 'tv_phone_no'", TextView.class);
    view2131231574 = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into one, so a double tap does not
    // start two activities or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email' and method 'sendEmail'");
    target.tv_email = Utils.castView(view, R.id.tv_email, "field 'tv_email'", TextView.class);
    view2131231475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_schedule, "field 'tv_schedule' and method 'navigateToScheduleFragment'");
    target.tv_schedule = Utils.castView(view, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
    view2131231593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToScheduleFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facebook_icon, "field 'tv_facebook_icon' and method 'openFacebookUrl'");
    target.tv_facebook_icon = Utils.castView(view, R.id.tv_facebook_icon, "field 'tv_facebook_icon'", TextView.class);
    view2131231483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFacebookUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon' and method 'openInstaUrl'");
    target.tv_insta_gram_icon = Utils.castView(view, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon'", TextView.class);
    view2131231526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInstaUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_twitter, "field 'tv_twitter' and method 'openTwitterUrl'");
    target.tv_twitter = Utils.castView(view, R.id.tv_twitter, "field 'tv_twitter'", TextView.class);
    view2131231654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTwitterUrl();
      }
    });
    // Label and arrow share hoursLayout, so tapping either one toggles the same hours list.
    view = Utils.findRequiredView(source, R.id.tv_hours_lable, "field 'tv_hours_lable' and method 'hoursLayout'");
    target.tv_hours_lable = Utils.castView(view, R.id.tv_hours_lable, "field 'tv_hours_lable'", TextView.class);
    view2131231519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hoursLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_directions, "field 'tv_directions' and method 'navigateToGoogleMaps'");
    target.tv_directions = Utils.castView(view, R.id.tv_directions, "field 'tv_directions'", TextView.class);
    view2131231466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToGoogleMaps();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_arrow, "field 'iv_date_arrow' and method 'hoursLayout'");
    target.iv_date_arrow = Utils.castView(view, R.id.iv_date_arrow, "field 'iv_date_arrow'", ImageView.class);
    view2131231023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hoursLayout();
      }
    });
    // These views have no click handler, so only the fields are assigned.
    target.lly_hours_lable = Utils.findRequiredViewAsType(source, R.id.lly_hours_lable, "field 'lly_hours_lable'", LinearLayout.class);
    target.lly_dates = Utils.findRequiredViewAsType(source, R.id.lly_dates, "field 'lly_dates'", LinearLayout.class);
    target.ll_home_location = Utils.findRequiredViewAsType(source, R.id.ll_home_location, "field 'll_home_location'", LinearLayout.class);
    target.tv_home_icon = Utils.findRequiredViewAsType(source, R.id.tv_home_icon, "field 'tv_home_icon'", TextView.class);
    target.tv_home_location = Utils.findRequiredViewAsType(source, R.id.tv_home_location, "field 'tv_home_location'", TextView.class);
    // tv_use_travel_pass leads to useTravelPass, which starts the network request in the adapter.
    view = Utils.findRequiredView(source, R.id.tv_use_travel_pass, "field 'tv_use_travel_pass' and method 'useTravelPass'");
    target.tv_use_travel_pass = Utils.castView(view, R.id.tv_use_travel_pass, "field 'tv_use_travel_pass'", TextView.class);
    view2131231658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useTravelPass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationListAdapter.WorkoutListHolder target = this.target;
    // A second call throws instead of silently running, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping references to the row's views after
    // unbinding.
    target.tv_location_name = null;
    target.tv_address1 = null;
    target.tv_address2 = null;
    target.tv_phone_no = null;
    target.tv_email = null;
    target.tv_schedule = null;
    target.tv_facebook_icon = null;
    target.tv_insta_gram_icon = null;
    target.tv_twitter = null;
    target.tv_hours_lable = null;
    target.tv_directions = null;
    target.iv_date_arrow = null;
    target.lly_hours_lable = null;
    target.lly_dates = null;
    target.ll_home_location = null;
    target.tv_home_icon = null;
    target.tv_home_location = null;
    target.tv_use_travel_pass = null;

    // Detaching each listener stops the views from keeping a reference back to the holder through
    // the anonymous listeners.
    view2131231574.setOnClickListener(null);
    view2131231574 = null;
    view2131231475.setOnClickListener(null);
    view2131231475 = null;
    view2131231593.setOnClickListener(null);
    view2131231593 = null;
    view2131231483.setOnClickListener(null);
    view2131231483 = null;
    view2131231654.setOnClickListener(null);
    view2131231654 = null;
    view2131231526.setOnClickListener(null);
    view2131231526 = null;
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
    view2131231466.setOnClickListener(null);
    view2131231466 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131231658.setOnClickListener(null);
    view2131231658 = null;
  }
}
