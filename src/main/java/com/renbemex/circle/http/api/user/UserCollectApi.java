/*
 * Requests a page from tmp/userCollectList. The reply's list holds the shared UserWorkData type,
 * the same item type UserWorksApi returns.
 */
package com.renbemex.circle.http.api.user;

import com.renbemex.circle.http.api.common.UserWorkData;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * page and page_size stay 0 unless set. getApi() returns the same string whatever they hold.
 */
public class UserCollectApi implements IRequestApi {
    private int page;
    private int page_size;

    /**
     * Each setter returns this, so a request can be built in one chained expression.
     */
    public UserCollectApi setPage(int page) {
        this.page = page;
        return this;
    }

    public UserCollectApi setPageSize(int page_size) {
        this.page_size = page_size;
        return this;
    }

    @Override
    public String getApi() {
        return "tmp/userCollectList";
    }

    public static class UserCollectEntity {
        private List<UserWorkData> list;

        public List<UserWorkData> getList() {
            return list;
        }
    }
}
