package com.zalbemex.burn.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The circular image view used for profile pictures; it draws the same way as CircularImageView.
 */
public class CircularImageViewNew extends CircularImageView {

    public CircularImageViewNew(Context context) {
        super(context);
    }

    public CircularImageViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
