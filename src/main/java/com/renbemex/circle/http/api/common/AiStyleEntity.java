/*
 * Holds the works_id of a started style job, read through getWorksId.
 */
package com.renbemex.circle.http.api.common;

/**
 * tmp/generateHumanAnimeStyle result.
 */
public class AiStyleEntity {

    public static class AiMakeResult {

        private int works_id;

        public int getWorksId() {
            return works_id;
        }
    }
}
