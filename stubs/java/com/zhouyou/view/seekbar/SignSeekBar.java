/*
 * Stand-in for EasySignSeekBar's SignSeekBar (com.zhouyou.view.seekbar, not served by any
 * registry): a horizontal track from min to max (0 to 100, the library's defaults; the layout may
 * set ssb_max and ssb_progress) with a thumb that follows touches and reports the progress to its
 * listener.
 */
package com.zhouyou.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SignSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * min stays 0 and only ssb_max and ssb_progress are read from the layout, so the library's
     * other ssb_ attributes, such as its colours, have no effect in this stub.
     */
    private final float min = 0f;
    private float max = 100f;
    private float progress = min;
    private OnProgressChangedListener listener;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("ssb_max".equals(attrs.getAttributeName(i))) max = attrs.getAttributeFloatValue(i, max);
            else if ("ssb_progress".equals(attrs.getAttributeName(i))) progress = attrs.getAttributeFloatValue(i, progress);
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    private float thumbRadius() {
        return getHeight() / 4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Only a grey track, a white filled part and a white thumb are drawn here; the library also
     * draws its sign showing the value above the thumb.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbRadius(), left = getPaddingLeft() + r, right = getWidth() - getPaddingRight() - r, cy = getHeight() / 2f;
        float x = left + (right - left) * (progress - min) / (max - min);
        paint.setStrokeWidth(r / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(left, cy, x, cy, paint);
        canvas.drawCircle(x, cy, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float r = thumbRadius(), left = getPaddingLeft() + r, right = getWidth() - getPaddingRight() - r;
        float fraction = right > left ? Math.max(0f, Math.min(1f, (event.getX() - left) / (right - left))) : 0f;
        progress = min + fraction * (max - min);
        invalidate();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                if (listener != null) listener.onProgressChanged(this, getProgress(), progress, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onProgressChanged(this, getProgress(), progress, true);
                    listener.getProgressOnActionUp(this, getProgress(), progress);
                    listener.getProgressOnFinally(this, getProgress(), progress, true);
                }
                return true;
            default:
                return true;
        }
    }
}
