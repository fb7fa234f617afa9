package com.renbemex.circle.http.api;

import e.p.d.i.c_2;

/**
 * Declares no request fields; a() returns an empty string and Bean has no fields.
 */
public final class CopyApi implements c_2 {


    @Override
    public String a() {
        return "";
    }

    public final static class Bean {

    }
}
