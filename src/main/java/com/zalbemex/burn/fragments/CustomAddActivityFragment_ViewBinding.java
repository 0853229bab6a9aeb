/*
 * Binds a CustomAddActivityFragment's grid, toolbar title, scan icon and toolbar back icon to
 * views under a layout root. Taps on the back icon go to backNavigation. unbind nulls the four
 * fields, removes that single listener and throws if it is called a second time.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class CustomAddActivityFragment_ViewBinding implements Unbinder {
    private CustomAddActivityFragment target;

    /**
     * Back-icon view, held so unbind can clear its listener.
     */
    private View view2131296659;

    @UiThread
    public CustomAddActivityFragment_ViewBinding(final CustomAddActivityFragment target, View source) {
        this.target = target;

        View view;
        target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // The scan icon is bound here with no click listener, unlike the same id in
        // CustomWorkoutFragment's binding.
        target.img_device_scan_icon = Utils.findRequiredViewAsType(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
        target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
        view2131296659 = view;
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
        CustomAddActivityFragment target = this.target;
        // Throws when this binding has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.grid_view = null;
        target.tv_toolbar_title = null;
        target.img_device_scan_icon = null;
        target.iv_toolbar_left_icon = null;

        // Removing the listener drops the reference to the fragment that the anonymous listener
        // captured.
        view2131296659.setOnClickListener(null);
        view2131296659 = null;
    }
}
