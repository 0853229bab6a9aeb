/*
 * Lists the workout activity kinds from a string array in a grid. A tap hands the chosen kind to
 * the CustomWorkoutFragment that opened this screen, then returns to it.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;

/**
 * The activity kinds for a custom workout; the one picked becomes the workout's activity.
 */
public class CustomAddActivityFragment extends Fragment {
    public static String TAG = "CustomAddActivityFragment";

    GridView grid_view;
    TextView tv_toolbar_title;
    ImageView img_device_scan_icon;
    ImageView iv_toolbar_left_icon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_add_activity, container, false);
        ButterKnife.bind(this, view);
        // Final so the click lambda can read it; the clicked position indexes straight into this
        // array.
        final String[] kinds = getResources().getStringArray(R.array.workout_activity_kinds);
        grid_view.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, kinds));
        grid_view.setOnItemClickListener((parent, item, position, id) -> {
            // The choice is delivered only when the target is a CustomWorkoutFragment. The screen
            // is popped in every case, so with no such target the tap just goes back.
            if (getTargetFragment() instanceof CustomWorkoutFragment) {
                ((CustomWorkoutFragment) getTargetFragment()).setActivity(kinds[position]);
            }
            backNavigation();
        });
        return view;
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
