/*
 * Stand-in for StickerView (com.xiaopo.flying.sticker, not served by any registry): draws its
 * stickers over its children; the current one can be dragged, and its corner icons act on it.
 * A locked view draws no border or icons and takes no touches.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private boolean locked;
    private boolean dragging;
    private float downX, downY, downDistance, downRotation;

    public StickerView(Context context) {
        this(context, null);
    }

    /**
     * Starts with no icons until setIcons is called, whereas the library's view builds default
     * delete, zoom and flip icons in its constructor.
     */
    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public StickerView addSticker(Sticker sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(() -> addSticker(sticker));
            return this;
        }
        // Centred and scaled to half the view's smaller side, as placed on its first show.
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight());
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2f, (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
        return this;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public boolean isLocked() {
        return locked;
    }

    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    public boolean removeCurrentSticker() {
        boolean removed = handlingSticker != null && stickers.remove(handlingSticker);
        handlingSticker = null;
        invalidate();
        return removed;
    }

    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handlingSticker == null) return;
        PointF center = handlingSticker.getMappedCenterPoint();
        float distance = (float) Math.hypot(event.getX() - center.x, event.getY() - center.y);
        float rotation = (float) Math.toDegrees(Math.atan2(event.getY() - center.y, event.getX() - center.x));
        Matrix matrix = handlingSticker.getMatrix();
        matrix.set(downMatrix);
        if (downDistance > 0) matrix.postScale(distance / downDistance, distance / downDistance, center.x, center.y);
        matrix.postRotate(rotation - downRotation, center.x, center.y);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        if (handlingSticker == null || locked) return;
        float[] p = handlingSticker.getMappedBoundPoints();
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            int corner = icon.getPosition();
            icon.setCenter(p[corner * 2], p[corner * 2 + 1]);
            icon.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !locked && ev.getAction() == MotionEvent.ACTION_DOWN && (findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                currentIcon = findIcon(downX, downY);
                if (currentIcon == null) {
                    handlingSticker = findSticker(downX, downY);
                    dragging = handlingSticker != null;
                }
                if (handlingSticker != null) {
                    downMatrix.set(handlingSticker.getMatrix());
                    PointF center = handlingSticker.getMappedCenterPoint();
                    downDistance = (float) Math.hypot(downX - center.x, downY - center.y);
                    downRotation = (float) Math.toDegrees(Math.atan2(downY - center.y, downX - center.x));
                }
                if (currentIcon != null) currentIcon.onActionDown(this, event);
                invalidate();
                return currentIcon != null || handlingSticker != null;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.onActionMove(this, event);
                } else if (dragging && handlingSticker != null) {
                    handlingSticker.getMatrix().set(downMatrix);
                    handlingSticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentIcon != null) currentIcon.onActionUp(this, event);
                currentIcon = null;
                dragging = false;
                return true;
            // Second-finger events land here and do nothing, so there is no pinch zoom or
            // rotation, unlike the library's view, which scales and rotates the current sticker
            // with two fingers.
            default:
                return true;
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) return null;
        for (BitmapStickerIcon icon : icons) {
            if (icon.hit(x, y)) return icon;
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }
}
