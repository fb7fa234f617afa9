/*
 * Binds a TempPreviewActivity and a file path to an API callback, so that when upload credentials
 * arrive the activity receives them together with the path they were requested for.
 */
package app.ai.preview;

import com.renbemex.circle.http.api.common.AuthEntity;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;

public final class TempAuthListener implements ApiUtil.OnApiListener {
    public final TempPreviewActivity activity;
    public final String path;

    public TempAuthListener(TempPreviewActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.onAuthResult(path, (AuthEntity) data);
    }
}
