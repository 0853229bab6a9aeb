/*
 * Finds the photo gallery screen's views in source and stores them on PhotoGalleryFragment. Three
 * image icons are tied to the fragment's gallery, back and share handlers with debounced click
 * listeners. The remaining views, including the grid and the empty-state layout, are bound as
 * fields only. unbind must follow the constructor exactly once; it nulls every field and removes
 * the three listeners.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class PhotoGalleryFragment_ViewBinding implements Unbinder{

    @UiThread
    public PhotoGalleryFragment_ViewBinding(final PhotoGalleryFragment target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once, cast into its field, saved for unbind and given a
        // listener. A missing id or wrong type throws IllegalStateException naming the field and
        // method.
        view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon' and method 'photoGallery'");
        target.img_device_scan_icon = Utils.castView(view, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
        deviceScanIconClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.photoGallery();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
        target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
        toolbarLeftIconClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backNavigation();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera, "field 'iv_camera' and method 'takePicture'");
        target.iv_camera = Utils.castView(view, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
        cameraClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.takePicture();
            }
        });
        // view_line needs no cast, so it is stored as the plain View returned by findRequiredView.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.gv_album = Utils.findRequiredViewAsType(source, R.id.gv_album, "field 'gv_album'", GridView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking target into a local and nulling the field makes a second unbind throw instead of
        // repeating the cleanup.
        PhotoGalleryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.img_device_scan_icon = null;
        target.iv_toolbar_left_icon = null;
        target.iv_camera = null;
        target.view_line = null;
        target.tv_toolbar_title = null;
        target.gv_album = null;
        target.ll_no_data = null;
        target.tv_no_data = null;

        // Listeners are removed from the saved views because each one captures the fragment;
        // leaving them would keep the fragment reachable from the views.
        deviceScanIconClick.setOnClickListener(null);
        deviceScanIconClick = null;
        toolbarLeftIconClick.setOnClickListener(null);
        toolbarLeftIconClick = null;
        cameraClick.setOnClickListener(null);
        cameraClick = null;
    }

    private PhotoGalleryFragment target;

    /**
     * Views that carry listeners, kept only so unbind can detach them.
     */
    private View deviceScanIconClick;
    private View toolbarLeftIconClick;
    private View cameraClick;
}
