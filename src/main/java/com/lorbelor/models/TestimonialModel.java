/*
 * Describes one testimonial and keeps two static values: the fetched testimonial list and the
 * message from the last post. getTestimonial fetches the list for restaurant 19 and stores a copy
 * in the static list before calling OnSuccess. postTestimonial sends this instance's name, phone,
 * email and comment, and stores the server's reply message. Every constructor call empties both
 * static values, so building any instance discards what the static fields held.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.BaseApplication;
import com.lorbelor.R;
import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.interfaces.DataObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class TestimonialModel implements Serializable {
    private int reviewId = 0;
    private int restaurantId = 0;
    private int customerId = 0;
    private int locationId = 0;
    private String name = "";
    private String phone = "";
    private String email = "";
    private String comment = "";
    private String creationdate = "";
    private String creationdatenew = "";

    /**
     * Written by getTestimonial on success and reset to an empty list by every constructor call.
     */
    public static ArrayList<TestimonialModel> testimonialModelArrayList;
    /**
     * Reply text from the last postTestimonial. It is reset to "" by every constructor call.
     */
    public static String message;


    /**
     * Resets shared state rather than instance state. Creating a testimonial after a fetch
     * therefore leaves getTestimonialModelArrayList returning an empty list. Callers that already
     * hold the old list keep it.
     */
    public TestimonialModel() {
        testimonialModelArrayList = new ArrayList<>();
        message = "";
    }

    public static String getMessage() {
        return message;
    }

    public static ArrayList<TestimonialModel> getTestimonialModelArrayList() {
        return testimonialModelArrayList;
    }

    public static void setMessage(String message) {
        TestimonialModel.message = message;
    }

    public static void setTestimonialModelArrayList(ArrayList<TestimonialModel> testimonialModelArrayList) {
        TestimonialModel.testimonialModelArrayList = testimonialModelArrayList;
    }

    public String getComment() {
        return comment;
    }

    public String getCreationdate() {
        return creationdate;
    }

    public String getCreationdatenew() {
        return creationdatenew;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public int getReviewId() {
        return reviewId;
    }

    public void getTestimonial(Context mContext, final DataObserver observer) {
        try {
            JSONObject params = new JSONObject();
            // The restaurant id is sent here as the string "19", while postTestimonial sends the
            // number 19.
            params.put("restaurantId", String.valueOf(19));
            RestClient.getInstance().post(mContext, "getTestimonialOfRestaurant", params, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object response) {
                    // The response is copied into a fresh list, so the static field never shares
                    // the collection RestClient returned. The generic cast is not checked at
                    // runtime: a wrong element type fails only when an element is read. This local
                    // name shadows the static field.
                    ArrayList<TestimonialModel>testimonialModelArrayList=new ArrayList<>();
                    testimonialModelArrayList.addAll(((Collection<TestimonialModel>)response));
                    TestimonialModel.setTestimonialModelArrayList(testimonialModelArrayList);
                    observer.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String errorMessage, int statusCode, RequestCode requestCode) {
                    observer.OnFailure(errorMessage, requestCode);
                }
            }, RequestCode.GET_TESTIMONIAL, true, RequestType.POST, true);

        } catch (Exception e) {
            // A failure here is only printed. The observer gets neither callback, so a caller
            // waiting on it is never told.
            e.printStackTrace();
        }
    }

    public void postTestimonial(final Context activity, final DataObserver observer) {
        try {
            JSONObject body = new JSONObject();
            body.put("restaurantId", 19);
            body.put("locationId", (PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID, 0)));
            body.put("name", name);
            body.put("phone", phone);
            // Without a logged-in user the testimonial is posted with customerId 0.
            if (CustomerDetails.getCurrentLoginUser() != null)
                body.put("customerId", (CustomerDetails.getCurrentLoginUser().getCustomerId()));
            else
                body.put("customerId", 0);
            body.put("email", email);
            body.put("comment", comment);

            // The testimonial fields are nested under TestimonialInfo, and restaurantId is sent
            // both inside that object and at the top level.
            JSONObject params = new JSONObject();
            params.put("TestimonialInfo", body);
            params.put("restaurantId", 19);

            RestClient.getInstance().post(activity, "addTestimonial", params, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object response) {
                    try {
                        // Expects a JSON object whose result key holds an object with a message
                        // key. Both key names come from string resources.
                        JSONObject jsonObjectMain = new JSONObject(response.toString());
                        JSONObject sendPushObject = jsonObjectMain.getJSONObject(BaseApplication.mInstance.getString(R.string.key_result));
                        String message = sendPushObject.getString(BaseApplication.mInstance.getString(R.string.key_message));
                        TestimonialModel.setMessage(message);

                    } catch (JSONException e) {
                        // On a parse failure the previous message stays in place, and OnSuccess is
                        // still called below because the request itself succeeded.
                        e.printStackTrace();
                    }
                    observer.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String errorMessage, int statusCode, RequestCode requestCode) {
                    observer.OnFailure(errorMessage, requestCode);
                }
            }, RequestCode.POST_TESTIMONIAL, true, RequestType.POST, true);

        } catch (JSONException e) {
            // Only errors from building the body land here, and the observer is not notified.
            e.printStackTrace();
        }
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreationdate(String creationdate) {
        this.creationdate = creationdate;
    }

    public void setCreationdatenew(String creationdatenew) {
        this.creationdatenew = creationdatenew;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }
}
