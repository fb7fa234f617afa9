package com.renbemex.circle.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Carries no fields; getApi() returns the fixed string "user/logout".
 */
public final class LogoutApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/logout";
    }
}
