package com.lorbelor.api;

/**
 * Receives the parsed answer of a request, or the server's message and HTTP status.
 */
public interface RequestListener {
    void onRequestComplete(RequestCode requestCode, Object object);

    void onRequestError(String errorMessage, int statusCode, RequestCode requestCode);
}
