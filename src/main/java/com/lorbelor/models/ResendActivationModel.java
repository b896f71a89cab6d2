/*
 * Posts the logged-in customer's id with the fixed restaurant id to ResendActivationKey. The
 * reply, parsed as a JSON object, goes into a static field that every instance shares, and callers
 * read it through getObjResponse after OnSuccess.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.interfaces.DataObserver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to send the logged-in customer a new activation key; its answer is kept as JSON.
 */
public class ResendActivationModel {
    /**
     * Null until a reply parses; a reply that fails to parse leaves the previous value in place.
     */
    private static JSONObject objResponse;

    public static JSONObject getObjResponse() {
        return objResponse;
    }

    public void callResendActivationKeyApi(Context context, final DataObserver dataObserver) {
        try {
            // Requires a logged-in customer, because the result is used without a null check.
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("customerId", String.valueOf(customerDetails.getCustomerId()));
            jsonObject.put("restaurantId", String.valueOf(19));
            RestClient.getInstance().post(context, "ResendActivationKey", jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object object) {
                    try {
                        objResponse = new JSONObject(object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Called even when parsing failed, so the observer may read a stale or null
                    // response.
                    dataObserver.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String errorMsg, int statusCode, RequestCode requestCode) {
                    dataObserver.OnFailure(errorMsg, requestCode);
                }
            }, RequestCode.RESENDACTIVATION, true, RequestType.POST, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
