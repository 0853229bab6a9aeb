/*
 * Connects a ChangePasswordFragment's fields to the views of a layout root and sends taps on two
 * of them to the fragment, then undoes all of it on unbind. The constructor looks up each view by
 * id under source and checks its type before storing it in the matching field on the target. The
 * back icon and the update button also get click listeners that call callBack and changePassword.
 * Both of those views are kept in this object's fields so that unbind can remove their listeners
 * after it nulls all nineteen view fields on the fragment. A second call to unbind throws.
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

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and that null is how a later unbind call knows
     * the binding is already spent.
     */
    private ChangePasswordFragment target;

    /**
     * Back-icon view, kept only so unbind can reach it again to remove its click listener.
     */
    private View view2131296437;

    /**
     * Update-button view, kept for the same reason as the back icon.
     */
    private View view2131296468;

    /**
     * Must run on the main thread because it touches views. Each required lookup throws
     * IllegalStateException when the id is absent from source or the view has the wrong class, and
     * the quoted description appears in the message. A throw part-way through leaves earlier
     * fields assigned and earlier listeners attached.
     */
    @UiThread
    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView returns an untyped View, so the same reference can be cast into the
        // field and also receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'callBack'");
        target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
        view2131296437 = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // handled, so a quick double tap on back reaches callBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callBack();
            }
        });
        target.tv_change_password = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tv_change_password'", TextView.class);
        target.et_current_password = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'et_current_password'", EditText.class);
        target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
        target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'changePassword'");
        target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
        view2131296468 = view;
        // Same pattern for the update button, which keeps a double tap from entering
        // changePassword twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassword();
            }
        });
        // No type check here, so layout_password is stored as a plain View.
        target.layout_password = Utils.findRequiredView(source, R.id.layout_password, "field 'layout_password'");
        // tv_one through tv_sixth and their _message counterparts are plain TextViews and get no
        // listeners.
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
        target.tv_third = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tv_third'", TextView.class);
        target.tv_fourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tv_fourth'", TextView.class);
        target.tv_fifth = Utils.findRequiredViewAsType(source, R.id.tv_fifth, "field 'tv_fifth'", TextView.class);
        target.tv_sixth = Utils.findRequiredViewAsType(source, R.id.tv_sixth, "field 'tv_sixth'", TextView.class);
        target.tv_one_message = Utils.findRequiredViewAsType(source, R.id.tv_one_message, "field 'tv_one_message'", TextView.class);
        target.tv_second_message = Utils.findRequiredViewAsType(source, R.id.tv_second_message, "field 'tv_second_message'", TextView.class);
        target.tv_third_message = Utils.findRequiredViewAsType(source, R.id.tv_third_message, "field 'tv_third_message'", TextView.class);
        target.tv_fourth_message = Utils.findRequiredViewAsType(source, R.id.tv_fourth_message, "field 'tv_fourth_message'", TextView.class);
        target.tv_fifth_message = Utils.findRequiredViewAsType(source, R.id.tv_fifth_message, "field 'tv_fifth_message'", TextView.class);
        target.tv_sixth_message = Utils.findRequiredViewAsType(source, R.id.tv_sixth_message, "field 'tv_sixth_message'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_back_icon = null;
        target.tv_change_password = null;
        target.et_current_password = null;
        target.et_new_password = null;
        target.et_confirm_password = null;
        target.btn_update = null;
        target.layout_password = null;
        target.tv_one = null;
        target.tv_second = null;
        target.tv_third = null;
        target.tv_fourth = null;
        target.tv_fifth = null;
        target.tv_sixth = null;
        target.tv_one_message = null;
        target.tv_second_message = null;
        target.tv_third_message = null;
        target.tv_fourth_message = null;
        target.tv_fifth_message = null;
        target.tv_sixth_message = null;

        // The anonymous listeners capture the fragment, so removing them stops the retained views
        // from holding on to it.
        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296468.setOnClickListener(null);
        view2131296468 = null;
    }
}
