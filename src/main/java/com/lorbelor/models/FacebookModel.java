/*
 * Records a Facebook share of a menu item and keeps the server's reply (status, points, total
 * reward points and like count) in a shared static slot. callFacebookApi builds a body in which
 * the ids, device id, date and restaurant id are sent as strings, while locationId stays an int.
 * It posts the body and, on success, stores the cast response through setFacebookModelDetails
 * before calling OnSuccess; errors go to OnFailure. Unlike the other reply models here, the class
 * is not Serializable.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.interfaces.DataObserver;
import com.lorbelor.utils.Utils;

import org.json.JSONObject;

public class FacebookModel
{

    private String                  status          = "";

    private int                     points          = 0;
    private int                     totalrewardpoints       = 0;
    private int                     likecount       = 0;
    /**
     * Null until the first successful share call; each success replaces it for every reader.
     */
    public static FacebookModel facebookModel;

    public static FacebookModel getFacebookModelDetails() {
        return facebookModel;
    }

    public static void setFacebookModelDetails(FacebookModel facebookModel) {
        FacebookModel.facebookModel = facebookModel;
    }

    public int getLikecount()
    {
        return likecount;
    }

    public int getPoints()
    {
        return points;
    }

    public String getStatus()
    {
        return status;
    }

    public int getTotalrewardpoints()
    {
        return totalrewardpoints;
    }

    public void setLikecount(int likecount)
    {
        this.likecount = likecount;
    }

    public void setPoints(int points)
    {
        this.points = points;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }
    public void setTotalrewardpoints(int totalrewardpoints)
    {
        this.totalrewardpoints = totalrewardpoints;
    }

    public void callFacebookApi(Context context,final DataObserver
            dataObserver, int itemId)
    {
        try
        {
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            JSONObject obj = new JSONObject();
            obj.put("menuitemid",String.valueOf(itemId));
            // customerid falls back to "0" as a string when no user is logged in, matching the
            // string form of the other ids.
            obj.put("customerid", customerDetails != null ? String
                    .valueOf(customerDetails.getCustomerId()) : String.valueOf(0));
            // deviceid and creationdate are taken from Utils at the moment of the call, so each
            // request carries whatever Utils.getCurrentDate returns then.
            obj.put("deviceid",Utils.getDeviceId(context));
            obj.put("creationdate", Utils.getCurrentDate());
            obj.put("restaurantId",String.valueOf(19));
            obj.put("locationId", PrefHelper.getInstance()
                    .getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));


            RestClient.getInstance().post(context, "addFacebookShareOnItem", obj,
                    new RequestListener()
                    {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object object)
                        {
                            // Stored before OnSuccess, so the observer can read
                            // getFacebookModelDetails() right away.
                            setFacebookModelDetails((FacebookModel) object);
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String errorMessage, int statusCode,
                                                   RequestCode requestCode)
                        {
                            dataObserver.OnFailure(errorMessage, requestCode);
                        }
                    }, RequestCode.ADD_TO_FACEBOOK, true, RequestType.POST, true);
        }
        catch(Exception e)
        {
            // Failures while building or posting are only printed, and the observer is not told.
            e.printStackTrace();
        }
    }

}
