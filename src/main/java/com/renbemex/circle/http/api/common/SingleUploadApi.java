/*
 * Upload request to "uploads/img" carrying one File, set through a chainable setter.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public class SingleUploadApi implements IRequestApi {

    private File file;

    @Override
    public String getApi() {
        return "uploads/img";
    }

    public SingleUploadApi setFile(File file) {
        this.file = file;
        return this;
    }

    /**
     * Its four fields have no getters, so once Gson fills them, nothing outside this class can
     * read them.
     */
    public static class UploadResult {

        private String domain;
        private String file_name;
        private String file_path;
        private String url;

    }
}
