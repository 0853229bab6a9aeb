/*
 * Binds FitbitFragment's header, logo and Fitbit text views from the given layout root. Taps on
 * the connect text go to connectFitbit, and taps on the back icon go to backNavigation. The
 * constructor must run on the UI thread after the layout exists. unbind reverses every binding and
 * may be called only once.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class FitbitFragment_ViewBinding implements Unbinder {
  private FitbitFragment target;

  /**
   * Keeps the connect-text view so unbind can still remove its listener after the fragment's own
   * field for it has been nulled.
   */
  private View view2131297631;

  /**
   * The back icon has no field on the fragment, so this is the only reference unbind has for
   * removing its listener.
   */
  private View view2131296661;

  @UiThread
  public FitbitFragment_ViewBinding(final FitbitFragment target, View source) {
    this.target = target;

    View view;
    target.tv_name_header = Utils.findRequiredViewAsType(source, R.id.tv_name_header, "field 'tv_name_header'", TextView.class);
    target.img_app_logo = Utils.findRequiredViewAsType(source, R.id.img_app_logo, "field 'img_app_logo'", ImageView.class);
    target.tv_fitbit = Utils.findRequiredViewAsType(source, R.id.tv_fitbit, "field 'tv_fitbit'", TextView.class);
    target.tv_fitbit_message = Utils.findRequiredViewAsType(source, R.id.tv_fitbit_message, "field 'tv_fitbit_message'", TextView.class);
    // The description string is what a missing view's exception reports. castView then checks that
    // the found view is a TextView before the same instance is stored and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_connect_fitbit, "field 'tv_connect_fitbit' and method 'connectFitbit'");
    target.tv_connect_fitbit = Utils.castView(view, R.id.tv_connect_fitbit, "field 'tv_connect_fitbit'", TextView.class);
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectFitbit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'backNavigation'");
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FitbitFragment target = this.target;
    // Copying into a local and nulling this.target first makes a second unbind throw here, instead
    // of failing on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name_header = null;
    target.img_app_logo = null;
    target.tv_fitbit = null;
    target.tv_fitbit_message = null;
    target.tv_connect_fitbit = null;

    view2131297631.setOnClickListener(null);
    view2131297631 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
  }
}
