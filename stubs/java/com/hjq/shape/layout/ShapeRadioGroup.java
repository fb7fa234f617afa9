/*
 * Stand-in for ShapeView's ShapeRadioGroup (com.hjq.shape, not served by any registry): a plain
 * RadioGroup that the layouts can name; the shape drawing attributes are not read.
 */
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class ShapeRadioGroup extends RadioGroup {

    public ShapeRadioGroup(Context context) {
        super(context);
    }

    public ShapeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
