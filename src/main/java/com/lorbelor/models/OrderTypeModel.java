/*
 * A mutable choice in a list of order types: its id, display name, a time label and whether it is
 * the selected one. Name and label start as empty text and isSelected starts false. Nothing here
 * keeps only one entry selected.
 */
package com.lorbelor.models;

import java.io.Serializable;

/**
 * An order type the screen offers: 1 take-out, 2 delivery, 3 sit-in.
 */
public class OrderTypeModel implements Serializable {
    private int typeid;
    private String typeName = "";
    private String timeLabel = "";
    private boolean isSelected;

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
