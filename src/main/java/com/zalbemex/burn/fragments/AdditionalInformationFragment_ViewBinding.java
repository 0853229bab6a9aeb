/*
 * Binds an AdditionalInformationFragment's form to its layout. The constructor finds each required
 * view by id, casts it into the matching fragment field, and for six views attaches a debounced
 * listener that forwards taps to a fragment method. The birthday, gender, shoe-size and
 * referred-by edit texts call displayDateDialog, getGenders, getShoeSize and getReferralData on
 * tap, while the remaining edit texts and the three switches are only stored. unbind may be called
 * once; it nulls all twenty fragment fields and then removes the six listeners.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class AdditionalInformationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null afterwards means a repeat call throws IllegalStateException.
   */
  private AdditionalInformationFragment target;

  /**
   * The six clickable views are kept here so unbind can remove their listeners after the
   * fragment's own fields have been nulled.
   */
  private View backIconView;

  private View edtSelectBdayView;

  private View edtSelectGenderView;

  private View edtSelectShoeSizeView;

  private View edtReferedByView;

  private View btnUpdateView;

  /**
   * A missing id or a wrong widget type in the layout makes the lookup throw
   * IllegalStateException, and the message names the field.
   */
  @UiThread
  public AdditionalInformationFragment_ViewBinding(final AdditionalInformationFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    backIconView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBack();
      }
    });
    target.tv_additional_information = Utils.findRequiredViewAsType(source, R.id.tv_additional_information, "field 'tv_additional_information'", TextView.class);
    target.edt_hr_id = Utils.findRequiredViewAsType(source, R.id.edt_hr_id, "field 'edt_hr_id'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_select_bday, "field 'edt_select_bday' and method 'displayDateDialog'");
    target.edt_select_bday = Utils.castView(view, R.id.edt_select_bday, "field 'edt_select_bday'", EditText.class);
    edtSelectBdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.displayDateDialog();
      }
    });
    // Unlike birthday and gender, weight is a plain edit text with no tap handler.
    target.edt_select_weight = Utils.findRequiredViewAsType(source, R.id.edt_select_weight, "field 'edt_select_weight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_select_gender, "field 'edt_select_gender' and method 'getGenders'");
    target.edt_select_gender = Utils.castView(view, R.id.edt_select_gender, "field 'edt_select_gender'", EditText.class);
    edtSelectGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getGenders();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_select_shoe_size, "field 'edt_select_shoe_size' and method 'getShoeSize'");
    target.edt_select_shoe_size = Utils.castView(view, R.id.edt_select_shoe_size, "field 'edt_select_shoe_size'", EditText.class);
    edtSelectShoeSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getShoeSize();
      }
    });
    target.edt_screen_name = Utils.findRequiredViewAsType(source, R.id.edt_screen_name, "field 'edt_screen_name'", EditText.class);
    target.edt_emergency_name = Utils.findRequiredViewAsType(source, R.id.edt_emergency_name, "field 'edt_emergency_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_refered_by, "field 'edt_refered_by' and method 'getReferralData'");
    target.edt_refered_by = Utils.castView(view, R.id.edt_refered_by, "field 'edt_refered_by'", EditText.class);
    edtReferedByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getReferralData();
      }
    });
    target.edt_emergency_phone_number = Utils.findRequiredViewAsType(source, R.id.edt_emergency_phone_number, "field 'edt_emergency_phone_number'", EditText.class);
    target.lly_shoes = Utils.findRequiredViewAsType(source, R.id.lly_shoes, "field 'lly_shoes'", LinearLayout.class);
    target.lly_want_to_participate = Utils.findRequiredViewAsType(source, R.id.lly_want_to_participate, "field 'lly_want_to_participate'", LinearLayout.class);
    target.tv_shoes = Utils.findRequiredViewAsType(source, R.id.tv_shoes, "field 'tv_shoes'", TextView.class);
    target.tv_want_participate_studio_performance = Utils.findRequiredViewAsType(source, R.id.tv_want_participate_studio_performance, "field 'tv_want_participate_studio_performance'", TextView.class);
    target.tv_email_updates = Utils.findRequiredViewAsType(source, R.id.tv_email_updates, "field 'tv_email_updates'", TextView.class);
    // The three switches get no click handler here; they are only looked up and stored.
    target.sw_email_updates = Utils.findRequiredViewAsType(source, R.id.sw_email_updates, "field 'sw_email_updates'", Switch.class);
    target.sw_want_participate_studio_performance = Utils.findRequiredViewAsType(source, R.id.sw_want_participate_studio_performance, "field 'sw_want_participate_studio_performance'", Switch.class);
    target.sw_shoes = Utils.findRequiredViewAsType(source, R.id.sw_shoes, "field 'sw_shoes'", Switch.class);
    // The update button calls updateAdditionalInformation. Debouncing keeps a fast double tap from
    // calling it twice in a row.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'updateAdditionalInformation'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateAdditionalInformation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be nulled before the fields are cleared, so a second call
    // fails at the null check.
    AdditionalInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back_icon = null;
    target.tv_additional_information = null;
    target.edt_hr_id = null;
    target.edt_select_bday = null;
    target.edt_select_weight = null;
    target.edt_select_gender = null;
    target.edt_select_shoe_size = null;
    target.edt_screen_name = null;
    target.edt_emergency_name = null;
    target.edt_refered_by = null;
    target.edt_emergency_phone_number = null;
    target.lly_shoes = null;
    target.lly_want_to_participate = null;
    target.tv_shoes = null;
    target.tv_want_participate_studio_performance = null;
    target.tv_email_updates = null;
    target.sw_email_updates = null;
    target.sw_want_participate_studio_performance = null;
    target.sw_shoes = null;
    target.btn_update = null;

    // Removing each listener drops the fragment reference that the view held through the listener.
    backIconView.setOnClickListener(null);
    backIconView = null;
    edtSelectBdayView.setOnClickListener(null);
    edtSelectBdayView = null;
    edtSelectGenderView.setOnClickListener(null);
    edtSelectGenderView = null;
    edtSelectShoeSizeView.setOnClickListener(null);
    edtSelectShoeSizeView = null;
    edtReferedByView.setOnClickListener(null);
    edtReferedByView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
