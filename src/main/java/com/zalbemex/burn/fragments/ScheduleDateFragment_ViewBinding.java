/*
 * Connects a ScheduleDateFragment to its layout: an availability label, a sticky-header list,
 * seven weekday labels, seven date labels, two row layouts and an empty-state block. Each date
 * label calls its own fragment method through a debounced click listener. The dates row and the
 * weeks row both pass raw touch events to buttonsTouched. Views with listeners are kept in this
 * object so unbind can detach them after nulling the fragment's fields, and unbind succeeds only
 * once.
 */
package com.zalbemex.burn.fragments;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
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
public class ScheduleDateFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and a later unbind then throws.
     */
    private ScheduleDateFragment target;

    /**
     * Views holding this binding's listeners. llyWeeksView is the only stored reference to the
     * weeks row, which has no fragment field.
     */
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
     * Suppresses the lint check for touch listeners that never call performClick on the row
     * layouts.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public ScheduleDateFragment_ViewBinding(final ScheduleDateFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is absent or the view has
        // another class, so the layout must match these fields exactly.
        target.tv_available_class = Utils.findRequiredViewAsType(source, R.id.tv_available_class, "field 'tv_available_class'", TextView.class);
        // The list must be a StickyListHeadersListView in the layout, or the class check fails.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", StickyListHeadersListView.class);
        // The weekday labels get no listeners; only the date labels tv1 to tv7 below are
        // clickable.
        target.tv_week_day1 = Utils.findRequiredViewAsType(source, R.id.tv_week_day1, "field 'tv_week_day1'", TextView.class);
        target.tv_week_day2 = Utils.findRequiredViewAsType(source, R.id.tv_week_day2, "field 'tv_week_day2'", TextView.class);
        target.tv_week_day3 = Utils.findRequiredViewAsType(source, R.id.tv_week_day3, "field 'tv_week_day3'", TextView.class);
        target.tv_week_day4 = Utils.findRequiredViewAsType(source, R.id.tv_week_day4, "field 'tv_week_day4'", TextView.class);
        target.tv_week_day5 = Utils.findRequiredViewAsType(source, R.id.tv_week_day5, "field 'tv_week_day5'", TextView.class);
        target.tv_week_day6 = Utils.findRequiredViewAsType(source, R.id.tv_week_day6, "field 'tv_week_day6'", TextView.class);
        target.tv_week_day7 = Utils.findRequiredViewAsType(source, R.id.tv_week_day7, "field 'tv_week_day7'", TextView.class);
        // Date labels map in order onto firstDate through seventhDate. For example, tv6 runs
        // sixthDate, so the pairs must stay aligned if either side is renamed.
        View tv1 = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'firstDate'");
        target.tv1 = Utils.castView(tv1, R.id.tv1, "field 'tv1'", TextView.class);
        tv1View = tv1;
        // Debounced listeners share one enabled flag. A second tap on any date label, before the
        // main thread re-enables clicks, is ignored.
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

        // lly_dates is stored in the fragment and also given a touch listener, so the message
        // names both.
        View lly_dates = Utils.findRequiredView(source, R.id.lly_dates, "field 'lly_dates' and method 'buttonsTouched'");
        target.lly_dates = Utils.castView(lly_dates, R.id.lly_dates, "field 'lly_dates'", LinearLayout.class);
        llyDatesView = lly_dates;
        // A touch listener sees each MotionEvent of a gesture rather than a finished click, which
        // lets buttonsTouched react to down, move and up.
        lly_dates.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // True from buttonsTouched consumes the event; false lets the view's own touch
                // handling run.
                return target.buttonsTouched(event);
            }
        });


        // Empty-state views are bound as fields only.
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.tv_no_data_icon = Utils.findRequiredViewAsType(source, R.id.tv_no_data_icon, "field 'tv_no_data_icon'", TextView.class);


        // Looked up only to attach the same touch handler as lly_dates. The fragment method gets
        // only the event, so it cannot tell which row was touched.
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
     * Clears the fragment's view fields and then every listener the constructor attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        ScheduleDateFragment target = this.target;
        // The first unbind nulled target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first so this binding keeps no reference to the fragment once unbinding starts.
        this.target = null;

        // Nulling these lets the fragment outlive its view tree without holding it in memory.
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


        // The anonymous listeners capture target, so each is removed to break the link from the
        // views to the fragment.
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

        // Touch listeners are removed through setOnTouchListener, as they were attached.
        llyDatesView.setOnTouchListener(null);
        llyDatesView = null;

        // The weeks row is reachable only through llyWeeksView, so its listener must be cleared
        // here.
        llyWeeksView.setOnTouchListener(null);
        llyWeeksView = null;

    }
}
