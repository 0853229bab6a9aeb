/*
 * Shows one instructor, taken from a class passed under SCHEDULE_DATE_MODEL. It shows a pager of
 * their pictures with a dot per picture. Through the inherited week strip it also lists the chosen
 * day's classes whose instructor full name matches, ignoring case. The picture list holds at most
 * one entry, the instructor image when it is set, so with none the pager and dot row stay empty.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * One instructor of the location (ScheduleDateModel argument of one of their classes): their
 * picture, one dot per picture, and the chosen day's classes they teach.
 */
public class ScheduleInstructorDetailViewFragment extends ScheduleWeekFragment {
    public static String TAG = "ScheduleInstructorDetailViewFragment";

    ViewPager view_pager;
    LinearLayout ll_dots;
    TextView tv_back_icon;

    private ScheduleDateModel mInstructor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_instructor_detail_view, container, false);
        ButterKnife.bind(this, view);
        mInstructor = (ScheduleDateModel) getArguments().getSerializable(Constants.SCHEDULE_DATE_MODEL);
        // Final so the anonymous adapter can read it. Nothing is added after the adapter is set,
        // so getCount stays fixed.
        final ArrayList<String> pictures = new ArrayList<>();
        if (mInstructor != null && !Utility.isValueNullOrEmpty(mInstructor.getINSTRUCTORIMAGE())) {
            pictures.add(mInstructor.getINSTRUCTORIMAGE());
        }
        view_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is the ImageView itself, which instantiateItem returns, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView picture = new ImageView(container.getContext());
                // The picture downloads in the background: the page is added empty and is filled
                // once the download finishes.
                showImage(picture, pictures.get(position));
                container.addView(picture);
                return picture;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        for (int i = 0; i < pictures.size(); i++) {
            TextView dot = new TextView(getActivity());
            dot.setText("\u2022");
            // Each dot takes the theme color. One dot is added per picture, so the dot count
            // follows getCount.
            dot.setTextColor(Utility.getThemeColor(getActivity()));
            ll_dots.addView(dot);
        }
        return view;
    }

    @Override
    boolean shows(ScheduleDateModel scheduleDateModel) {
        // Compares first and last name joined by a space, ignoring case.
        return mInstructor != null && instructorName(mInstructor).equalsIgnoreCase(instructorName(scheduleDateModel));
    }

    void navigateBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
