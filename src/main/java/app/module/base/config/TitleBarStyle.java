/*
 * Supplies the title bar's background for ITitleBarStyle; each call builds a fresh white
 * ColorDrawable, so no two bars share one drawable instance.
 */
package app.module.base.config;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.ITitleBarStyle;

/**
 * The app's default title bar look.
 */
public final class TitleBarStyle implements ITitleBarStyle {

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(Color.WHITE);
    }
}
