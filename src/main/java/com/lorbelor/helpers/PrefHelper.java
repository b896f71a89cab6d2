/*
 * Wraps one private SharedPreferences file, "lorbelor", behind a process-wide instance bound to
 * the application context. Writers use apply(), which updates the in-memory values at once and
 * saves to disk in the background, so a read right after a write sees the new value. Object values
 * are stored as JSON text under a string key.
 */
package com.lorbelor.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorbelor.BaseApplication;
import com.lorbelor.api.RestClient;

import java.io.IOException;

/**
 * The app's stored settings, in its shared preferences.
 */
public class PrefHelper {
    /**
     * Key names shared by callers. Each key must be read with the same type it was written with,
     * since SharedPreferences throws ClassCastException for a key stored as another type.
     */
    public static final String KEY_APP_LOCATION_ID = "appLocationId";
    public static final String KEY_APP_MESSAGES = "appMessages";
    public static final String KEY_CART = "cart";
    public static final String KEY_CURRENT_LAT = "currentLat";
    public static final String KEY_CURRENT_LONG = "currentLong";
    public static final String KEY_CURRENT_LOGGED_IN_USER = "currentLoggedInUser";
    public static final String KEY_CURRENT_TIME = "currentTime";
    public static final String KEY_HASMULTIPLEPRICE = "hasMultiplePrice";
    public static final String KEY_IS_FIRST_ORDER = "isFirstOrder";
    public static final String KEY_IS_REGISTERREQUIRED = "isRegisterRequired";
    public static final String KEY_TIMESTAMP = "timestamp";
    private static PrefHelper instance;
    private final Context context;
    private final SharedPreferences preferences;

    private PrefHelper(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("lorbelor", Context.MODE_PRIVATE);
    }

    public static PrefHelper getInstance() {
        // Compares by reference, so a new application instance gets a fresh helper built on that
        // context.
        if (instance == null || instance.context != BaseApplication.getInstance()) {
            instance = new PrefHelper(BaseApplication.getInstance());
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Stores the object as its JSON text. */
    public void setString(String key, Object value) throws IOException {
        // The JSON comes from RestClient.gson; read it back with getString and parse it to recover
        // the object.
        setString(key, RestClient.gson.toJson(value));
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
