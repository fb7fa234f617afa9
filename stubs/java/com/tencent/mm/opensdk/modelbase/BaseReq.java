/*
 * Stand-in for the WeChat OpenSDK's BaseReq (com.tencent.mm.opensdk, not served): the base of a request.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
