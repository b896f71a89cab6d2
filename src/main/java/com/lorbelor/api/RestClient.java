/*
 * Builds each request as a Volley StringRequest with a JSON or form body and adds it to the
 * application's request queue. The Authorization flag is read and reset when a request is built,
 * so setting it to false affects only the next request. A successful answer is parsed by parse
 * according to its RequestCode and handed to onRequestComplete. HTTP errors, transport failures
 * and unparseable answers all reach onRequestError with a status code.
 */
package com.lorbelor.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lorbelor.BaseApplication;
import com.lorbelor.BaseConstants;
import com.lorbelor.enumeration.RequestType;
import com.lorbelor.utils.Debug;
import com.lorbelor.utils.Utils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the app's requests on the application's one request queue and hands each answer on,
 * parsed into the type that its RequestCode names.
 */
public class RestClient {
    /**
     * Shared by parse for every answer.
     */
    public static Gson gson = new Gson();
    private static final RestClient instance = new RestClient();

    public static RestClient getInstance() {
        return instance;
    }

    /** Sends the JSON body to the base address plus name (or to name itself, a whole URL); GET sends none. */
    public void post(Context context, String name, JSONObject body, RequestListener listener, RequestCode requestCode, boolean showLoader, RequestType requestType, boolean cancelable) {
        final byte[] bytes = body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
        // Every request type other than GET is sent as POST.
        send(name, requestType == RequestType.GET ? Request.Method.GET : Request.Method.POST, bytes, "application/json; charset=utf-8", listener, requestCode);
    }

    /** Sends the map as form fields. */
    public void postPair(Context context, String name, Map<String, String> params, RequestListener listener, RequestCode requestCode, boolean showLoader, RequestType requestType) {
        StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                // Keys and values are URL-encoded and null values become empty; for example, {a="x
                // y", b=null} gives "a=x+y&b=", with entry order following the map's iteration.
                form.append(java.net.URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(java.net.URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
        send(name, Request.Method.POST, form.toString().getBytes(StandardCharsets.UTF_8), "application/x-www-form-urlencoded; charset=UTF-8", listener, requestCode);
    }

    private void send(String name, int method, final byte[] body, final String contentType, final RequestListener listener, final RequestCode requestCode) {
        // Captured now because getHeaders runs later, on the queue's thread, after the shared flag
        // has been reset.
        final boolean authorize = BaseConstants.Authorization;
        BaseConstants.Authorization = true;
        // Names beginning with "http" are full URLs and bypass BASE_URL.
        String url = name.startsWith("http") ? name : BaseConstants.BASE_URL + name;
        Debug.trace("request", url);
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Object answer;
                try {
                    answer = parse(response, requestCode);
                } catch (RuntimeException e) {
                    // An answer that could not be parsed is reported with status 200.
                    listener.onRequestError("Unreadable answer: " + e.getMessage(), 200, requestCode);
                    return;
                }
                listener.onRequestComplete(requestCode, answer);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                if (response == null) {
                    // There was no HTTP answer, as on a timeout or a lost connection, so the
                    // status is 0.
                    listener.onRequestError(error.getMessage() != null ? error.getMessage() : error.toString(), 0, requestCode);
                    return;
                }
                String text = new String(response.data, StandardCharsets.UTF_8);
                String message = text;
                try {
                    // The JSON answer's message member is preferred; a body that is not JSON, or
                    // lacks that member, is passed on whole.
                    message = new JSONObject(text).getString("message");
                } catch (Exception e) {
                    Debug.trace("error answer", text);
                }
                listener.onRequestError(message, response.statusCode, requestCode);
            }
        }) {
            @Override
            public byte[] getBody() {
                return body;
            }

            @Override
            public String getBodyContentType() {
                return contentType;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (authorize) {
                    // The value is the device type, a space and the app version, for example
                    // "android 1.4".
                    headers.put("Authorization", BaseConstants.DEVICE_TYPE + " " + Utils.getInstance().getAppVersion());
                }
                return headers;
            }
        };
        // A 30-second timeout, no retries and a backoff multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        BaseApplication.getInstance().getRequestQueue().add(request);
    }

    static Object parse(String response, RequestCode requestCode) {
        // A null type means the listener gets the raw response String.
        if (requestCode.type == null) {
            return response;
        }
        if (requestCode.key != null) {
            // Only the keyed member is parsed; an answer that is not a JSON object throws, and
            // onResponse reports that as an error.
            return gson.fromJson(JsonParser.parseString(response).getAsJsonObject().get(requestCode.key), requestCode.type);
        }
        return gson.fromJson(response, requestCode.type);
    }
}
