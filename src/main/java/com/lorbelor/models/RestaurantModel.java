/*
 * Carries the restaurant's profile and feature flags, such as delivery, takeaway, geofencing and
 * multiple prices, and fetches them with getRestaurantData. That method posts the fixed restaurant
 * id to getRestaurantAllInfo. On success the reply, cast to a RestaurantModel, replaces the static
 * restaurantModel before observer.OnSuccess runs, so the rest of the app reads the profile through
 * getRestaurantModel. The instance that makes the call is not filled in; only the static copy
 * holds the reply.
 */
package com.lorbelor.models;

import android.content.Context;
import android.util.Log;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.interfaces.DataObserver;

import java.io.Serializable;

import org.json.JSONObject;

public class RestaurantModel implements Serializable {

    /**
     * Shared copy of the latest profile reply; null until the first successful fetch and replaced
     * on each later one.
     */
    public static RestaurantModel restaurantModel;
    private String ISDCode ="";
    private int restaurantId = 0;
    private int ownerId = 0;
    /**
     * The only string field with no default, so getInstagram returns null until set, while the
     * other strings start empty.
     */
    private String instagram;

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    private String restaurantName = "";
    private String logoURL = "";
    private String cultureName = "";
    private String AboutUs = "";
    private String facebookURL = "";
    private String twitterURL = "";
    /**
     * The boolean flags all default to false and the numeric fields to 0 until a reply or a setter
     * changes them.
     */
    private boolean isWaiting = false;
    private boolean isDelivery = false;

    public boolean isDelivery() {
        return isDelivery;
    }

    public boolean isTakeaway() {
        return isTakeaway;
    }

    public String getFbShareContent() {
        return fbShareContent;
    }

    private boolean isTakeaway = false;
    private String fbShareContent = "";
    private int rewardValue = 0;

    public int getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(int rewardValue) {
        this.rewardValue = rewardValue;
    }

    private int firstOrderDiscount = 0;

    /**
     * Despite the is prefix, returns the int value of firstOrderDiscount, 0 by default, not a
     * flag.
     */
    public int isFirstOrderDiscount() {
        return firstOrderDiscount;
    }

    public void setFirstOrderDiscount(int firstOrderDiscount) {
        this.firstOrderDiscount = firstOrderDiscount;
    }

    public boolean isGeoFencing() {
        return isGeoFencing;
    }

    public void setGeoFencing(boolean geoFencing) {
        isGeoFencing = geoFencing;
    }

    private boolean isGeoFencing = false;

    public boolean isHasMultiplePrices() {
        return hasMultiplePrices;
    }

    public void setHasMultiplePrices(boolean hasMultiplePrices) {
        this.hasMultiplePrices = hasMultiplePrices;
    }

    private boolean hasMultiplePrices = false;
    private boolean isNextOrdering = false ;

    public boolean isNextOrdering() {
        return isNextOrdering;
    }

    public void setNextOrdering(boolean nextOrdering) {
        isNextOrdering = nextOrdering;
    }

    public String getISDCode() {
        return ISDCode;
    }

    public void setISDCode(String isdCode) {
        ISDCode = isdCode;
    }


    public static RestaurantModel getRestaurantModel() {
        return restaurantModel;
    }

    public static void setRestaurantModel(RestaurantModel restaurantModel) {
        RestaurantModel.restaurantModel = restaurantModel;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getAboutUs()
    {
        return AboutUs;
    }

    public void setAboutUs(String aboutUs)
    {
        AboutUs = aboutUs;
    }

    public String getCultureName() {
        return cultureName;
    }

    public void setCultureName(String cultureName) {
        this.cultureName = cultureName;
    }

    public String getFacebookURL() {
        return facebookURL;
    }

    public void setFacebookURL(String facebookURL) {
        this.facebookURL = facebookURL;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }



    public boolean isWaiting() {
        return isWaiting;
    }

    public void setWaiting(boolean waiting) {
        isWaiting = waiting;
    }

    public void setDelivery(boolean delivery) {
        isDelivery = delivery;
    }

    public void setTakeaway(boolean takeaway) {
        isTakeaway = takeaway;
    }

    public void setFbShareContent(String fbShareContent) {
        this.fbShareContent = fbShareContent;
    }


    public  String getTwitterURL() {
        return twitterURL;
    }

    public  void setTwitterURL(String twitterURL) {
        this.twitterURL = twitterURL;
    }


    /*
     * ------------------------------     RestaurantModel API Parsing        ----------------------------
     * */
    public void getRestaurantData(Context context, final DataObserver observer, boolean enableProgress) {

        try {
            JSONObject jsonObject = new JSONObject();
            // The literal 19 is sent; the restaurantId field is not read.
            jsonObject.put("restaurantId", 19);

            // Unlike the other requests in these models, the fourth argument here is false, and
            // the last argument is the caller's enableProgress rather than a fixed true.
            RestClient.getInstance().post(context, "getRestaurantAllInfo", jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            // The cast expects RestClient to have parsed the reply for
                            // RequestCode.RESTAURANT into a RestaurantModel.
                            RestaurantModel nr = (RestaurantModel) response;
                            setRestaurantModel(nr);
                            // RestaurantModel does not override toString, so this logs Object's
                            // class-name-and-hash form, not the field values.
                            Log.d("TAG", "RestaurantApi:" + nr.toString());

                            observer.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String errorMsg, int failCode, RequestCode requestCode) {
                            Log.d("TAG", "RestaurantApiFail:" + errorMsg.toString());
                            observer.OnFailure(errorMsg,requestCode);
                        }
                    }, RequestCode.RESTAURANT, false, RequestType.POST, enableProgress);
        } catch (Exception e) {
            // Only an exception while building or posting reaches here; it is printed and the
            // observer gets no callback.
            e.printStackTrace();
        }
    }
}
