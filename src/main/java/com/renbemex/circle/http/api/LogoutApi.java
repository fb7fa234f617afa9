package com.renbemex.circle.http.api;

import e.p.d.i.c_2;

/**
 * Carries no fields; a() returns the fixed string "user/logout".
 */
public final class LogoutApi implements c_2 {

    @Override
    public String a() {
        return "user/logout";
    }
}
