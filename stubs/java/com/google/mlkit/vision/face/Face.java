/* Stand-in for ML Kit's Face (com.google.mlkit, Google's repository only): a detected face. */
package com.google.mlkit.vision.face;

public class Face {

    Face() {
    }
}
