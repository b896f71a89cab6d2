/*
 * Value holder for one special offer: its id, title and description, with getters and setters
 * only.
 */
package com.lorbelor.models;

import java.io.Serializable;

/**
 * <h1>SpecialOfferDetail</h1>
 * <p>
 * SpecialOfferDetail includes  data to fetch from API
 *
 */
public class SpecialOfferDetail implements Serializable {

    /*-----------Initialize variable----------*/
    private int specialOfferId = 0;
    /**
     * Strings start empty and the id starts at 0, so an offer never filled by a reply reads as id
     * 0 with blank text.
     */
    private String title = "";
    private String description = "";

    public String getDescription() {
        return description;
    }

    public int getSpecialOfferId() {
        return specialOfferId;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSpecialOfferId(int specialOfferId) {
        this.specialOfferId = specialOfferId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
