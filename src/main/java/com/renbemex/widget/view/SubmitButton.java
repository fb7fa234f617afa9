/*
 * An AppCompatButton subclass whose three constructors only pass their arguments to the
 * superclass, leaving look and clicks to it.
 */
package com.renbemex.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * The button that submits a form (login, register).
 */
public class SubmitButton extends AppCompatButton {

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
