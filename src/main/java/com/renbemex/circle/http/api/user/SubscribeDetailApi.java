/*
 * Requests order/subscribeDetail, which takes no parameters of its own, and models the reply. The
 * reply is a SubscribeEntity wrapping one SubscribeData under the detail key. The data fields are
 * named exactly as the reply's keys, and its getters hand back the raw numbers unchanged.
 */
package com.renbemex.circle.http.api.user;

import com.hjq.http.config.IRequestApi;

public class SubscribeDetailApi implements IRequestApi {
    @Override
    public String getApi() {
        return "order/subscribeDetail";
    }

    public static class SubscribeEntity {
        private SubscribeData detail;

        public SubscribeData getDetail() {
            return detail;
        }
    }

    public static class SubscribeData {
        private int id;
        private int subscribe_cycle_time;
        private int subscribe_type;
        private int create_time;
        private int subscribe_num;
        private float subscribe_price;
        private int subscribe_next_time;

        public int getCreateTime() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        /**
         * Maps the numeric subscribe_type to a label, using the same codes as PayWay. 1 gives 支付宝
         * (Alipay) and 2 gives 微信 (WeChat), while any other value, including an unset 0, gives 其他
         * (other).
         */
        public String getSubscribeTypeName() {
            if (subscribe_type == 1) {
                return "支付宝";
            } else if (subscribe_type == 2) {
                return "微信";
            }
            return "其他";
        }

        public int getSubscribeCycleTime() {
            return subscribe_cycle_time;
        }

        public int getSubscribeNextTime() {
            return subscribe_next_time;
        }

        public int getSubscribeNum() {
            return subscribe_num;
        }

        public float getSubscribePrice() {
            return subscribe_price;
        }

        public int getSubscribeType() {
            return subscribe_type;
        }
    }
}
