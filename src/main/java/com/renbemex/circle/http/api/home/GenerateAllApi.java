/*
 * Describes a request to the "tmp/generateAll" endpoint, built by chaining setters that each store
 * one field and return the same instance. The type field takes one of the GenerateAllType codes,
 * while gender and age are plain ints that are not checked here.
 */
package com.renbemex.circle.http.api.home;

import com.hjq.http.config.IRequestApi;

public class GenerateAllApi implements IRequestApi {

    /**
     * Codes for setType: only 3, 6 and 7 are defined, and setType still accepts any int.
     */
    public static class GenerateAllType {
        /** 漫画 */
        public static final int CARTOON = 3;
        /** 转换年龄 */
        public static final int CHANGE_AGE = 6;
        /** 转换性别 */
        public static final int CHANGE_GENDER = 7;
    }

    private int open;
    private int type;
    private int gender;
    private int age;
    private String image_url;

    @Override
    public String getApi() {
        return "tmp/generateAll";
    }

    public GenerateAllApi setOpen(int open) {
        this.open = open;
        return this;
    }

    public GenerateAllApi setType(int type) {
        this.type = type;
        return this;
    }

    public GenerateAllApi setGender(int gender) {
        this.gender = gender;
        return this;
    }

    public GenerateAllApi setAge(int age) {
        this.age = age;
        return this;
    }

    public GenerateAllApi setImageUrl(String image_url) {
        this.image_url = image_url;
        return this;
    }
}
