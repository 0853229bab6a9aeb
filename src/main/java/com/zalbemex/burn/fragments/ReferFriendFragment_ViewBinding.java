/*
 * Connects a ReferFriendFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each required view in source by id, checks its class, and stores it in the
 * matching fragment field. Five of these views also get debounced click listeners that call
 * fragment methods, and those views are kept in this object's own fields. unbind reverses all of
 * this once: it clears the fragment's view fields and the five listeners, and a second call
 * throws. The constructor must run after the layout is inflated, and unbind before the views are
 * discarded.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

/**
 * <p>
 * This class is used to reference the ui components.
 * </p>
 */
public class ReferFriendFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. The first unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private ReferFriendFragment target;

    /**
     * Views that carry click listeners. They are kept here so unbind can still remove the
     * listeners after the fragment's own fields have been nulled.
     */
    private View tvShareView;
    private View tvInstaGramIconView;
    private View tvFacebookIconView;
    private View ivAddIconView;
    private View ivToolBackView;

    /**
     * If an id is missing from source, or its view has the wrong class, the Utils lookup throws
     * IllegalStateException. A layout change that drops or retypes one of these ids therefore
     * fails here at bind time, not later as a null field. The quoted text in each call is used
     * only in that exception's message.
     */
    @UiThread
    public ReferFriendFragment_ViewBinding(final ReferFriendFragment target, View source) {
        this.target = target;

        target.rv_contacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rv_contacts'", RecyclerView.class);
        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
        // view_line is kept as a plain View, so no cast or class check is made for it.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.tv_refer_lable = Utils.findRequiredViewAsType(source, R.id.tv_refer_lable, "field 'tv_refer_lable'", TextView.class);
        target.tv_no_contacts = Utils.findRequiredViewAsType(source, R.id.tv_no_contacts, "field 'tv_no_contacts'", TextView.class);
        target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class );
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // Found as a plain View first so the same object can be cast into the fragment field and
        // also given the listener. The message names the method as well, since both depend on this
        // id.
        View tv_share = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'shareWithLocalShare'");
        target.tv_share = Utils.castView(tv_share, R.id.tv_share, "field 'tv_share'", TextView.class);
        tvShareView = tv_share;
        // DebouncingOnClickListener shares one enabled flag across all its instances. A tap that
        // arrives before the main thread re-enables clicks is dropped, so a quick double tap runs
        // one share, not two.
        tv_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shareWithLocalShare();
            }
        });

        View tv_insta_gram_icon = Utils.findRequiredView(source, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon' and method 'shareWithInstagram'");
        target.tv_insta_gram_icon = Utils.castView(tv_insta_gram_icon, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon'", TextView.class);
        tvInstaGramIconView = tv_insta_gram_icon;
        tv_insta_gram_icon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shareWithInstagram();
            }
        });

        View tv_facebook_icon = Utils.findRequiredView(source, R.id.tv_facebook_icon, "field 'tv_facebook_icon' and method 'shareWithFacebook'");
        target.tv_facebook_icon = Utils.castView(tv_facebook_icon, R.id.tv_facebook_icon, "field 'tv_facebook_icon'", TextView.class);
        tvFacebookIconView = tv_facebook_icon;
        tv_facebook_icon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shareWithFacebook();
            }
        });

        View iv_add_icon = Utils.findRequiredView(source, R.id.iv_add_icon, "field 'iv_add_icon' and method 'addIcon'");
        // The cast checks for TextView, so the layout must declare iv_add_icon as a TextView or a
        // subclass of it.
        target.iv_add_icon = Utils.castView(iv_add_icon, R.id.iv_add_icon, "field 'iv_add_icon'", TextView.class);
        ivAddIconView = iv_add_icon;
        iv_add_icon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addIcon();
            }
        });

        View iv_tool_back = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'navigateToBack'");
        target.iv_tool_back = Utils.castView(iv_tool_back, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
        ivToolBackView = iv_tool_back;
        iv_tool_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.navigateToBack();
            }
        });

        // These last two views are bound as fields only, with no listener.
        target.img_refer = Utils.findRequiredViewAsType(source, R.id.img_refer, "field 'img_refer'", ImageView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'",TextView.class);

    }

    /**
     * Undoes the constructor. It may succeed only once per binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReferFriendFragment target = this.target;
        // A second call finds target already null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the writes below, so this binding holds no reference to the fragment
        // afterwards.
        this.target = null;

        // Nulling the fragment's fields lets the old view tree be collected while the fragment
        // object lives on. Later use of a cleared view fails with a NullPointerException.
        target.rv_contacts = null;
        target.edt_search = null;
        target.view_line = null;
        target.tv_refer_lable = null;
        target.tv_no_contacts = null;
        target.ll_empty_view = null;

        target.tv_toolbar_title = null;
        target.tv_share = null;
        target.tv_insta_gram_icon = null;
        target.tv_facebook_icon = null;
        target.iv_add_icon = null;
        target.iv_tool_back = null;

        target.img_refer = null;
        target.tv_message = null;

        // Each anonymous listener captures the fragment, so detaching it removes the
        // view-to-fragment link. The saved View fields are used because the fragment's fields were
        // already nulled above.
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        tvInstaGramIconView.setOnClickListener(null);
        tvInstaGramIconView = null;
        tvFacebookIconView.setOnClickListener(null);
        tvFacebookIconView = null;
        ivAddIconView.setOnClickListener(null);
        ivAddIconView = null;
        ivToolBackView.setOnClickListener(null);
        ivToolBackView = null;
    }
}
