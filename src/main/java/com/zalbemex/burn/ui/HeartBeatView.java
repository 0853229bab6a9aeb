package com.zalbemex.burn.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled red circle that, once started, pulses once per heart beat at the rate last given by
 * setDurationBasedOnBPM (60 bpm until then).
 */
public class HeartBeatView extends View {
    private static final int DEFAULT_BPM = 60;
    private static final float MIN_SCALE = 0.8f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBpm = DEFAULT_BPM;
    private float mScale = 1f;
    private ValueAnimator mAnimator;

    public HeartBeatView(Context context) {
        this(context, null);
    }

    public HeartBeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartBeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(0xFFE53935);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets the beat rate; one beat then lasts 60000 / bpm ms, e.g. 120 bpm gives 500 ms. Values
     * of 0 or less are ignored. A running pulse restarts at the new rate.
     */
    public void setDurationBasedOnBPM(int bpm) {
        if (bpm <= 0) {
            return;
        }
        mBpm = bpm;
        if (isHeartBeating()) {
            start();
        }
    }

    public int getBPM() {
        return mBpm;
    }

    /** Length of one beat in ms. */
    public int getDuration() {
        return 60000 / mBpm;
    }

    public void start() {
        stop();
        // shrink then grow back: two halves make one beat
        mAnimator = ValueAnimator.ofFloat(1f, MIN_SCALE);
        mAnimator.setDuration(getDuration() / 2);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScale = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mScale = 1f;
        invalidate();
    }

    public boolean isHeartBeating() {
        return mAnimator != null;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * mScale;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawCircle(cx, cy, radius, mPaint);
    }
}
