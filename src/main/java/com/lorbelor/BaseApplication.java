package com.lorbelor;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

/**
 * The application: holds the one request queue and the server's app messages.
 */
public class BaseApplication extends Application {
    public static BaseApplication mInstance;
    /** Server messages keyed by the string names that Utils.getAppKeyValue looks up. */
    public static HashMap<String, String> msgHashMap = new HashMap<>();
    private RequestQueue requestQueue;

    public static BaseApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }
}
