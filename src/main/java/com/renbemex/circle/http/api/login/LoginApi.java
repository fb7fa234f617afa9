/*
 * Describes the "user/login" request, filled by chained setters for login type, nickname, avatar,
 * unionid and openid, and its LoginResult, which pairs a token with a UserInfo profile. No field
 * is checked or required here, so unset strings stay null and type stays 0.
 */
package com.renbemex.circle.http.api.login;

import com.hjq.http.config.IRequestApi;

public class LoginApi implements IRequestApi {

    private int type;
    private String nickname;
    private String avatar;
    private String unionid;
    private String openid;

    @Override
    public String getApi() {
        return "user/login";
    }

    public LoginApi setType(int type) {
        this.type = type;
        return this;
    }

    public LoginApi setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public LoginApi setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public LoginApi setUnionid(String unionid) {
        this.unionid = unionid;
        return this;
    }

    public LoginApi setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    /**
     * A read-only holder with no setters, so both getters return null until the fields are filled
     * directly.
     */
    public static class LoginResult {

        private String token;
        private UserInfo user_info;

        public String getToken() {
            return token;
        }

        public UserInfo getUserInfo() {
            return user_info;
        }


    }

}
