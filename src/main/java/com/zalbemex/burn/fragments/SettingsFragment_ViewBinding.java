/*
 * Connects a SettingsFragment to the views in its inflated layout using Butter Knife. The
 * constructor looks up each required view under source, stores it in the matching fragment field,
 * and attaches debounced click listeners that pass taps on to fragment methods. Each view that
 * gets a listener is also kept in a private view field so unbind can remove that listener later.
 * The constructor must run before the fragment reads any bound field. unbind may be called once,
 * and afterwards the fragment's bound fields are null.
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

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private SettingsFragment target;

  /**
   * Each of these view fields holds one clicked view so unbind can clear its listener.
   * tv_toolbar_title has no listener, so it has no such field.
   */
  private View view7f0900ef;

  private View view7f0900f3;

  private View view7f0900d6;

  private View view7f090109;

  private View view7f090185;

  private View view7f090184;

  private View view7f0902b4;

  private View view7f0902c0;

  private View view7f0902c1;

  /**
   * Must run on the main thread. findRequiredView throws IllegalStateException naming the quoted
   * field and method when an id is missing under source, and castView throws when the view is not
   * of the stated class. So a layout change that drops or retypes one of these views fails here,
   * at binding time, rather than on first use.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // view is reused for each clicked view in turn: looked up, cast into the fragment field, kept
    // in its own field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'navigateToTermsandCondition'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    view7f0900ef = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable step it posts
    // after an accepted click has run. A fast double tap therefore does not call
    // navigateToTermsandCondition twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToTermsandCondition();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rate_app, "field 'tv_rate_app' and method 'navigateRateApp'");
    target.tv_rate_app = Utils.castView(view, R.id.tv_rate_app, "field 'tv_rate_app'", TextView.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateRateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback' and method 'navigateFeedback'");
    target.tv_feedback = Utils.castView(view, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_str_authorise_fitbit, "field 'tv_str_authorise_fitbit' and method 'navigateToFitbit'");
    target.tv_str_authorise_fitbit = Utils.castView(view, R.id.tv_str_authorise_fitbit, "field 'tv_str_authorise_fitbit'", TextView.class);
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToFitbit();
      }
    });
    // This view is display-only. It is found and cast in one call with no listener, so unbind only
    // nulls the field.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'navigateToBack'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToBack();
      }
    });
    // callNotification is wired to both sw_notification_action and sw_notification, and
    // callReminder to both sw_reminder_action and sw_reminder. Tapping the icon or its text runs
    // the same method, so changing one handler means updating both bindings.
    view = Utils.findRequiredView(source, R.id.sw_notification_action, "field 'sw_notification_action' and method 'callNotification'");
    target.sw_notification_action = Utils.castView(view, R.id.sw_notification_action, "field 'sw_notification_action'", ImageView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_reminder_action, "field 'sw_reminder_action' and method 'callReminder'");
    target.sw_reminder_action = Utils.castView(view, R.id.sw_reminder_action, "field 'sw_reminder_action'", ImageView.class);
    view7f0902b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_notification, "field 'sw_notification' and method 'callNotification'");
    target.sw_notification = Utils.castView(view, R.id.sw_notification, "field 'sw_notification'", TextView.class);
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_reminder, "field 'sw_reminder' and method 'callReminder'");
    target.sw_reminder = Utils.castView(view, R.id.sw_reminder, "field 'sw_reminder'", TextView.class);
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callReminder();
      }
    });
  }

  /**
   * Clears the bindings once the fragment's view is gone, so the fragment no longer refers to
   * views of a discarded layout. Because of CallSuper, subclasses that override this must call
   * super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field nulled before any clearing. A second call then
    // finds null and throws instead of touching views that were already released.
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_privacy_policy = null;
    target.tv_rate_app = null;
    target.tv_feedback = null;
    target.tv_str_authorise_fitbit = null;
    target.tv_toolbar_title = null;
    target.iv_tool_back = null;
    target.sw_notification_action = null;
    target.sw_reminder_action = null;
    target.sw_notification = null;
    target.sw_reminder = null;

    // Removing each listener means the view no longer holds the anonymous listener, which refers
    // to the fragment; the view field is nulled only afterwards. A clicked view must be stored in
    // the constructor to be released here, so a new clicked binding needs both a field and a pair
    // of lines in this method.
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0902b4.setOnClickListener(null);
    view7f0902b4 = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
  }
}
