package com.renbemex.circle.http.api.common;

import e.p.d.i.c_2;

public class AvatarDelApi implements c_2 {

    /**
     * ids is a single String, kept exactly as the caller passes it.
     */
    private String ids;

    @Override
    public String a() {
        return "tmp/avatarDel";
    }

    public AvatarDelApi setIds(String ids) {
        this.ids = ids;
        return this;
    }
}
