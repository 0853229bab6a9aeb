/*
 * Shows one class's name, the location name and the class picture. Through the inherited week
 * strip it also lists that week's classes whose name matches this class, ignoring case. The
 * argument bundle has to carry the class under SCHEDULE_DATE_MODEL and may carry LOCATION_NAME.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.utils.Constants;

/**
 * One class of the location (ScheduleDateModel argument): its name, place and picture, and the
 * chosen day's classes of that name.
 */
public class ScheduleClassDetailViewFragment extends ScheduleWeekFragment {
    public static String TAG = "ScheduleClassDetailViewFragment";

    TextView tv_back_icon;
    TextView tv_class_name;
    TextView tv_place_name;
    ImageView img_class;

    private ScheduleDateModel mClass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_class_detail_view, container, false);
        ButterKnife.bind(this, view);
        // getArguments() is read without a null check, so the fragment has to be created with a
        // bundle, as ScheduleFragment.openRow does.
        mClass = (ScheduleDateModel) getArguments().getSerializable(Constants.SCHEDULE_DATE_MODEL);
        tv_place_name.setText(getArguments().getString(Constants.LOCATION_NAME));
        if (mClass != null) {
            tv_class_name.setText(mClass.getNAME());
            showImage(img_class, mClass.getCLASSIMAGE());
        }
        return view;
    }

    @Override
    boolean shows(ScheduleDateModel scheduleDateModel) {
        // Matches by name, ignoring case. With no class every row is rejected, so the week list
        // shows its no-data layout.
        return mClass != null && mClass.getNAME().equalsIgnoreCase(scheduleDateModel.getNAME());
    }

    void navigateBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
