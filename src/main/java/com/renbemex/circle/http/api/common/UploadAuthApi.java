/*
 * Describes the request at path uploads/auth, carrying one path_type value set through a chaining
 * setter.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

public class UploadAuthApi implements IRequestApi {
    @Override
    public String getApi() {
        return "uploads/auth";
    }


    private int path_type;

    public UploadAuthApi setPathType(int path_type) {
        this.path_type = path_type;
        return this;
    }
}
