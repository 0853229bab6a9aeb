/*
 * Binds a ClassDetailFragment's image, text and button fields to views under a layout root and
 * forwards taps on three of them to the fragment. A tap on the back icon calls navigateBack, a tap
 * on the schedule button calls scheduleClassDialog, and a tap on the favourite icon calls
 * favouriteApiCall. Those three views are also held here so that unbind can take off their
 * listeners after it nulls the fragment's eleven view fields. unbind works once, and a repeat call
 * throws IllegalStateException.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ClassDetailFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and the null check in unbind depends on it.
     */
    private ClassDetailFragment target;

    /**
     * These three View fields exist only so that unbind can reach the clickable views again.
     */
    private View view2131296437;

    private View view2131296471;

    private View view2131296711;

    /**
     * Main-thread only. Lookups run in order from img_class to iv_favourite. A missing id or a
     * wrong view class throws at that lookup, and the quoted description appears in the message.
     */
    @UiThread
    public ClassDetailFragment_ViewBinding(final ClassDetailFragment target, View source) {
        this.target = target;

        View view;
        target.img_class = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'img_class'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'navigateBack'");
        target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
        view2131296437 = view;
        // Each listener captures the final target parameter rather than this.target, so it keeps
        // reaching the fragment even after unbind nulls this.target. Removing the listeners in
        // unbind is what breaks that link.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.navigateBack();
            }
        });
        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.tv_instructor_name = Utils.findRequiredViewAsType(source, R.id.tv_instructor_name, "field 'tv_instructor_name'", TextView.class);
        target.tv_currently_class_full = Utils.findRequiredViewAsType(source, R.id.tv_currently_class_full, "field 'tv_currently_class_full'", TextView.class);
        // The schedule button is cast to Button for its field, and the raw view is kept for its
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_schedule_class, "field 'btn_schedule_class' and method 'scheduleClassDialog'");
        target.btn_schedule_class = Utils.castView(view, R.id.btn_schedule_class, "field 'btn_schedule_class'", Button.class);
        view2131296471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scheduleClassDialog();
            }
        });
        target.img_instructor = Utils.findRequiredViewAsType(source, R.id.img_instructor, "field 'img_instructor'", ImageView.class);
        // The favourite icon is both a field and a click target. A fast second tap is filtered by
        // the debouncing listener before favouriteApiCall runs.
        view = Utils.findRequiredView(source, R.id.iv_favourite, "field 'iv_favourite' and method 'favouriteApiCall'");
        target.iv_favourite = Utils.castView(view, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
        view2131296711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.favouriteApiCall();
            }
        });
    }

    /**
     * Nulls the fields in the order they were bound, then detaches the three listeners. The
     * fragment must not read these fields after this returns.
     */
    @Override
    @CallSuper
    public void unbind() {
        ClassDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_class = null;
        target.tv_back_icon = null;
        target.tv_class_name = null;
        target.tv_day = null;
        target.tv_time = null;
        target.tv_description = null;
        target.tv_instructor_name = null;
        target.tv_currently_class_full = null;
        target.btn_schedule_class = null;
        target.img_instructor = null;
        target.iv_favourite = null;

        view2131296437.setOnClickListener(null);
        view2131296437 = null;
        view2131296471.setOnClickListener(null);
        view2131296471 = null;
        view2131296711.setOnClickListener(null);
        view2131296711 = null;
    }
}
