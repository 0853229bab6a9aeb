/*
 * Hosts one location's schedule under four tabs. The date and appointment tabs put a child
 * fragment into fl_schedule with the location's arguments. The class and instructor tabs instead
 * fetch the current week and list each distinct class name or instructor name in lv_schedule.
 * Tapping a listed row opens the class or instructor detail screen with the first fetched class
 * that carried that name. mTab holds the selected tab and is checked when a fetch returns, so a
 * reply for a tab no longer shown is dropped.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.parser.ScheduleDateParser;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The schedule of a location (LOCATION_ID and LOCATION_NAME arguments, else the member's home
 * location) in four tabs: by date, the week's classes, the week's instructors, and the page for
 * booking an appointment.
 */
public class ScheduleFragment extends Fragment {
    public static String TAG = "ScheduleFragment";

    /**
     * These values index the indicator array in showTab, so their order has to match view_date,
     * view_class, view_instructor, view_book_appointment.
     */
    private static final int TAB_DATE = 0;
    private static final int TAB_CLASS = 1;
    private static final int TAB_INSTRUCTOR = 2;
    private static final int TAB_BOOK_APPOINTMENT = 3;

    TextView tv_schedule_date;
    TextView tv_location;
    LinearLayout ll_date;
    TextView txt_date;
    LinearLayout ll_class;
    TextView txt_class;
    LinearLayout ll_instructor;
    TextView txt_instructor;
    LinearLayout ll_book_appointment;
    TextView txt_book_appointment;
    ImageView img_bg;
    View view_date;
    View view_class;
    View view_instructor;
    View view_book_appointment;
    ListView lv_schedule;
    View fl_schedule;

