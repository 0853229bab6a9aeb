/*
 * Connects ScheduleInstructorDetailViewFragment to its layout. The layout includes a pager with a
 * dot strip, a sticky-header list, seven weekday labels and seven date cells, all stored into the
 * fragment's fields. The back icon and each date cell get a debounced click listener that calls
 * its own fragment method. Two layouts, lly_dates and lly_weeks, both pass raw touch events to
 * buttonsTouched and return its result. unbind nulls the fields and then detaches every listener
 * through the view references saved here; calling it a second time throws.
 */
package com.zalbemex.burn.fragments;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ScheduleInstructorDetailViewFragment_ViewBinding implements Unbinder {
  private ScheduleInstructorDetailViewFragment target;

  /**
   * Views holding listeners, kept here so unbind can remove the listeners; llyWeeksView is the
   * only reference to lly_weeks, since the fragment has no field for it.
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
   * Suppresses lint's warning for touch listeners that never call performClick; both touch
   * listeners below only forward the event to buttonsTouched.
   */
  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public ScheduleInstructorDetailViewFragment_ViewBinding(final ScheduleInstructorDetailViewFragment target,
      View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, throws IllegalStateException with the quoted
    // field name, so layout and fragment must stay in step.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.ll_dots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'll_dots'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'navigateBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    tvBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateBack();
      }
    });
    target.tv_available_class = Utils.findRequiredViewAsType(source, R.id.tv_available_class, "field 'tv_available_class'", TextView.class);
    // The type check requires this id to be a StickyListHeadersListView, not a plain ListView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", StickyListHeadersListView.class);
    // The seven weekday labels are display-only; the clickable date cells are tv1 to tv7 below.
    target.tv_week_day1 = Utils.findRequiredViewAsType(source, R.id.tv_week_day1, "field 'tv_week_day1'", TextView.class);
    target.tv_week_day2 = Utils.findRequiredViewAsType(source, R.id.tv_week_day2, "field 'tv_week_day2'", TextView.class);
    target.tv_week_day3 = Utils.findRequiredViewAsType(source, R.id.tv_week_day3, "field 'tv_week_day3'", TextView.class);
    target.tv_week_day4 = Utils.findRequiredViewAsType(source, R.id.tv_week_day4, "field 'tv_week_day4'", TextView.class);
    target.tv_week_day5 = Utils.findRequiredViewAsType(source, R.id.tv_week_day5, "field 'tv_week_day5'", TextView.class);
    target.tv_week_day6 = Utils.findRequiredViewAsType(source, R.id.tv_week_day6, "field 'tv_week_day6'", TextView.class);
    target.tv_week_day7 = Utils.findRequiredViewAsType(source, R.id.tv_week_day7, "field 'tv_week_day7'", TextView.class);
    // Each date cell calls a separate fragment method, so cell n maps to the nth method, for
    // example tv3 to thirdDate; a click passes no view, so the method alone identifies the cell.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'firstDate'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    tv1View = view;
    // All these click listeners share the library's static debounce flag, so tapping two date
    // cells in quick succession fires only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firstDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'secondDate'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.secondDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'thirdDate'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'forthDate'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forthDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'fifthDate'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fifthDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'sixthDate'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sixthDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'seventhDate'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seventhDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_dates, "field 'lly_dates' and method 'buttonsTouched'");
    target.lly_dates = Utils.castView(view, R.id.lly_dates, "field 'lly_dates'", LinearLayout.class);
    llyDatesView = view;
    // Not debounced: every MotionEvent, including moves, reaches buttonsTouched, and its return
    // value decides whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.buttonsTouched(p1);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.tv_no_data_icon = Utils.findRequiredViewAsType(source, R.id.tv_no_data_icon, "field 'tv_no_data_icon'", TextView.class);
    // Found only for its listener; the description names just the method because no fragment field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.lly_weeks, "method 'buttonsTouched'");
    llyWeeksView = view;
    // Shares one handler with lly_dates, and only the MotionEvent is passed on, so buttonsTouched
    // cannot tell which of the two layouts was touched.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.buttonsTouched(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and then cleared, so the nulling below works and a repeat
    // call hits the guard and throws.
    ScheduleInstructorDetailViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.ll_dots = null;
    target.tv_back_icon = null;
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

    // Done after the fields are nulled, using this object's own references, so it does not depend
    // on the fragment's fields.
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
    // Touch listeners are cleared with setOnTouchListener, matching how they were set; clearing a
    // click listener here would leave them attached.
    llyDatesView.setOnTouchListener(null);
    llyDatesView = null;
    llyWeeksView.setOnTouchListener(null);
    llyWeeksView = null;
  }
}
