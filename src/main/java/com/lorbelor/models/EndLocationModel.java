/*
 * Read-only latitude and longitude; no code here sets them, so they stay 0.0 unless filled from
 * outside.
 */
package com.lorbelor.models;

import java.io.Serializable;

/**
 * Where a route step ends.
 */
public class EndLocationModel implements Serializable {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
