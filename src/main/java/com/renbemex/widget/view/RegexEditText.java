/*
 * An AppCompatEditText subclass whose three constructors only forward to the superclass, so input
 * is handled exactly as the superclass handles it.
 */
package com.renbemex.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit box for phone numbers, codes and dialog input.
 */
public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context) {
        super(context);
    }

    public RegexEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RegexEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
