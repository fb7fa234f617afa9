/*
 * Passes the AI count payload from an API call to TempPreviewActivity's static handler after
 * casting it to AiCountData. The listener keeps no state.
 */
package app.ai.preview;

import com.renbemex.circle.http.api.common.AiCountApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;

public final class TempAiCountListener implements ApiUtil.OnApiListener {
    public static final TempAiCountListener INSTANCE = new TempAiCountListener();

    @Override
    public final void onSuccess(Object data) {
        TempPreviewActivity.onAiCount((AiCountApi.AiCountData) data);
    }
}
