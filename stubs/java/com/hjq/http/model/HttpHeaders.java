/*
 * Stand-in for EasyHttp's HttpHeaders (com.hjq.http, not served): a request's headers in order.
 */
package com.hjq.http.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class HttpHeaders {

    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            mHeaders.put(key, value);
        }
    }

    public String get(String key) {
        return mHeaders.get(key);
    }

    public Set<String> getNames() {
        return mHeaders.keySet();
    }
}
