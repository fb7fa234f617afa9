/*
 * Paged request to "news/list" that takes a page and a page_size. The response maps to NewsEntity,
 * whose list holds one NewsData per item.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class NewsApi implements IRequestApi {

    private int page;
    private int page_size;

    @Override
    public String getApi() {
        return "news/list";
    }

    public NewsApi setPage(int page) {
        this.page = page;
        return this;
    }

    public NewsApi setPageSize(int page_size) {
        this.page_size = page_size;
        return this;
    }

    public static class NewsEntity {
        private List<NewsData> list;

        public List<NewsData> getList() {
            return list;
        }
    }

    public static class NewsData {

        private String content;
        /**
         * Stored as an int exactly as received and returned unchanged by getCreateTime.
         */
        private int create_time;
        private int id;
        /**
         * Kept as the raw int from the response; no conversion to boolean happens here.
         */
        private int is_read;
        private String title;

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public int getIsRead() {
            return is_read;
        }

        public String getTitle() {
            return title;
        }
    }
}
