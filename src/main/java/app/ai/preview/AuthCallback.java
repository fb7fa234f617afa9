/*
 * Carries an activity and a file path into an API callback, so that when upload credentials arrive
 * the page uploads that same path with them.
 */
package app.ai.preview;

import com.renbemex.circle.http.api.common.AuthEntity;
import com.renbemex.circle.http.api.util.ApiUtil;

public final class AuthCallback implements ApiUtil.OnApiListener {
    public final BaseAiActivity page;
    public final String path;

    public AuthCallback(BaseAiActivity page, String path) {
        this.page = page;
        this.path = path;
    }

    @Override
    public final void onSuccess(Object data) {
        page.onAuthReady(path, (AuthEntity) data);
    }
}
