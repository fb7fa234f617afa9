/*
 * Stand-in for EasyHttp's IRequestApi (com.hjq.http, not served): the path of a request, relative
 * to the server's host; the implementing class's fields are the request's parameters.
 */
package com.hjq.http.config;

public interface IRequestApi {

    String getApi();
}
