/*
 * Stand-in for EasyHttp's IRequestServer (com.hjq.http, not served): the base address requests go to.
 */
package com.hjq.http.config;

public interface IRequestServer {

    String getHost();
}
