package com.renbemex.circle.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Declares no request fields; getApi() returns an empty string and Bean has no fields.
 */
public final class CopyApi implements IRequestApi {


    @Override
    public String getApi() {
        return "";
    }

    public final static class Bean {

    }
}
