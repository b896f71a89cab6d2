/*
 * Holds order-tracking data: the location's coordinates, the customer's coordinates and the last
 * tracked point. callLastTrackOrderApi fetches this data for an order id, stores it in one static
 * slot and then calls OnSuccess. getLastTrackOrderDetails and getTrackOrderModel both read that
 * slot. setTrackOrderModel and the private setLastTrackOrderDetails both write it, so a manual set
 * and a fetch overwrite each other.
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

public class TrackOrderModel implements Serializable {

    /**
     * Coordinates default to 0.0, so an unset value reads as the point 0,0 rather than as absent.
     */
    private double locationLatitude = 0.0;
    private double locationLongitude = 0.0;
    private double customerLatitude = 0.0;
    private double customerLongitude = 0.0;
    private RouteTrackOrderModel lastTrack = new RouteTrackOrderModel();

    /**
     * Null until the first successful fetch or set.
     */
    private static TrackOrderModel trackOrderModel;

    /**
     * isProgre fills both boolean options of the post, which the other models pass as fixed true.
     */
    public static void callLastTrackOrderApi(final Context mContext, final DataObserver observer, int orderId, boolean isProgre) {
        try {
            JSONObject params = new JSONObject();
            params.put("orderId", orderId);

            RestClient.getInstance().post(mContext, "GetLastlocationTrackingofOrder", params, new RequestListener() {
                @Override
                public void onRequestComplete(RequestCode requestCode, Object response) {
                    // Replaces the shared slot with the cast response. The coordinates read by
                    // observers come from it, not from any instance.
                    setLastTrackOrderDetails((TrackOrderModel) response);
                    observer.OnSuccess(requestCode);
                }

                @Override
                public void onRequestError(String errorMessage, int statusCode, RequestCode requestCode) {
                    observer.OnFailure(errorMessage, requestCode);
                }
            }, RequestCode.LASTTRACKORDER, isProgre, RequestType.POST, isProgre);
        } catch (Exception e) {
            // A failure while building the parameters is only printed, and the observer gets no
            // callback.
            e.printStackTrace();
        }
    }

    /**
     * Returns the same field as getTrackOrderModel.
     */
    public static TrackOrderModel getLastTrackOrderDetails() {
        return trackOrderModel;
    }

    public static TrackOrderModel getTrackOrderModel() {
        return trackOrderModel;
    }

    private static void setLastTrackOrderDetails(TrackOrderModel lastTrackOrderDetails) {
        TrackOrderModel.trackOrderModel = lastTrackOrderDetails;
    }

    public static void setTrackOrderModel(TrackOrderModel trackOrderModel) {
        TrackOrderModel.trackOrderModel = trackOrderModel;
    }

    public double getCustomerLatitude() {
        return customerLatitude;
    }

    public double getCustomerLongitude() {
        return customerLongitude;
    }
    public RouteTrackOrderModel getLastTrack() {
        return lastTrack;
    }
    public double getLocationLatitude() {
        return locationLatitude;
    }

    public double getLocationLongitude() {
        return locationLongitude;
    }
    public void setCustomerLatitude(double customerLatitude) {
        this.customerLatitude = customerLatitude;
    }

    public void setCustomerLongitude(double customerLongitude) {
        this.customerLongitude = customerLongitude;
    }

    public void setLastTrack(RouteTrackOrderModel lastTrack) {
        this.lastTrack = lastTrack;
    }
    public void setLocationLatitude(double locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(double locationLongitude) {
        this.locationLongitude = locationLongitude;
    }
}
