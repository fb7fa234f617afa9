/*
 * Casts each successful API result to an AuthEntity and passes it, with the string given at
 * construction, to the UserFragment's postUploadAvatar.
 */
package app.home.presenter;

import com.renbemex.circle.http.api.common.AuthEntity;
import com.renbemex.circle.http.api.util.ApiUtil;

public final class AuthListener implements ApiUtil.OnApiListener {
    public final UserFragment presenter;
    public final String str;

    public AuthListener(UserFragment presenter, String str) {
        this.presenter = presenter;
        this.str = str;
    }

    @Override
    public final void onSuccess(Object entity) {
        AuthEntity authEntity = (AuthEntity) entity;
        presenter.postUploadAvatar(str, authEntity);
    }
}
