/*
 * Describes the tmp/worksDel request, carrying ids as one String set by a chaining setter.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

public class WorksDelApi implements IRequestApi {
    @Override
    public String getApi() {
        return "tmp/worksDel";
    }


    private String ids;

    public WorksDelApi setIds(String ids) {
        this.ids = ids;
        return this;
    }
}
