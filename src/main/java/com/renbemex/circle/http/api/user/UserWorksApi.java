/*
 * Requests a page from tmp/userWorksList; page and page_size stay 0 unless set through the chained
 * setters. The reply's list holds shared UserWorkData items.
 */
package com.renbemex.circle.http.api.user;

import com.renbemex.circle.http.api.common.UserWorkData;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class UserWorksApi implements IRequestApi {
    private int page;
    private int page_size;

    public UserWorksApi setPage(int page) {
        this.page = page;
        return this;
    }

    public UserWorksApi setPageSize(int page_size) {
        this.page_size = page_size;
        return this;
    }

    @Override
    public String getApi() {
        return "tmp/userWorksList";
    }

    public static class UserWorkEntity {
        private List<UserWorkData> list;

        public List<UserWorkData> getList() {
            return list;
        }
    }
}
