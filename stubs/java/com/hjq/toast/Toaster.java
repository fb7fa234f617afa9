/*
 * Stand-in for Toaster (com.hjq.toast, not served by any registry): shows a real android Toast,
 * with the style's view, the gravity set and the interceptor asked first.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastInterceptor;
import com.hjq.toast.config.IToastStyle;

public final class Toaster {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application application;
    private static IToastStyle<?> style;
    private static IToastInterceptor interceptor;
    private static boolean debugMode;
    private static int gravity = -1;
    private static Toast lastToast;

    private Toaster() {
    }

    public static void init(Application app, IToastStyle<?> toastStyle) {
        application = app;
        style = toastStyle;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setInterceptor(IToastInterceptor toastInterceptor) {
        interceptor = toastInterceptor;
    }

    public static void setGravity(int toastGravity) {
        gravity = toastGravity;
    }

    /**
     * An id with no string resource throws here. Toaster instead catches that case and shows the
     * id's number as the text.
     */
    public static void show(int id) {
        show(application.getString(id));
    }

    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        ToastParams params = new ToastParams();
        params.text = text;
        if (interceptor != null && interceptor.intercept(params)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(params.text);
        } else {
            HANDLER.post(() -> showNow(params.text));
        }
    }

    public static void cancel() {
        if (lastToast != null) {
            lastToast.cancel();
        }
    }

    private static void showNow(CharSequence text) {
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast;
        if (style == null) {
            toast = Toast.makeText(application, text, duration);
        } else {
            toast = new Toast(application);
            View view = style.createView(application);
            TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
            message.setText(text);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setText(text);
        }
        if (gravity != -1) {
            toast.setGravity(gravity, 0, 0);
        }
        cancel();
        lastToast = toast;
        toast.show();
    }
}
