/*
 * Describes the "user/info" request, which sends no parameters, and its result holding a single
 * UserInfo. This LoginResult is a separate class from the one in LoginApi and has no token.
 */
package com.renbemex.circle.http.api.login;

import com.hjq.http.config.IRequestApi;

public class UserInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/info";
    }

    public static class LoginResult {

        private UserInfo user_info;

        public UserInfo getUserInfo() {
            return user_info;
        }
    }

}
