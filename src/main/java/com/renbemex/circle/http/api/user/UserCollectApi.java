package com.renbemex.circle.http.api.user;

import com.renbemex.circle.http.api.common.UserWorkData;

import e.p.d.i.c_2;

import java.util.List;

/**
 * page and page_size stay 0 unless set. a() returns the same string whatever they hold.
 */
public class UserCollectApi implements c_2 {
    private int page;
    private int page_size;

    public UserCollectApi setPage(int page) {
        this.page = page;
        return this;
    }

    public UserCollectApi setPageSize(int page_size) {
        this.page_size = page_size;
        return this;
    }

    @Override
    public String a() {
        return "tmp/userCollectList";
    }

    public static class UserCollectEntity {
        private List<UserWorkData> list;

        public List<UserWorkData> getList() {
            return list;
        }
    }
}
