/*
 * Plain serializable value holder for one entry of DeliveryChargeInfoModel's DeliveryCharges list.
 * It has only getters and setters and no checks, so any range, negative value or null zipcode is
 * stored as given.
 */
package com.lorbelor.models;

import java.io.Serializable;

public class DeliveryChargeModel implements Serializable
{
    /**
     * The mile bounds are doubles while the amount and charge fields are floats, so comparing or
     * adding them widens the floats to double.
     */
    private double              frommiles        = 0;
    private double              tomiles          = 0;
    private float               fromamount       = 0;
    private float              toamount         = 0;
    private float               charges          = 0;
    private String              zipcode          = "";


    public float getCharges()
    {
        return charges;
    }

    public float getFromamount()
    {
        return fromamount;
    }

    public double getFrommiles()
    {
        return frommiles;
    }

    public float getToamount()
    {
        return toamount;
    }

    public double getTomiles()
    {
        return tomiles;
    }

    public String getZipcode()
    {
        return zipcode;
    }

    public void setCharges(float charges)
    {
        this.charges = charges;
    }

    public void setFromamount(float fromamount)
    {
        this.fromamount = fromamount;
    }

    public void setFrommiles(double frommiles)
    {
        this.frommiles = frommiles;
    }

    public void setToamount(float toamount)
    {

        this.toamount = toamount;
    }

    public void setTomiles(double tomiles)
    {
        this.tomiles = tomiles;
    }

    public void setZipcode(String zipcode)
    {
        this.zipcode = zipcode;
    }

}
