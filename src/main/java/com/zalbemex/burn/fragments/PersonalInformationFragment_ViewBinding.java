/*
 * Looks up every view of the personal information layout inside source and stores each in the
 * matching field of PersonalInformationFragment. It also wires the back icon, the state and
 * country fields and the update button to fragment methods through debounced click listeners. The
 * constructor must run after the layout is inflated and before the fragment reads any of those
 * fields. unbind reverses it by nulling the fields and detaching the listeners, and it may run
 * only once per binding.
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

public class PersonalInformationFragment_ViewBinding implements Unbinder{

    /**
     * Fails fast: each lookup throws IllegalStateException, quoting its description string, if the
     * id is absent from source or the view has another type. A layout change that drops or retypes
     * a view therefore breaks at binding time rather than at first use.
     */
    @UiThread
    public PersonalInformationFragment_ViewBinding(final PersonalInformationFragment target, View source) {
        this.target = target;

        View view;
        // The view is fetched once and used three ways: cast into the field, kept in
        // tvBackIconClick for unbind, and given the click listener. The description names both the
        // field and the method, so a failure message points to either.
        view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
        target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
        tvBackIconClick = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls callBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callBack();
            }
        });
        target.tv_personal_information = Utils.findRequiredViewAsType(source, R.id.tv_personal_information, "field 'tv_personal_information'", TextView.class);
        target.et_first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'et_first_name'", EditText.class);
        target.et_last_name = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", EditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.et_address_one = Utils.findRequiredViewAsType(source, R.id.et_address_one, "field 'et_address_one'", EditText.class);
        target.et_address_two = Utils.findRequiredViewAsType(source, R.id.et_address_two, "field 'et_address_two'", EditText.class);
        // State and country are EditText fields that open on click. They go through the same find,
        // cast, keep and listen steps as the buttons instead of findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.et_state, "field 'et_state' and method 'openStateSpinner'");
        target.et_state = Utils.castView(view, R.id.et_state, "field 'et_state'", EditText.class);
        etStateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openStateSpinner();
            }
        });
        target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
        target.et_zipcode = Utils.findRequiredViewAsType(source, R.id.et_zipcode, "field 'et_zipcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_country, "field 'et_country' and method 'openCountrySpinner'");
        target.et_country = Utils.castView(view, R.id.et_country, "field 'et_country'", EditText.class);
        etCountryClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCountrySpinner();
            }
        });
        target.edt_user_name = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edt_user_name'", EditText.class);
        target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'updatePersonalInformation'");
        target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
        btnUpdateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updatePersonalInformation();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local and nulls the field before clearing anything. A second call
        // then finds null and throws instead of touching views that may already be gone.
        PersonalInformationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_back_icon = null;
        target.tv_personal_information = null;
        target.et_first_name = null;
        target.et_last_name = null;
        target.et_email = null;
        target.et_address_one = null;
        target.et_address_two = null;
        target.et_state = null;
        target.et_city = null;
        target.et_zipcode = null;
        target.et_country = null;
        target.edt_user_name = null;
        target.et_phone_number = null;
        target.btn_update = null;

        // The anonymous listeners capture target, so they are removed from the kept views;
        // otherwise a view that outlives the fragment would keep holding it and could still call
        // into it.
        tvBackIconClick.setOnClickListener(null);
        tvBackIconClick = null;
        etStateClick.setOnClickListener(null);
        etStateClick = null;
        etCountryClick.setOnClickListener(null);
        etCountryClick = null;
        btnUpdateClick.setOnClickListener(null);
        btnUpdateClick = null;
    }

    private PersonalInformationFragment target;

    /**
     * Views that carry listeners, kept only so unbind can detach them; each is the same object as
     * the matching field on target.
     */
    private View tvBackIconClick;
    private View etStateClick;
    private View etCountryClick;
    private View btnUpdateClick;
}
