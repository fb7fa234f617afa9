/*
 * Hands an API response unchanged and uncast to the stored TempPreviewActivity's onDataLoaded,
 * leaving the activity to decide how to read the payload.
 */
package app.ai.preview;

import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;

public final class TempDataListener implements ApiUtil.OnApiListener {
    public final TempPreviewActivity activity;

    public TempDataListener(TempPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.onDataLoaded(data);
    }
}
