package com.renbemex.circle.http.api;

import e.p.d.i.c_2;

/**
 * Setters return this for chaining; an unset phone, password or code stays null.
 */
public final class RegisterApi implements c_2 {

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
    public String a() {
        return "user/register";
    }

    /**
     * Bean declares no fields.
     */
    public final static class Bean {

    }
}
