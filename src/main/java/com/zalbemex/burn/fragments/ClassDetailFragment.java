/*
 * Shows one schedule entry passed in the SCHEDULE_DATE argument, and lets the member book it and
 * toggle it as a favourite. onCreateView reads the entry into mClass and fills the views. Both
 * server calls build their URL from the stored profile id and the class id in classUrl, then
 * append "/book" or "/favourite". Booking asks for confirmation first, with wording that depends
 * on whether the class is full. The favourite star's selected state is both the displayed and the
 * remembered state.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.parser.ForgotParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

import java.util.Collections;

/**
 * One class of the schedule (SCHEDULE_DATE argument): books it, or joins its waitlist when it is
 * full, and marks it as a favourite.
 */
public class ClassDetailFragment extends Fragment {
    public static String TAG = "ClassDetailFragment";

    ImageView img_class;
    TextView tv_back_icon;
    TextView tv_class_name;
    TextView tv_day;
    TextView tv_time;
    TextView tv_description;
    TextView tv_instructor_name;
    TextView tv_currently_class_full;
    Button btn_schedule_class;
    ImageView img_instructor;
    ImageView iv_favourite;

    /**
     * Set once in onCreateView. isFull, classUrl and the dialog text dereference it directly, so
     * they rely on the argument being present.
     */
    private ScheduleDateModel mClass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_detail, container, false);
        ButterKnife.bind(this, view);
        // getArguments() is used without a check, so this fragment must be created with an
        // arguments bundle.
        mClass = (ScheduleDateModel) getArguments().getSerializable(Constants.SCHEDULE_DATE);
        if (mClass == null) {
            // With no class, the layout is returned unfilled.
            return view;
        }
        tv_class_name.setText(mClass.getNAME());
        tv_day.setText(mClass.getStartDateAsText());
        tv_time.setText(mClass.getStartDateAsTime());
        tv_description.setText(mClass.getDESCRIPTION());
        tv_instructor_name.setText(ScheduleWeekFragment.instructorName(mClass));
        // The "class full" label appears only when the booking status equals the full constant,
        // ignoring case.
        tv_currently_class_full.setVisibility(isFull() ? View.VISIBLE : View.GONE);
        ScheduleWeekFragment.showImage(img_class, mClass.getCLASSIMAGE());
        ScheduleWeekFragment.showImage(img_instructor, mClass.getINSTRUCTORIMAGE());
        showFavourite(mClass.isISFAVOURITE());
        return view;
    }

    private boolean isFull() {
        // The constant is on the left, so a null booking status counts as not full instead of
        // throwing.
        return Constants.SCHEDULE_BOOKING_STATUS_FULL.equalsIgnoreCase(mClass.getBOOKINGSTATUS());
    }

    private String classUrl() {
        // Produces HOME_URL + APP_ID + "profile/" + stored profile id + "/class/" + class id.
        return APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(getActivity(), Constants.PROFILE_ID)
                + "/class/" + mClass.getCLASSID();
    }

    private String answer(Model model) {
        // A null model means no reply came back, so a no-connection message is shown instead of
        // the server's message.
        return model == null ? getString(R.string.schedule_no_connection) : model.getMessage();
    }

    void navigateBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void scheduleClassDialog() {
        // A full class gets the waitlist question with its name. Otherwise the question names the
        // class, day and time.
        String question = isFull() ? getString(R.string.schedule_waitlist_question, mClass.getNAME())
                : getString(R.string.schedule_book_question, mClass.getNAME(), mClass.getStartDateAsText(), mClass.getStartDateAsTime());
        // Both cases POST with no body to the same "/book" URL after the member confirms with the
        // yes button, with a progress message while waiting. The reply, success or not, is shown
        // in an OK dialog.
        Utility.showStyledDialog(getActivity(), question, true, v -> Utility.execute(new ServerJSONAsyncTask(getActivity(),
                        getString(R.string.please_wait), true, classUrl() + "/book", null, APIConstants.REQUEST_TYPE.POST,
                        model -> Utility.showCustomOKOnlyDialog(getActivity(), answer(model)), new ForgotParser())),
                R.layout.dialog_two_button, R.id.negativeButton, R.id.positiveButton, R.string.str_yes);
    }

    void favouriteApiCall() {
        // The requested state is the opposite of what the star currently shows, and it is sent as
        // ISFAVOURITE.
        final boolean favourite = !iv_favourite.isSelected();
        JSONObject body = new JSONObject(Collections.singletonMap("ISFAVOURITE", favourite));
        Utility.execute(new ServerJSONAsyncTask(getActivity(), classUrl() + "/favourite", body, APIConstants.REQUEST_TYPE.POST, model -> {
            // The star changes only after a successful reply, so a failed call leaves the
            // displayed state matching the server's last known state.
            if (model != null && model.isSuccess()) {
                showFavourite(favourite);
                Utility.showToastMessage(getActivity(), model.getMessage());
            } else {
                Utility.showCustomOKOnlyDialog(getActivity(), answer(model));
            }
        }, new ForgotParser()));
    }

    private void showFavourite(boolean favourite) {
        // The selected flag is what favouriteApiCall reads next time, so the icon and the flag
        // must be set together.
        iv_favourite.setSelected(favourite);
        iv_favourite.setImageResource(favourite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }
}
