/*
 * Checks a customer's reward points against an order amount and keeps the reply in a static field.
 * callRewardPointAPI posts the fixed restaurant id, the logged-in customer's id, the amount and a
 * second string to checkCustomerRewardPoints. On success the reply, cast to a RewardPointModel,
 * replaces rewardPointModel before observer.OnSuccess, so the observer reads the totals and
 * discount through getRewardPointModel.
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

/**
 * <h1>RewardPointModel</h1>
 * <p>
 * RewardPointModel is containing reward point details
 *
 */
public class RewardPointModel implements Serializable {

    /*-----------Initialize variable----------*/
    private int customerId = 0;
    /**
     * Latest reply shared across the app; null until a check succeeds.
     */
    public static RewardPointModel rewardPointModel;
    private int totalrewardpoints = 0;
    /**
     * A float, unlike the int point counts; starts at 0.0 until a reply sets it.
     */
    private float discount = 0.0f;
    private int redeemrewardpoints = 0;

    public int getCustomerId() {
        return customerId;
    }

    public static RewardPointModel getRewardPointModel() {
        return rewardPointModel;
    }

    public static void setRewardPointModel(RewardPointModel rewardPointModel) {
        RewardPointModel.rewardPointModel = rewardPointModel;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getTotalrewardpoints() {
        return totalrewardpoints;
    }

    public void setTotalrewardpoints(int totalrewardpoints) {
        this.totalrewardpoints = totalrewardpoints;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public int getRedeemrewardpoints() {
        return redeemrewardpoints;
    }

    public void setRedeemrewardpoints(int redeemrewardpoints) {
        this.redeemrewardpoints = redeemrewardpoints;
    }

    /*
     * ------------------------------     reward point API Parsing         ----------------------------
     * */
    public void callRewardPointAPI(Context mContext,  final DataObserver observer, float amount,String orderdatetime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("restaurantId", 19);
            // Reads the current login user without checking isLoggedIn, so the call needs a
            // logged-in customer. Only JSONException is caught below, so any other exception
            // thrown here leaves the method.
            jsonObject.put("customerId", CustomerDetails.getCurrentLoginUser().getCustomerId());
            jsonObject.put("amount", amount);
            // The orderdatetime argument goes out under the key rewardpoints.
            jsonObject.put("rewardpoints", orderdatetime);

            RestClient.getInstance().post(mContext, "checkCustomerRewardPoints", jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            setRewardPointModel((RewardPointModel) response);
                            observer.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String errorMsg, int failCode, RequestCode requestCode) {
                            observer.OnFailure(errorMsg, requestCode);
                        }
                    }, RequestCode.REDEEM_POINTS, true, RequestType.POST, true);
        } catch (JSONException e) {
            // A JSON error is printed and no observer callback follows.
            e.printStackTrace();
        }
    }
}
