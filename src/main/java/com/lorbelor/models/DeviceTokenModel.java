/*
 * Sends the device token and device details to the server for the current customer and location,
 * and does not wait on any result. callUpdateDeviceTokenAPI gathers the customer id, the token
 * saved in PrefHelper, the app version and device data from Utils, and posts them. Success is
 * ignored and an error is only traced. No observer is involved, so callers learn nothing about the
 * outcome.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.BaseConstants;
import com.lorbelor.R;
import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.utils.Debug;
import com.lorbelor.utils.Utils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceTokenModel implements Serializable
{
    public void callUpdateDeviceTokenAPI(Context context)
    {
        try
        {
            JSONObject obj = new JSONObject();
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            if(customerDetails != null)
            {
                obj.put("customerId",customerDetails.getCustomerId());
            }
            else
            {
                // A logged-out user is reported as customerId 0.
                obj.put("customerId", 0);
            }
            // When no token is stored under "deviceToken", the string resource str_default_string
            // is sent in its place.
            obj.put("deviceToken",PrefHelper.getInstance().getString
                    ("deviceToken", context.getString(R.string.str_default_string)));
            obj.put("appVersion",Utils.getInstance().getAppVersion());
            // deviceName and deviceModel both come from the same helper, called with opposite
            // flags.
            obj.put("deviceName",Utils.getInstance().getDeviceModel
                    (true));
            obj.put("deviceModel", Utils.getInstance()
                    .getDeviceModel(false));
            obj.put("deviceType",BaseConstants.DEVICE_TYPE);
            obj.put("locationId", PrefHelper.getInstance()
                    .getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
            obj.put("restaurantId",19);

            RestClient.getInstance().post(context, "UpdateDeviceToken", obj,
                    new RequestListener()
                    {
                        // Left empty: the response is not stored anywhere.
                        @Override
                        public void onRequestComplete(RequestCode requestCode,
                                                      Object object)
                        {

                        }

                        @Override
                        public void onRequestError(String errorMessage, int statusCode,
                                                   RequestCode requestCode)
                        {
                            Debug.trace(errorMessage);
                        }
                    }, RequestCode.UPDATEDEVICETOKEN, false,
                    RequestType.POST, true);

        }
        catch(JSONException e)
        {
            // Only JSONException is caught here; anything else thrown while building or posting
            // passes up to the caller.
            e.printStackTrace();
        }
    }
}
