package com.renbemex.circle.http.api.common;

import e.p.d.i.c_2;

public class AvatarAddApi implements c_2 {

    /**
     * avatar is a String and is null until setAvatar is called.
     */
    private String avatar;

    @Override
    public String a() {
        return "tmp/avatarAdd";
    }

    public AvatarAddApi setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }
}
