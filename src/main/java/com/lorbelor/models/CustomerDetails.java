/*
 * Models a customer profile and keeps the logged-in customer in shared preferences as a string
 * made by Utils.objectToString and read back by Utils.stringToObject. Login state depends only on
 * whether that string is empty, so saveLoginUserCredentials logs a user in and logoutUser logs
 * them out. loginUser and registerUser send this object's fields, device details and the stored
 * location as string pairs through postPair. On success each saves the returned CustomerDetails as
 * the current user and only then notifies the observer, so the observer can already read it
 * through getCurrentLoginUser.
 */
package com.lorbelor.models;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.lorbelor.BaseConstants;
import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RegisterBy;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.interfaces.DataObserver;
import com.lorbelor.utils.Debug;
import com.lorbelor.utils.Utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("serial")
public class CustomerDetails implements Serializable {

	private int								customerId					=	0;
	private String							firstname					=	"";
	private String							phone						=	"";
	private String							mobile						=	"";
	private String							password					=	"";
	private String							emailId						=	"";
	private boolean							isNewCustomer				=	false;
	private boolean							isVerified					=	false;
	/**
	 * Defaults to the APP registration type; registerUser sends it as SocialMediaFlag and uses it
	 * to choose the SocialMediaId value.
	 */
	private int								registerBy					=	RegisterBy.APP.getType();
	private int								totalRewardPoints			=	0;
	private int								SocialMediaFlag				=	0;
	private String							SocialMediaId				=	"0";
	private int								badgCount					=	0;
	private String							loyaltynumber				=	"";
	/**
	 * Has no initializer, so it starts false.
	 */
	private boolean							isRegisterRequired;

	/**
	 * Returns current login user details stored in the shared preference
	 */

