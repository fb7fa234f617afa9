package com.renbemex.circle.http.api;

import e.p.d.i.c_2;

public final class UserInfoApi implements c_2 {


    @Override
    public String a() {
        return "user/info";
    }

    /**
     * Unlike the other Bean classes this one is not static, so an instance needs an enclosing
     * UserInfoApi.
     */
    public final class Bean {

    }
}
