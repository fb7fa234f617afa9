/*
 * Request for "user/info" with no parameters. Its nested Bean declares no fields.
 */
package com.renbemex.circle.http.api;

import com.hjq.http.config.IRequestApi;

public final class UserInfoApi implements IRequestApi {


    @Override
    public String getApi() {
        return "user/info";
    }

    public final class Bean {

    }
}
