/*
 * Stand-in for ru.rambler.libs.swipe_layout.SwipeLayout (ru.rambler.android:swipe-layout, not
 * served). A FrameLayout whose first child is the row's surface, filling the layout; every further
 * child is an action placed, in order, beyond the right edge. Dragging left (with left swipe
 * enabled) moves all children left by up to the actions' total width; on release the row opens
 * fully if dragged past half that width, else it closes. No left-hand actions.
 */
package ru.rambler.libs.swipe_layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private final int mTouchSlop;
    private boolean mLeftSwipeEnabled = true;
    private OnSwipeListener mOnSwipeListener;
    /** Current shift of the children, from 0 (closed) to -getActionsWidth() (open). */
    private float mOffset;
    private float mDownX;
    private float mDownOffset;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private float mTargetOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        mLeftSwipeEnabled = enabled;
    }

    public boolean isLeftSwipeEnabled() {
        return mLeftSwipeEnabled;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        mOnSwipeListener = onSwipeListener;
    }

    /** The current shift of the surface in pixels: 0 when closed, negative when swiped left. */
    public int getOffset() {
        return Math.round(mOffset);
    }

    /** Closes at once. */
    public void reset() {
        cancelAnimation();
        setOffset(0);
    }

    /** Closes with an animation. */
    public void animateReset() {
        animateTo(0);
    }

    /** Opens with an animation, showing all the right-hand actions. */
    public void animateSwipeLeft() {
        animateTo(-getActionsWidth());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int x = width;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                child.layout(0, 0, width, height);
            } else if (child.getVisibility() != GONE) {
                child.layout(x, 0, x + child.getMeasuredWidth(), height);
                x += child.getMeasuredWidth();
            }
        }
        setOffset(Math.max(mOffset, -getActionsWidth()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mLeftSwipeEnabled && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    beginDrag();
                }
                return mDragging;
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mLeftSwipeEnabled && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    beginDrag();
                }
                if (mDragging) {
                    dragTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    dragTo(event.getX());
                    mDragging = false;
                    int actionsWidth = getActionsWidth();
                    animateTo(actionsWidth > 0 && -mOffset > actionsWidth / 2f ? -actionsWidth : 0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    animateTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent event) {
        // a running settle ends at once where it was going, so a new touch starts from rest
        if (mAnimator != null) {
            float target = mTargetOffset;
            cancelAnimation();
            setOffset(target);
        }
        mDownX = event.getX();
        mDownOffset = mOffset;
        mDragging = false;
    }

    private void beginDrag() {
        mDragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (mOnSwipeListener != null) {
            mOnSwipeListener.onBeginSwipe(this, false);
        }
    }

    private void dragTo(float x) {
        setOffset(Math.max(-getActionsWidth(), Math.min(0, mDownOffset + x - mDownX)));
    }

    private int getActionsWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                width += getChildAt(i).getWidth();
            }
        }
        return width;
    }

    private void setOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationX(offset);
        }
    }

    private void animateTo(final int target) {
        cancelAnimation();
        mTargetOffset = target;
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() >= 1f && target != 0 && mOnSwipeListener != null) {
                    mOnSwipeListener.onSwipeClamp(SwipeLayout.this, false);
                }
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    public interface OnSwipeListener {
        /** A drag began; moveToRight is false for a left swipe. */
        void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight);

        /** The row came to rest fully open. */
        void onSwipeClamp(SwipeLayout swipeLayout, boolean moveToRight);
    }
}
