/*
 * Adapts the API callback to the subscription screen: a successful cancel request passes its
 * response data straight to the activity's onCancelSucceeded.
 */
package common.app.main.ui.activity.user;

import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.user.SubscriptionActivity;

/**
 * Tells the subscription screen that the subscription was closed.
 */
public final class SubscribeCancelListener implements ApiUtil.OnApiListener<Object> {
    public final SubscriptionActivity activity;

    public SubscribeCancelListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.onCancelSucceeded(data);
    }
}
