package app.data;

import android.content.Context;

import com.renbemex.circle.ui.activity.WebActivity;

/**
 * Opens customer service, a page on the app's web site.
 */
public final class ServiceLauncher {
    private static final ServiceLauncher INSTANCE = new ServiceLauncher();

    private ServiceLauncher() {
    }

    public static ServiceLauncher getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        WebActivity.start(context, "客服", "http://app.example/web/service.html");
    }
}
