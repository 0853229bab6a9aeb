/*
 * Keeps a seven-day strip, one fetched week of classes, and a list for the chosen day. showWeek
 * labels the strip from today plus mWeek weeks, clears the week's classes and requests them. The
 * reply keeps only the classes that the subclass's shows accepts, then redraws the chosen day.
 * selectDay marks one of the seven date cells and fills the list with the kept classes whose
 * header matches that date. The static helpers resolve the location and app id, build the request
 * and load pictures for the subclasses and for ScheduleFragment.
 */
package com.zalbemex.burn.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.ScheduleDateAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.parser.ScheduleDateParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.LocalizationUtils;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.UrlValidation;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The week strip shared by the schedule by date, by class and by instructor: seven days from
 * today (a horizontal swipe moves a week on or back), the location's classes of that week from
 * the backend, and in the list those of the chosen day that the screen shows.
 */
public abstract class ScheduleWeekFragment extends Fragment {

    TextView tv_available_class;
    StickyListHeadersListView list;
    TextView tv_week_day1;
    TextView tv_week_day2;
    TextView tv_week_day3;
    TextView tv_week_day4;
    TextView tv_week_day5;
    TextView tv_week_day6;
    TextView tv_week_day7;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    LinearLayout lly_dates;
    LinearLayout ll_no_data;
    TextView tv_no_data;
    TextView tv_no_data_icon;

    /**
     * Number of weeks ahead of the current one; buttonsTouched keeps it from going below zero.
     */
    private int mWeek;
    /**
     * Index, 0 to 6, of the chosen cell in the strip.
     */
    private int mDay;
    /**
     * Counter of week requests. Each reply compares its captured number with this, so only the
     * latest request fills the list.
     */
    private int mRequests;
    /**
     * X position of the last press, kept between the down and up events of a swipe.
     */
    private float mTouchDownX;
    private final ArrayList<ScheduleDateModel> mWeekClasses = new ArrayList<>();

