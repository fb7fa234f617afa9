/*
 * Names the "tmp/titleList" endpoint; this request carries no fields of its own.
 */
package com.renbemex.circle.http.api.home;

import com.hjq.http.config.IRequestApi;

public class SearchTempApi implements IRequestApi {

    @Override
    public String getApi() {
        return "tmp/titleList";
    }
}
