/*
 * Carries the result of the app version check, such as update and maintenance messages, approval
 * and update type, badge values, and tax, discount and service charge figures. callCheckVersionApi
 * gathers customer, location, app and device details into a JSON body and posts it to
 * CheckAppVersion. On success it stores the returned object in the static checkVersionModel and
 * then tells the observer; getCheckVersionModelDetails returns that object. A static status
 * integer is shared by all instances and set back to 0 whenever one is constructed.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.BaseConstants;
import com.lorbelor.R;
import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.interfaces.DataObserver;
import com.lorbelor.utils.Utils;

import java.io.Serializable;

import org.json.JSONObject;

public class CheckVersionModel implements Serializable {

	private String					updateMessage		=	"";
	private String					url					=	"";
	private int						isAppApproved		=	0;
	/**
	 * Because the constructor resets it, a value set earlier is lost when any instance is created:
	 * after setStatus(2) and then new CheckVersionModel(), getStatus() returns 0.
	 */
	public static int				status;
	private String					maintenanceMsg		=	"";
	private String					badge				=	"";
	private String					badgCount			=	"";
	private int						isUpdateType		=	0;
	/**
	 * Holds the last successful response; it is null until the first one and replaced by each
	 * later one.
	 */
	public static CheckVersionModel checkVersionModel;
	private float taxes = 0;
	private float discount = 0;
	/**
	 * These fields have no initializer, so serviceCharge starts at 0, the booleans at false and
	 * the two strings at null, which toString prints as null rather than as empty text.
	 */
	private float serviceCharge;
	private String orderCloserDate;
	private String generalMsg;
	private boolean isDisplayGeneralMsg, isNextOrdering;

	public CheckVersionModel() {
		// every new instance resets the shared status
		status = 0;
	}

	public String getUpdateMessage() {
		return updateMessage;
	}

	public void setUpdateMessage(String updateMessage) {
		this.updateMessage = updateMessage;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getIsAppApproved() {
		return isAppApproved;
	}

	public void setIsAppApproved(int isAppApproved) {
		this.isAppApproved = isAppApproved;
	}

	public String getMaintenanceMsg() {
		return maintenanceMsg;
	}

	public void setMaintenanceMsg(String maintenanceMsg) {
		this.maintenanceMsg = maintenanceMsg;
	}

	public String getBadge() {
		return badge;
	}

	public void setBadge(String badge) {
		this.badge = badge;
	}

	public String getBadgCount() {
		return badgCount;
	}

	public void setBadgCount(String badgCount) {
		this.badgCount = badgCount;
	}

	public int getIsUpdateType() {
		return isUpdateType;
	}

	public void setIsUpdateType(int isUpdateType) {
		this.isUpdateType = isUpdateType;
	}

	public static CheckVersionModel getCheckVersionModelDetails() {
		return checkVersionModel;
	}

	public static void setCheckVersionModel(CheckVersionModel checkVersionModel) {
		CheckVersionModel.checkVersionModel = checkVersionModel;
	}

	public static int getStatus() {
		return status;
	}

	public static void setStatus(int status) {
		CheckVersionModel.status = status;
	}

	public void callCheckVersionApi(final Context context, final DataObserver dataObserver) {
		try {
			JSONObject postParam = new JSONObject();
			// With no logged-in user, customerId stays 0 and 0 is sent; both branches put the same
			// key.
			CustomerDetails currentLoginUser = CustomerDetails.getCurrentLoginUser();
			int customerId = 0;
			if (currentLoginUser != null) {
				customerId = currentLoginUser.getCustomerId();
				postParam.put("customerId", customerId);
			} else {
				postParam.put("customerId", customerId);
			}

			int locationId = PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0);
			// Fixed restaurantId of 19, as in the other requests here.
			int restaurantId = 19;

			postParam.put("locationId", locationId);
			postParam.put("appVersion", Utils.getInstance().getAppVersion());
			postParam.put("appType", BaseConstants.DEVICE_TYPE);
			postParam.put("restaurantId", restaurantId);
			// When no device token is stored, the default comes from the str_default_string
			// resource instead of an empty string.
			postParam.put("deviceToken", PrefHelper.getInstance().getString("deviceToken", context.getString(R.string.str_default_string)));
			postParam.put("appCode", Utils.getInstance().getAppVersionCode());
			postParam.put("deviceName", Utils.getInstance().getDeviceModel(true));
			postParam.put("deviceModel", Utils.getInstance().getDeviceModel(false));

			// Prints the whole request body, device token included, to standard output.
			System.out.println("CheckAppVersion=====" + postParam);
			RestClient.getInstance().post(context, "CheckAppVersion", postParam, new RequestListener() {

				@Override
				public void onRequestComplete(RequestCode requestCode, Object response) {
					// The cast assumes the client returns a CheckVersionModel for CHECKVERSION; it
					// is stored before OnSuccess so the observer can read it through
					// getCheckVersionModelDetails.
					CheckVersionModel model = (CheckVersionModel) response;
					CheckVersionModel.setCheckVersionModel(model);
					// dataObserver is called without a null check here and in onRequestError, so
					// callers must pass one.
					dataObserver.OnSuccess(requestCode);
				}

				@Override
				public void onRequestError(String errorMsg, int httpCode, RequestCode requestCode) {
					dataObserver.OnFailure(errorMsg, requestCode);
				}
			}, RequestCode.CHECKVERSION, false, RequestType.POST, true);
		} catch (Exception e) {
			// An exception while building or posting the request is only printed, and no observer
			// method runs.
			e.printStackTrace();
		}
	}

	public float getTaxes() {
		return taxes;
	}

	public void setTaxes(float taxes) {
		this.taxes = taxes;
	}

	public float getDiscount() {
		return discount;
	}

	public void setDiscount(float discount) {
		this.discount = discount;
	}

	public float getServiceCharge() {
		return serviceCharge;
	}

	public void setServiceCharge(float serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public String getOrderCloserDate() {
		return orderCloserDate;
	}

	public void setOrderCloserDate(String orderCloserDate) {
		this.orderCloserDate = orderCloserDate;
	}

	public String getGeneralMsg() {
		return generalMsg;
	}

	public void setGeneralMsg(String generalMsg) {
		this.generalMsg = generalMsg;
	}

	public boolean isDisplayGeneralMsg() {
		return isDisplayGeneralMsg;
	}

	public void setDisplayGeneralMsg(boolean displayGeneralMsg) {
		isDisplayGeneralMsg = displayGeneralMsg;
	}

	public boolean isNextOrdering() {
		return isNextOrdering;
	}

	public void setNextOrdering(boolean nextOrdering) {
		isNextOrdering = nextOrdering;
	}

	@Override
	public String toString() {
		// The static status and checkVersionModel are not included.
		return "CheckVersionModel{" +
				"updateMessage='" + updateMessage + '\'' +
				", url='" + url + '\'' +
				", isAppApproved=" + isAppApproved +
				", maintenanceMsg='" + maintenanceMsg + '\'' +
				", badge='" + badge + '\'' +
				", badgCount='" + badgCount + '\'' +
				", isUpdateType=" + isUpdateType +
				", taxes=" + taxes +
				", discount=" + discount +
				", serviceCharge=" + serviceCharge +
				", orderCloserDate='" + orderCloserDate + '\'' +
				", generalMsg='" + generalMsg + '\'' +
				", isDisplayGeneralMsg=" + isDisplayGeneralMsg +
				", isNextOrdering=" + isNextOrdering +
				'}';
	}
}
