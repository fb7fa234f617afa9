package com.renbemex.circle.http.api.user;

import com.renbemex.circle.http.api.common.UserWorkData;

import e.p.d.i.c_2;

import java.util.List;

/**
 * It has the same paging fields as UserCollectApi, and both entity lists hold UserWorkData.
 */
public class UserWorksApi implements c_2 {
    private int page;
    private int page_size;

    /**
     * The setters return this so the paging calls can be chained.
     */
    public UserWorksApi setPage(int page) {
        this.page = page;
        return this;
    }

    public UserWorksApi setPageSize(int page_size) {
        this.page_size = page_size;
        return this;
    }

    @Override
    public String a() {
        return "tmp/userWorksList";
    }

    public static class UserWorkEntity {
        private List<UserWorkData> list;

        public List<UserWorkData> getList() {
            return list;
        }
    }
}
