/*
 * Requests a password reset for a username and keeps the raw JSON reply in a static field. Unlike
 * the other models, it sends a String map through RestClient.postPair with
 * RequestType.JSON_REQUEST_POST, not a JSONObject through post. It has no try/catch around
 * building the request. On completion the response's string form is parsed into a JSONObject and
 * stored with setObjResponse, after which OnSuccess runs; errors go to OnFailure.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.interfaces.DataObserver;
import com.lorbelor.utils.Debug;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPassword
{
    private String          result      = "";
    private String          status      = "";
    /**
     * Static, so every instance and every call share it; the last parsed reply wins.
     */
    private static JSONObject  objResponse;

    public ForgotPassword()
    {
        // Each new instance resets the shared reply to an empty object, so creating a
        // ForgotPassword clears any response a previous caller stored.
        objResponse = new JSONObject();
    }

    public String getResult()
    {
        return result;
    }

    public String getStatus()
    {
        return status;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public static JSONObject getObjResponse() {
        return objResponse;
    }

    public static void setObjResponse(JSONObject objResponse) {
        ForgotPassword.objResponse = objResponse;
    }

    public void callForgotPassAPI(String emailId,Context context, final DataObserver dataObserver)
    {

        Map<String, String> forgotPasswordPostParam = new HashMap<String, String>();
        forgotPasswordPostParam.put("username",emailId);
        forgotPasswordPostParam.put("restaurantId",String.valueOf(19));
        // The parameter map, including the username, is written to the debug trace.
        Debug.trace("forgotPasswordPostParam ",forgotPasswordPostParam.toString());

        RestClient.getInstance().postPair(context, "ForgottPassword",
                forgotPasswordPostParam, new RequestListener()
        {
            @Override
            public void onRequestComplete(RequestCode requestCode, Object object)
            {
                try
                {
                    // If the response cannot be parsed, the observer is told of the failure.
                    setObjResponse(new JSONObject(object.toString()));
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                    dataObserver.OnFailure(e.getMessage(), requestCode);
                    return;
                }
                // Reached only when parsing succeeded, so OnSuccess and OnFailure are never both
                // called for one response.
                dataObserver.OnSuccess(requestCode);
            }

            @Override
            public void onRequestError(String errorMessage, int statusCode,
                                       RequestCode requestCode)
            {
                dataObserver.OnFailure(errorMessage, requestCode);
            }
        }, RequestCode.FORGOT_PASSWORD, true, RequestType.JSON_REQUEST_POST);
    }
}
