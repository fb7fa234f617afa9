/*
 * Adapts the API callback to the subscription screen: the loaded subscription entity goes
 * unchanged to onDetailLoaded on the activity given at construction.
 */
package common.app.main.ui.activity.user;

import com.renbemex.circle.http.api.user.SubscribeDetailApi;
import com.renbemex.circle.http.api.util.ApiUtil;
import com.renbemex.circle.ui.activity.user.SubscriptionActivity;

/**
 * Hands the subscription detail to the subscription screen.
 */
public final class SubscribeDetailListener implements ApiUtil.OnApiListener<SubscribeDetailApi.SubscribeEntity> {
    public final SubscriptionActivity activity;

    public SubscribeDetailListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SubscribeDetailApi.SubscribeEntity data) {
        activity.onDetailLoaded(data);
    }
}
