/*
 * Request for "user/password" with phone, code and password fields. Each setter returns this so
 * calls chain; the fields have no getters and are read only when the object is serialized.
 */
package com.renbemex.circle.http.api;

import com.hjq.http.config.IRequestApi;

public final class PasswordApi implements IRequestApi {


    private String phone;
    private String code;
    private String password;

    public PasswordApi setCode(String code) {
        this.code = code;
        return this;
    }

    public PasswordApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public PasswordApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "user/password";
    }

}