	public static CustomerDetails getCurrentLoginUser() {
		// Reads the string written by saveLoginUserCredentials, with an empty default when nothing
		// is stored; the cast assumes only a CustomerDetails was saved under this key.
		return (CustomerDetails) Utils.stringToObject(PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER, ""));
	}

	/**
	 * return true if user is logged in else false
	 */
	public static boolean isLoggedIn() {
		// Checks only that some string is stored, without decoding it.
		return !PrefHelper.getInstance().getString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER, "").isEmpty();
	}

	/**
	 * Logout user and clear credentials in the shared preference
	 */
	public static void logoutUser() {
		// Writes an empty string instead of removing the key, which is exactly what isLoggedIn
		// treats as logged out; no other preference is cleared.
		PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER, "");
	}

	/**
	 * Save user credentials for login
	 */

	public static void saveLoginUserCredentials(CustomerDetails customerDetailsModel) {
		// Overwrites whatever user was stored before.
		PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LOGGED_IN_USER, Utils.objectToString(customerDetailsModel));
	}

	/**
	 * Set total reward points
	 */
	public void setTotalRewardPoints(int totalRewardPoints) {
		this.totalRewardPoints = totalRewardPoints;
	}

	/**
	 * return total reward points of user
	 */
	public int getTotalRewardPoints() {
		return totalRewardPoints;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public boolean isNewCustomer() {
		return isNewCustomer;
	}

	public void setNewCustomer(boolean isNewCustomer) {
		this.isNewCustomer = isNewCustomer;
	}

	public boolean isVerified() {
		return isVerified;
	}

	public void setVerified(boolean isVerified) {
		this.isVerified = isVerified;
	}

	public int getRegisterBy() {
		return registerBy;
	}

	public void setRegisterBy(int registerBy) {
		this.registerBy = registerBy;
	}

	public int getSocialMediaFlag() {
		return SocialMediaFlag;
	}

	public void setSocialMediaFlag(int socialMediaFlag) {
		SocialMediaFlag = socialMediaFlag;
	}

	public String getSocialMediaId() {
		return SocialMediaId;
	}

	public void setSocialMediaId(String socialMediaId) {
		SocialMediaId = socialMediaId;
	}

	public int getBadgCount() {
		return badgCount;
	}

	public void setBadgCount(int badgCount) {
		this.badgCount = badgCount;
	}

	public String getLoyaltynumber() {
		return loyaltynumber;
	}

	public void setLoyaltynumber(String loyaltynumber) {
		this.loyaltynumber = loyaltynumber;
	}

	public boolean isRegisterRequired() {
		return isRegisterRequired;
	}

	public void setRegisterRequired(boolean registerRequired) {
		isRegisterRequired = registerRequired;
	}

	/**
	 * Call login API service to login user
	 */
	public void loginUser(Context context, final DataObserver dataObserver) {
		// Fixed restaurantId of 19, as in the other requests here; the stored device token
		// defaults to an empty string.
		int restaurantId = 19;
		String deviceToken = PrefHelper.getInstance().getString("deviceToken", "");
		String appType = BaseConstants.DEVICE_TYPE;
		String appVersion = Utils.getInstance().getAppVersion();
		// deviceName and deviceModel come from android.os.Build, while appType and deviceType
		// carry the same constant.
		String deviceName = Build.DEVICE;
		String deviceModel = Build.MODEL;
		String deviceType = BaseConstants.DEVICE_TYPE;
		int locationId = PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0);

		// Every value is a string, so numbers go through String.valueOf; with no stored location,
		// locationId is sent as "0". The phone field is sent as the username.
		Map<String, String> loginPostParams = new HashMap<String, String>();
		loginPostParams.put("restaurantId", String.valueOf(restaurantId));
		loginPostParams.put("username", phone);
		loginPostParams.put("password", password);
		loginPostParams.put("deviceToken", deviceToken);
		loginPostParams.put("appType", appType);
		loginPostParams.put("appVersion", appVersion);
		loginPostParams.put("deviceName", deviceName);
		loginPostParams.put("deviceModel", deviceModel);
		loginPostParams.put("deviceType", deviceType);
		loginPostParams.put("locationId", String.valueOf(locationId));

		// keep the password out of the log
		Map<String, String> loggedParams = new HashMap<String, String>(loginPostParams);
		// Removing the key from the copy rather than from loginPostParams keeps the password in
		// the request that is actually sent.
		loggedParams.remove("password");
		Debug.trace("loginVerificationPostParam ", loggedParams.toString());

		RestClient.getInstance().postPair(context, "LoginVerification", loginPostParams, new RequestListener() {
			@Override
			public void onRequestComplete(RequestCode requestCode, Object requestParameters) {
				CustomerDetails customerDetails = (CustomerDetails) requestParameters;
				// registerBy is set to the APP type before saving, whatever the response held, and
				// the user is saved before OnSuccess so the observer sees the new login.
				customerDetails.setRegisterBy(RegisterBy.APP.getType());
				saveLoginUserCredentials(customerDetails);
				// dataObserver is used without a null check in both callbacks, so callers must
				// pass one.
				dataObserver.OnSuccess(requestCode);
			}

			@Override
			public void onRequestError(String errorMsg, int httpCode, RequestCode requestCode) {
				dataObserver.OnFailure(errorMsg, requestCode);
			}
		}, RequestCode.CUSTOMER_LOGIN, true, RequestType.JSON_REQUEST_POST);
	}

	/**
	 * Call register user API service to register user
	 */
	public void registerUser(Activity activity, final DataObserver dataObserver) {
		// A logged-in user's stored id wins over this object's: with id 42 stored and customerId 7
		// here, "42" is sent. When logged out, this object's id is sent, which is 0 by default.
		int customerId = isLoggedIn() ? getCurrentLoginUser().getCustomerId() : getCustomerId();
		int restaurantId = 19;

		String deviceToken = PrefHelper.getInstance().getString("deviceToken", "");
		String appVersion = Utils.getInstance().getAppVersion();
		String deviceName = Build.DEVICE;
		String deviceModel = Build.MODEL;
		String deviceType = BaseConstants.DEVICE_TYPE;
		int locationId = PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0);

		Map<String, String> userRegistrationPostParam = new HashMap<String, String>();
		userRegistrationPostParam.put("customerId", String.valueOf(customerId));
		userRegistrationPostParam.put("firstName", firstname);
		userRegistrationPostParam.put("emailId", emailId);
		userRegistrationPostParam.put("phone", phone);
		userRegistrationPostParam.put("restaurantId", String.valueOf(restaurantId));
		userRegistrationPostParam.put("pass", password);
		userRegistrationPostParam.put("deviceToken", deviceToken);
		userRegistrationPostParam.put("appVersion", appVersion);
		userRegistrationPostParam.put("deviceName", deviceName);
		userRegistrationPostParam.put("deviceModel", deviceModel);
		userRegistrationPostParam.put("deviceType", deviceType);
		userRegistrationPostParam.put("loyaltynumber", loyaltynumber);
		userRegistrationPostParam.put("locationId", String.valueOf(locationId));
		// SocialMediaFlag is filled from registerBy, not from the SocialMediaFlag field.
		userRegistrationPostParam.put("SocialMediaFlag", String.valueOf(registerBy));
		// App always sends SocialMediaId "0"; 1 and Google send the social id.
		if (registerBy == RegisterBy.APP.getType()) {
			userRegistrationPostParam.put("SocialMediaId", "0");
		} else if (registerBy == 1 || registerBy == RegisterBy.GOOGLE.getType()) {
			userRegistrationPostParam.put("SocialMediaId", getSocialMediaId());
		}

		// keep the password out of the log
		Map<String, String> loggedParams = new HashMap<String, String>(userRegistrationPostParam);
		// The request key here is "pass", so that is the key dropped from the logged copy.
		loggedParams.remove("pass");
		Debug.trace("userregistrationPostParam ", loggedParams.toString());

		RestClient.getInstance().postPair(activity, "addUpdateCustomer", userRegistrationPostParam, new RequestListener() {
			@Override
			public void onRequestComplete(RequestCode requestCode, Object requestParameters) {
				CustomerDetails customerDetailsModel = (CustomerDetails) requestParameters;
				// Both writes go to KEY_IS_REGISTERREQUIRED, and the boolean false is the last
				// value written. Unlike loginUser, registerBy from the response is kept as
				// returned before the user is saved.
				PrefHelper.getInstance().setInt(PrefHelper.KEY_IS_REGISTERREQUIRED, 0);
				PrefHelper.getInstance().setBoolean(PrefHelper.KEY_IS_REGISTERREQUIRED, false);
				saveLoginUserCredentials(customerDetailsModel);
				dataObserver.OnSuccess(requestCode);
			}

			@Override
			public void onRequestError(String errorMsg, int httpCode, RequestCode requestCode) {
				dataObserver.OnFailure(errorMsg, requestCode);
			}
		}, RequestCode.REGISTER, true, RequestType.JSON_REQUEST_POST);
	}
}
