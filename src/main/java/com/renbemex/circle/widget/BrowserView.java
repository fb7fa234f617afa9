/*
 * A WebView subclass with no added behavior; its three constructors pass straight to WebView, so
 * it can be built in code or inflated from layout XML with attributes and a default style.
 */
package com.renbemex.circle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.Nullable;

/**
 * The web page view of the browser screen.
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        super(context);
    }

    public BrowserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BrowserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
