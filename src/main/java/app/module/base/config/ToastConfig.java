package app.module.base.config;

import com.hjq.toast.ToastParams;
import com.hjq.toast.config.IToastInterceptor;

import timber.log.Timber;

/**
 * Logs every toast's text; no toast is stopped.
 */
public final class ToastConfig implements IToastInterceptor {

    @Override
    public boolean intercept(ToastParams params) {
        Timber.tag("Toaster").i("%s", params.text);
        return false;
    }
}
