package com.renbemex.circle.http.model;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.tencent.mmkv.MMKV;

import app.circle.main.data.user.UserManager;

/**
 * 请求拦截器: every request carries the saved login token (UserManager) and the device's
 * OAID (MMKV "SETTING", "OAID") as the headers "token" and "oaid".
 */
public final class RequestInterceptor implements IRequestInterceptor {

    @Override
    public void interceptArguments(IRequestApi api, HttpParams params, HttpHeaders headers) {
        headers.put("token", UserManager.getToken());
        headers.put("oaid", MMKV.mmkvWithID("SETTING").decodeString("OAID", ""));
    }
}
