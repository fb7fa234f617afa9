/*
 * Stand-in for TitleBar (com.hjq.bar, not served by any registry): a bar with a left (back) view,
 * a title and a right view, as the app's screens use it.
 */
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private static ITitleBarStyle defaultStyle;

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (defaultStyle != null) {
            setBackground(defaultStyle.getTitleBarBackground(context));
        }
        leftView = addPart(context, Gravity.START | Gravity.CENTER_VERTICAL, "返回");
        titleView = addPart(context, Gravity.CENTER, "");
        rightView = addPart(context, Gravity.END | Gravity.CENTER_VERTICAL, "");
    }

    public static void setDefaultStyle(ITitleBarStyle style) {
        defaultStyle = style;
    }

    private TextView addPart(Context context, int gravity, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }
}
