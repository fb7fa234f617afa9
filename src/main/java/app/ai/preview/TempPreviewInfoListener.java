/*
 * Forwards the raw API payload to the stored TempPreviewActivity's onPreviewInfo. No cast is done
 * here, so the activity interprets the data.
 */
package app.ai.preview;

import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;

public final class TempPreviewInfoListener implements ApiUtil.OnApiListener {
    public final TempPreviewActivity activity;

    public TempPreviewInfoListener(TempPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.onPreviewInfo(data);
    }
}
