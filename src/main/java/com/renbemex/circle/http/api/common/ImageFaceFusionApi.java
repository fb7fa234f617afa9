/*
 * Request for "tmp/imageFaceFusion" carrying a face image string, an is_verify int and a tmp_id,
 * all set through chainable setters.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

// 照片换人
public class ImageFaceFusionApi implements IRequestApi {

    private String face_img;
    private int is_verify;
    private int tmp_id;

    @Override
    public String getApi() {
        return "tmp/imageFaceFusion";
    }

    public ImageFaceFusionApi setFaceImg(String face_img) {
        this.face_img = face_img;
        return this;
    }

    public ImageFaceFusionApi setIsVerify(int is_verify) {
        this.is_verify = is_verify;
        return this;
    }

    public ImageFaceFusionApi setTmpId(int tmp_id) {
        this.tmp_id = tmp_id;
        return this;
    }


    /**
     * Response data: the file string and the works_id of the created work, filled by Gson by field
     * name.
     */
    public static class ImageFaceFusionResult {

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
