package com.zalbemex.burn.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.parser.ForgotParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the token that MyFirebaseInstanceIDService broadcasts ("KEY_TOKEN_RECEIVER") and sends
 * it to the backend for the signed-in member; IS_DEVICE_TOKEN_SUBMITTED records that the backend
 * took it. DashboardActivity registers it while it runs, and hands it a kept token not yet sent.
 */
public class DeviceTokenReceiver extends BroadcastReceiver {

    public static final String ACTION = "KEY_TOKEN_RECEIVER";

    @Override
    public void onReceive(Context context, Intent intent) {
        String profileId = Utility.getSharedPrefStringData(context, "PROFILE_ID");
        String token = intent.getStringExtra("KEY_FCM_TOKEN");
        if (Utility.isValueNullOrEmpty(profileId) || Utility.isValueNullOrEmpty(token)) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("DEVICETOKEN", token);
            body.put("DEVICETYPE", "android");
        } catch (JSONException e) {
            return;
        }
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + profileId + "/devicetoken";
        Utility.execute(new ServerJSONAsyncTask(context, url, body, APIConstants.REQUEST_TYPE.POST,
                model -> Utility.setSharedPrefBooleanData(context, Constants.IS_DEVICE_TOKEN_SUBMITTED, model != null && model.isSuccess()),
                new ForgotParser()));
    }
}
