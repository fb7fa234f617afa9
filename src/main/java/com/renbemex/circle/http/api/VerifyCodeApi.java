/*
 * Request for "code/checkout" carrying a phone and a code, both set through setters that return
 * this for chaining.
 */
package com.renbemex.circle.http.api;

import com.hjq.http.config.IRequestApi;

public final class VerifyCodeApi implements IRequestApi {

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
    public String getApi() {
        return "code/checkout";
    }


}
