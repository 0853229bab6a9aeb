/*
 * Binds an UpdateCreditCardFragment's card and billing form with Butter Knife. Text inputs such as
 * card number, holder name, address lines, city and zip code are bound by id and type only. The
 * expiration month, expiration year, state and country inputs get click listeners that call
 * fragment methods, and the back and submit views call callBack and btnSubmit. Each clicked view
 * is also kept in a private field so unbind can remove its listener after nulling the fragment's
 * fields. unbind may run once.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class UpdateCreditCardFragment_ViewBinding implements Unbinder {
  private UpdateCreditCardFragment target;

  /**
   * One field per clicked view, six in all, read only by unbind to remove their listeners.
   */
  private View view7f0902a3;

  private View view7f0900cb;

  private View view7f0900d2;

  private View view7f090122;

  private View view7f0900db;

  private View view7f0900a1;

  @UiThread
  public UpdateCreditCardFragment_ViewBinding(final UpdateCreditCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when tv_back_icon is missing under source, and castView throws if it
    // is not a TextView. In both cases the quoted text appears in the exception message.
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBack();
      }
    });
    target.tv_update_credit_card = Utils.findRequiredViewAsType(source, R.id.tv_update_credit_card, "field 'tv_update_credit_card'", TextView.class);
    target.tv_billing_address = Utils.findRequiredViewAsType(source, R.id.tv_billing_address, "field 'tv_billing_address'", TextView.class);
    target.edt_card_number = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edt_card_number'", EditText.class);
    target.edt_card_holders_name = Utils.findRequiredViewAsType(source, R.id.edt_card_holders_name, "field 'edt_card_holders_name'", EditText.class);
    // Although this is an EditText, it gets a click listener that calls selectExpirationMonth. The
    // year, state and country inputs are wired the same way, so taps on those four inputs go to
    // the fragment's methods.
    view = Utils.findRequiredView(source, R.id.edt_expiration_month, "field 'edt_expiration_month' and method 'selectExpirationMonth'");
    target.edt_expiration_month = Utils.castView(view, R.id.edt_expiration_month, "field 'edt_expiration_month'", EditText.class);
    view7f0900cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectExpirationMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_expiration_year, "field 'edt_expiration_year' and method 'selectExpirationYear'");
    target.edt_expiration_year = Utils.castView(view, R.id.edt_expiration_year, "field 'edt_expiration_year'", EditText.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectExpirationYear();
      }
    });
    target.edt_billing_address_one = Utils.findRequiredViewAsType(source, R.id.edt_billing_address_one, "field 'edt_billing_address_one'", EditText.class);
    target.edt_billing_address_two = Utils.findRequiredViewAsType(source, R.id.edt_billing_address_two, "field 'edt_billing_address_two'", EditText.class);
    target.edt_city = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edt_city'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_state, "field 'edt_state' and method 'openStateSpinner'");
    target.edt_state = Utils.castView(view, R.id.edt_state, "field 'edt_state'", EditText.class);
    view7f090122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStateSpinner();
      }
    });
    target.edt_zipcode = Utils.findRequiredViewAsType(source, R.id.edt_zipcode, "field 'edt_zipcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_country, "field 'edt_country' and method 'openCountrySpinner'");
    target.edt_country = Utils.castView(view, R.id.edt_country, "field 'edt_country'", EditText.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCountrySpinner();
      }
    });
    // The submit tap is debounced, so a second tap before the posted re-enable runs does not call
    // btnSubmit again.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'btnSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws IllegalStateException.
    UpdateCreditCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled, including those bound without listeners, so none of the
    // bound fields keeps a view after unbind.
    target.tv_back_icon = null;
    target.tv_update_credit_card = null;
    target.tv_billing_address = null;
    target.edt_card_number = null;
    target.edt_card_holders_name = null;
    target.edt_expiration_month = null;
    target.edt_expiration_year = null;
    target.edt_billing_address_one = null;
    target.edt_billing_address_two = null;
    target.edt_city = null;
    target.edt_state = null;
    target.edt_zipcode = null;
    target.edt_country = null;
    target.btn_submit = null;

    // Each listener is removed before its field is nulled. Nulling first would make the
    // setOnClickListener call throw a NullPointerException.
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
  }
}
