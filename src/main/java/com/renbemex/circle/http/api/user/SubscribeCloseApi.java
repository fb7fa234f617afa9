package com.renbemex.circle.http.api.user;

import e.p.d.i.c_2;

/**
 * order_subscribe_id stays 0 unless setOrderSubscribeId is called.
 */
public class SubscribeCloseApi implements c_2 {
    private int order_subscribe_id;

    public SubscribeCloseApi setOrderSubscribeId(int order_subscribe_id) {
        this.order_subscribe_id = order_subscribe_id;
        return this;
    }

    @Override
    public String a() {
        return "order/subscribeClose";
    }
}
