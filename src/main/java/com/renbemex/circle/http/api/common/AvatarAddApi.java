/*
 * Request for "tmp/avatarAdd" carrying one avatar string, set through a chainable setter.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

public class AvatarAddApi implements IRequestApi {

    private String avatar;

    @Override
    public String getApi() {
        return "tmp/avatarAdd";
    }

    public AvatarAddApi setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }
}
