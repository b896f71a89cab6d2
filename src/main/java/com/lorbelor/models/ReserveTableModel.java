/*
 * Holds the details of one table booking and sends them to the back end as an addTableReservation
 * POST. A caller fills the fields through the setters, then calls callReserveTableApi. On success
 * the listener casts the reply to a ReserveTableModel and stores it in the static
 * reserveTableModel before calling observer.OnSuccess, so code reacting to success can read the
 * reply through getReserveTableModel. Failures go straight to observer.OnFailure with the
 * RestClient's message.
 */
package com.lorbelor.models;

import android.content.Context;

import com.lorbelor.api.RequestCode;
import com.lorbelor.api.RequestListener;
import com.lorbelor.api.RestClient;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.helpers.PrefHelper;
import com.lorbelor.interfaces.DataObserver;
import com.lorbelor.utils.Utils;

import java.io.Serializable;

import org.json.JSONObject;

public class ReserveTableModel implements Serializable {

    /**
     * Last reply from the booking request, shared across the app; null until a request succeeds,
     * and each later success replaces it.
     */
    public static ReserveTableModel reserveTableModel;
    /**
     * Not part of the request body built below.
     */
    private String message = "";
    private int restaurantid;
    private int customerId = 0;
    private int locationId = 0;
    private String name = "";
    private String phone = "";
    private String email = "";
    private String comment = "";
    private String bookingdate = "";
    private String bookingtime = "";
    private int noofperson = 0;
    private String ownerphone = "";
    private String apnToken = "";

    private String appName = "";
    private String appFor="";
    private String deviceId = "";

    public static ReserveTableModel getReserveTableModel() {
        return reserveTableModel;
    }

    public static void setReserveTableModel(ReserveTableModel reserveTableModel) {
        ReserveTableModel.reserveTableModel = reserveTableModel;
    }


    /*
     * ------------------------------      reserve Table API Parsing        ----------------------------
     *
     * */
    public void callReserveTableApi(Context context, final DataObserver observer) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A logged-in user's id takes priority over the customerId field; the field, default
            // 0, is used only when nobody is logged in. Either way the id goes out as a string, so
            // 42 is sent as "42".
            jsonObject.put("customerId", CustomerDetails.isLoggedIn() ? String.valueOf(CustomerDetails.getCurrentLoginUser()
                    .getCustomerId()) : String.valueOf(getCustomerId()));

            jsonObject.put("deviceid", Utils.getDeviceId(context));
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("email", email);
            jsonObject.put("bookingdate", bookingdate);
            jsonObject.put("bookingtime", bookingtime);
            // Sent as a JSON number, unlike customerId above.
            jsonObject.put("noofperson", noofperson);
            jsonObject.put("comment", comment);
            // The restaurant id sent is always the literal 19; the restaurantid field is not read
            // here.
            jsonObject.put("restaurantId", 19);
            // The location comes from stored preferences, default 0, not from the locationId
            // field.
            jsonObject.put("locationId", PrefHelper.getInstance().getInt(PrefHelper.KEY_APP_LOCATION_ID,0));
            jsonObject.put("ownerphone",ownerphone);
            // The push token is read from the stored deviceToken preference rather than the
            // apnToken field, and appfor below is the literal android rather than the appFor
            // field.
            jsonObject.put("apnToken",PrefHelper.getInstance().getString("deviceToken",""));
            jsonObject.put("appName", appName);
            jsonObject.put("appfor", "android");
            // RequestCode.TABLE_RESERVATION is handed back to the observer so it can tell this
            // reply apart from others it listens for.
            RestClient.getInstance().post(context, "addTableReservation", jsonObject,
                    new RequestListener() {
                        @Override
                        public void onRequestComplete(RequestCode requestCode, Object response) {
                            // The cast expects RestClient to have parsed this request's reply into
                            // a ReserveTableModel; any other type throws ClassCastException inside
                            // the callback.
                            setReserveTableModel((ReserveTableModel) response);
                            observer.OnSuccess(requestCode);
                        }

                        @Override
                        public void onRequestError(String errorMsg, int failCode, RequestCode requestCode) {
                            observer.OnFailure(errorMsg, requestCode);
                        }
                    }, RequestCode.TABLE_RESERVATION, true, RequestType.POST, true);
        } catch (Exception e) {
            // Only an exception while building or posting lands here; it is printed and the
            // observer gets neither OnSuccess nor OnFailure.
            e.printStackTrace();
        }
    }


    public String getApnToken() {
        return apnToken;
    }

    public String getAppFor() {
        return appFor;
    }

    public String getAppName() {
        return appName;
    }

    public String getBookingdate() {
        return bookingdate;
    }

    public String getBookingtime() {
        return bookingtime;
    }

    public String getComment() {
        return comment;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getEmail() {
        return email;
    }


    /**
     * emailid and firstname start as null, unlike the other strings, so their getters return null
     * until set.
     */
    private String emailid;

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    private String firstname;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public int getNoofperson() {
        return noofperson;
    }

    public String getOwnerphone() {
        return ownerphone;
    }

    public String getPhone() {
        return phone;
    }

    public int getRestaurantid() {
        return restaurantid;
    }

    public void setApnToken(String apnToken) {
        this.apnToken = apnToken;
    }

    public void setAppFor(String appFor) {
        this.appFor = appFor;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBookingdate(String bookingdate) {
        this.bookingdate = bookingdate;
    }

    public void setBookingtime(String bookingtime) {
        this.bookingtime = bookingtime;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoofperson(int noofperson) {
        this.noofperson = noofperson;
    }

    public void setOwnerphone(String ownerphone) {
        this.ownerphone = ownerphone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRestaurantid(int restaurantid) {
        this.restaurantid = restaurantid;
    }
}
