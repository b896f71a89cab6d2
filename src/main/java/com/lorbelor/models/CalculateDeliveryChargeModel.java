/*
 * Asks the calculateDeliveryChargesV1 endpoint for distance, delivery charge and taxes for an
 * order to a saved address, and keeps the reply as a static CalculateDeliveryChargeModel. The
 * request combines the caller's address id and total with the location id from preferences, the
 * logged-in customer id and the isGeoFancing flag taken from
 * CurrentLocationSelectionActivity.Currentloc.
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

import org.json.JSONException;
import org.json.JSONObject;

public class CalculateDeliveryChargeModel implements Serializable {
    /**
     * Last successful reply; overwritten by each success and untouched by failures.
     */
    public static CalculateDeliveryChargeModel calculateDeliveryChargeModel;

    private double distance;
    private float deliveryCharges;
    private float taxes;

    /**
     * Zero defaults, so an instance built before any reply reports no distance, charge or tax.
     */
    public CalculateDeliveryChargeModel() {
        distance = 0;
        deliveryCharges = 0;
        taxes = 0;
    }

    public static CalculateDeliveryChargeModel getCalculateDeliveryChargeModel() {
        return calculateDeliveryChargeModel;
    }

    public static void setCalculateDeliveryChargeModel(CalculateDeliveryChargeModel calculateDeliveryChargeModel) {
        CalculateDeliveryChargeModel.calculateDeliveryChargeModel = calculateDeliveryChargeModel;
    }	

	public void callCalculateDeliveryChargeAPI(Context context, final DataObserver dataObserver, int addressId, float totalAmount) {
		try {

			JSONObject 	jsonObject = new JSONObject();

			jsonObject.put("restaurantId", 19);		
			// Location id saved in preferences; 0 when none has been stored.
			jsonObject.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0));
			jsonObject.put("addressId", addressId);
			jsonObject.put("totalAmount", totalAmount);	
			// A logged-in user is required here, since its id is read directly from
			// getCurrentLoginUser.
			jsonObject.put("customerId", CustomerDetails.getCurrentLoginUser().getCustomerId());

			// Only a Currentloc of exactly 1 sends 1; 0, 2 or any other value sends 0.
			if (CurrentLocationSelectionActivity.Currentloc == 1) {
				jsonObject.put("isGeoFancing", 1);

			} else {

				jsonObject.put("isGeoFancing", 0);

			}
			RestClient.getInstance().post(context, "calculateDeliveryChargesV1", jsonObject, new RequestListener() {
				@Override
				public void onRequestComplete(RequestCode requestCode, Object object) {
					// The cast requires RestClient to deliver a CalculateDeliveryChargeModel for
					// this RequestCode; any other type throws before OnSuccess runs.
					setCalculateDeliveryChargeModel((CalculateDeliveryChargeModel)object);
					dataObserver.OnSuccess(requestCode);
				}

				@Override
				public void onRequestError(String errorMsg, int statusCode, RequestCode requestCode) {
					dataObserver.OnFailure(errorMsg, requestCode);
				}
			}, RequestCode.CALCULATE_DELIVERY_CHARGE, Boolean.TRUE, RequestType.POST, true);

		} catch (JSONException e) {
			// Only JSON building errors are caught here; they are printed, and neither callback
			// runs.
			e.printStackTrace();
		}
	}

    public float getDeliveryCharges() {
        return deliveryCharges;
    }

    public double getDistance() {
        return distance;
    }

    public float getTaxes() {
        return taxes;
    }

    public void setDeliveryCharges(float deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setTaxes(float taxes) {
        this.taxes = taxes;
    }
}
