/*
 * Stand-in for TitleBar (com.hjq.bar, not served by any registry): a bar with a left (back) view,
 * a title and a right view, as the app's screens use it; a layout gives the title, the right
 * view's word and its icon with the library's attributes title, rightTitle and rightIcon.
 */
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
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
        // The left view holds a fixed caption here, where the library's default style shows a back
        // icon.
        leftView = addPart(context, Gravity.START | Gravity.CENTER_VERTICAL, "返回");
        titleView = addPart(context, Gravity.CENTER, "");
        rightView = addPart(context, Gravity.END | Gravity.CENTER_VERTICAL, "");
        // Attributes are matched by bare name from any namespace, and only these three are read.
        // The library also reads others, such as leftTitle and leftIcon.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int res = attrs.getAttributeResourceValue(i, 0);
            if ("rightIcon".equals(name)) {
                rightView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(res), null, null, null);
            } else if ("title".equals(name) || "rightTitle".equals(name)) {
                (name.equals("title") ? titleView : rightView).setText(res != 0 ? context.getText(res) : attrs.getAttributeValue(i));
            }
        }
    }

    /**
     * The style here can only supply the background, while the library's ITitleBarStyle also
     * supplies the look of the left, title and right views.
     */
    public static void setDefaultStyle(ITitleBarStyle style) {
        defaultStyle = style;
    }

    private TextView addPart(Context context, int gravity, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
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
