/*
 * Connects a ScheduleClassDetailViewFragment to its layout: a back icon, class and place labels, a
 * sticky-header list, seven weekday labels, seven date labels, two row layouts, an image and an
 * empty-state block. The back icon and each date label call their own fragment method through
 * debounced click listeners. The dates row and the weeks row both forward raw touch events to the
 * same buttonsTouched method. Every view with a listener is also kept here, so unbind can detach
 * it after clearing the fragment's fields. unbind may succeed only once.
 */
package com.zalbemex.burn.fragments;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * <p>
 * This class is used to reference the ui components.
 * </p>
 */
public class ScheduleClassDetailViewFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind nulls it, which marks the binding as cleared.
     */
    private ScheduleClassDetailViewFragment target;

    /**
     * Views that carry listeners. lly_weeks has no fragment field, so llyWeeksView is the only
     * reference this binding keeps to it.
     */
    private View tvBackIconView;
    private View tv1View;
    private View tv2View;
    private View tv3View;
    private View tv4View;
    private View tv5View;
    private View tv6View;
    private View tv7View;
    private View llyDatesView;
    private View llyWeeksView;

    /**
     * The lint suppression covers the touch listeners attached to the two row layouts without any
     * performClick call.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public ScheduleClassDetailViewFragment_ViewBinding(final ScheduleClassDetailViewFragment target, View source) {
        this.target = target;

        // If a required id is missing or a view has an unexpected class, the Utils call throws
        // IllegalStateException. The quoted text naming the field or method goes into that
        // message.
        View tv_back_icon = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'navigateBack'");
        target.tv_back_icon = Utils.castView(tv_back_icon, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
        tvBackIconView = tv_back_icon;
        tv_back_icon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.navigateBack();
            }
        });

        target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
        target.tv_place_name = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tv_place_name'", TextView.class);
        target.tv_available_class = Utils.findRequiredViewAsType(source, R.id.tv_available_class, "field 'tv_available_class'", TextView.class);
        // The layout must use StickyListHeadersListView for this id, or the class check throws.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", StickyListHeadersListView.class);
        // The weekday labels tv_week_day1 to tv_week_day7 are bound as fields only, with no
        // listeners. Each date label tv1 to tv7 below gets its own handler.
        target.tv_week_day1 = Utils.findRequiredViewAsType(source, R.id.tv_week_day1, "field 'tv_week_day1'", TextView.class);
        target.tv_week_day2 = Utils.findRequiredViewAsType(source, R.id.tv_week_day2, "field 'tv_week_day2'", TextView.class);
        target.tv_week_day3 = Utils.findRequiredViewAsType(source, R.id.tv_week_day3, "field 'tv_week_day3'", TextView.class);
        target.tv_week_day4 = Utils.findRequiredViewAsType(source, R.id.tv_week_day4, "field 'tv_week_day4'", TextView.class);
        target.tv_week_day5 = Utils.findRequiredViewAsType(source, R.id.tv_week_day5, "field 'tv_week_day5'", TextView.class);
        target.tv_week_day6 = Utils.findRequiredViewAsType(source, R.id.tv_week_day6, "field 'tv_week_day6'", TextView.class);
        target.tv_week_day7 = Utils.findRequiredViewAsType(source, R.id.tv_week_day7, "field 'tv_week_day7'", TextView.class);
        // tv1 through tv7 map one to one onto firstDate through seventhDate. For example, a tap on
        // tv4 runs forthDate, so renaming either side must keep the pairs matched.
        View tv1 = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'firstDate'");
        target.tv1 = Utils.castView(tv1, R.id.tv1, "field 'tv1'", TextView.class);
        tv1View = tv1;
        // All debounced listeners share one flag. If two date labels are tapped in quick
        // succession, only the first handler runs until the main thread re-enables clicks.
        tv1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.firstDate();
            }
        });

        View tv2 = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'secondDate'");
        target.tv2 = Utils.castView(tv2, R.id.tv2, "field 'tv2'", TextView.class);
        tv2View = tv2;
        tv2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.secondDate();
            }
        });

        View tv3 = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'thirdDate'");
        target.tv3 = Utils.castView(tv3, R.id.tv3, "field 'tv3'", TextView.class);
        tv3View = tv3;
        tv3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.thirdDate();
            }
        });

        View tv4 = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'forthDate'");
        target.tv4 = Utils.castView(tv4, R.id.tv4, "field 'tv4'", TextView.class);
        tv4View = tv4;
        tv4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.forthDate();
            }
        });

        View tv5 = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'fifthDate'");
        target.tv5 = Utils.castView(tv5, R.id.tv5, "field 'tv5'", TextView.class);
        tv5View = tv5;
        tv5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.fifthDate();
            }
        });

        View tv6 = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'sixthDate'");
        target.tv6 = Utils.castView(tv6, R.id.tv6, "field 'tv6'", TextView.class);
        tv6View = tv6;
        tv6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sixthDate();
            }
        });

        View tv7 = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'seventhDate'");
        target.tv7 = Utils.castView(tv7, R.id.tv7, "field 'tv7'", TextView.class);
        tv7View = tv7;
        tv7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.seventhDate();
            }
        });

        // lly_dates is both a fragment field and a touch target, so its message names the field
        // and the method.
        View lly_dates = Utils.findRequiredView(source, R.id.lly_dates, "field 'lly_dates' and method 'buttonsTouched'");
        target.lly_dates = Utils.castView(lly_dates, R.id.lly_dates, "field 'lly_dates'", LinearLayout.class);
        llyDatesView = lly_dates;
        // A touch listener, not a click listener, so buttonsTouched sees every MotionEvent of a
        // gesture: down, move and up.
        lly_dates.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The fragment's boolean is handed back to Android. True consumes the event; false
                // lets the view's normal touch handling go on.
                return target.buttonsTouched(event);
            }
        });


        // Empty-state views and the class image are bound as fields only.
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.tv_no_data_icon = Utils.findRequiredViewAsType(source, R.id.tv_no_data_icon, "field 'tv_no_data_icon'", TextView.class);
        target.img_class = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'img_class'", ImageView.class);

        // lly_weeks is looked up only for its listener, so it is not stored in the fragment and
        // the message names just the method. buttonsTouched receives only the event, not which row
        // it came from.
        View lly_weeks = Utils.findRequiredView(source, R.id.lly_weeks, "method 'buttonsTouched'");
        llyWeeksView = lly_weeks;
        lly_weeks.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.buttonsTouched(event);
            }

        });
    }

    /**
     * Clears the fragment's view fields, then detaches every click and touch listener set by the
     * constructor.
     */
    @Override
    @CallSuper
    public void unbind() {
        ScheduleClassDetailViewFragment target = this.target;
        // A second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the detached view tree be collected while the fragment object
        // survives.
        target.tv_back_icon = null;
        target.tv_class_name = null;
        target.tv_place_name = null;
        target.tv_available_class = null;
        target.list = null;
        target.tv_week_day1 = null;
        target.tv_week_day2 = null;
        target.tv_week_day3 = null;
        target.tv_week_day4 = null;
        target.tv_week_day5 = null;
        target.tv_week_day6 = null;
        target.tv_week_day7 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;

        target.lly_dates = null;
        target.ll_no_data = null;
        target.tv_no_data = null;
        target.tv_no_data_icon = null;
        target.img_class = null;

        // Each listener captures target, so removing it breaks the link from these views back to
        // the fragment.
        tvBackIconView.setOnClickListener(null);
        tvBackIconView = null;

        tv1View.setOnClickListener(null);
        tv1View = null;

        tv2View.setOnClickListener(null);
        tv2View = null;

        tv3View.setOnClickListener(null);
        tv3View = null;

        tv4View.setOnClickListener(null);
        tv4View = null;

        tv5View.setOnClickListener(null);
        tv5View = null;

        tv6View.setOnClickListener(null);
        tv6View = null;

        tv7View.setOnClickListener(null);
        tv7View = null;

        // Touch listeners are cleared with setOnTouchListener, matching how they were attached.
        llyDatesView.setOnTouchListener(null);
        llyDatesView = null;

        // llyWeeksView is this binding's only handle on the weeks row, so its listener is cleared
        // here.
        llyWeeksView.setOnTouchListener(null);
        llyWeeksView = null;

    }
}
