/*
 * Registration request to "user/register" with phone, password and code, set through chainable
 * setters.
 */
package com.renbemex.circle.http.api;

import com.hjq.http.config.IRequestApi;

public final class RegisterApi implements IRequestApi {

    private String phone;
    private String password;
    private String code;

    public RegisterApi setCode(String code) {
        this.code = code;
        return this;
    }

    public RegisterApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "user/register";
    }

    /**
     * Declares no fields, so a parsed response keeps no data in this type.
     */
    public final static class Bean {

    }
}
