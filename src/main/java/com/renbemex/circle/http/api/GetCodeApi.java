package com.renbemex.circle.http.api;

import e.p.d.i.c_2;

/**
 * The only field is phone, set through the chained setter.
 */
public final class GetCodeApi implements c_2 {

    private String phone;

    public GetCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String a() {
        return "code/get";
    }
}
