package app.core.main.ui.activity.user;

import com.renbemex.circle.ui.activity.user.VipActivity;

/**
 * The VIP screen's order callback, given to the payment manager with withCallback.
 */
public final class PayCallback {
    public final VipActivity activity;

    public PayCallback(VipActivity activity) {
        this.activity = activity;
    }

    /**
     * The order could not be created: the VIP screen stops waiting.
     */
    public void onOrderFailed() {
        activity.hideLoading();
    }
}
