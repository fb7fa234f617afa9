/*
 * Names the "user/logout" endpoint; this request carries no parameters.
 */
package com.renbemex.circle.http.api.login;

import com.hjq.http.config.IRequestApi;

public class LogoutApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/logout";
    }
}
