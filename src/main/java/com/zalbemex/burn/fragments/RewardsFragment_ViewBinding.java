/*
 * Binds a RewardsFragment to its toolbar back button, toolbar title and web view, and routes
 * debounced back-button clicks to backNavigation. unbind clears these fields and the listener
 * once, and throws if called again.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

/**
 * RewardsFragment bind class.
 */
public class RewardsFragment_ViewBinding implements Unbinder {
    private RewardsFragment target;

    /**
     * Back button kept here so unbind can detach its listener after the fragment's field has been
     * nulled.
     */
    private View iv_tool_back_view;


    @UiThread
    public RewardsFragment_ViewBinding(final RewardsFragment target, View source) {
        this.target = target;

        // A missing id or wrong view class makes this lookup throw IllegalStateException, with the
        // quoted text in the message.
        View iv_tool_back = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'");
        target.iv_tool_back = Utils.castView(iv_tool_back, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
        iv_tool_back_view = iv_tool_back;
        iv_tool_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backNavigation();
            }
        });
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardsFragment target = this.target;
        // Throws on a second unbind, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.iv_tool_back = null;

        target.tv_toolbar_title = null;
        target.web_view = null;

        // Removing the listener drops its captured reference to the fragment.
        iv_tool_back_view.setOnClickListener(null);
        iv_tool_back_view = null;

    }
}
