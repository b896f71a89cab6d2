package com.lorbelor.models;

import java.io.Serializable;

/**
 * The last tracked position of an order on its way.
 */
public class RouteTrackOrderModel implements Serializable {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
