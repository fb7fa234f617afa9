/*
 * Request for "user/phone" carrying phone, code and preCode. Every setter returns this, so the
 * three values can be set in one chained expression.
 */
package com.renbemex.circle.http.api;

import com.hjq.http.config.IRequestApi;

public final class PhoneApi implements IRequestApi {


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
    public String getApi() {
        return "user/phone";
    }

}
