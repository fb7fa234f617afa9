package com.renbemex.circle.http.api.user;

import e.p.d.i.c_2;

/**
 * works_id stays 0 unless setWorksId is called.
 */
public class UserWorkInfoApi implements c_2 {
    private int works_id;

    public UserWorkInfoApi setWorksId(int works_id) {
        this.works_id = works_id;
        return this;
    }

    @Override
    public String a() {
        return "tmp/userWorksInfo";
    }
}
