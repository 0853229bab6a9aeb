/*
 * Shows a two-button confirmation naming the location held in LocationListAdapter's static
 * travel-pass field, then posts a check-in for the signed-in profile only after the member
 * confirms. The async task parses the answer with CheckinsParser and returns it through
 * onComplete, which turns it into a one-button result message. The location and the flag are fixed
 * in the constructor, so the request and both result messages use the location that was named when
 * the dialog opened.
 */
package com.zalbemex.burn.validations;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.LocationListAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.CheckinsParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the member to confirm a check-in at the location whose travel-pass button was tapped, then
 * checks in there on the backend, with a travel pass when from is "travel_pass".
 */
public class CheckInClassAlertValidation implements IAsyncCaller {

    private final DashboardActivity mParent;
    private final boolean mTravelPass;
    private final LocationsModel mLocation;

    public CheckInClassAlertValidation(DashboardActivity parent, ConfigurationsModel configurationsModel, String from) {
        mParent = parent;
        // Only the exact string travel_pass sets the flag. Null or any other value sends false,
        // and calling equals on the literal keeps a null from throwing.
        mTravelPass = "travel_pass".equals(from);
        // The reference is captured here, so a later change to the static field does not redirect
        // this check-in.
        mLocation = LocationListAdapter.mTravelPassLocation;
        String message = parent.getString(R.string.check_in_travel_pass_confirm, mLocation.getName());
        // checkIn runs only from the dialog's confirm listener, so no request is made while the
        // dialog is open.
        Utility.showStyledDialog(parent, message, true, v -> checkIn(), R.layout.dialog_two_button,
                R.id.negativeButton, R.id.positiveButton, R.string.check_in);
    }

    private void checkIn() {
        JSONObject body = new JSONObject();
        try {
            body.put("travelpass", mTravelPass);
        } catch (JSONException e) {
            // put with a non-null key and a boolean value does not fail, so the checked exception
            // is rethrown unchecked instead of being handled.
            throw new IllegalStateException(e);
        }
        // Example path: base URL and app id, then profile/2001/checkin/101 for stored PROFILE_ID
        // 2001 and facility location 101.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(mParent, "PROFILE_ID")
                + "/checkin/" + mLocation.getFacilitylocationid();
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, body, APIConstants.REQUEST_TYPE.POST, this, new CheckinsParser()));
    }

    @Override
    public void onComplete(Model model) {
        // A null model counts as a failure, the same as an answer that is not successful.
        if (model != null && model.isSuccess()) {
            Utility.showCustomOKOnlyDialog(mParent, mParent.getString(R.string.check_in_done, mLocation.getName()));
        } else {
            Utility.showCustomOKOnlyDialog(mParent, mParent.getString(R.string.check_in_failed));
        }
    }
}
