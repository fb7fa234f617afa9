/*
 * Forwards each successful API result, untouched, to the UserFragment's onAvatarAdded, together
 * with the key fixed at construction.
 */
package app.home.presenter;

import com.renbemex.circle.http.api.util.ApiUtil;

public final class KeyedApiListener implements ApiUtil.OnApiListener {
    public final UserFragment presenter;
    public final String key;

    public KeyedApiListener(UserFragment presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public final void onSuccess(Object result) {
        presenter.onAvatarAdded(key, result);
    }
}
