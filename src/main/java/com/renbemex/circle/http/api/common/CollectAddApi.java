package com.renbemex.circle.http.api.common;

import e.p.d.i.c_2;

public class CollectAddApi implements c_2 {

    /**
     * tmp_id is 0 unless setTmpId is called.
     */
    private int tmp_id;

    @Override
    public String a() {
        return "tmp/collectAdd";
    }

    public CollectAddApi setTmpId(int tmp_id) {
        this.tmp_id = tmp_id;
        return this;
    }

}
