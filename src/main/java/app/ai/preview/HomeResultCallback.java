/*
 * Adapts an activity result to HomeActivity: it ignores the returned data and shows the slot
 * screen ad whenever any result comes back.
 */
package app.ai.preview;

import androidx.activity.result.ActivityResultCallback;

import com.renbemex.circle.ui.activity.home.HomeActivity;

public final class HomeResultCallback implements ActivityResultCallback {
    public final HomeActivity activity;

    public HomeResultCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object data) {
        activity.showSlotScreenAd();
    }
}
