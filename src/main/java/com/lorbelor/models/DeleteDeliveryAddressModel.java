/*
 * Deletes a saved delivery address on the server. callDeleteDeliveryAddressApi posts the given
 * deliveryaddressId with restaurantId 19 to deleteDeliveryAddress. On success it stores the
 * response in a static field, readable through getDeleteDeliveryAddressDetails, and then notifies
 * the observer. The message field is the only per-instance data.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONObject;

public class DeleteDeliveryAddressModel implements Serializable {

	private String						message	=	"";
	/**
	 * Shared by all instances; it is null until the first successful delete and replaced by each
	 * later one.
	 */
	private static DeleteDeliveryAddressModel	deleteDeliveryAddressModel;

	public static DeleteDeliveryAddressModel getDeleteDeliveryAddressDetails() {
		return deleteDeliveryAddressModel;
	}

	public static void setDeleteDeliveryAddressModel(DeleteDeliveryAddressModel deleteDeliveryAddressModel) {
		DeleteDeliveryAddressModel.deleteDeliveryAddressModel = deleteDeliveryAddressModel;
	}

	public void callDeleteDeliveryAddressApi(Context context, final DataObserver dataObserver,int deliveryAddressId) {
		try {
			JSONObject postParam = new JSONObject();
			postParam.put("deliveryaddressId", deliveryAddressId);
			int restId = 19;
			postParam.put("restaurantId", restId);

			RestClient.getInstance().post(context, "deleteDeliveryAddress", postParam, new RequestListener() {

				@Override
				public void onRequestComplete(RequestCode requestCode, Object response) {
					DeleteDeliveryAddressModel model = (DeleteDeliveryAddressModel) response;
					DeleteDeliveryAddressModel.setDeleteDeliveryAddressModel(model);
					// dataObserver is used without a null check, so callers must pass one.
					dataObserver.OnSuccess(requestCode);
				}

				@Override
				public void onRequestError(String errorMsg, int httpCode, RequestCode requestCode) {
					dataObserver.OnFailure(errorMsg, requestCode);
				}
			}, RequestCode.DELETEDELIVERYADDRESS, true, RequestType.POST, true);
		} catch (Exception e) {
			// An exception while building or posting the request is only printed, and no observer
			// method runs.
			e.printStackTrace();
		}
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
