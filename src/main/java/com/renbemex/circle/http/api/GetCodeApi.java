/*
 * Request object for the "code/get" endpoint, carrying one phone value set through a chainable
 * setter.
 */
package com.renbemex.circle.http.api;

import com.hjq.http.config.IRequestApi;

public final class GetCodeApi implements IRequestApi {

    private String phone;

    public GetCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "code/get";
    }
}
