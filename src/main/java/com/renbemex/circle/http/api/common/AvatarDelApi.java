/*
 * Request for "tmp/avatarDel". Several ids travel together as one String, not as a list.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

public class AvatarDelApi implements IRequestApi {

    private String ids;

    @Override
    public String getApi() {
        return "tmp/avatarDel";
    }

    public AvatarDelApi setIds(String ids) {
        this.ids = ids;
        return this;
    }
}
