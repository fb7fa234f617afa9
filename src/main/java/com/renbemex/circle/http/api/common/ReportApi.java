/*
 * Report request to "common/report" carrying an object id, a type, a reason text and an imgs
 * string, all set through chainable setters.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

public class ReportApi implements IRequestApi {

    private int obj_id;
    private int type;
    private String reason;
    private String imgs;

    public ReportApi setObjId(int obj_id) {
        this.obj_id = obj_id;
        return this;
    }

    public ReportApi setType(int type) {
        this.type = type;
        return this;
    }

    public ReportApi setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public ReportApi setImgs(String imgs) {
        this.imgs = imgs;
        return this;
    }

    @Override
    public String getApi() {
        return "common/report";
    }

    /**
     * Offers 1 and 2 as values for type. setType accepts any int and does not restrict it to these
     * two.
     */
    public static class ReportType {

        // 1.普通操作 2.AI模板操作
        public final static int NORMAL = 1;
        public final static int AI_MODULE= 2;

    }
}
