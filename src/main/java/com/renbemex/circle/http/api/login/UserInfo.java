/*
 * Holds a user's profile and counters and moves them between components as a Parcel. The Parcel
 * constructor and writeToParcel handle all eleven fields in one fixed order: user_id, nickname,
 * avatar, vip_status, vip_end_time, login_time, login_type, the three tmp counters, then
 * is_screen_shot_white. Apart from setVipStatus, an instance cannot be changed once built.
 */
package com.renbemex.circle.http.api.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * User profile passed between components. The no-arg constructor gives the empty profile.
 */
public class UserInfo implements Parcelable {

    private int user_id;
    private String nickname;
    private String avatar;
    private int vip_status;
    /**
     * Stored as a 32-bit int, like login_time, and this class does no conversion to a date.
     */
    private int vip_end_time;
    private int login_time;
    private int login_type;
    private int tmp_avatar_num;
    private int tmp_collect_num;
    private int tmp_works_num;
    private int is_screen_shot_white;

    public UserInfo() {
    }

    /**
     * Any new field must be read here at the same position it is written in writeToParcel, or
     * every later field is read from the wrong offset.
     */
    public UserInfo(Parcel in) {
        user_id = in.readInt();
        nickname = in.readString();
        avatar = in.readString();
        vip_status = in.readInt();
        vip_end_time = in.readInt();
        login_time = in.readInt();
        login_type = in.readInt();
        tmp_avatar_num = in.readInt();
        tmp_collect_num = in.readInt();
        tmp_works_num = in.readInt();
        is_screen_shot_white = in.readInt();
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsScreenShotWhite() {
        return is_screen_shot_white;
    }

    public int getLoginTime() {
        return login_time;
    }

    public int getLoginType() {
        return login_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getNickname() {
        return nickname;
    }

    public int getTmpAvatarNum() {
        return tmp_avatar_num;
    }

    public int getTmpCollectNum() {
        return tmp_collect_num;
    }

    public int getTmpWorksNum() {
        return tmp_works_num;
    }

    public int getUserId() {
        return user_id;
    }

    public int getVipEndTime() {
        return vip_end_time;
    }

    public int getVipStatus() {
        return vip_status;
    }

    /**
     * The only mutator, so every other value changes only by building a new instance. Because
     * vip_status is written to the parcel, a change made here carries over into parceled copies.
     */
    public void setVipStatus(int vipStatus) {
        vip_status = vipStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(user_id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeInt(vip_status);
        dest.writeInt(vip_end_time);
        dest.writeInt(login_time);
        dest.writeInt(login_type);
        dest.writeInt(tmp_avatar_num);
        dest.writeInt(tmp_collect_num);
        dest.writeInt(tmp_works_num);
        dest.writeInt(is_screen_shot_white);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
