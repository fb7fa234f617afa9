package com.renbemex.circle.http.api.user;

import com.hjq.http.config.IRequestApi;

/**
 * Fields left unset stay 0, and each setter returns this so the calls can be chained.
 */
public class OrderCreateApi implements IRequestApi {
    private int pay_type;
    private int type;
    private int data_id;


    public OrderCreateApi setDataId(int data_id) {
        this.data_id = data_id;
        return this;
    }

    public OrderCreateApi setPayType(int pay_type) {
        this.pay_type = pay_type;
        return this;
    }


    public OrderCreateApi setType(int type) {
        this.type = type;
        return this;
    }


    @Override
    public String getApi() {
        return "order/create";
    }

    /**
     * The created order; pay_info is what the pay way's SDK takes (Alipay's order string, WeChat's
     * pay parameters as JSON).
     */
    public static class OrderEntity {
        private String pay_info;

        public String getPayInfo() {
            return pay_info;
        }
    }



}
