/*
 * Stand-in for EasyHttp's HttpMethod (com.hjq.http, not served).
 */
package com.hjq.http.model;

public enum HttpMethod {
    GET
}
