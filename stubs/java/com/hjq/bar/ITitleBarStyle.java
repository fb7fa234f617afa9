/*
 * Stand-in for TitleBar's ITitleBarStyle (com.hjq.bar): the default look of every title bar.
 */
package com.hjq.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {

    Drawable getTitleBarBackground(Context context);
}
