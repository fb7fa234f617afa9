/*
 * Request for "tmp/collectDel". Several ids are sent together as a single String.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

public class CollectDelApi implements IRequestApi {

    private String ids;

    @Override
    public String getApi() {
        return "tmp/collectDel";
    }

    public CollectDelApi setIds(String ids) {
        this.ids = ids;
        return this;
    }
}