    /**
     * Whether a class of the location belongs in this screen's list.
     */
    abstract boolean shows(ScheduleDateModel scheduleDateModel);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The strip and the first request start here, once the view exists and the subclass has
        // bound its views in onCreateView.
        showWeek();
    }

    void firstDate() {
        selectDay(0);
    }

    void secondDate() {
        selectDay(1);
    }

    void thirdDate() {
        selectDay(2);
    }

    void forthDate() {
        selectDay(3);
    }

    void fifthDate() {
        selectDay(4);
    }

    void sixthDate() {
        selectDay(5);
    }

    void seventhDate() {
        selectDay(6);
    }

    /**
     * A swipe to the left shows the next week, to the right the previous one (none before this
     * week); the press that starts it is taken too.
     */
    boolean buttonsTouched(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchDownX = event.getX();
            return true;
        }
        float distance = event.getX() - mTouchDownX;
        // The threshold is 50 dp converted to pixels; at a density of 2 a swipe has to cover 100
        // pixels.
        float minimum = 50 * getResources().getDisplayMetrics().density;
        // Ignores moves, short swipes, and a rightward swipe while already on the current week.
        if (event.getAction() != MotionEvent.ACTION_UP || Math.abs(distance) < minimum || (distance > 0 && mWeek == 0)) {
            return false;
        }
        // A leftward swipe has a negative distance and moves one week on. For example, down at x
        // 400 and up at x 250 at density 1 gives -150, past the 50 threshold, so mWeek goes from 0
        // to 1.
        mWeek += distance < 0 ? 1 : -1;
        // The new week starts with its first day chosen.
        mDay = 0;
        showWeek();
        return true;
    }

    private Calendar firstDay() {
        // Each call starts from the current time, so the strip always begins on today rather than
        // on a fixed weekday.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 7 * mWeek);
        return day;
    }

    private TextView[] dates() {
        return new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6, tv7};
    }

    private void showWeek() {
        TextView[] weekDays = {tv_week_day1, tv_week_day2, tv_week_day3, tv_week_day4, tv_week_day5, tv_week_day6, tv_week_day7};
        TextView[] dates = dates();
        Calendar day = firstDay();
        for (int i = 0; i < dates.length; i++) {
            // Each cell pair gets the day's abbreviation and its day of month, then the calendar
            // steps one day. The seven cells thus cover firstDay through six days later.
            weekDays[i].setText(LocalizationUtils.getDayOfWeekShortAbbreviation(day.get(Calendar.DAY_OF_WEEK)));
            dates[i].setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            day.add(Calendar.DATE, 1);
        }
        // Cleared before the request so the list shows none of the previous week's classes while
        // the new week loads.
        mWeekClasses.clear();
        selectDay(mDay);
        // The incremented count identifies this request. Another swipe raises mRequests again, and
        // this older reply is then dropped.
        final int request = ++mRequests;
        requestWeek(this, firstDay(), model -> {
            if (request != mRequests || !isAdded()) {
                return;
            }
            // A failed or unexpected reply leaves the week empty, so selectDay shows the no-data
            // layout.
            if (model instanceof ScheduleDateParser.ScheduleDates && model.isSuccess()) {
                for (ScheduleDateModel scheduleDateModel : ((ScheduleDateParser.ScheduleDates) model).getScheduleDates()) {
                    if (shows(scheduleDateModel)) {
                        mWeekClasses.add(scheduleDateModel);
                    }
                }
            }
            // Redraws whichever day is chosen when the reply arrives, which may differ from the
            // day chosen at request time.
            selectDay(mDay);
        });
    }

    private void selectDay(int index) {
        mDay = index;
        TextView[] dates = dates();
        for (int i = 0; i < dates.length; i++) {
            dates[i].setSelected(i == index);
            // The chosen cell gets the theme color behind it and the others are transparent.
            dates[i].setBackgroundColor(i == index ? Utility.getThemeColor(getActivity()) : Color.TRANSPARENT);
        }
        Calendar day = firstDay();
        day.add(Calendar.DATE, index);
        // The chosen date is formatted as yyyyMMdd and parsed to a long, the form compared with
        // each class's header position. Locale.US keeps the digits ASCII so the parse works
        // whatever the device locale.
        long header = Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getTime()));
        ArrayList<ScheduleDateModel> classes = new ArrayList<>();
        for (ScheduleDateModel scheduleDateModel : mWeekClasses) {
            if (scheduleDateModel.getHeaderPosition() == header) {
                classes.add(scheduleDateModel);
            }
        }
        // A new adapter is set on every selection, even when the day has no classes.
        list.setAdapter(new ScheduleDateAdapter((DashboardActivity) getActivity(), classes));
        // An empty day hides the list and shows the no-data layout instead.
        list.setVisibility(classes.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The location of the fragment's LOCATION_ID argument, else the member's home location.
     */
    static String locationId(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        // A LOCATION_ID that is present wins even when empty; only a missing key falls back to the
        // home location.
        if (arguments != null && arguments.getString(Constants.LOCATION_ID) != null) {
            return arguments.getString(Constants.LOCATION_ID);
        }
        DashboardActivity activity = (DashboardActivity) fragment.getActivity();
        // The home location id comes from UrlValidation and the configuration's locations. The
        // host has to be a DashboardActivity with a configuration, since both are used without
        // null checks.
        return UrlValidation.getEndLocationId(activity, activity.getConfigurationsModel().getLocations());
    }

    /**
     * The app id that a location's row hands on (LOCATION_SCHEDULE_APP_ID), else the app's own.
     */
    static String appId(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        String appId = arguments == null ? null : arguments.getString(Constants.LOCATION_SCHEDULE_APP_ID);
        // A handed-on id gets a trailing slash before requestWeek appends locations/. A null or
        // empty id falls back to APIUrls.APP_ID.
        return Utility.isValueNullOrEmpty(appId) ? APIUrls.APP_ID : appId + "/";
    }

    /**
     * Asks the backend of the fragment's app id for its location's classes of the seven days from
     * the given day.
     */
    static void requestWeek(Fragment fragment, Calendar firstDay, IAsyncCaller caller) {
        Context context = fragment.getActivity();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Shifts a clone so the caller's calendar is left unchanged.
        Calendar end = (Calendar) firstDay.clone();
        // The end is seven days after the start, both written as yyyy-MM-dd; a start on the 1st
        // gives an end on the 8th.
        end.add(Calendar.DATE, 7);
        // The profile id is read from shared preferences when the request is built, so it is the
        // stored value at that moment.
        String url = APIUrls.HOME_URL + appId(fragment) + "locations/" + locationId(fragment)
                + "/classes?start=" + format.format(firstDay.getTime()) + "&end=" + format.format(end.getTime()) + "&" + Constants.PROFILE_ID_API + "="
                + Utility.getSharedPrefStringData(context, Constants.PROFILE_ID);
        // The parsed model goes to the caller; both callers check its type before reading it.
        Utility.execute(new ServerJSONAsyncTask(context, url, null, APIConstants.REQUEST_TYPE.GET, caller, new ScheduleDateParser()));
    }

    static String instructorName(ScheduleDateModel scheduleDateModel) {
        // Class lists, detail matching and the instructor tab all use this first-space-last form.
        return scheduleDateModel.getINSTRUCTORFIRSTNAME() + " " + scheduleDateModel.getINSTRUCTORLASTNAME();
    }

    /**
     * Downloads the picture at the url into the view; nothing changes when it can't be had.
     */
    static void showImage(final ImageView view, final String url) {
        if (Utility.isValueNullOrEmpty(url)) {
            return;
        }
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // try-with-resources closes the stream whether decoding succeeds or fails.
                try (InputStream in = new URL(url).openStream()) {
                    return BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
