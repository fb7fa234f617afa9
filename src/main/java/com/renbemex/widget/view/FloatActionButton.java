/*
 * A FloatingActionButton subclass whose three constructors only forward to the superclass, so it
 * draws and responds exactly as the Material button does.
 */
package com.renbemex.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The floating action button of the image and video pickers.
 */
public class FloatActionButton extends FloatingActionButton {

    public FloatActionButton(Context context) {
        super(context);
    }

    public FloatActionButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatActionButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
