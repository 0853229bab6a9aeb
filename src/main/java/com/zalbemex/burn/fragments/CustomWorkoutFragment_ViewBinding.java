/*
 * Connects a CustomWorkoutFragment to its layout by looking up thirty-three views by id under a
 * root view and type-checking each one into a fragment field. Seven of those views also get click
 * listeners that forward to saveData, getImageList, showDistance, deviceScan, backNavigation,
 * showGallery and showHours. The seven clickable views are also kept in fields of this object, so
 * unbind can remove their listeners after it nulls every one of the thirty-three fragment fields.
 * The constructor has to finish before the fragment reads its views, and unbind may be called only
 * once.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class CustomWorkoutFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind. Its null state is how a second unbind
     * call is detected.
     */
    private CustomWorkoutFragment target;

    /**
     * First of seven held views, one for each listener registered in the constructor. Each is read
     * again only in unbind.
     */
    private View view2131296457;

    private View view2131296572;

    private View view2131296614;

    private View view2131296689;

    private View view2131296659;

    private View view2131296716;

    private View view2131296581;

    /**
     * Main-thread only. Lookups run top to bottom. If any id is missing from source or has the
     * wrong view class, that call throws IllegalStateException, and views bound before it stay
     * assigned with their listeners attached.
     */
    @UiThread
    public CustomWorkoutFragment_ViewBinding(final CustomWorkoutFragment target, View source) {
        this.target = target;

        View view;
        // Views with no listener, like lly_readings, use findRequiredViewAsType, which finds and
        // casts in one step because no raw View is needed.
        target.lly_readings = Utils.findRequiredViewAsType(source, R.id.lly_readings, "field 'lly_readings'", LinearLayout.class);
        target.tv_workout_name = Utils.findRequiredViewAsType(source, R.id.tv_workout_name, "field 'tv_workout_name'", TextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        // For a clickable view, the raw View is fetched first, cast into the field, stored here
        // and then given a listener. The local variable view is reused for each of the seven.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'saveData'");
        target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
        view2131296457 = view;
        // Debounced, so a second tap that comes before the first is handled does not run saveData
        // again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveData();
            }
        });
        // The whole add-activity row is a LinearLayout that takes the tap and calls getImageList.
        view = Utils.findRequiredView(source, R.id.lly_add_activity, "field 'lly_add_activity' and method 'getImageList'");
        target.lly_add_activity = Utils.castView(view, R.id.lly_add_activity, "field 'lly_add_activity'", LinearLayout.class);
        view2131296572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getImageList();
            }
        });
        // Tapping the distance row calls showDistance. tv_value_distance and its label, bound
        // further down, get no listener of their own.
        view = Utils.findRequiredView(source, R.id.llDistance, "field 'llDistance' and method 'showDistance'");
        target.llDistance = Utils.castView(view, R.id.llDistance, "field 'llDistance'", LinearLayout.class);
        view2131296614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDistance();
            }
        });
        target.tv_notes_lable = Utils.findRequiredViewAsType(source, R.id.tv_notes_lable, "field 'tv_notes_lable'", TextView.class);
        target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
        target.tv_add_activity_lable = Utils.findRequiredViewAsType(source, R.id.tv_add_activity_lable, "field 'tv_add_activity_lable'", TextView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_custom_icon = Utils.findRequiredViewAsType(source, R.id.tv_custom_icon, "field 'tv_custom_icon'", TextView.class);
        // Here the scan icon is clickable and calls deviceScan, whereas
        // CustomAddActivityFragment's binding maps the same id without a listener.
        view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon' and method 'deviceScan'");
        target.img_device_scan_icon = Utils.castView(view, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
        view2131296689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deviceScan();
            }
        });
        // The back icon calls backNavigation, the same method name the other toolbar bindings in
        // this package use.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
        target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
        view2131296659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backNavigation();
            }
        });
        // Hours, distance, calories and points each bind three TextViews, named _img_, _value_ and
        // _value_lable_, and none of them gets a listener.
        target.tv_img_hour = Utils.findRequiredViewAsType(source, R.id.tv_img_hour, "field 'tv_img_hour'", TextView.class);
        target.tv_value_hour = Utils.findRequiredViewAsType(source, R.id.tv_value_hour, "field 'tv_value_hour'", TextView.class);
        target.tv_value_lable_hour = Utils.findRequiredViewAsType(source, R.id.tv_value_lable_hour, "field 'tv_value_lable_hour'", TextView.class);
        target.tv_img_distance = Utils.findRequiredViewAsType(source, R.id.tv_img_distance, "field 'tv_img_distance'", TextView.class);
        target.tv_value_distance = Utils.findRequiredViewAsType(source, R.id.tv_value_distance, "field 'tv_value_distance'", TextView.class);
        target.tv_value_lable_distance = Utils.findRequiredViewAsType(source, R.id.tv_value_lable_distance, "field 'tv_value_lable_distance'", TextView.class);
        target.tv_img_calories = Utils.findRequiredViewAsType(source, R.id.tv_img_calories, "field 'tv_img_calories'", TextView.class);
        target.tv_value_calories = Utils.findRequiredViewAsType(source, R.id.tv_value_calories, "field 'tv_value_calories'", TextView.class);
        target.tv_value_lable_calories = Utils.findRequiredViewAsType(source, R.id.tv_value_lable_calories, "field 'tv_value_lable_calories'", TextView.class);
        target.tv_img_points = Utils.findRequiredViewAsType(source, R.id.tv_img_points, "field 'tv_img_points'", TextView.class);
        target.tv_value_points = Utils.findRequiredViewAsType(source, R.id.tv_value_points, "field 'tv_value_points'", TextView.class);
        target.tv_value_lable_points = Utils.findRequiredViewAsType(source, R.id.tv_value_lable_points, "field 'tv_value_lable_points'", TextView.class);
        // Tapping iv_img calls showGallery, while ll_gallery, bound at the end, has no listener.
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'showGallery'");
        target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
        view2131296716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showGallery();
            }
        });
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.tv_edit_icon = Utils.findRequiredViewAsType(source, R.id.tv_edit_icon, "field 'tv_edit_icon'", TextView.class);
        target.tv_distance_edit_icon = Utils.findRequiredViewAsType(source, R.id.tv_distance_edit_icon, "field 'tv_distance_edit_icon'", TextView.class);
        target.tv_add_image = Utils.findRequiredViewAsType(source, R.id.tv_add_image, "field 'tv_add_image'", TextView.class);
        // llHours gets the seventh and last listener, and its held view is also the last one
        // cleared in unbind.
        view = Utils.findRequiredView(source, R.id.llHours, "field 'llHours' and method 'showHours'");
        target.llHours = Utils.castView(view, R.id.llHours, "field 'llHours'", LinearLayout.class);
        view2131296581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showHours();
            }
        });
        // Bound last, so if its id is missing, every earlier field and all seven listeners are
        // already in place when the exception is thrown.
        target.ll_gallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'll_gallery'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomWorkoutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the thirty-three fields the constructor assigns is nulled here. A field added to
        // the constructor must also be added here, or the fragment keeps its view.
        target.lly_readings = null;
        target.tv_workout_name = null;
        target.tv_location = null;
        target.tv_date = null;
        target.btn_save = null;
        target.lly_add_activity = null;
        target.llDistance = null;
        target.tv_notes_lable = null;
        target.et_notes = null;
        target.tv_add_activity_lable = null;
        target.tv_toolbar_title = null;
        target.tv_custom_icon = null;
        target.img_device_scan_icon = null;
        target.iv_toolbar_left_icon = null;
        target.tv_img_hour = null;
        target.tv_value_hour = null;
        target.tv_value_lable_hour = null;
        target.tv_img_distance = null;
        target.tv_value_distance = null;
        target.tv_value_lable_distance = null;
        target.tv_img_calories = null;
        target.tv_value_calories = null;
        target.tv_value_lable_calories = null;
        target.tv_img_points = null;
        target.tv_value_points = null;
        target.tv_value_lable_points = null;
        target.iv_img = null;
        target.tv_add = null;
        target.tv_edit_icon = null;
        target.tv_distance_edit_icon = null;
        target.tv_add_image = null;
        target.llHours = null;
        target.ll_gallery = null;

        // Listeners are removed in the order they were added, and each held view is nulled right
        // after, so this object keeps no view references.
        view2131296457.setOnClickListener(null);
        view2131296457 = null;
        view2131296572.setOnClickListener(null);
        view2131296572 = null;
        view2131296614.setOnClickListener(null);
        view2131296614 = null;
        view2131296689.setOnClickListener(null);
        view2131296689 = null;
        view2131296659.setOnClickListener(null);
        view2131296659 = null;
        view2131296716.setOnClickListener(null);
        view2131296716 = null;
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
    }
}
