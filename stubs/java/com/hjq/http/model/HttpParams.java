/*
 * Stand-in for EasyHttp's HttpParams (com.hjq.http, not served): a request's parameters in order.
 */
package com.hjq.http.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class HttpParams {

    private final Map<String, Object> mParams = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (key != null && value != null) {
            mParams.put(key, value);
        }
    }

    public Object get(String key) {
        return mParams.get(key);
    }

    public Set<String> getKeys() {
        return mParams.keySet();
    }
}
