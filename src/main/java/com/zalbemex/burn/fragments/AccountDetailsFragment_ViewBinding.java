/*
 * Connects an AccountDetailsFragment to the views of its inflated layout. The constructor looks up
 * each required view in source by its R.id, casts it to the declared widget type and stores it in
 * the matching fragment field. For ten of those views it also installs a debounced click listener
 * that calls a fragment method. Three of them (the home-location edit text, the spinner arrow and
 * the home-location row) all call showLocationDialog, so a tap anywhere in that row opens the same
 * dialog. The constructor runs on the UI thread with the fragment's root view, and unbind may then
 * be called once; a second call throws.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class AccountDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set in the constructor and cleared at the start of unbind, where
   * null marks the bindings as already released.
   */
  private AccountDetailsFragment target;

  /**
   * Each clickable view is held here as well as in the fragment, because unbind nulls the fragment
   * fields first and still needs these references to remove each listener.
   */
  private View backIconView;

  private View edtProfileHomeLocationView;

  private View tvSpinnerArrowView;

  private View tvChangePasswordView;

  private View tvDeleteAccountView;

  private View llHomeLocationView;

  private View tvCreditcardEditView;

  private View tvAddCardView;

  private View rlPersonalInfoLayoutView;

  private View rlAdditionalInfoLayoutView;

  /**
   * A missing id, or a view of the wrong widget class, makes the Butter Knife lookup throw
   * IllegalStateException with the description string naming the field and method. The layout must
   * therefore contain every id listed here, with the types given.
   */
  @UiThread
  public AccountDetailsFragment_ViewBinding(final AccountDetailsFragment target, View source) {
    this.target = target;

    // view is reused for each clickable entry: it holds the raw View until that View is cast for
    // the field, stored for unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    backIconView = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // fragment reachable; this is why unbind removes it. DebouncingOnClickListener forwards to
    // doClick and drops rapid repeat taps, so a quick double tap does not run callBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBack();
      }
    });
    target.tv_account_details = Utils.findRequiredViewAsType(source, R.id.tv_account_details, "field 'tv_account_details'", TextView.class);
    target.tv_home_location = Utils.findRequiredViewAsType(source, R.id.tv_home_location, "field 'tv_home_location'", TextView.class);
    // The home-location edit text opens the location dialog when tapped. It uses the same handler
    // as the arrow and the row below.
    view = Utils.findRequiredView(source, R.id.edt_profile_home_location, "field 'edt_profile_home_location' and method 'showLocationDialog'");
    target.edt_profile_home_location = Utils.castView(view, R.id.edt_profile_home_location, "field 'edt_profile_home_location'", EditText.class);
    edtProfileHomeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocationDialog();
      }
    });
    // This is the second of the three views that call showLocationDialog.
    view = Utils.findRequiredView(source, R.id.tv_spinner_arrow, "field 'tv_spinner_arrow' and method 'showLocationDialog'");
    target.tv_spinner_arrow = Utils.castView(view, R.id.tv_spinner_arrow, "field 'tv_spinner_arrow'", TextView.class);
    tvSpinnerArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocationDialog();
      }
    });
    target.tv_personal_information = Utils.findRequiredViewAsType(source, R.id.tv_personal_information, "field 'tv_personal_information'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_additional_information = Utils.findRequiredViewAsType(source, R.id.tv_additional_information, "field 'tv_additional_information'", TextView.class);
    target.tv_additional_edit = Utils.findRequiredViewAsType(source, R.id.tv_additional_edit, "field 'tv_additional_edit'", TextView.class);
    target.tv_personal_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tv_personal_name'", TextView.class);
    target.tv_personal_email = Utils.findRequiredViewAsType(source, R.id.tv_personal_email, "field 'tv_personal_email'", TextView.class);
    target.tv_personal_mobile = Utils.findRequiredViewAsType(source, R.id.tv_personal_mobile, "field 'tv_personal_mobile'", TextView.class);
    target.tv_personal_address = Utils.findRequiredViewAsType(source, R.id.tv_personal_address, "field 'tv_personal_address'", TextView.class);
    target.tv_heart_rate_monitor_id = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_monitor_id, "field 'tv_heart_rate_monitor_id'", TextView.class);
    target.tv_heart_rate_monitor_id_value = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_monitor_id_value, "field 'tv_heart_rate_monitor_id_value'", TextView.class);
    target.tv_date_of_birth = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth, "field 'tv_date_of_birth'", TextView.class);
    target.tv_date_of_birth_value = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth_value, "field 'tv_date_of_birth_value'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_weight_value = Utils.findRequiredViewAsType(source, R.id.tv_weight_value, "field 'tv_weight_value'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_nickname_value = Utils.findRequiredViewAsType(source, R.id.tv_nickname_value, "field 'tv_nickname_value'", TextView.class);
    target.tv_shoe_size = Utils.findRequiredViewAsType(source, R.id.tv_shoe_size, "field 'tv_shoe_size'", TextView.class);
    target.tv_shoe_size_value = Utils.findRequiredViewAsType(source, R.id.tv_shoe_size_value, "field 'tv_shoe_size_value'", TextView.class);
    target.tv_emergency_contact = Utils.findRequiredViewAsType(source, R.id.tv_emergency_contact, "field 'tv_emergency_contact'", TextView.class);
    target.tv_emergency_contact_value = Utils.findRequiredViewAsType(source, R.id.tv_emergency_contact_value, "field 'tv_emergency_contact_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tv_change_password' and method 'navigateToChangePassword'");
    target.tv_change_password = Utils.castView(view, R.id.tv_change_password, "field 'tv_change_password'", TextView.class);
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_account, "field 'tv_delete_account' and method 'deleteAccountAction'");
    target.tv_delete_account = Utils.castView(view, R.id.tv_delete_account, "field 'tv_delete_account'", TextView.class);
    tvDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAccountAction();
      }
    });
    // These containers are plain lookups with no listener; they are only stored on the fragment.
    target.lly_profile_dob = Utils.findRequiredViewAsType(source, R.id.lly_profile_dob, "field 'lly_profile_dob'", LinearLayout.class);
    target.lly_profile_hrt = Utils.findRequiredViewAsType(source, R.id.lly_profile_hrt, "field 'lly_profile_hrt'", LinearLayout.class);
    target.lly_profile_weight = Utils.findRequiredViewAsType(source, R.id.lly_profile_weight, "field 'lly_profile_weight'", LinearLayout.class);
    target.lly_profile_nickname = Utils.findRequiredViewAsType(source, R.id.lly_profile_nickname, "field 'lly_profile_nickname'", LinearLayout.class);
    // The whole home-location row is the third view that calls showLocationDialog, alongside the
    // edit text and arrow above.
    view = Utils.findRequiredView(source, R.id.ll_home_location, "field 'll_home_location' and method 'showLocationDialog'");
    target.ll_home_location = Utils.castView(view, R.id.ll_home_location, "field 'll_home_location'", LinearLayout.class);
    llHomeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocationDialog();
      }
    });
    target.lly_profile_shoe_size = Utils.findRequiredViewAsType(source, R.id.lly_profile_shoe_size, "field 'lly_profile_shoe_size'", LinearLayout.class);
    target.lly_profile_emer_contact = Utils.findRequiredViewAsType(source, R.id.lly_profile_emer_contact, "field 'lly_profile_emer_contact'", LinearLayout.class);
    target.rl_creditcard_info_layout = Utils.findRequiredViewAsType(source, R.id.rl_creditcard_info_layout, "field 'rl_creditcard_info_layout'", RelativeLayout.class);
    target.ll_credit_card = Utils.findRequiredViewAsType(source, R.id.ll_credit_card, "field 'll_credit_card'", LinearLayout.class);
    target.tv_creditcard_information = Utils.findRequiredViewAsType(source, R.id.tv_creditcard_information, "field 'tv_creditcard_information'", TextView.class);
    // Editing an existing card and adding a new one go to separate fragment methods, cardEdit and
    // addCard.
    view = Utils.findRequiredView(source, R.id.tv_creditcard_edit, "field 'tv_creditcard_edit' and method 'cardEdit'");
    target.tv_creditcard_edit = Utils.castView(view, R.id.tv_creditcard_edit, "field 'tv_creditcard_edit'", TextView.class);
    tvCreditcardEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_card, "field 'tv_add_card' and method 'addCard'");
    target.tv_add_card = Utils.castView(view, R.id.tv_add_card, "field 'tv_add_card'", TextView.class);
    tvAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    target.tv_card_icon = Utils.findRequiredViewAsType(source, R.id.tv_card_icon, "field 'tv_card_icon'", TextView.class);
    target.tv_ending = Utils.findRequiredViewAsType(source, R.id.tv_ending, "field 'tv_ending'", TextView.class);
    target.tv_expires = Utils.findRequiredViewAsType(source, R.id.tv_expires, "field 'tv_expires'", TextView.class);
    target.ll_card_details_layout = Utils.findRequiredViewAsType(source, R.id.ll_card_details_layout, "field 'll_card_details_layout'", LinearLayout.class);
    // The personal and additional information containers are themselves clickable, and each calls
    // its own fragment method for editing.
    view = Utils.findRequiredView(source, R.id.rl_personal_info_layout, "field 'rl_personal_info_layout' and method 'navigateToPersonalInformationEdit'");
    target.rl_personal_info_layout = Utils.castView(view, R.id.rl_personal_info_layout, "field 'rl_personal_info_layout'", RelativeLayout.class);
    rlPersonalInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToPersonalInformationEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_additional_info_layout, "field 'rl_additional_info_layout' and method 'navigateToAdditionalInformationEdit'");
    target.rl_additional_info_layout = Utils.castView(view, R.id.rl_additional_info_layout, "field 'rl_additional_info_layout'", RelativeLayout.class);
    rlAdditionalInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToAdditionalInformationEdit();
      }
    });
    // lly_card_info is the last lookup. It has no listener, so this object keeps no reference to
    // it.
    target.lly_card_info = Utils.findRequiredViewAsType(source, R.id.lly_card_info, "field 'lly_card_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local first so this.target can be nulled before the fields are
    // cleared. A repeated call then sees null and throws instead of touching released views.
    AccountDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding the old views after they are
    // released. Afterwards, any fragment code that reads these fields gets null.
    target.tv_back_icon = null;
    target.tv_account_details = null;
    target.tv_home_location = null;
    target.edt_profile_home_location = null;
    target.tv_spinner_arrow = null;
    target.tv_personal_information = null;
    target.tv_edit = null;
    target.tv_additional_information = null;
    target.tv_additional_edit = null;
    target.tv_personal_name = null;
    target.tv_personal_email = null;
    target.tv_personal_mobile = null;
    target.tv_personal_address = null;
    target.tv_heart_rate_monitor_id = null;
    target.tv_heart_rate_monitor_id_value = null;
    target.tv_date_of_birth = null;
    target.tv_date_of_birth_value = null;
    target.tv_weight = null;
    target.tv_weight_value = null;
    target.tv_nickname = null;
    target.tv_nickname_value = null;
    target.tv_shoe_size = null;
    target.tv_shoe_size_value = null;
    target.tv_emergency_contact = null;
    target.tv_emergency_contact_value = null;
    target.tv_change_password = null;
    target.tv_delete_account = null;
    target.lly_profile_dob = null;
    target.lly_profile_hrt = null;
    target.lly_profile_weight = null;
    target.lly_profile_nickname = null;
    target.ll_home_location = null;
    target.lly_profile_shoe_size = null;
    target.lly_profile_emer_contact = null;
    target.rl_creditcard_info_layout = null;
    target.ll_credit_card = null;
    target.tv_creditcard_information = null;
    target.tv_creditcard_edit = null;
    target.tv_add_card = null;
    target.tv_card_icon = null;
    target.tv_ending = null;
    target.tv_expires = null;
    target.ll_card_details_layout = null;
    target.rl_personal_info_layout = null;
    target.rl_additional_info_layout = null;
    target.lly_card_info = null;

    // Detaches each of the ten listeners, which breaks the view-to-fragment link the listeners
    // created, then drops this object's own reference. All ten are non-null here, because the
    // constructor assigns every one before it can return.
    backIconView.setOnClickListener(null);
    backIconView = null;
    edtProfileHomeLocationView.setOnClickListener(null);
    edtProfileHomeLocationView = null;
    tvSpinnerArrowView.setOnClickListener(null);
    tvSpinnerArrowView = null;
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
    tvDeleteAccountView.setOnClickListener(null);
    tvDeleteAccountView = null;
    llHomeLocationView.setOnClickListener(null);
    llHomeLocationView = null;
    tvCreditcardEditView.setOnClickListener(null);
    tvCreditcardEditView = null;
    tvAddCardView.setOnClickListener(null);
    tvAddCardView = null;
    rlPersonalInfoLayoutView.setOnClickListener(null);
    rlPersonalInfoLayoutView = null;
    rlAdditionalInfoLayoutView.setOnClickListener(null);
    rlAdditionalInfoLayoutView = null;
  }
}
