package com.zalbemex.burn.validations;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.ConfigurationsModel;

/**
 * Asks the member to confirm a check-in, then checks in on the backend.
 */
public class CheckInClassAlertValidation {

    public CheckInClassAlertValidation(DashboardActivity parent, ConfigurationsModel configurationsModel, String from) {
    }
}
