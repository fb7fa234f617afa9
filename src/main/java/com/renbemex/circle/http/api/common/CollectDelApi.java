package com.renbemex.circle.http.api.common;

import e.p.d.i.c_2;

public class CollectDelApi implements c_2 {

    /**
     * ids is a single String, passed on as given.
     */
    private String ids;

    @Override
    public String a() {
        return "tmp/collectDel";
    }

    public CollectDelApi setIds(String ids) {
        this.ids = ids;
        return this;
    }
}
