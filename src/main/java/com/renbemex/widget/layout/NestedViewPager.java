package com.renbemex.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager that sits under a collapsing header (Play tab, search results).
 */
public class NestedViewPager extends ViewPager {

    public NestedViewPager(Context context) {
        super(context);
    }

    public NestedViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
