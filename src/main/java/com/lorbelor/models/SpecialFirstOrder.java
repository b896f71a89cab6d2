/*
 * Value holder for a first-order discount reply: a flat discount, a percentage and an int type
 * code, all zero until set.
 */
package com.lorbelor.models;

import java.io.Serializable;

/**
 * <h1>SpecialFirstOrder</h1>
 * <p>
 * SpecialFirstOrder includes  data to fetch from API
 *
 */
public class SpecialFirstOrder implements Serializable {

    /*-----------Initialize variable----------*/
    private float discount=0.0f;
    private float discountPercentage=0.0f;
    /**
     * Nothing in this class ties discountType to either amount field; each setter changes only its
     * own field.
     */
    private int discountType=0;

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(float discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }
}
