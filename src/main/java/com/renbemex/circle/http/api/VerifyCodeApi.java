package com.renbemex.circle.http.api;

import e.p.d.i.c_2;

/**
 * Carries phone and code; both stay null unless set.
 */
public final class VerifyCodeApi implements c_2 {

    private String phone;
    private String code;


    public VerifyCodeApi setCode(String code) {
        this.code = code;
        return this;
    }

    public VerifyCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String a() {
        return "code/checkout";
    }


}
