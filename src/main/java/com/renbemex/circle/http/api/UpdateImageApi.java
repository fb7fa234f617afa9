package com.renbemex.circle.http.api;

import e.p.d.i.c_2;

import java.io.File;

/**
 * image is held as a File and is null until setImage is called.
 */
public final class UpdateImageApi implements c_2 {

    private File image;

    @Override
    public String a() {
        return "update/image";
    }

    public UpdateImageApi setImage(File image) {
        this.image = image;
        return this;
    }

}
