/*
 * Finds the crop screen's views in source and stores them on PhotoCropFragment. Clicks on three of
 * them go to the fragment's back, rotate and crop handlers through debounced listeners. The
 * bindings last until unbind, which nulls the fields, detaches the listeners and throws if called
 * a second time.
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
import com.isseiaoki.simplecropview.CropImageView;

public class PhotoCropFragment_ViewBinding implements Unbinder{

    /**
     * Any missing id or mismatched view type throws IllegalStateException during construction, and
     * fields bound before the failure stay set.
     */
    @UiThread
    public PhotoCropFragment_ViewBinding(final PhotoCropFragment target, View source) {
        this.target = target;

        View view;
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'onBackPress'");
        target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
        toolBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPress();
            }
        });
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_rotate, "field 'iv_rotate' and method 'rotateImage'");
        target.iv_rotate = Utils.castView(view, R.id.iv_rotate, "field 'iv_rotate'", ImageView.class);
        rotateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rotateImage();
            }
        });
        // iv_crop is cast to the library's CropImageView, so the layout must use that view class
        // for this id or binding throws.
        target.iv_crop = Utils.findRequiredViewAsType(source, R.id.iv_crop, "field 'iv_crop'", CropImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_crop, "field 'btn_crop' and method 'cropOrSaveImage'");
        target.btn_crop = Utils.castView(view, R.id.btn_crop, "field 'btn_crop'", Button.class);
        cropClick = view;
        // The debounced listener lets a quick double tap call cropOrSaveImage only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cropOrSaveImage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.target first makes unbind one-shot, because the null check turns a repeated
        // call into IllegalStateException.
        PhotoCropFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_toolbar_title = null;
        target.iv_tool_back = null;
        target.iv_image = null;
        target.iv_rotate = null;
        target.iv_crop = null;
        target.btn_crop = null;

        // Detaching the listeners drops the views' references to the fragment captured by the
        // anonymous classes.
        toolBackClick.setOnClickListener(null);
        toolBackClick = null;
        rotateClick.setOnClickListener(null);
        rotateClick = null;
        cropClick.setOnClickListener(null);
        cropClick = null;
    }

    private PhotoCropFragment target;

    /**
     * Views that carry listeners, kept only so unbind can reach them after the fragment's fields
     * are nulled.
     */
    private View toolBackClick;
    private View rotateClick;
    private View cropClick;
}
