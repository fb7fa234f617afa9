package ad.provider;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Loads one native express (feed) ad at the screen width and shows it in the given container.
 */
public class FeedAdDelegate {

    public void attachViews(Activity activity, ViewGroup container) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        NativeExpressAdManager.getInstance().loadExpressAd(width, ad -> {
            if (ad != null) {
                NativeExpressAdManager.getInstance().showExpressAd(activity, ad, container);
            }
        });
    }
}
