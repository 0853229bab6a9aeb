package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Parses the studio configuration with Gson. With a Context it also keeps the raw response and
 * the configuration values that other code reads from preferences; parsing the kept response
 * again writes the same values again.
 */
public class ConfigurationsParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        ConfigurationsModel configurationsModel = null;
        try {
            configurationsModel = new Gson().fromJson(response, ConfigurationsModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gson gives null for a null or empty response.
        if (configurationsModel == null) {
            configurationsModel = new ConfigurationsModel();
            configurationsModel.setSuccess(false);
            return configurationsModel;
        }
        configurationsModel.setSuccess(true);
        if (context != null) {
            saveConfiguration(context, response, configurationsModel);
        }
        return configurationsModel;
    }

    private void saveConfiguration(Context context, String response, ConfigurationsModel model) {
        Utility.setSharedPrefStringData(context, "CONFIGURATION_RESPONSE", response);
        Utility.setSharedPrefStringData(context, "SCHEDULINGSYSTEMID", valueOf(model.getSCHEDULINGSYSTEMID()));
        Utility.setSharedPrefStringData(context, "PRIMARYLOCATIONID", valueOf(model.getPRIMARYLOCATIONID()));
        Utility.setSharedPrefStringData(context, "KEY_MULTILOCATION_ID", getMultiLocationId(context, model));
        Utility.setSharedPrefStringData(context, "facility_phone_key", valueOf(model.getFACILITYPHONE()));
        Utility.setSharedPrefStringData(context, "ABCPLANID", valueOf(model.getABCPLANID()));
        Utility.setSharedPrefStringData(context, "ABC_PHONE", valueOf(model.getABCPHONE()));
    }

    /**
     * "-1" for a studio with one location. Otherwise a stored id that is one of the studio's
     * locations is kept, else the primary location id (the first location's when none is given).
     */
    private String getMultiLocationId(Context context, ConfigurationsModel model) {
        ArrayList<LocationsModel> locations = model.getLocations();
        if (locations == null || locations.size() <= 1) {
            return "-1";
        }
        String storedId = Utility.getSharedPrefStringData(context, "KEY_MULTILOCATION_ID");
        for (LocationsModel location : locations) {
            if (storedId.equalsIgnoreCase(location.getFacilitylocationid())) {
                return storedId;
            }
        }
        if (!Utility.isValueNullOrEmpty(model.getPRIMARYLOCATIONID())) {
            return model.getPRIMARYLOCATIONID();
        }
        return valueOf(locations.get(0).getFacilitylocationid());
    }

    private String valueOf(String value) {
        return value == null ? "" : value;
    }
}
