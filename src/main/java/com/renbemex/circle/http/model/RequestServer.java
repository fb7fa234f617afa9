package com.renbemex.circle.http.model;

import com.hjq.http.config.IRequestServer;

/**
 * 服务器配置: the API's base address, read at call time from the system property
 * "circle.api.host" (default http://127.0.0.1:18080/); it ends in "/", as the api paths are relative.
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return System.getProperty("circle.api.host", "http://127.0.0.1:18080/");
    }
}
