package com.lorbelor.enumeration;

/**
 * How a request is sent: POST carries a JSON body, JSON_REQUEST_POST form fields, GET nothing.
 */
public enum RequestType {
    POST, GET, JSON_REQUEST_POST
}
