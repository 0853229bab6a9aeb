/*
 * Binds a FindLocationFragment's toolbar back icon, its location RecyclerView and the no-data text
 * and container to views under a layout root. Taps on the back icon go to backNavigation. unbind
 * nulls those four fields, removes the listener and throws if the binding was already cleared.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class FindLocationFragment_ViewBinding implements Unbinder {
    private FindLocationFragment target;

    /**
     * Back-icon view, held so unbind can remove its listener.
     */
    private View view2131296659;

    @UiThread
    public FindLocationFragment_ViewBinding(final FindLocationFragment target, View source) {
        this.target = target;

        View view;
        // Bound first, so a missing rv_locations id would throw with this listener already
        // attached.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
        target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
        view2131296659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backNavigation();
            }
        });
        // rv_locations, tv_no_data and ll_no_data get no listeners, so the back icon is the only
        // view this binding makes clickable.
        target.rv_locations = Utils.findRequiredViewAsType(source, R.id.rv_locations, "field 'rv_locations'", RecyclerView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindLocationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_left_icon = null;
        target.rv_locations = null;
        target.tv_no_data = null;
        target.ll_no_data = null;

        // Detaching the listener releases the fragment that the anonymous listener captured.
        view2131296659.setOnClickListener(null);
        view2131296659 = null;
    }
}
