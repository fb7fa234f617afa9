/*
 * Requests tmp/userWorksInfo for one work, chosen by works_id, which stays 0 until setWorksId sets
 * it.
 */
package com.renbemex.circle.http.api.user;

import com.hjq.http.config.IRequestApi;

public class UserWorkInfoApi implements IRequestApi {
    private int works_id;

    public UserWorkInfoApi setWorksId(int works_id) {
        this.works_id = works_id;
        return this;
    }

    @Override
    public String getApi() {
        return "tmp/userWorksInfo";
    }
}
