/*
 * Holds a customer's profile: id, name, email, phone, verification flag, reward points and loyalty
 * number. getCustomerDetails posts form pairs for the current customer and restaurant 19, replaces
 * the static shared instance with the response, and then calls OnSuccess. The shared instance
 * starts as an empty object, so readers get defaults rather than null before the first fetch.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.interfaces.DataObserver;
import com.lorbelor.utils.Debug;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UpdateCustomerModel implements Serializable {

    private int customerId = 0;
    private String firstname = "";
    private String emailId = "";
    private String phone = "";
    private boolean isVerified = false;
    private int totalRewardPoints = 0;
    private String loyaltynumber = "";

    /**
     * Defaults before any fetch are id 0, empty strings, unverified and 0 points. Only a null
     * passed to setUpdateCustomerModel makes the slot null.
     */
    public static UpdateCustomerModel updateCustomerModel = new UpdateCustomerModel();

    public static UpdateCustomerModel getUpdateCustomerModel() {
        return updateCustomerModel;
    }

    public static void setUpdateCustomerModel(UpdateCustomerModel loyaltyModel) {
        UpdateCustomerModel.updateCustomerModel = loyaltyModel;
    }
    /**
     * This method has no try/catch. The parameters are a map of strings, so no JSON exception can
     * arise, and anything postPair throws reaches the caller.
     */
    public void getCustomerDetails(Context mContext, final DataObserver observer, boolean isprogressShow) {
        Map<String, String> postParam = new HashMap<>();
        CustomerDetails currentCustoer=CustomerDetails.getCurrentLoginUser();
        // Without a logged-in user the request carries customerId "0". Both values are sent as
        // strings.
        postParam.put("customerId", String.valueOf(currentCustoer!=null?currentCustoer.getCustomerId():0));
        postParam.put("restaurantId", String.valueOf(19));
        // Logs the full parameter map, including the customer id, under a login-verification
        // label.
        Debug.trace("loginVerificationPostParam ", postParam.toString());
        RestClient.getInstance().postPair(mContext, "getCustomerDetails", postParam, new RequestListener() {
            @Override
            public void onRequestComplete(RequestCode requestCode, Object response) {
                // The cast response replaces the shared instance. The instance this was called on
                // is not updated.
                UpdateCustomerModel.setUpdateCustomerModel((UpdateCustomerModel) response);
                observer.OnSuccess(requestCode);
            }

            @Override
            public void onRequestError(String errorMessage, int statusCode, RequestCode requestCode) {
                observer.OnFailure(errorMessage, requestCode);
            }
        }, RequestCode.GET_CUSTOMER, isprogressShow, RequestType.JSON_REQUEST_POST);
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLoyaltynumber() {
        return loyaltynumber;
    }

    public String getPhone() {
        return phone;
    }

    public int getTotalRewardPoints() {
        return totalRewardPoints;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLoyaltynumber(String loyaltynumber) {
        this.loyaltynumber = loyaltynumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotalRewardPoints(int totalRewardPoints) {
        this.totalRewardPoints = totalRewardPoints;
    }

    /**
     * The setter is named setVerified, but it writes the isVerified field.
     */
    public void setVerified(boolean verified) {
        isVerified = verified;
    }
}
