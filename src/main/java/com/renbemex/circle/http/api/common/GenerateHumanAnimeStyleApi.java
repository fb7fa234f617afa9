/*
 * Request for "tmp/generateHumanAnimeStyle" carrying a face image string and a template id, both
 * set through setters that return this.
 */
package com.renbemex.circle.http.api.common;

import com.hjq.http.config.IRequestApi;

public class GenerateHumanAnimeStyleApi implements IRequestApi {

    private String face_img;
    private int tmp_id;

    @Override
    public String getApi() {
        return "tmp/generateHumanAnimeStyle";
    }

    public GenerateHumanAnimeStyleApi setFaceImg(String face_img) {
        this.face_img = face_img;
        return this;
    }

    public GenerateHumanAnimeStyleApi setTmpId(int tmp_id) {
        this.tmp_id = tmp_id;
        return this;
    }


}
