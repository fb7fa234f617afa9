/*
 * Forwards the AI count result from an API call to BaseAiActivity's static handler, after casting
 * the untyped payload to AiCountData.
 */
package app.ai.preview;

import com.renbemex.circle.http.api.common.AiCountApi;
import com.renbemex.circle.http.api.util.ApiUtil;

public final class AiCountListener implements ApiUtil.OnApiListener {
    public static final AiCountListener INSTANCE = new AiCountListener();

    @Override
    public final void onSuccess(Object data) {
        BaseAiActivity.onAiCountLoaded((AiCountApi.AiCountData) data);
    }
}
