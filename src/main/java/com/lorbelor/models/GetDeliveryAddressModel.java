/*
 * Fetches the logged-in customer's delivery addresses and keeps the reply in a private static
 * slot. callGetDeliveryAddressApi posts the customer id, the fixed restaurant id and the stored
 * location id. On success the response is cast to GetDeliveryAddressModel and stored before
 * OnSuccess runs. The observer then reads getDeliveryAddressModel() to reach the AddressListModel
 * list and the ukdatetime string.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.interfaces.DataObserver;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class GetDeliveryAddressModel implements Serializable
{
    /**
     * Starts as an empty list rather than null, but setAddressLists can replace it with any list,
     * including null.
     */
    private ArrayList<AddressListModel>   AddressLists             = new ArrayList<>();
    private String                      ukdatetime               = "";
    /**
     * Null until the first successful call; every success replaces it for all readers.
     */
    private static GetDeliveryAddressModel deliveryAddressModel;

    public static GetDeliveryAddressModel getDeliveryAddressModel() {
        return deliveryAddressModel;
    }

    public static void setDeliveryAddressModel(GetDeliveryAddressModel deliveryAddressModel) {
        GetDeliveryAddressModel.deliveryAddressModel = deliveryAddressModel;
    }

    public ArrayList<AddressListModel> getAddressLists()
    {
        return AddressLists;
    }

    public String getUkdatetime()
    {
        return ukdatetime;
    }

    public void setAddressLists(ArrayList<AddressListModel> addressLists)
    {
        AddressLists = addressLists;
    }

    public void setUkdatetime(String ukdatetime)
    {
        this.ukdatetime = ukdatetime;
    }

    public void callGetDeliveryAddressApi(Context context,final DataObserver dataObserver){

        try {

            JSONObject obj = new JSONObject();
            CustomerDetails customerDetails = CustomerDetails.getCurrentLoginUser();
            if(customerDetails != null)
            {
                obj.put("customerId",customerDetails.getCustomerId());
            }
            else
            {
                // Without a logged-in user the request still goes out, with customerId 0.
                obj.put("customerId", 0);
            }
            obj.put("restaurantId",19);
            obj.put("locationId", PrefHelper.getInstance()
                    .getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));

            RestClient.getInstance().post(context, "getDeliveryAddress_Version1", obj, new RequestListener()
                    {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object object)
                        {
                            // A response of another type throws ClassCastException here, before
                            // OnSuccess, so the observer then gets neither result.
                            setDeliveryAddressModel((GetDeliveryAddressModel) object);

                            dataObserver.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String errorMessage, int statusCode,
                                                   RequestCode requestCode)
                        {
                            dataObserver.OnFailure(errorMessage, requestCode);
                        }
                    }, RequestCode.GET_DELIVERY_ADDRESS, true, RequestType.POST, true);

        }catch (Exception e){
            // Only errors from building or posting land here; they are printed, and the observer
            // is not told.
            e.printStackTrace();
        }

    }
}
