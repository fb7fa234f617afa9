/*
 * Holds a TempPreviewActivity and a path, so an uncast API response reaches onPreviewData together
 * with the path the request concerned.
 */
package app.ai.preview;

import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;

public final class TempPreviewDataListener implements ApiUtil.OnApiListener {
    public final String path;
    public final TempPreviewActivity activity;

    public TempPreviewDataListener(TempPreviewActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.onPreviewData(path, data);
    }
}
