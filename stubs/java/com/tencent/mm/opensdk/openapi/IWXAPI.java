/*
 * Stand-in for the WeChat OpenSDK's IWXAPI (com.tencent.mm.opensdk, not served).
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
