/*
 * Parameterless request for "tmp/aiPre". AiPreData carries the same two counters, ai_max_num and
 * ai_yet_num, read through getters.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

public class AiPreApi implements IRequestApi {

    @Override
    public String getApi() {
        return "tmp/aiPre";
    }

    public static class AiPreData {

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
