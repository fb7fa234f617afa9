/*
 * Receives a picked media path and passes it to TempPreviewActivity's static onMediaPicked, along
 * with the activity held by the wrapped PathHandler.
 */
package app.ai.preview;

import com.renbemex.circle.ui.activity.home.TempPreviewActivity;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity.PathHandler;

import app.media.MediaPicker;

public final class TempStringListener implements MediaPicker.PathCallback {
    public final PathHandler outer;

    public TempStringListener(PathHandler outer) {
        this.outer = outer;
    }

    @Override
    public final void onResult(String path) {
        TempPreviewActivity.onMediaPicked(outer.activity, path);
    }
}
