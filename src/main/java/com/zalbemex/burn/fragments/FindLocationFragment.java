/*
 * Shows the configuration's locations in a list whose adapter is also given the map, and narrows
 * both by the text in the search field. onCreateView sets up the MapView and asks for the map, or
 * calls onMapReady at once with StandInMap.newMap() when Google Play services is not available.
 * onMapReady stores the map, builds the list through showLocations, and only then starts listening
 * to the search field, so typing can never reach an adapter that does not exist yet. A granted
 * location permission rebuilds the list and asks the activity to add its geofences. The lifecycle
 * overrides pass each step on to the MapView.
 */
package com.zalbemex.burn.fragments;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.StandInMap;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.LocationListAdapter;
import com.zalbemex.burn.geofencing.GeofenceHelper;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The studio's locations beside a map, filtered by the name typed in the search field.
 */
public class FindLocationFragment extends Fragment implements OnMapReadyCallback {
    public static String TAG = "FindLocationFragment";

    ImageView iv_toolbar_left_icon;
    RecyclerView rv_locations;
    TextView tv_no_data;
    LinearLayout ll_no_data;

    private EditText et_search;
    private MapView mMapView;
    private LocationListAdapter mLocationListAdapter;
    private GoogleMap mGoogleMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_location, container, false);
        ButterKnife.bind(this, view);
        et_search = view.findViewById(R.id.et_search);
        rv_locations.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMapView = view.findViewById(R.id.map_view);
        // The MapView has to receive onCreate, with the saved Bundle, before getMapAsync and
        // before the lifecycle calls forwarded further down.
        mMapView.onCreate(savedInstanceState);
        // Without Google Play services the map can't be had: the list works on a stand-in map.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS) {
            mMapView.getMapAsync(this);
        } else {
            onMapReady(StandInMap.newMap());
        }
        // The permission is requested independently of the map; the answer arrives in
        // onRequestPermissionsResult under Constants.LOCATION_PERMISSION.
        if (!GeofenceHelper.isLocationPermissionGranted(getActivity())) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constants.LOCATION_PERMISSION);
        }
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        showLocations();
        // The watcher is added here rather than in onCreateView because mLocationListAdapter is
        // only created by showLocations just above; only afterTextChanged acts, and it passes the
        // whole field text to the adapter's filter on each edit.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mLocationListAdapter.getFilter().filter(s.toString());
            }
        });
    }

    /** The configuration's locations, sorted by the device's distance when the permission allows. */
    private void showLocations() {
        // The cast assumes the host is DashboardActivity. A missing configuration or location list
        // becomes an empty list, so the adapter is built in every case and can show the no-data
        // view it is given.
        DashboardActivity mParent = (DashboardActivity) getActivity();
        ConfigurationsModel configurationsModel = mParent.getConfigurationsModel();
        List<LocationsModel> locations = configurationsModel == null || configurationsModel.getLocations() == null
                ? new ArrayList<LocationsModel>() : configurationsModel.getLocations();
        mLocationListAdapter = new LocationListAdapter(mParent, locations, ll_no_data, rv_locations, mGoogleMap);
        rv_locations.setAdapter(mLocationListAdapter);
        // The filter draws the markers, so it runs once with the search field as it is.
        mLocationListAdapter.getFilter().filter(et_search.getText().toString());
    }

    /** Once granted, the list is sorted again and the home location's geofence added, as at the start. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any other request code, or a permission that is still not granted, leaves everything as
        // it is.
        if (requestCode != Constants.LOCATION_PERMISSION || !GeofenceHelper.isLocationPermissionGranted(getActivity())) {
            return;
        }
        // Before the map arrives there is no GoogleMap to give the adapter, and onMapReady will
        // build the list anyway, so a rebuild happens here only when a map already exists.
        if (mGoogleMap != null) {
            showLocations();
        }
        ((DashboardActivity) getActivity()).addGeofences();
    }

    @Override
    public void onStart() {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // On the way down the MapView is called before the fragment's own method, which is the
        // reverse of onStart and onResume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mMapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mMapView.onDestroy();
        // The field is cleared after onDestroy, which is why onSaveInstanceState and onLowMemory
        // check it for null: both can run after the view is gone.
        mMapView = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
    }

    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
