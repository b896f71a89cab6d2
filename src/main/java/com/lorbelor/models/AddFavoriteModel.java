/*
 * Marks a menu item as a favourite for the current customer through the addFavorite endpoint and
 * keeps the parsed JSON reply in the static objResponse. Unlike the string ids sent by the other
 * models, customerId, restaurantId and menuItemId go out here as JSON numbers.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFavoriteModel implements Serializable {

    public static JSONObject objResponse;

    /**
     * Each new instance resets the shared objResponse to an empty object, discarding any earlier
     * reply.
     */
    public AddFavoriteModel() {
        objResponse = new JSONObject();
    }

    public static JSONObject getObjResponse() {
        return objResponse;
    }

    public static void setObjResponse(JSONObject objResponse) {
        AddFavoriteModel.objResponse = objResponse;
    }

    public void callAddFavoriteApi(Context context, final DataObserver dataObserver, int iMenuItemId) {
        try {
            JSONObject jsonObject = new JSONObject();
            CustomerDetails objCustomerDetails = CustomerDetails.getCurrentLoginUser();
            // With no logged-in user, the request falls back to customerId 0.
            if (objCustomerDetails != null)
                jsonObject.put("customerId", objCustomerDetails.getCustomerId());
            else
                jsonObject.put("customerId", 0);
            jsonObject.put("restaurantId", 19);
            jsonObject.put("menuItemId", iMenuItemId);

            RestClient.getInstance().post(context, "addFavorite", jsonObject, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object object) {
                    try {
                        // OnSuccess runs only after parsing succeeds; a reply that is not JSON is
                        // printed and no observer callback fires.
                        AddFavoriteModel.setObjResponse(new JSONObject(object.toString()));
                        dataObserver.OnSuccess(requestCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onRequestError(String s, int i, RequestCode requestCode) {
                    dataObserver.OnFailure(s, requestCode);
                }
            }, RequestCode.ADD_FAVOURITE, Boolean.TRUE, RequestType.POST, true);
        } catch (Exception e) {
            // Errors raised while building or starting the request are printed, and the observer
            // is not told.
            e.printStackTrace();
        }
    }
}
