/*
 * Stand-in for Toaster's IToastInterceptor (com.hjq.toast.config): true stops the toast.
 */
package com.hjq.toast.config;

import com.hjq.toast.ToastParams;

public interface IToastInterceptor {

    boolean intercept(ToastParams params);
}
