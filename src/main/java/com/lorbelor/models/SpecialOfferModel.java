/*
 * Holds the special-offer result for an order amount: a first-order flag, first-order details and
 * a list of offer details. callSpecialOfferAPI posts the amount to the server. On success it
 * stores the response in a static shared instance and then notifies the observer. Other code reads
 * the result through getSpecialOfferModel rather than through the instance that made the call.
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

public class SpecialOfferModel implements Serializable {
    /**
     * Shared result slot. It is null until the first successful callSpecialOfferAPI or an explicit
     * set, and each later success replaces it.
     */
    public static SpecialOfferModel specialOfferModel;
    private int isfirstOrder = 0;
    /**
     * Both fields start non-null, so a new instance returns an empty detail and an empty list
     * instead of null, unless a setter stores null.
     */
    private SpecialFirstOrder firstOrder = new SpecialFirstOrder();
    private ArrayList<SpecialOfferDetail> specialOfferDetail = new ArrayList<>();

    public static SpecialOfferModel getSpecialOfferModel() {
        return specialOfferModel;
    }

    public static void setSpecialOfferModel(SpecialOfferModel specialOfferModel) {
        SpecialOfferModel.specialOfferModel = specialOfferModel;
    }

    /**
     * Posts the order amount for restaurant 19 and the stored location. The customer id is read
     * without a null check, so with no logged-in user the call throws before any request is sent,
     * and the observer is told of the failure.
     */
    public void callSpecialOfferAPI(Context mContext, final DataObserver observer, float amount) {
        try {
            JSONObject params = new JSONObject();
            params.put("restaurantId", 19);
            params.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
            params.put("amount", amount);
            params.put("customerId", CustomerDetails.getCurrentLoginUser().getCustomerId());

            RestClient.getInstance().post(mContext, "checkSpecialOfferNewVersion", params, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object response) {
                    // The response is cast and becomes the shared instance. The fields of the
                    // instance that made the call are left untouched.
                    SpecialOfferModel.setSpecialOfferModel((SpecialOfferModel) response);
                    observer.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String errorMessage, int statusCode, RequestCode requestCode) {
                    observer.OnFailure(errorMessage, requestCode);
                }
            }, RequestCode.SPECIAL_OFFERS, true, RequestType.POST, true);
        } catch (Exception e) {
            // Only failures while building the parameters or starting the post land here. Request
            // errors arrive through onRequestError instead.
            e.printStackTrace();
            observer.OnFailure(e.getMessage(), RequestCode.SPECIAL_OFFERS);
        }
    }

    public SpecialFirstOrder getFirstOrder() {
        return firstOrder;
    }

    public int getIsfirstOrder() {
        return isfirstOrder;
    }

    public ArrayList<SpecialOfferDetail> getSpecialOfferDetail() {
        return specialOfferDetail;
    }

    public void setFirstOrder(SpecialFirstOrder firstOrder) {
        this.firstOrder = firstOrder;
    }

    public void setIsfirstOrder(int isfirstOrder) {
        this.isfirstOrder = isfirstOrder;
    }

    public void setSpecialOfferDetail(ArrayList<SpecialOfferDetail> specialOfferDetail) {
        this.specialOfferDetail = specialOfferDetail;
    }
}
