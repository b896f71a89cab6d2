/*
 * An option belonging to a price: its ids, type, label, price and selection flag. No method
 * changes any field, so isSelected stays false and the rest keep their defaults unless filled from
 * outside.
 */
package com.lorbelor.models;

import java.io.Serializable;

/**
 * An option of a price, added to it when selected.
 */
public class MenuOptionListModel implements Serializable {
    private int sizepid;
    private int parameterId;
    private int typeid;
    private String type = "";
    private String labelText = "";
    private float price;
    private boolean isSelected;

    public int getSizepid() {
        return sizepid;
    }

    public int getParameterId() {
        return parameterId;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getType() {
        return type;
    }

    public String getLabelText() {
        return labelText;
    }

    public float getPrice() {
        return price;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
