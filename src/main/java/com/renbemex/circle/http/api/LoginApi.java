/*
 * Login request to "user/login" that carries a phone and password through chainable setters. Bean
 * holds the token that Gson fills from the response by matching the field name.
 */
package com.renbemex.circle.http.api;

import com.hjq.http.config.IRequestApi;

public final class LoginApi implements IRequestApi {

    private String phone;
    private String password;

    public LoginApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "user/login";
    }

    public final static class Bean {
        private String token;
        public String getToken() {
            return token;
        }
    }
}
