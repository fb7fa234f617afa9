/*
 * Request for "update/image" carrying one File set through a chainable setter. Nothing here checks
 * that the file exists.
 */
package com.renbemex.circle.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public final class UpdateImageApi implements IRequestApi {

    private File image;

    @Override
    public String getApi() {
        return "update/image";
    }

    public UpdateImageApi setImage(File image) {
        this.image = image;
        return this;
    }

}
