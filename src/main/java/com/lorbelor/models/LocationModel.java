/*
 * Describes a restaurant location and loads the full list of them from the server. callLocationApi
 * posts the fixed restaurant id; on success it swaps the static list for a new one holding the
 * response's items and then tells the observer. On error it passes the message on and the old list
 * stays. Instance fields have only getters, so nothing in this class writes them.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * One of the restaurant's locations: what it offers, its hours, limits and fees. The last list
 * fetched is kept in a static list, empty until then.
 */
public class LocationModel implements Serializable {
    /**
     * Replaced, not cleared, on each successful fetch, so a caller that kept the list returned
     * earlier still holds the old entries.
     */
    private static ArrayList<LocationModel> locationModel = new ArrayList<>();
    private int locationId;
    private String locationName = "";
    private double latitude;
    private double longitude;
    private boolean isDelivery;
    private boolean isTakeaway;
    private boolean isPayByCard;
    private boolean isPayByCash;
    private float systemAccessFee;
    /**
     * Kept as text with default "0", unlike the other amounts, which are floats.
     */
    private String minDeliveryCharge = "0";
    private float minimumdeliveryorder;
    private float minimumtakeoutorder;
    /**
     * Empty, not null, by default.
     */
    private ArrayList<String> openingTime = new ArrayList<>();
    private ArrayList<String> closingTime = new ArrayList<>();
    private int ordersubmittime;
    private int takeawayextratime;

    public static ArrayList<LocationModel> getLocationModel() {
        return locationModel;
    }

    public static void callLocationApi(Context context, final DataObserver dataObserver) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", 19);
            RestClient.getInstance().post(context, "getLocationsOfRestaurant", jsonObject, new RequestListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onRequestComplete(RequestCode requestCode, Object object) {
                    ArrayList<LocationModel> list = new ArrayList<>();
                    // The cast is unchecked. A response that is not a collection fails here with
                    // ClassCastException, but wrong element types fail only when an item is later
                    // read as LocationModel.
                    list.addAll((Collection<LocationModel>) object);
                    locationModel = list;
                    // The list is swapped before OnSuccess so the observer can read it through
                    // getLocationModel.
                    dataObserver.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String errorMsg, int statusCode, RequestCode requestCode) {
                    dataObserver.OnFailure(errorMsg, requestCode);
                }
            }, RequestCode.LOCATION, true, RequestType.POST, true);
        } catch (JSONException e) {
            // If building the body fails, nothing is posted and the observer is never called.
            e.printStackTrace();
        }
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isDelivery() {
        return isDelivery;
    }

    public boolean isTakeaway() {
        return isTakeaway;
    }

    public boolean getIsPayByCard() {
        return isPayByCard;
    }

    public boolean getIsPayByCash() {
        return isPayByCash;
    }

    public float getSystemAccessFee() {
        return systemAccessFee;
    }

    public String getMinDeliveryCharge() {
        return minDeliveryCharge;
    }

    public float getMinimumdeliveryorder() {
        return minimumdeliveryorder;
    }

    public float getMinimumtakeoutorder() {
        return minimumtakeoutorder;
    }

    public ArrayList<String> getOpeningTime() {
        return openingTime;
    }

    public ArrayList<String> getClosingTime() {
        return closingTime;
    }

    public int getOrdersubmittime() {
        return ordersubmittime;
    }

    public int getTakeawayextratime() {
        return takeawayextratime;
    }
}
