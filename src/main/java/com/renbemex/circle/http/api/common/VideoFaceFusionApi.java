/*
 * Describes the request at path tmp/videoFaceFusion. The request is built by chaining setters for
 * a template id, a face image string and a verify int. ImageFaceFusionResult holds a single works
 * id.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

public class VideoFaceFusionApi implements IRequestApi {
    @Override
    public String getApi() {
        return "tmp/videoFaceFusion";
    }


    private int tmp_id;
    private String face_img;
    private int is_verify;

    public VideoFaceFusionApi setTmpId(int tmp_id) {
        this.tmp_id = tmp_id;
        return this;
    }

    public VideoFaceFusionApi setFaceImg(String face_img) {
        this.face_img = face_img;
        return this;
    }

    public VideoFaceFusionApi setIsVerify(int is_verify) {
        this.is_verify = is_verify;
        return this;
    }

    public static class ImageFaceFusionResult {
        private int works_id;

        public int getWorksId() {
            return works_id;
        }
    }

}
