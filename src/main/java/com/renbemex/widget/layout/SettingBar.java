package com.renbemex.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A settings row: what the row is, and its value, side by side.
 */
public class SettingBar extends LinearLayout {

    public SettingBar(Context context) {
        super(context);
    }

    public SettingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
