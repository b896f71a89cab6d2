/*
 * Holds one delivery address as plain fields with getters and setters. It is Serializable, so it
 * can travel in a Bundle or be turned into bytes.
 */
package com.lorbelor.models;

import java.io.Serializable;

/**
 * One of the customer's delivery addresses.
 */
public class AddressListModel implements Serializable {
    private int deliveryaddressId;
    /**
     * Text fields start empty, so getters return "" rather than null unless a setter is given
     * null.
     */
    private String address1 = "";
    private String address2 = "";
    private String landmark = "";
    private String city = "";
    private String state = "";
    private String zipcode = "";
    /**
     * Stored as float, so only about seven significant digits survive: a double such as 12.3456789
     * cast in prints as 12.345679.
     */
    private float latitude;
    private float longitude;

    public int getDeliveryaddressId() {
        return deliveryaddressId;
    }

    public void setDeliveryaddressId(int deliveryaddressId) {
        this.deliveryaddressId = deliveryaddressId;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }
}
