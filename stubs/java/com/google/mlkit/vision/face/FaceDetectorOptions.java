/* Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit, Google's repository only): the defaults. */
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {

    public static class Builder {
        public FaceDetectorOptions build() {
            return new FaceDetectorOptions();
        }
    }
}
