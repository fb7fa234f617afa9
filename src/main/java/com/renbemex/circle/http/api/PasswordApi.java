package com.renbemex.circle.http.api;

import e.p.d.i.c_2;

/**
 * Holds phone, code and password. Each setter returns this so calls chain, and unset fields stay
 * null.
 */
public final class PasswordApi implements c_2 {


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
    public String a() {
        return "user/password";
    }

}
