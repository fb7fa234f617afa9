/*
 * Banner request to "common/banner" filtered by an int type. The response maps to BannerEntity,
 * whose list holds one BannerData per banner.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class BannerListApi implements IRequestApi {

    private int type;

    @Override
    public String getApi() {
        return "common/banner";
    }

    public BannerListApi setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Field names such as link_type match the JSON keys Gson reads. The getters expose them in
     * camelCase, so the JSON names must stay unchanged.
     */
    public static class BannerData {

        private int id;
        private String img;
        private String link;
        private int link_type;
        private String title;
        private int type;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public int getLinkType() {
            return link_type;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

    }


    /**
     * getList returns null when the response has no "list" key, since nothing assigns it
     * otherwise.
     */
    public static class BannerEntity {
        private List<BannerData> list;

        public List<BannerData> getList() {
            return list;
        }
    }
}
