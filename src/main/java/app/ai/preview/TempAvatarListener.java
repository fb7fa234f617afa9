/*
 * Delivers a user avatar response to the TempPreviewActivity it was built with, casting the
 * untyped API payload to UserAvatarEntity before calling onAvatarsLoaded.
 */
package app.ai.preview;

import com.renbemex.circle.http.api.user.UserAvatarApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.home.TempPreviewActivity;

public final class TempAvatarListener implements ApiUtil.OnApiListener {
    public final TempPreviewActivity activity;

    public TempAvatarListener(TempPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        activity.onAvatarsLoaded((UserAvatarApi.UserAvatarEntity) data);
    }
}
