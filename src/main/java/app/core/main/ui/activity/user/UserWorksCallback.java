package app.core.main.ui.activity.user;

import com.renbemex.circle.http.api.user.UserWorksApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.user.VipActivity;

/**
 * Hands the user's works to the VIP screen together with the package image it was asked for.
 */
public final class UserWorksCallback implements ApiUtil.OnApiListener<UserWorksApi.UserWorkEntity> {
    public final VipActivity activity;
    public final String img;

    public UserWorksCallback(VipActivity activity, String img) {
        this.activity = activity;
        this.img = img;
    }

    @Override
    public void onSuccess(UserWorksApi.UserWorkEntity data) {
        activity.onUserWorks(img, data);
    }
}
