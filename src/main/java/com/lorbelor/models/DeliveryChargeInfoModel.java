/*
 * Fetches the delivery-charge settings for the current location and keeps the reply in a shared
 * static slot. callDeliveryChargeInfoAPI reads the stored latitude, longitude and location id from
 * PrefHelper, adds a geofencing flag taken from CurrentLocationSelectionActivity.Currentloc, and
 * posts them. On success the response object replaces deliveryChargeInfoModel before the
 * observer's OnSuccess runs. The stored reply exposes type, maxkm and a list of
 * DeliveryChargeModel entries.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.activity.CurrentLocationSelectionActivity;
import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.interfaces.DataObserver;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class DeliveryChargeInfoModel implements Serializable
{
    private int                             type                = 0;
    private double                          maxkm               = 0;
    /**
     * Starts as an empty list rather than null, but setDeliveryCharges can replace it with any
     * list, including null.
     */
    private ArrayList<DeliveryChargeModel>  DeliveryCharges     = new ArrayList<>();
    /**
     * Null until the first successful call; each success overwrites it for every reader.
     */
    public static DeliveryChargeInfoModel      deliveryChargeInfoModel;

    public static DeliveryChargeInfoModel getDeliveryChargeInfoModel() {
        return deliveryChargeInfoModel;
    }

    public static void setDeliveryChargeInfoModel(DeliveryChargeInfoModel deliveryChargeInfoModel) {
        DeliveryChargeInfoModel.deliveryChargeInfoModel = deliveryChargeInfoModel;
    }

    public ArrayList<DeliveryChargeModel> getDeliveryCharges()
    {
        return DeliveryCharges;
    }

    public double getMaxkm()
    {
        return maxkm;
    }

    public int getType()
    {
        return type;
    }

    public void setDeliveryCharges(ArrayList<DeliveryChargeModel> deliveryCharges)
    {
        DeliveryCharges = deliveryCharges;
    }

    public void setMaxkm(double maxkm)
    {
        this.maxkm = maxkm;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void callDeliveryChargeInfoAPI(Context context,final DataObserver dataObserver){

        try {

            String lat = PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LAT, "");
            String longitude= PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LONG, "");

            double latitude = 0.0,longitude1=0.0;
            // Only the case where both strings are empty falls back to 0.0. If just one is empty,
            // or either is not a number, Double.parseDouble throws NumberFormatException and the
            // catch below prints it, so no request is sent. For example, lat "51.5" with longitude
            // "" stops here.
            if(lat.equalsIgnoreCase("") && longitude.equalsIgnoreCase(""))
            {
                latitude = 0.0;
                longitude1 = 0.0;

            }
            else
            {
                latitude = Double.parseDouble(lat);
                longitude1 = Double.parseDouble(longitude);
            }
            JSONObject obj = new JSONObject();
            obj.put("restaurantId",19);
            obj.put("locationId", PrefHelper.getInstance()
                    .getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
            obj.put("latitude",latitude);
            obj.put("longitude",longitude1);

            // A Currentloc of 1 sends isGeoFancing 1; every other value, including 0, sends 0.
            if(CurrentLocationSelectionActivity.Currentloc == 1){
                obj.put("isGeoFancing",1);
            }
            else
            {
                obj.put("isGeoFancing",0);
            }

            RestClient.getInstance().post(context, "getDeliveryChargesInfoV1", obj,
                    new RequestListener()
                    {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object object)
                        {
                            // Stored before OnSuccess, so the observer can read
                            // getDeliveryChargeInfoModel() directly.
                            setDeliveryChargeInfoModel((DeliveryChargeInfoModel) object);
                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String errorMessage, int
                                statusCode, RequestCode requestCode)
                        {
                            dataObserver.OnFailure(errorMessage, requestCode);
                        }
                    }, RequestCode.GET_DELIVERYCHARGEINFO, true, RequestType.POST, true);
        }catch (Exception e){
            // Parse and JSON errors end here, so the observer is told of neither success nor
            // failure.
            e.printStackTrace();
        }

    }

}
