/*
 * Request for "tmp/collectAdd" carrying one int tmp_id, set through a chainable setter.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

public class CollectAddApi implements IRequestApi {

    private int tmp_id;

    @Override
    public String getApi() {
        return "tmp/collectAdd";
    }

    public CollectAddApi setTmpId(int tmp_id) {
        this.tmp_id = tmp_id;
        return this;
    }

}
