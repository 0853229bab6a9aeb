package com.zalbemex.burn.validations;

import android.content.Context;

import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.utils.Utility;

import java.util.List;

public class UrlValidation {

    /**
     * The member's home location id: the chosen location (KEY_MULTILOCATION_ID), or the only
     * location of a single-location studio.
     */
    public static String getEndLocationId(Context context, List<LocationsModel> locationsModels) {
        String locationId = Utility.getSharedPrefStringData(context, "KEY_MULTILOCATION_ID");
        if (("-1".equals(locationId) || Utility.isValueNullOrEmpty(locationId)) && locationsModels != null && !locationsModels.isEmpty()) {
            return locationsModels.get(0).getFacilitylocationid();
        }
        return locationId;
    }
}
