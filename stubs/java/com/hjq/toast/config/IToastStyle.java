/*
 * Stand-in for Toaster's IToastStyle (com.hjq.toast.config): builds the toast's view.
 */
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

public interface IToastStyle<V extends View> {

    V createView(Context context);
}
