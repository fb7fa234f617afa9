/*
 * Request for "tmp/aiInc" with an int type. AiCountData receives ai_max_num and ai_yet_num from
 * the response.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

public class AiCountApi implements IRequestApi {

    /**
     * Starts at 1, so a request built without setType still sends type 1.
     */
    private int type = 1;

    @Override
    public String getApi() {
        return "tmp/aiInc";
    }

    public AiCountApi setType(int type) {
        this.type = type;
        return this;
    }

    public static class AiCountData {

        private int ai_max_num;
        private int ai_yet_num;

        public int getAiMaxNum() {
            return ai_max_num;
        }

        public int getAiYetNum() {
            return ai_yet_num;
        }
    }
}
