/*
 * Integer constants for template and feature kinds.
 */
package com.renbemex.circle.http.api.common;

public class ModuleType {

    public static final int NORMAL_MODULE = 0; // 普通模板
    public static final int AD_MODULE = 1; // 广告模块
    public static final int IMAGE_TYPE = 2;
    public static final int CARTOON_TYPE = 3;
    public static final int FILTER_VIDEO_TYPE = 4;
    public static final int FILTER_IMAGE_TYPE = 5;
    public static final int CHANGE_AGE = 6; // 照片换龄
    public static final int CHANGE_GENDER = 7; // 照片换性别
    /**
     * Values are not unique across the class. VIDEO_TYPE and AD_MODULE both hold 1, so which
     * meaning applies depends on the field the value is compared against.
     */
    public static final int VIDEO_TYPE = 1;
    public static final int CHANGE = 10;
    public static final int VIDEO_COMPRESS = 11;
    public static final int ADD_WATERMARK = 12;
    public static final int CROP_TIME = 13; // 视频裁剪时间段
    public static final int CHANGE_SPEED = 14; // 视频变速
    public static final int MOSAIC = 15; // 视频加马赛克
    public static final int CROP_VIDEO = 16; // 视频裁剪
    public static final int VIDEO_REVERSE = 17; // 视频倒放

}
