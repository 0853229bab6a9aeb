/*
 * Shows the member's past workouts. The view is inflated in onCreateView, and onViewCreated wires
 * a PastClassesViewModel over a PastClassesRepository to a PastClassesAdapter. Three observed
 * streams drive the screen: the list goes to the adapter, an availability flag switches between
 * the list and the empty panel, and an error flag opens a dialog.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.PastClassesAdapter;
import com.zalbemex.burn.repository.PastClassesRepository;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.viewmodels.PastClassesViewModel;

/**
 * The member's past workouts, page by page through the past-classes pipeline.
 */
public class WorkoutsListFragment extends Fragment {
    public static String TAG = "WorkoutsListFragment";

    RecyclerView rv_workouts;
    TextView tv_toolbar_title;
    ImageView iv_toolbar_left_icon;
    LinearLayout ll_no_data;
    ImageView img_device_scan_icon;
    ImageView img_bg;
    TextView tv_no_data;
    TextView tv_no_data_icon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workouts_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created directly rather than through a ViewModelProvider, so each new view gets its own
        // view model and repository.
        PastClassesViewModel viewModel = new PastClassesViewModel(new PastClassesRepository(getActivity()));
        // The adapter takes a Kotlin function returning Unit, so Java must return Unit.INSTANCE;
        // the callback does nothing else.
        final PastClassesAdapter adapter = new PastClassesAdapter(() -> kotlin.Unit.INSTANCE);
        rv_workouts.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_workouts.setAdapter(adapter);
        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed.
        viewModel.getPastClasses().observe(getViewLifecycleOwner(), adapter::submitList);
        viewModel.isPastClassesAvailable().observe(getViewLifecycleOwner(), available -> {
            // Exactly one of the list and the empty panel is visible at a time.
            ll_no_data.setVisibility(available ? View.GONE : View.VISIBLE);
            rv_workouts.setVisibility(available ? View.VISIBLE : View.GONE);
        });
        viewModel.isApiError().observe(getViewLifecycleOwner(), error -> {
            // Only a true value shows the dialog; false leaves the screen as it is.
            if (error) {
                Utility.showCustomOKOnlyDialog(getActivity(), getString(R.string.workout_server_error));
            }
        });
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void navigateToWorkouts() {
        // Opens a fresh Workouts tab, while backNavigation pops the back stack instead.
        Utility.navigateDashBoardFragment(new WorkoutsFragment(), WorkoutsFragment.TAG, null, (DashboardActivity) getActivity());
    }
}
