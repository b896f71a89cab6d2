/*
 * Posts a delivery address taken from an AddressListModel to the addDeliveryAddresss endpoint and
 * keeps the server's reply as a shared static AddAddressModel. The address fields are nested under
 * DeliveryAddressInfo beside a fixed restaurantId. The reply's deliveryaddressId, latitude and
 * longitude are read through the getters.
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

public class AddAddressModel implements Serializable {
	
	private int deliveryaddressId;
	private float latitude;
	private float longitude;
	
	/**
	 * Last successful reply; null until a call succeeds, and replaced by each later success.
	 */
	private static AddAddressModel addAddressModel;
	
	public static AddAddressModel getAddAddressModel() {
		return addAddressModel;
	}

	public static void setAddAddressModel(AddAddressModel addAddressModel) {
		AddAddressModel.addAddressModel = addAddressModel;
	}

	/**
	 * Zero defaults, so an instance built before any reply reports id 0 at 0,0.
	 */
	public AddAddressModel() {
		deliveryaddressId = 0;
		latitude = 0;
		longitude = 0;
	}
	
	public void callAddAddressApi(Context context, final DataObserver dataObserver, final AddressListModel addressListModel) {
 		try {
 			JSONObject jsonObject = new JSONObject();
 			CustomerDetails objCustomerDetails = CustomerDetails.getCurrentLoginUser();
 			// With no logged-in user, the body still goes out with customerId "0" instead of
 			// failing.
 			jsonObject.put("customerId", objCustomerDetails != null ? String.valueOf(objCustomerDetails.getCustomerId()) : String.valueOf(0));
 			jsonObject.put("address1", addressListModel.getAddress1());
 			jsonObject.put("address2", addressListModel.getAddress2());
 			jsonObject.put("landmark", addressListModel.getLandmark());
 			jsonObject.put("city", addressListModel.getCity());
 			jsonObject.put("zipcode", addressListModel.getZipcode());

 			// The resulting wire shape is {"DeliveryAddressInfo": {customerId, address1, address2,
 			// landmark, city, zipcode}, "restaurantId": "19"}.
 			JSONObject jsonObject2 = new JSONObject();
 			jsonObject2.put("DeliveryAddressInfo", jsonObject);
 			jsonObject2.put("restaurantId", String.valueOf(19));

 			RestClient.getInstance().post(context, "addDeliveryAddresss", jsonObject2, new RequestListener() {
 				@Override
 				public void onRequestComplete(RequestCode requestCode, Object object) {
 					// The cast requires RestClient to deliver an AddAddressModel for
 					// RequestCode.ADDADDRESS; any other type throws before OnSuccess runs.
 					setAddAddressModel((AddAddressModel)object);
 					dataObserver.OnSuccess(requestCode);
 				}

 				@Override
 				public void onRequestError(String errorMsg, int statusCode, RequestCode requestCode) {
 					dataObserver.OnFailure(errorMsg, requestCode);
 				}
 			}, RequestCode.ADDADDRESS, Boolean.TRUE, RequestType.POST, true);

 		} catch (JSONException e) {
 			// Only JSON building errors are caught here; they are printed, and neither callback
 			// runs.
 			e.printStackTrace();
 		}
 	}	  

	public int getDeliveryaddressId() {
		return deliveryaddressId;
	}

	public float getLatitude() {
		return latitude;
	}

	public float getLongitude() {
		return longitude;
	}

	public void setDeliveryaddressId(int deliveryaddressId) {
		this.deliveryaddressId = deliveryaddressId;
	}

	public void setLatitude(float latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(float longitude) {
		this.longitude = longitude;
	}
}
