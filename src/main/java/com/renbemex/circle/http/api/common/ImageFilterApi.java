/*
 * Request sent to "tmp/worksCreate" with a file string and a tmp_id. ImageFilterData receives the
 * resulting file and works_id.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

public class ImageFilterApi implements IRequestApi {

    private String file;
    private int tmp_id;

    @Override
    public String getApi() {
        return "tmp/worksCreate";
    }

    public ImageFilterApi setFile(String file) {
        this.file = file;
        return this;
    }

    public ImageFilterApi setTmpId(int tmp_id) {
        this.tmp_id = tmp_id;
        return this;
    }


    public static class ImageFilterData {

        private String file;
        private int works_id;

        public String getFile() {
            return file;
        }

        public int getWorksId() {
            return works_id;
        }
    }

}
