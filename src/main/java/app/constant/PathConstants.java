package app.constant;

import com.renbemex.circle.app.AppApplication;

import java.io.File;

public final class PathConstants {
    /**
     * Works made on the device (filtered images and videos); the works list shows them too.
     */
    public static final String LOCAL_WORKS_PATH = AppApplication.getInstance().getExternalFilesDir("") + File.separator + "LocalWorks";

    private PathConstants() {
    }
}
