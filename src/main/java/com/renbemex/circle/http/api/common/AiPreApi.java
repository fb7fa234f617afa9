package com.renbemex.circle.http.api.common;

import e.p.d.i.c_2;

public class AiPreApi implements c_2 {

    @Override
    public String a() {
        return "tmp/aiPre";
    }

    /**
     * Same field names as AiCountData; both ints stay 0 unless filled.
     */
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
