/*
 * Feeds a RecyclerView of locations and keeps a GoogleMap's markers in step with the rows. The
 * constructor sorts the input by distance to the user, reads the cached configuration from shared
 * preferences and finds the home location id; onBindViewHolder then fills each row from
 * locationsModels. The name filter replaces locationsModels with a subset of an unfiltered
 * snapshot, redraws every marker and switches between the list and an empty-state layout, and
 * tapping a marker moves that location to the top. Row buttons open maps, the dialer, email,
 * social links or a schedule screen, and the travel-pass button starts a GET request whose result
 * comes back through onComplete to show a dialog.
 */
package com.zalbemex.burn.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.UseTravelPassModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.UseTravelPassParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.GeoUtils;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.CheckInClassAlertValidation;
import com.zalbemex.burn.validations.UrlValidation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.WorkoutListHolder> implements Filterable, IAsyncCaller {

    /**
     * Rows in display order; getItemCount and every click handler read this list, filtering and
     * re-sorting replace it, and reOrderBasedOnLocationName changes it in place.
     */
    private List<LocationsModel> locationsModels;
    /**
     * Snapshot taken on the first filter call; every later filter searches it, so locations hidden
     * by one query can come back with the next.
     */
    private ArrayList<LocationsModel> sortedList;

    /**
     * Empty-state view that publishResults shows, with recyclerView hidden, when a filter matches
     * nothing.
     */
    private LinearLayout linearLayout;
    private RecyclerView recyclerView;
    /**
     * Map whose markers are all cleared and redrawn on every publishResults.
     */
    private GoogleMap mMap;
    private DashboardActivity mParent;

    /**
     * Facility location id of the home location, compared case-insensitively with each row's id in
     * onBindViewHolder.
     */
    private String mLocationId = "";
    private Typeface mOswaldRegularTypeface, mOswaldLightTypeface;
    /**
     * Parsed from the CONFIGURATION_RESPONSE preference; stays null when the stored string is null
     * or empty. Read by every holder constructor, where null keeps the schedule link, and passed
     * on by the travel-pass dialog.
     */
    private ConfigurationsModel configurationsModel;
    /**
     * An alpha value for views that are "disabled".
     */
    private static final float PARTIALLY_TRANSPARENT_ALPHA = 0.5F;
    /**
     * Static, so all adapter instances share the last travel-pass response; onComplete sets it
     * before displayUseTravelPassDialog reads it.
     */
    public static UseTravelPassModel mUseTravelPassModel;
    /**
     * The location whose travel-pass button was tapped last; CheckInClassAlertValidation checks in there.
     */
    public static LocationsModel mTravelPassLocation;

    public LocationListAdapter(DashboardActivity mParent, @NonNull List<LocationsModel> locationsModels, LinearLayout linearLayout, RecyclerView recyclerView, GoogleMap mMap) {
        this.mParent = mParent;
        // The sorted result is copied into a new ArrayList so later remove and add calls in
        // reOrderBasedOnLocationName work on a list this adapter owns.
        this.locationsModels = new ArrayList<>(GeoUtils.sortByDistanceToUserLocation(locationsModels, mParent));
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.mMap = mMap;
        mOswaldRegularTypeface = Utility.getOswaldRegular(mParent);
        mOswaldLightTypeface = Utility.getOswaldLight(mParent);
        // Configuration is read from the cached response rather than fetched, so it reflects
        // whatever was last stored under that key.
        String mConfigurationData = Utility.getSharedPrefStringData(mParent, "CONFIGURATION_RESPONSE");
        if (!Utility.isValueNullOrEmpty(mConfigurationData)) {
            ConfigurationsParser configurationsParser = new ConfigurationsParser();
            configurationsModel = (ConfigurationsModel) configurationsParser.parseResponse(mConfigurationData, mParent);
        }
        /*
         * get end location id to check home location
         * */
        mLocationId = UrlValidation.getEndLocationId(mParent, locationsModels);
    }

    @Override
    public WorkoutListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.row_location_list, parent, false);
        return new WorkoutListHolder(view);

    }

    /**
     * Every view is restyled on each bind because holders are recycled between rows; the
     * suppression covers the single-argument Html.fromHtml.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onBindViewHolder(WorkoutListHolder holder, int position) {
        // Typefaces and theme colour are applied on every bind, so a change to the theme colour
        // shows on the next bind without recreating holders.
        holder.tv_location_name.setTypeface(mOswaldRegularTypeface);
        holder.tv_address1.setTypeface(mOswaldLightTypeface);
        holder.tv_address2.setTypeface(mOswaldLightTypeface);
        holder.tv_phone_no.setTypeface(mOswaldLightTypeface);
        holder.tv_phone_no.setTextColor(Utility.getThemeColor(mParent));
        holder.tv_email.setTypeface(mOswaldLightTypeface);
        holder.tv_email.setTextColor(Utility.getThemeColor(mParent));
        holder.tv_schedule.setTypeface(mOswaldRegularTypeface);
        holder.tv_schedule.setTextColor(Utility.getThemeColor(mParent));
        holder.tv_directions.setTypeface(mOswaldRegularTypeface);
        holder.tv_directions.setBackgroundColor(Utility.getThemeColor(mParent));
        holder.tv_hours_lable.setTypeface(mOswaldLightTypeface);
        holder.tv_facebook_icon.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        holder.tv_insta_gram_icon.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        holder.tv_twitter.setTypeface(Utility.getFontAwesomeWebFont(mParent));
        holder.tv_insta_gram_icon.setTextColor(Utility.getThemeColor(mParent));
        holder.tv_twitter.setTextColor(Utility.getThemeColor(mParent));
        Utility.setThemeColorToBackground(holder.tv_facebook_icon, mParent);
        holder.tv_home_icon.setTypeface(Utility.getThemeIcons(mParent));
        holder.tv_home_location.setTypeface(mOswaldLightTypeface);
        holder.tv_use_travel_pass.setTypeface(mOswaldRegularTypeface);
        holder.tv_use_travel_pass.setBackgroundColor(Utility.getThemeColor(mParent));
        // A recycled holder may still show the hours of the location it showed before.
        holder.lly_dates.removeAllViews();
        holder.iv_date_arrow.setImageDrawable(Utility.getDrawable(mParent, R.drawable.icon_down_arrow));

        LocationsModel locationsModel = locationsModels.get(position);

        // Three cases: the home location that accepts travel passes shows the home badge and no
        // pass button; any other accepting location shows the button; a non-accepting location
        // shows neither. Example: home location with getTravelPassAccepted false falls to the else
        // branch, hides the badge, and because acceptance is false hides the button too.
        if (mLocationId.equalsIgnoreCase(locationsModel.getFacilitylocationid()) && locationsModel.getTravelPassAccepted()) {
            holder.ll_home_location.setVisibility(View.VISIBLE);
            holder.tv_use_travel_pass.setVisibility(View.GONE);
        } else {
            holder.ll_home_location.setVisibility(View.GONE);
            if (locationsModel.getTravelPassAccepted()) {
                holder.tv_use_travel_pass.setVisibility(View.VISIBLE);
            } else {
                holder.tv_use_travel_pass.setVisibility(View.GONE);
            }
        }

        holder.tv_location_name.setText(locationsModel.getName());

        // Phone and email are wrapped in <u> markup to look like links; an empty value hides the
        // view, so its click handler cannot fire with an empty value.
        if (!Utility.isValueNullOrEmpty(locationsModel.getPhone())) {
            holder.tv_phone_no.setVisibility(View.VISIBLE);
            holder.tv_phone_no.setText(Html.fromHtml("<u>" + locationsModel.getPhone() + "</u>"));
        } else {
            holder.tv_phone_no.setVisibility(View.GONE);
        }

        if (!Utility.isValueNullOrEmpty(locationsModel.getEmail())) {
            holder.tv_email.setVisibility(View.VISIBLE);
            holder.tv_email.setText(Html.fromHtml("<u>" + locationsModel.getEmail() + "</u>"));
        } else {
            holder.tv_email.setVisibility(View.GONE);
        }

        // Street line joins street1 and street2 with one space, e.g. "12 Main St" and "Suite 4"
        // give "12 Main St Suite 4"; with only street1 a trailing space remains.
        String street = "";

        if (!Utility.isValueNullOrEmpty(locationsModel.getStreet1())) {
            street = street + locationsModel.getStreet1() + " ";
        }

        if (!Utility.isValueNullOrEmpty(locationsModel.getStreet2())) {
            street = street + locationsModel.getStreet2();
        }

        holder.tv_address1.setText(street);

        // Each non-empty part is followed by a space, e.g. city "Austin", state "TX", zip "78701"
        // give "Austin TX 78701 "; when all three are empty the line is blank.
        String address = "";

        if (!Utility.isValueNullOrEmpty(locationsModel.getCity())) {
            address = address + locationsModel.getCity() + " ";
        }

        if (!Utility.isValueNullOrEmpty(locationsModel.getState())) {
            address = address + locationsModel.getState() + " ";
        }

        if (!Utility.isValueNullOrEmpty(locationsModel.getZip())) {
            address = address + locationsModel.getZip() + " ";
        }

        holder.tv_address2.setText(address);

        // Social icons are shown only when a URL is present; the click handlers check the URL
        // again before opening it.
        if (Utility.isValueNullOrEmpty(locationsModel.getFacebookurl())) {
            holder.tv_facebook_icon.setVisibility(View.GONE);
        } else {
            holder.tv_facebook_icon.setVisibility(View.VISIBLE);
        }

        if (Utility.isValueNullOrEmpty(locationsModel.getINSTAGRAMURL())) {
            holder.tv_insta_gram_icon.setVisibility(View.GONE);
        } else {
            holder.tv_insta_gram_icon.setVisibility(View.VISIBLE);
        }
        if (Utility.isValueNullOrEmpty(locationsModel.getTwitterurl())) {
            holder.tv_twitter.setVisibility(View.GONE);
        } else {
            holder.tv_twitter.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered, list rather than the snapshot.
        return locationsModels.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults results = new FilterResults();
                List<LocationsModel> FilteredList = new ArrayList<>();

                // keep the unfiltered list so later searches start from all locations
                if (sortedList == null) {
                    // Copy of whatever order locationsModels has at the first filter call; later
                    // re-sorts do not update it.
                    sortedList = new ArrayList<>(locationsModels);
                }
                // An empty or null query returns the snapshot object itself, so after
                // publishResults locationsModels and sortedList are the same list and in-place
                // reorders also change the snapshot's order.
                if (charSequence == null || charSequence.length() == 0) {
                    results.count = sortedList.size();
                    results.values = sortedList;
                } else {
                    // Case-insensitive substring match on the name in the default locale, e.g.
                    // query "PARK" becomes "park" and matches "Riverpark Studio".
                    charSequence = charSequence.toString().toLowerCase();

                    LocationsModel locationsModel;

                    for (int i = 0; i < sortedList.size(); i++) {
                        locationsModel = sortedList.get(i);

                        if (locationsModel.getName().toLowerCase().contains(charSequence.toString())) {
                            FilteredList.add(locationsModel);
                        }

                    }
                    results.count = FilteredList.size();
                    results.values = FilteredList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because both branches above put an ArrayList into results.values.
                locationsModels = (ArrayList<LocationsModel>) filterResults.values;
                int mCount = locationsModels.size();
                // All markers are removed first so only the filtered locations keep a marker.
                mMap.clear();
                LatLng latLng;
                for (int i = 0; i < locationsModels.size(); i++) {
                    // Locations missing either coordinate stay in the list but get no marker; a
                    // non-numeric coordinate makes parseDouble throw NumberFormatException.
                    if (!Utility.isValueNullOrEmpty(locationsModels.get(i).getLatitude()) && !Utility.isValueNullOrEmpty(locationsModels.get(i).getLongitude())) {

                        latLng = new LatLng(Double.parseDouble(locationsModels.get(i).getLatitude()),
                                Double.parseDouble(locationsModels.get(i).getLongitude()));

                        //set primary location icon & primary location default selected.
                        if (Utility.getSharedPrefStringData(mParent, "PRIMARYLOCATIONID").equalsIgnoreCase(locationsModels.get(i).getFacilitylocationid())) {
                            // The primary location gets a marker tinted with the theme colour, and
                            // the camera moves there and zooms to level 15 each time the filter
                            // publishes with that location present.
                            mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(Utility.changeBitmapColor(mParent, Utility.getThemeColor(mParent)))).position(latLng)
                                    .title(locationsModels.get(i).getName()));
                            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));//move camera to primary location
                            mMap.animateCamera(CameraUpdateFactory.zoomTo(15));//zoom to primary location
                        } else {//set unselected icon
                            // Every other location uses the default marker drawable.
                            mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_marker)).position(latLng)
                                    .title(locationsModels.get(i).getName()));
                        }
                    }
                }
                // Re-registered on each publish; the marker title is the location name, which
                // reOrderBasedOnLocationName uses to find the row. Returning false keeps the map's
                // default behaviour of centring on the marker and opening its info window.
                mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        String mDataTitle = marker.getTitle();
                        if (!Utility.isValueNullOrEmpty(mDataTitle)) {
                            reOrderBasedOnLocationName(mDataTitle);
                        }
                        return false;
                    }
                });
                // mCount is the filtered size, so zero matches swaps the list for the empty-state
                // layout.
                if (mCount == 0) {
                    linearLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                Utility.showLog("mCount  publishResults :", mCount + "");
                // A full refresh is needed because both membership and order may have changed.
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Returns the current top row; callers must ensure the list is not empty, since get(0) throws
     * IndexOutOfBoundsException otherwise.
     */
    public LocationsModel getFirstLocation(){
        return locationsModels.get(0);
    }

    /**
     * Moves the first case-insensitive name match to position 0, keeping the others in their
     * relative order. Example: [A, B, C] with "c" removes index 2 to give [A, B], then inserts at
     * 0 to give [C, A, B]. When two locations share a name, only the first one moves.
     */
    public void reOrderBasedOnLocationName(String mName) {
        LocationsModel locationsModel = new LocationsModel();
        int position = 0;
        for (int i = 0; i < locationsModels.size(); i++) {
            if (locationsModels.get(i).getName().equalsIgnoreCase(mName)) {
                position = i;
                locationsModel = locationsModels.get(i);
                break;
            }
        }
        locationsModels.remove(position);
        locationsModels.add(0, locationsModel);
        notifyDataSetChanged();
    }

    /**
     * Re-sorts only the current, possibly filtered, rows by distance to the given point; the
     * filter snapshot keeps its order.
     */
    public void reorderBasedOnLocation(LatLng location) {
        locationsModels = new ArrayList<>(GeoUtils.sortByDistanceToLocation(locationsModels, location.latitude, location.longitude));
        notifyDataSetChanged();
    }

    /**
     * Restores distance-to-user ordering on the current rows, the same ordering the constructor
     * applies.
     */
    public void useDefaultOrdering() {
        locationsModels = new ArrayList<>(GeoUtils.sortByDistanceToUserLocation(locationsModels, mParent));
        notifyDataSetChanged();
    }

    /**
     * Each handler looks up its row with getAdapterPosition, so it acts on whatever
     * locationsModels holds at click time rather than at bind time.
     */
    class WorkoutListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_location_name)
        TextView tv_location_name;
        @BindView(R.id.tv_address1)
        TextView tv_address1;
        @BindView(R.id.tv_address2)
        TextView tv_address2;
        @BindView(R.id.tv_phone_no)
        TextView tv_phone_no;
        @BindView(R.id.tv_email)
        TextView tv_email;
        @BindView(R.id.tv_schedule)
        TextView tv_schedule;
        @BindView(R.id.tv_facebook_icon)
        TextView tv_facebook_icon;
        @BindView(R.id.tv_insta_gram_icon)
        TextView tv_insta_gram_icon;
        @BindView(R.id.tv_twitter)
        TextView tv_twitter;
        @BindView(R.id.tv_hours_lable)
        TextView tv_hours_lable;
        @BindView(R.id.tv_directions)
        TextView tv_directions;
        @BindView(R.id.iv_date_arrow)
        ImageView iv_date_arrow;
        @BindView(R.id.lly_hours_lable)
        LinearLayout lly_hours_lable;
        @BindView(R.id.lly_dates)
        LinearLayout lly_dates;
        @BindView(R.id.ll_home_location)
        LinearLayout ll_home_location;
        @BindView(R.id.tv_home_icon)
        TextView tv_home_icon;
        @BindView(R.id.tv_home_location)
        TextView tv_home_location;
        @BindView(R.id.tv_use_travel_pass)
        TextView tv_use_travel_pass;

        WorkoutListHolder(View itemView) {
            super(itemView);
            // Binding must come first because tv_schedule is null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);

            /*
            * hide menu based on backend configuration data
            *
            * */
            if (configurationsModel != null && !configurationsModel.isSHOWSCHEDULETAB()) {
                // Checked once when the holder is created and never shown again, so with the
                // schedule tab off every row, including recycled ones, lacks the schedule link.
                tv_schedule.setVisibility(View.GONE);
            }
        }

        /**
         * Opens the Google Maps app with a pin at the location; nothing happens when either
         * coordinate is missing.
         */
        @OnClick(R.id.tv_directions)
        void navigateToGoogleMaps() {
            if (!Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getLatitude()) && !Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getLongitude())) {
                Double latitude = Double.parseDouble(locationsModels.get(getAdapterPosition()).getLatitude());
                Double longitude = Double.parseDouble(locationsModels.get(getAdapterPosition()).getLongitude());
                String mPlaceName = locationsModels.get(getAdapterPosition()).getName()+"@"+locationsModels.get(getAdapterPosition()).getCity();
                String format = "http://maps.google.com/maps?q=" + latitude + "," + longitude + "(" + mPlaceName + ")&iwloc=A&hl=es";

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(format));
                intent.setPackage("com.google.android.apps.maps");
                mParent.startActivity(intent);
            }

        }

        /**
         * With no app schedule URL, the native ScheduleFragment opens with the location's id, name
         * and app id; otherwise a WebViewFragment loads that URL under the schedule title.
         */
        @OnClick(R.id.tv_schedule)
        void navigateToScheduleFragment() {
            if (Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getAPPSCHEDULEURL())) {
                Bundle mBundle = new Bundle();
                mBundle.putString("LOCATION_ID", locationsModels.get(getAdapterPosition()).getFacilitylocationid());
                mBundle.putString("LOCATION_NAME", locationsModels.get(getAdapterPosition()).getName());
                mBundle.putString("LOCATION_SCHEDULE_APP_ID", locationsModels.get(getAdapterPosition()).getAPPID());
                Utility.navigateDashBoardFragment(new ScheduleFragment(), ScheduleFragment.TAG, mBundle, mParent);
            } else {
                Bundle mBundle = new Bundle();
                mBundle.putString(Constants.WEB_VIEW_URL, locationsModels.get(getAdapterPosition()).getAPPSCHEDULEURL());
                mBundle.putString(Constants.WEB_VIEW_TITLE, Utility.getResourcesString(mParent, R.string.schedule));
                Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, mBundle, mParent);
            }
        }

        /**
         * Acts as a toggle: children in lly_dates mean the hours are expanded, so they are removed
         * and the arrow points down; otherwise one row per hours string is inflated and the arrow
         * points up. With a null hours list the arrow turns up but nothing is added, so the next
         * tap finds zero children and expands again.
         */
        @OnClick({R.id.tv_hours_lable, R.id.iv_date_arrow})
        void hoursLayout() {
            if (lly_dates.getChildCount() > 0) {
                lly_dates.removeAllViews();
                iv_date_arrow.setImageDrawable(Utility.getDrawable(mParent, R.drawable.icon_down_arrow));
            } else {
                lly_dates.removeAllViews();
                iv_date_arrow.setImageDrawable(Utility.getDrawable(mParent, R.drawable.icon_up_arrow));
                TextView tv_data;

                List<String> hoursList = locationsModels.get(getAdapterPosition()).getDaysHours();

                if (hoursList != null) {
                    for (int i = 0; i < hoursList.size(); i++) {
                        tv_data = (TextView) mParent.getLayoutInflater().inflate(R.layout.row_dates, lly_dates, false);
                        TextView mTextView = (TextView) tv_data.findViewById(R.id.tv_row_dates);
                        mTextView.setTypeface(mOswaldLightTypeface);
                        mTextView.setText(hoursList.get(i));
                        lly_dates.addView(tv_data);
                        // Child ids are the loop index, 0 to n-1, so rows within one row's hours
                        // list have distinct ids.
                        tv_data.setId(i);
                    }
                }
            }
        }

        /**
         * Social handlers normalise the stored URL with Utility.addHttpsToUrl and open it with
         * ACTION_VIEW; an empty URL shows an OK-only dialog instead.
         */
        @OnClick(R.id.tv_facebook_icon)
        void openFacebookUrl() {
            if (!Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getFacebookurl())) {
                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                mIntent.setData(Uri.parse(Utility.addHttpsToUrl(locationsModels.get(getAdapterPosition()).getFacebookurl())));
                mParent.startActivity(mIntent);
            } else {
                Utility.showCustomOKOnlyDialog(mParent, "Facebook not available");
            }

        }

        @OnClick(R.id.tv_twitter)
        void openTwitterUrl() {
            if (!Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getTwitterurl())) {
                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                mIntent.setData(Uri.parse(Utility.addHttpsToUrl(locationsModels.get(getAdapterPosition()).getTwitterurl())));
                mParent.startActivity(mIntent);
            } else {
                Utility.showCustomOKOnlyDialog(mParent, "Twitter not available");
            }

        }

        @OnClick(R.id.tv_insta_gram_icon)
        void openInstaUrl() {
            if (!Utility.isValueNullOrEmpty(locationsModels.get(getAdapterPosition()).getINSTAGRAMURL())) {
                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                mIntent.setData(Uri.parse(Utility.addHttpsToUrl(locationsModels.get(getAdapterPosition()).getINSTAGRAMURL())));
                mParent.startActivity(mIntent);
            } else {
                Utility.showCustomOKOnlyDialog(mParent, "Instagram not available");
            }

        }

        /**
         * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
         * needed; bind hides this view when the phone is empty.
         */
        @OnClick(R.id.tv_phone_no)
        void callNumber() {
            String mPhone = locationsModels.get(getAdapterPosition()).getPhone();
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + mPhone));
            mParent.startActivity(callIntent);
        }

        /**
         * Uri.fromParts encodes the address as a mailto URI; the chooser has no title and the
         * subject is left empty.
         */
        @OnClick(R.id.tv_email)
        void sendEmail() {
            String mEmail = locationsModels.get(getAdapterPosition()).getEmail();


            Intent EmailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mEmail, null));
            EmailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            mParent.startActivity(Intent.createChooser(EmailIntent, null));
        }

        /**
         * Only starts the request; the response reaches the adapter's onComplete, which shows the
         * dialog.
         */
        @OnClick(R.id.tv_use_travel_pass)
        void useTravelPass() {
            mTravelPassLocation = locationsModels.get(getAdapterPosition());
            getUseTravelPassData();
        }

    }

    /**
     * Callback from ServerJSONAsyncTask; a null model or any type other than UseTravelPassModel is
     * ignored, so a failed request shows nothing.
     */
    @Override
    public void onComplete(Model model) {
        if (model != null) {
            if (model instanceof UseTravelPassModel) {
                mUseTravelPassModel = ((UseTravelPassModel) model);
                displayUseTravelPassDialog();
            }
        }
    }

    private void displayUseTravelPassDialog() {
        final Dialog dialog = new Dialog(mParent);
        // Animation and the no-title feature are set before setContentView, because window
        // features must be requested before content is added.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.use_travel_pass);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        // The back button closes the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Button btn_use_travel_pass = (Button) dialog.findViewById(R.id.btn_use_travel_pass);
        int mRemainingCount = mUseTravelPassModel.getRemaining();
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setTypeface(Utility.getOswaldRegular(mParent));

        TextView tv_confirm_travel_pass_use = (TextView) dialog.findViewById(R.id.tv_confirm_travel_pass_use);
        tv_confirm_travel_pass_use.setTypeface(Utility.getOswaldRegular(mParent));

        String mRemaining;
        // Three states: a member in arrears sees only the unavailable message, with the use button
        // and confirm text hidden and cancel relabelled OK; zero remaining disables the use button
        // at half opacity; otherwise the remaining count is shown.
        if (mUseTravelPassModel.isMemberInArrears()) {
            mRemaining = mParent.getString(R.string.message_travel_pass_unavailable);
            btn_use_travel_pass.setVisibility(View.GONE);
            tv_confirm_travel_pass_use.setVisibility(View.GONE);
            btn_cancel.setText(mParent.getString(R.string.str_ok));
        } else {
            if (mUseTravelPassModel.getRemaining() == 0) {
                btn_use_travel_pass.setEnabled(false);
                btn_use_travel_pass.setAlpha(PARTIALLY_TRANSPARENT_ALPHA);
                mRemaining = mParent.getString(R.string.travel_pass_used_message);
            } else {
                // The count is passed twice: once to pick the plural form and once as the format
                // argument, e.g. 3 selects the form for 3 and fills in "3".
                mRemaining = mParent.getResources().getQuantityString(R.plurals.travel_pass_remaining, mRemainingCount, mRemainingCount);
            }
        }

        TextView tv_you_have_used = (TextView) dialog.findViewById(R.id.tv_you_have_used);
        tv_you_have_used.setTypeface(Utility.getOswaldLight(mParent));
        tv_you_have_used.setText(mRemaining);
        btn_use_travel_pass.setTypeface(Utility.getOswaldRegular(mParent));
        btn_use_travel_pass.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_use_travel_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands off to CheckInClassAlertValidation with the "travel_pass" key and the
                // cached configuration; the dialog is not dismissed here.
                new CheckInClassAlertValidation(mParent, configurationsModel, "travel_pass");
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Without a network connection the method returns silently. The URL is HOME_URL, then APP_ID,
     * then "/profile/", the stored PROFILE_ID and "/travelpass", formatted with Locale.US.
     */
    private void getUseTravelPassData() {
        if (Utility.isNetworkAvailable(mParent)) {
            UseTravelPassParser mUseTravelPassParser = new UseTravelPassParser();
            Uri.Builder mUseTravelPassUrl = Uri.parse(String.format(Locale.US, "%1$s%2$s/profile/%3$s/travelpass", APIUrls.HOME_URL, APIUrls.APP_ID
                    , Utility.getSharedPrefStringData(mParent, "PROFILE_ID"))).buildUpon();

            // GET request whose response UseTravelPassParser turns into a model; this adapter is
            // passed as the IAsyncCaller that receives it.
            Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait)
                    , true, mUseTravelPassUrl.build().toString(), null, APIConstants.REQUEST_TYPE.GET, this
                    , mUseTravelPassParser));
        }
    }
}
