package common.ui;

import com.hjq.toast.Toaster;

/**
 * Shows a short message as a toast.
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    public static void show(CharSequence text) {
        Toaster.show(text);
    }
}
