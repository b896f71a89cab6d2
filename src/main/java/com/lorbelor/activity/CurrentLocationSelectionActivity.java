package com.lorbelor.activity;

import android.app.Activity;

/**
 * Location selection; the models read only whether the current location was chosen (1) by the
 * device's position.
 */
public class CurrentLocationSelectionActivity extends Activity {
    public static int Currentloc = 0;
}