    private int mTab = TAB_DATE;
    private LocationsModel mLocation;
    /**
     * Kept parallel to the names in lv_schedule: list row i maps to mRows.get(i), which openRow
     * relies on.
     */
    private final ArrayList<ScheduleDateModel> mRows = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        ButterKnife.bind(this, view);
        // Both views are looked up by id right after binding, so they are set before showTab uses
        // them.
        lv_schedule = view.findViewById(R.id.lv_schedule);
        fl_schedule = view.findViewById(R.id.fl_schedule);
        lv_schedule.setOnItemClickListener((parent, row, position, id) -> openRow(position));
        // Resolves the location from the LOCATION_ID argument, else from the member's home
        // location. The result may be null, and the title and appointment code allow for that.
        mLocation = Utility.getLocation(ScheduleWeekFragment.locationId(this), ((DashboardActivity) getActivity()).getConfigurationsModel());
        Bundle arguments = getArguments();
        // The title prefers the LOCATION_NAME argument, then the resolved location's name, then an
        // empty string.
        tv_location.setText(arguments != null && arguments.getString(Constants.LOCATION_NAME) != null
                ? arguments.getString(Constants.LOCATION_NAME) : mLocation == null ? "" : mLocation.getName());
        showTab(mTab);
        return view;
    }

    void navigateToLocation() {
        Utility.navigateDashBoardFragment(new FindLocationFragment(), FindLocationFragment.TAG, null, (DashboardActivity) getActivity());
    }

    void dateFragment() {
        showTab(TAB_DATE);
    }

    void classFragment() {
        showTab(TAB_CLASS);
    }

    void instructorFragment() {
        showTab(TAB_INSTRUCTOR);
    }

    void bookAppointmentFragment() {
        showTab(TAB_BOOK_APPOINTMENT);
    }

    private Bundle locationArguments() {
        // The app id that a location's row handed on goes on with the location.
        Bundle bundle = getArguments() == null ? new Bundle() : new Bundle(getArguments());
        // Writes the resolved id back so children see the same location even when it came from the
        // home-location fallback. The shown title becomes their LOCATION_NAME.
        bundle.putString(Constants.LOCATION_ID, ScheduleWeekFragment.locationId(this));
        bundle.putString(Constants.LOCATION_NAME, tv_location.getText().toString());
        return bundle;
    }

    private void showTab(final int tab) {
        mTab = tab;
        View[] indicators = {view_date, view_class, view_instructor, view_book_appointment};
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setVisibility(i == tab ? View.VISIBLE : View.INVISIBLE);
        }
        boolean names = tab == TAB_CLASS || tab == TAB_INSTRUCTOR;
        // The adapter is cleared first so the previous tab's names are not left visible while the
        // new week loads.
        lv_schedule.setAdapter(null);
        lv_schedule.setVisibility(names ? View.VISIBLE : View.GONE);
        fl_schedule.setVisibility(names ? View.GONE : View.VISIBLE);
        if (names) {
            // Always fetches the week starting now. The tab is captured so showNames can drop a
            // reply that arrives after the user switched tabs.
            ScheduleWeekFragment.requestWeek(this, Calendar.getInstance(), model -> showNames(tab, model));
            return;
        }
        // Only the date and appointment tabs reach this point; the appointment tab gets the web
        // view child.
        Fragment child = tab == TAB_DATE ? new ScheduleDateFragment() : new ScheduleWebViewFragment();
        Bundle bundle = locationArguments();
        if (tab == TAB_BOOK_APPOINTMENT) {
            // The location's own appointment page is used first. When it is null or empty, the
            // configuration's APPSCHEDULEURL is used instead.
            String url = mLocation == null ? null : mLocation.getAPPSCHEDULEURL();
            bundle.putString(Constants.FROM, Constants.BOOK_APPOINTMENT);
            bundle.putString(Constants.WEB_VIEW_URL, Utility.isValueNullOrEmpty(url)
                    ? ((DashboardActivity) getActivity()).getConfigurationsModel().getAPPSCHEDULEURL() : url);
        }
        child.setArguments(bundle);
        // Allowing state loss lets the swap go ahead even after the activity has saved its state,
        // at the cost that it may not be restored.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_schedule, child).commitAllowingStateLoss();
    }

    /**
     * Lists the week's classes by name, or its instructors, once each.
     */
    private void showNames(int tab, Model model) {
        // Also skipped once the fragment is detached, because building the adapter needs the
        // activity.
        if (tab != mTab || !isAdded()) {
            return;
        }
        // mRows and names are rebuilt together so their indices stay aligned.
        mRows.clear();
        ArrayList<String> names = new ArrayList<>();
        // A reply of any other type leaves both lists empty, so the list shows no rows.
        if (model instanceof ScheduleDateParser.ScheduleDates) {
            for (ScheduleDateModel scheduleDateModel : ((ScheduleDateParser.ScheduleDates) model).getScheduleDates()) {
                String name = tab == TAB_CLASS ? scheduleDateModel.getNAME() : ScheduleWeekFragment.instructorName(scheduleDateModel);
                // Deduplicates by exact string, so names that differ only in case get separate
                // rows. The first class with each name is the one kept. For example, classes named
                // Yoga, Spin, Yoga give two rows, each tied to its first occurrence.
                if (!names.contains(name)) {
                    names.add(name);
                    mRows.add(scheduleDateModel);
                }
            }
        }
        lv_schedule.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    private void openRow(int position) {
        Bundle bundle = locationArguments();
        // position indexes mRows, which is aligned with the adapter's names.
        bundle.putSerializable(Constants.SCHEDULE_DATE_MODEL, mRows.get(position));
        // Any tab other than TAB_CLASS opens the instructor screen; only the class and instructor
        // tabs show this list.
        if (mTab == TAB_CLASS) {
            Utility.navigateDashBoardFragment(new ScheduleClassDetailViewFragment(), ScheduleClassDetailViewFragment.TAG, bundle, (DashboardActivity) getActivity());
        } else {
            Utility.navigateDashBoardFragment(new ScheduleInstructorDetailViewFragment(), ScheduleInstructorDetailViewFragment.TAG, bundle, (DashboardActivity) getActivity());
        }
    }
}
