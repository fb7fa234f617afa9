/*
 * Casts an API response to TempEntity and passes it, with the activity captured at construction,
 * to TempPreviewActivity's static onTempLoaded handler.
 */
package app.ai.preview;

import com.renbemex.circle.http.api.home.TempApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;

public final class TempPreviewListener implements ApiUtil.OnApiListener {
    public final TempPreviewActivity activity;

    public TempPreviewListener(TempPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        TempPreviewActivity.onTempLoaded(activity, (TempApi.TempEntity) data);
    }
}
