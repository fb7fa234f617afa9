/*
 * Turns touches into a start and end fraction and draws them over a strip of frame thumbnails.
 * onDraw spreads the bitmaps from setBitmap across the track between the handle margins, dims what
 * lies outside the range and outlines what lies inside. onTouchEvent moves the handle nearest the
 * touch and calls the listener when the gesture ends.
 */
package com.renbemex.remove.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim bar: the video's frames side by side under a frame with two handles. Dragging a
 * handle moves the start or the end; on release the range is reported as fractions 0..1.
 */
public class VideoRangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(float start, float end);
    }

    /** The handles stay at least this fraction of the video apart. */
    private static final float MIN_RANGE = 0.05f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * start and end always stay within 0..1, with end at least MIN_RANGE above start; onTouchEvent
     * keeps this rule.
     */
    private float start = 0f;
    private float end = 1f;
    /** 0: nothing, 1: start handle, 2: end handle. */
    private int dragging;
    private OnRangeChangedListener rangeChangedListener;

    public VideoRangeSeekBar(Context context) {
        this(context, null);
    }

    public VideoRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        invalidate();
    }

    public void setRangeChangedListener(OnRangeChangedListener rangeChangedListener) {
        this.rangeChangedListener = rangeChangedListener;
    }

    private float handleWidth() {
        return 12 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float fraction) {
        // Maps a fraction onto the track, which sits between two handle-wide margins. At density 2
        // (24px handles) in a 1000px view, 0.5 gives 24 + 0.5 * 952 = 500.
        return handleWidth() + fraction * (getWidth() - 2 * handleWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = handleWidth(), width = getWidth() - 2 * left;
        for (int i = 0; i < bitmaps.size(); i++) {
            if (bitmaps.get(i) == null) continue;
            // Slot i is the i-th equal share of the track, so each frame is stretched to fill its
            // slot whatever its own size.
            rect.set(left + width * i / bitmaps.size(), 0, left + width * (i + 1) / bitmaps.size(), getHeight());
            canvas.drawBitmap(bitmaps.get(i), null, rect, null);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(left, 0, xOf(start), getHeight(), paint);
        canvas.drawRect(xOf(end), 0, getWidth() - left, getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(xOf(start) - left, 0, xOf(start), getHeight(), paint);
        canvas.drawRect(xOf(end), 0, xOf(end) + left, getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(left / 3);
        canvas.drawRect(xOf(start), 0, xOf(end), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = getWidth() - 2 * handleWidth();
        // Clamped to 0..1, so a touch on a margin or past the view still maps to an end. A view
        // too narrow for both handles gives 0.
        float fraction = width > 0 ? Math.max(0f, Math.min(1f, (event.getX() - handleWidth()) / width)) : 0f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer handle wins and a tie goes to start, so with the range at 0..1 a
                // touch at 0.5 grabs start.
                dragging = Math.abs(fraction - start) <= Math.abs(fraction - end) ? 1 : 2;
                // Stops the parent from taking over the gesture while a handle is being dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Clamped against the other handle: with end at 0.6, a finger at 0.7 leaves start
                // at 0.55.
                if (dragging == 1) start = Math.min(fraction, end - MIN_RANGE);
                else if (dragging == 2) end = Math.max(fraction, start + MIN_RANGE);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                // Reported only here, so listeners get one update per gesture, even for a tap that
                // moved nothing.
                if (rangeChangedListener != null) rangeChangedListener.onRangeChanged(start, end);
                break;
            default:
                break;
        }
        return true;
    }
}
