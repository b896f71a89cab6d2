/*
 * Sends an activation code for the logged-in customer to the CustomerKeyVerification endpoint and
 * keeps the parsed JSON reply in a static field read back through getActivateModel.
 * callActivateApi builds the body, posts it, and reports through DataObserver; each reply replaces
 * the previous one.
 */
package com.lorbelor.models;

import android.app.Activity;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateModel implements Serializable {
    public static JSONObject activateModel;
    private String key = "";

    public static void callActivateApi(String Activationcode, Activity activity, final DataObserver dataObserver) {
        try {
           // A null user makes getCustomerId throw; the outer catch prints it, and neither
           // observer callback runs.
           CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            JSONObject jsonObject = new JSONObject();
            // Both ids go out as strings, with a fixed restaurantId of 19.
            jsonObject.put("customerId", String.valueOf(customerDetails.getCustomerId()));
            jsonObject.put("restaurantId", String.valueOf(19));
            jsonObject.put("activationcode", Activationcode);

            RestClient.getInstance().post(activity, "CustomerKeyVerification", jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object object) {
                    // A reply that is not valid JSON is printed and leaves the stored model
                    // unchanged, yet OnSuccess below still fires.
                    try {
                        String s = object.toString();
                        setActivateModel(new JSONObject(s));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    dataObserver.OnSuccess(requestCode);

                }

                @Override
                public void onRequestError(String s, int i, RequestCode requestCode) {
                    dataObserver.OnFailure(s, requestCode);
                }
            }, RequestCode.ACTIVATE, Boolean.TRUE, RequestType.POST, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static JSONObject getActivateModel() {
        return activateModel;
    }

    public static void setActivateModel(JSONObject activateModel) {
        ActivateModel.activateModel = activateModel;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
