/*
 * Builds an order/subscribeClose request whose one value, order_subscribe_id, stays 0 until the
 * chained setter sets it.
 */
package com.renbemex.circle.http.api.user;

import com.hjq.http.config.IRequestApi;

public class SubscribeCloseApi implements IRequestApi {
    private int order_subscribe_id;

    public SubscribeCloseApi setOrderSubscribeId(int order_subscribe_id) {
        this.order_subscribe_id = order_subscribe_id;
        return this;
    }

    @Override
    public String getApi() {
        return "order/subscribeClose";
    }
}
