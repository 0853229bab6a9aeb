/*
 * Connects a ScheduleFragment to its inflated layout. The constructor looks up each view by
 * resource id inside source, stores it in the fragment's fields, and attaches click listeners that
 * call fragment methods. unbind undoes all of this. The five clickable views are also kept in this
 * object's own fields, because unbind needs them to remove listeners after the fragment's fields
 * have been nulled. Construction must happen on the UI thread with a fully inflated source, and
 * unbind may succeed only once per instance.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ScheduleFragment target;

  /**
   * Separate references to every view that carries a listener, so unbind can detach them without
   * going through the target's fields.
   */
  private View tvLocationView;
  private View llDateView;
  private View llClassView;
  private View llInstructorView;
  private View llBookAppointmentView;

  @UiThread
  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
    // from source or the view is not a TextView, so a layout missing any of these ids fails here
    // rather than at first use.
    target.tv_schedule_date = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date, "field 'tv_schedule_date'", TextView.class);
    View view;
    // A view that is both a field and a click target is fetched once as a plain View and then cast
    // for the field, so the listener and the stored reference share one instance.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'navigateToLocation'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener ignores clicks until its re-enable post runs on the main thread,
    // so a double tap calls navigateToLocation once; its flag is static, so quick taps on two
    // different debounced views also count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'll_date' and method 'dateFragment'");
    target.ll_date = Utils.castView(view, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateFragment();
      }
    });
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    // Bound as a plain View, so no type check or cast is made.
    target.view_date = Utils.findRequiredView(source, R.id.view_date, "field 'view_date'");
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'll_class' and method 'classFragment'");
    target.ll_class = Utils.castView(view, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    llClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classFragment();
      }
    });
    target.txt_class = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'txt_class'", TextView.class);
    target.view_class = Utils.findRequiredView(source, R.id.view_class, "field 'view_class'");
    view = Utils.findRequiredView(source, R.id.ll_instructor, "field 'll_instructor' and method 'instructorFragment'");
    target.ll_instructor = Utils.castView(view, R.id.ll_instructor, "field 'll_instructor'", LinearLayout.class);
    llInstructorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.instructorFragment();
      }
    });
    target.txt_instructor = Utils.findRequiredViewAsType(source, R.id.txt_instructor, "field 'txt_instructor'", TextView.class);
    target.view_instructor = Utils.findRequiredView(source, R.id.view_instructor, "field 'view_instructor'");
    view = Utils.findRequiredView(source, R.id.ll_book_appointment, "field 'll_book_appointment' and method 'bookAppointmentFragment'");
    target.ll_book_appointment = Utils.castView(view, R.id.ll_book_appointment, "field 'll_book_appointment'", LinearLayout.class);
    llBookAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookAppointmentFragment();
      }
    });
    target.txt_book_appointment = Utils.findRequiredViewAsType(source, R.id.txt_book_appointment, "field 'txt_book_appointment'", TextView.class);
    target.view_book_appointment = Utils.findRequiredView(source, R.id.view_book_appointment, "field 'view_book_appointment'");
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the nulling below still
    // reaches the fragment while the guard makes a later call fail.
    ScheduleFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_schedule_date = null;
    target.tv_location = null;
    target.ll_date = null;
    target.txt_date = null;
    target.view_date = null;
    target.ll_class = null;
    target.txt_class = null;
    target.view_class = null;
    target.ll_instructor = null;
    target.txt_instructor = null;
    target.view_instructor = null;
    target.ll_book_appointment = null;
    target.txt_book_appointment = null;
    target.view_book_appointment = null;
    target.img_bg = null;

    // Listeners are removed through this object's saved references because the fragment's fields
    // are already null; otherwise the views would keep the anonymous listeners, and through them
    // the fragment, reachable.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
    llInstructorView.setOnClickListener(null);
    llInstructorView = null;
    llBookAppointmentView.setOnClickListener(null);
    llBookAppointmentView = null;
  }
}
