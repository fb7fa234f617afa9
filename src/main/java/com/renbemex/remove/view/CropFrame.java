package com.renbemex.remove.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The size-crop frame over the video: the area outside it is dimmed. Dragging inside moves it,
 * dragging a corner resizes it (keeping the width:height ratio when one is set).
 */
public class CropFrame extends View {
    private static final float MIN_SIZE = 60f;
    private final RectF frame = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Width over height; 0 for a free frame. */
    private float ratio;
    /** The corner being dragged (0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom), 4 moving, -1 none. */
    private int touch = -1;
    private float lastX, lastY;

    public CropFrame(Context context) {
        this(context, null);
    }

    public CropFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Sets the ratio (0 for free) and resets the frame to the largest one that fits, centred. */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        float w = getWidth(), h = getHeight();
        if (ratio > 0) {
            w = Math.min(w, h * ratio);
            h = w / ratio;
        }
        frame.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        invalidate();
    }

    /** The frame in this view's pixels. */
    public RectF getFrame() {
        return new RectF(frame);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setRatio(ratio);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY(), reach = 24 * getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touch = -1;
                for (int corner = 0; corner < 4; corner++) {
                    if (Math.abs(x - cornerX(corner)) < reach && Math.abs(y - cornerY(corner)) < reach) touch = corner;
                }
                if (touch < 0 && frame.contains(x, y)) touch = 4;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touch == 4) {
                    frame.offset(Math.max(-frame.left, Math.min(getWidth() - frame.right, x - lastX)),
                            Math.max(-frame.top, Math.min(getHeight() - frame.bottom, y - lastY)));
                } else if (touch >= 0) {
                    resize(touch, Math.max(0, Math.min(getWidth(), x)), Math.max(0, Math.min(getHeight(), y)));
                }
                invalidate();
                break;
            default:
                touch = -1;
                break;
        }
        lastX = x;
        lastY = y;
        return touch >= 0;
    }

    private float cornerX(int corner) {
        return corner % 2 == 0 ? frame.left : frame.right;
    }

    private float cornerY(int corner) {
        return corner < 2 ? frame.top : frame.bottom;
    }

    /** Moves the corner to (x, y) with the opposite corner fixed. */
    private void resize(int corner, float x, float y) {
        float fixedX = cornerX(3 - corner), fixedY = cornerY(3 - corner);
        float w = Math.max(MIN_SIZE, Math.abs(x - fixedX)), h = Math.max(MIN_SIZE, Math.abs(y - fixedY));
        if (ratio > 0) {
            h = w / ratio;
            float maxH = corner < 2 ? fixedY : getHeight() - fixedY;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        float left = corner % 2 == 0 ? fixedX - w : fixedX, top = corner < 2 ? fixedY - h : fixedY;
        frame.set(left, top, left + w, top + h);
    }
}
