/*
 * Writes debug-level lines under one fixed tag; the two-argument form joins label and message with
 * a space.
 */
package com.lorbelor.utils;

import android.util.Log;

/**
 * Writes trace lines to the log.
 */
public class Debug {
    private static final String TAG = "lorbelor";

    public static void trace(String message) {
        Log.d(TAG, message);
    }

    public static void trace(String label, String message) {
        Log.d(TAG, label + " " + message);
    }
}
