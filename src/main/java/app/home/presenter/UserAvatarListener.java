/*
 * Casts each successful API result to a UserAvatarEntity and hands it to the UserFragment's
 * onAvatarEntityLoaded; the cast assumes the API returns that entity type.
 */
package app.home.presenter;

import com.renbemex.circle.http.api.user.UserAvatarApi;
import com.renbemex.circle.http.api.util.ApiUtil;

public final class UserAvatarListener implements ApiUtil.OnApiListener {
    public final UserFragment presenter;

    public UserAvatarListener(UserFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object entity) {
        UserAvatarApi.UserAvatarEntity avatarEntity = (UserAvatarApi.UserAvatarEntity) entity;
        presenter.onAvatarEntityLoaded(avatarEntity);
    }
}
