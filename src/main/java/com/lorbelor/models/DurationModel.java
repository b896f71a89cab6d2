package com.lorbelor.models;

import java.io.Serializable;

/**
 * The duration of a route step, as text and as a number.
 */
public class DurationModel implements Serializable {
    private String text = "";
    private int value;

    public String getText() {
        return text;
    }

    public int getValue() {
        return value;
    }
}
