package com.lorbelor;

import com.lorbelor.models.CartModel;

import java.util.ArrayList;

/**
 * Settings and constants shared by the app.
 */
public class BaseConstants {
    /** The restaurant back-end's base address; every request name is appended to it. */
    public static String BASE_URL = "http://127.0.0.1:8765/";
    /** The directions service's base address. */
    public static String DIRECTIONS_URL = "http://maps.googleapis.com/maps/api/";
    /** Whether the next request carries the back-end's Authorization header; RestClient resets it after each request. */
    public static boolean Authorization = true;
    public static final String DEVICE_TYPE = "android";
    public static final String SPACE = " ";
    public static final String COMMA = ",";
    public static final String START_BRACKET = "(";
    public static final String END_BRACKET = ")";
    public static final String PERCENT = "%";
    public static final String NEXT_LINE = "\n";
    public static boolean isFirstOrder = false;
    public static ArrayList<CartModel> arrayCat = new ArrayList<>();
}
