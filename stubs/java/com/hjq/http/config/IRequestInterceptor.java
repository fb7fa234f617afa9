/*
 * Stand-in for EasyHttp's IRequestInterceptor (com.hjq.http, not served): adds parameters and
 * headers to every request before it is sent.
 */
package com.hjq.http.config;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

public interface IRequestInterceptor {

    default void interceptArguments(IRequestApi api, HttpParams params, HttpHeaders headers) {}
}
