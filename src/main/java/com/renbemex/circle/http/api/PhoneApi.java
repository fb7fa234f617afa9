package com.renbemex.circle.http.api;

import e.p.d.i.c_2;

/**
 * Carries phone, code and preCode; any field that is not set stays null.
 */
public final class PhoneApi implements c_2 {


    private String phone;
    private String code;
    private String preCode;

    public PhoneApi setCode(String code) {
        this.code = code;
        return this;
    }

    public PhoneApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public PhoneApi setPreCode(String preCode) {
        this.preCode = preCode;
        return this;
    }

    @Override
    public String a() {
        return "user/phone";
    }

}
