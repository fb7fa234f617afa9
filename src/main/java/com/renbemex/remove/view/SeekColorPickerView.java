package com.renbemex.remove.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

/**
 * A colour slider: a bar running white, the hues and black; dragging the thumb along it reports
 * the colour under the thumb.
 */
public class SeekColorPickerView extends View {

    public interface OnColorChangeListener {
        void onColorChanged(int color);
    }

    private static final int[] COLORS = {Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.BLACK};
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fraction;
    private OnColorChangeListener colorChangeListener;

    public SeekColorPickerView(Context context) {
        this(context, null);
    }

    public SeekColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setColorChangeListener(OnColorChangeListener colorChangeListener) {
        this.colorChangeListener = colorChangeListener;
    }

    /** The colour at the given fraction of the bar, between the two stops around it. */
    private static int colorAt(float fraction) {
        float position = fraction * (COLORS.length - 1);
        int index = Math.min((int) position, COLORS.length - 2);
        return ColorUtils.blendARGB(COLORS[index], COLORS[index + 1], position - index);
    }

    private float radius() {
        return getHeight() / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barPaint.setShader(new LinearGradient(radius(), 0, w - radius(), 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = radius(), cy = getHeight() / 2f;
        barPaint.setStrokeWidth(r);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(r, cy, getWidth() - r, cy, barPaint);
        canvas.drawCircle(r + fraction * (getWidth() - 2 * r), cy, r * 0.8f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius(), length = getWidth() - 2 * r;
        fraction = length > 0 ? Math.max(0f, Math.min(1f, (event.getX() - r) / length)) : 0f;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
        if (colorChangeListener != null) {
            colorChangeListener.onColorChanged(colorAt(fraction));
        }
        return true;
    }
}
