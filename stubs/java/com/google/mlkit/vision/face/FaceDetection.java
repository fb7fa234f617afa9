/*
 * Stand-in for ML Kit face detection (com.google.mlkit, Google's repository only; its model can't
 * run here): it reports one face for any non-empty bitmap and none otherwise.
 */
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FaceDetection {

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return image -> {
            Bitmap bitmap = image.getBitmapInternal();
            List<Face> faces = new ArrayList<>();
            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) faces.add(new Face());
            return Tasks.forResult(faces);
        };
    }
}
