/*
 * Draws a movable, resizable selection box over its own area and reports a tap on the close icon
 * at the box's right-top corner. onSizeChanged places the box. On each press, onTouchEvent decides
 * whether a corner, the inside or nothing was grabbed, then moves or resizes mCenterRectF on each
 * move event and keeps it inside the view. mCenterRectF is the shared state that the other
 * rectangles are built from: refreshCenterRectF rebuilds the fill after each move, and
 * refreshTouchRectF rebuilds the corner hit squares on release and on resize. Callers read the
 * result through getAxis and getSelectArea.
 */
package com.renbemex.remove.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renbemex.circle.R;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 贴纸切图编辑框
 */
public final class CropBox extends View {

  /**
   * Kinds of grab stored in mCurrTouch; onTouchEvent writes and tests the literals 1 to 5 with
   * these same meanings, and -1 means nothing is grabbed.
   */
  public static final int TOUCH_LEFT_TOP = 1;
  public static final int TOUCH_LEFT_BOTTOM = 2;
  public static final int TOUCH_RIGHT_TOP = 3;
  public static final int TOUCH_RIGHT_BOTTOM = 4;
  public static final int TOUCH_INNER = 5;

  @NotNull
  public static final Companion Companion = new Companion();

  /**
   * Size in pixels that onMeasure uses for any AT_MOST dimension.
   */
  private int defWidth;
  private int defHeight;
  /**
   * Press position, read only while ACTION_DOWN classifies the press.
   */
  private float downX;
  private float downY;
  /**
   * Position of the previous touch event, so each ACTION_MOVE applies only the distance since the
   * last event, not since the press.
   */
  private float moveX;
  private float moveY;
  private final Paint mBorderPaint;
  private final Paint mCenterRectFPaint;
  private final Paint mScaleCirclePaint;
  /**
   * Fill rectangle, kept 2 px inside mCenterRectF on every side so the fill starts at the inner
   * edge of the white stroke.
   */
  private final RectF mBorderRectF;
  /**
   * The selection itself; every clamp, hit test and getter works on this rectangle.
   */
  private final RectF mCenterRectF;
  private final float mBorderLineWidth;
  /**
   * Which handle the current gesture holds, one of the TOUCH_ values or -1, chosen on ACTION_DOWN.
   */
  private int mCurrTouch;
  /**
   * Hit squares of 80 by 80 px centred on the box corners, rebuilt by refreshTouchRectF.
   */
  private RectF mLeftTopTouchRectF;
  private RectF mLeftBottomTouchRectF;
  private RectF mRightTopTouchRectF;
  private RectF mRightBottomTouchRectF;
  /**
   * Close icon drawn centred on the right-top corner, decoded once in the constructor.
   */
  private Bitmap mRemoveBitmap;
  @Nullable
  private OnCloseListener listener;

  public static final class Companion {

    private Companion() {
    }
  }

  public CropBox(@NotNull Context context) {
    this(context, null, 0);
  }

  public CropBox(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CropBox(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    defWidth = 400;
    defHeight = 400;
    mBorderPaint = new Paint();
    mCenterRectFPaint = new Paint();
    mScaleCirclePaint = new Paint();
    mBorderRectF = new RectF();
    mCenterRectF = new RectF();
    mBorderLineWidth = 4;
    mCurrTouch = -1;
    mLeftTopTouchRectF = new RectF();
    mLeftBottomTouchRectF = new RectF();
    mRightTopTouchRectF = new RectF();
    mRightBottomTouchRectF = new RectF();

    // White outline; the stroke is centred on the edges of mCenterRectF, so half of its 4 px width
    // falls inside the box.
    mCenterRectFPaint.setAntiAlias(true);
    mCenterRectFPaint.setColor(Color.WHITE);
    mCenterRectFPaint.setStrokeWidth(mBorderLineWidth);
    mCenterRectFPaint.setStyle(Paint.Style.STROKE);

    mBorderPaint.setAntiAlias(true);
    mBorderPaint.setColor(Color.parseColor("#2EFB744D"));
    mBorderPaint.setStrokeWidth(1);
    mBorderPaint.setStyle(Paint.Style.FILL);

    mScaleCirclePaint.setAntiAlias(true);
    mScaleCirclePaint.setColor(Color.parseColor("#168EFE"));
    mScaleCirclePaint.setStrokeWidth(1);
    mScaleCirclePaint.setStyle(Paint.Style.FILL);
    mRemoveBitmap = BitmapFactory.decodeResource(context.getResources(),
        R.drawable.icon_sticker_remove);
  }

  /**
   * Shrinks each side of mCenterRectF by half the line width (2 px) to give mBorderRectF;
   * ACTION_MOVE calls it after every change to mCenterRectF and before invalidating, so the fill
   * matches the outline on the next draw.
   */
  private void refreshCenterRectF() {
    float halfLineWidth = this.mBorderLineWidth / 2.0F;
    this.mBorderRectF.left = this.mCenterRectF.left + halfLineWidth;
    this.mBorderRectF.top = this.mCenterRectF.top + halfLineWidth;
    this.mBorderRectF.right = this.mCenterRectF.right - halfLineWidth;
    this.mBorderRectF.bottom = this.mCenterRectF.bottom - halfLineWidth;
  }

  /**
   * Centres a square with 40 px half-size on each corner. Near the 30 px minimum the squares
   * overlap: with top 0 and bottom 30, the left-top square spans -40..40 and the left-bottom
   * square spans -10..70, so ACTION_DOWN's test order decides which one wins.
   */
  private void refreshTouchRectF() {
    int touchHalfSize = 40;
    this.mLeftTopTouchRectF.left = this.mCenterRectF.left - (float) touchHalfSize;
    this.mLeftTopTouchRectF.top = this.mCenterRectF.top - (float) touchHalfSize;
    this.mLeftTopTouchRectF.right = this.mCenterRectF.left + (float) touchHalfSize;
    this.mLeftTopTouchRectF.bottom = this.mCenterRectF.top + (float) touchHalfSize;
    this.mLeftBottomTouchRectF.left = this.mCenterRectF.left - (float) touchHalfSize;
    this.mLeftBottomTouchRectF.top = this.mCenterRectF.bottom - (float) touchHalfSize;
    this.mLeftBottomTouchRectF.right = this.mCenterRectF.left + (float) touchHalfSize;
    this.mLeftBottomTouchRectF.bottom = this.mCenterRectF.bottom + (float) touchHalfSize;
    this.mRightTopTouchRectF.left = this.mCenterRectF.right - (float) touchHalfSize;
    this.mRightTopTouchRectF.top = this.mCenterRectF.top - (float) touchHalfSize;
    this.mRightTopTouchRectF.right = this.mCenterRectF.right + (float) touchHalfSize;
    this.mRightTopTouchRectF.bottom = this.mCenterRectF.top + (float) touchHalfSize;
    this.mRightBottomTouchRectF.left = this.mCenterRectF.right - (float) touchHalfSize;
    this.mRightBottomTouchRectF.top = this.mCenterRectF.bottom - (float) touchHalfSize;
    this.mRightBottomTouchRectF.right = this.mCenterRectF.right + (float) touchHalfSize;
    this.mRightBottomTouchRectF.bottom = this.mCenterRectF.bottom + (float) touchHalfSize;
  }

  @NotNull
  public final Pair<Float, Float> getAxis() {
    // Left-top corner of the selection, in view coordinates.
    return new Pair<>(this.mCenterRectF.left, this.mCenterRectF.top);
  }

  @Nullable
  public final OnCloseListener getListener() {
    return this.listener;
  }

  @NotNull
  public final Pair<Float, Float> getSelectArea() {
    // Width and height of the selection; for the box onSizeChanged sets in a 400 by 400 view this
    // is 174 by 74.
    return new Pair<>(this.mCenterRectF.width(), this.mCenterRectF.height());
  }

  @Override
  public void onDraw(@NotNull Canvas canvas) {
    super.onDraw(canvas);
    // Fill first, then the outline on top of it.
    canvas.drawRect(this.mBorderRectF, this.mBorderPaint);
    canvas.drawRect(this.mCenterRectF, this.mCenterRectFPaint);
    // The circle paint is set to white on each draw before the three corner dots of radius 20; the
    // right-top corner shows the icon instead of a dot.
    this.mScaleCirclePaint.setColor(Color.parseColor("#FFFFFF"));
    canvas.drawCircle(this.mCenterRectF.left, this.mCenterRectF.top, 20.0F, this.mScaleCirclePaint);
    canvas.drawCircle(this.mCenterRectF.left, this.mCenterRectF.bottom, 20.0F,
        this.mScaleCirclePaint);
    canvas.drawCircle(this.mCenterRectF.right, this.mCenterRectF.bottom, 20.0F,
        this.mScaleCirclePaint);
    this.mScaleCirclePaint.setColor(Color.parseColor("#FF6065"));
    // Subtracting half the bitmap's width and height (integer division) centres the icon on the
    // right-top corner.
    canvas.drawBitmap(this.mRemoveBitmap, this.mCenterRectF.right - this.mRemoveBitmap
        .getWidth() / 2, this.mCenterRectF.top - this.mRemoveBitmap.getHeight() / 2,
        this.mCenterRectFPaint);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    // From here on the parameters hold plain pixel sizes, not measure specs.
    widthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);
    heightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);
    // A bounded (AT_MOST) dimension takes the 400 px default instead of the parent's limit;
    // EXACTLY and UNSPECIFIED keep the given size.
    if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
      widthMeasureSpec = this.defWidth;
      heightMeasureSpec = this.defHeight;
    } else if (widthMode == MeasureSpec.AT_MOST) {
      widthMeasureSpec = this.defWidth;
    } else if (heightMode == MeasureSpec.AT_MOST) {
      heightMeasureSpec = this.defHeight;
    }

    this.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Integer division happens before the cast. For w 400 and h 400 the fill spans 30..200 by
    // 30..100, and mCenterRectF spans 28..202 by 28..102.
    float quarterWidth = (float) (w / 4);
    float eighthHeight = (float) (h / 8);
    this.mBorderRectF.left = 30.0F;
    this.mBorderRectF.top = 30.0F;
    this.mBorderRectF.right = (float) 2 * quarterWidth;
    this.mBorderRectF.bottom = (float) 2 * eighthHeight;
    // The outline sits half a line width outside the fill on each side, the same inset that
    // refreshCenterRectF keeps later.
    this.mCenterRectF.left = 30.0F - this.mBorderLineWidth / 2.0F;
    this.mCenterRectF.top = 30.0F - this.mBorderLineWidth / 2.0F;
    this.mCenterRectF.right = this.mBorderRectF.right + this.mBorderLineWidth / 2.0F;
    this.mCenterRectF.bottom = this.mBorderRectF.bottom + this.mBorderLineWidth / 2.0F;
    // Hit squares follow the new box so the first press lands on the right corners.
    this.refreshTouchRectF();
  }

  @Override
  public boolean onTouchEvent(@NotNull MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        this.downX = event.getX();
        this.downY = event.getY();
        this.moveX = event.getX();
        this.moveY = event.getY();
        // Corners are tested in the order left-top, left-bottom, right-top, right-bottom; a point
        // inside several overlapping squares takes the first match.
        if (this.mLeftTopTouchRectF.contains(this.downX, this.downY)) {
          this.mCurrTouch = 1;
        } else if (this.mLeftBottomTouchRectF.contains(this.downX, this.downY)) {
          this.mCurrTouch = 2;
        } else if (this.mRightTopTouchRectF.contains(this.downX, this.downY)) {
          this.mCurrTouch = 3;
        } else if (this.mRightBottomTouchRectF.contains(this.downX, this.downY)) {
          this.mCurrTouch = 4;
        } else {
          this.mCurrTouch = -1;
        }

        // The inside counts only when no corner square matched, so a press near a corner resizes
        // rather than moves the box.
        if (this.mCurrTouch == -1 && this.mCenterRectF.contains(this.downX, this.downY)) {
          this.mCurrTouch = 5;
        }

        boolean handled;
        // Returning true makes the move and up events of this gesture reach this view. A press
        // outside the box and its corner squares returns false, and the rest of that gesture is
        // not delivered here.
        if (this.mCurrTouch != -1) {
          handled = true;
        } else if (this.mCenterRectF.contains(this.downX, this.downY)) {
          handled = true;
        } else {
          handled = false;
        }

        return handled;
      }
      case MotionEvent.ACTION_UP:
        // released on the close button at the right-top corner
        if (this.mCurrTouch == 3 && this.mRightTopTouchRectF
            .contains(event.getX(), event.getY())) {
          OnCloseListener closeListener = this.listener;
          if (closeListener != null) {
            closeListener.onClose();
          }
        }

        // Hit squares move to the box's new corners only here, so during a drag they stay where
        // the gesture began while mCurrTouch stays fixed.
        this.refreshTouchRectF();
        break;
      case MotionEvent.ACTION_MOVE: {
        // Incremental delta since the previous event, added straight onto the grabbed edges.
        float dx = event.getX() - this.moveX;
        float dy = event.getY() - this.moveY;
        if (this.mCurrTouch != -1) {
          // the right-top corner holds the close button and does not resize the box
          switch (this.mCurrTouch) {
            case 1:
              // The 30 px size limit applies before the view edge. With left 28, right 202 and dx
              // +200, left becomes 228 and is clamped to 172.
              this.mCenterRectF.top += dy;
              this.mCenterRectF.left += dx;
              if (this.mCenterRectF.left >= this.mCenterRectF.right - (float) 30) {
                this.mCenterRectF.left = this.mCenterRectF.right - (float) 30;
              }

              if (this.mCenterRectF.top >= this.mCenterRectF.bottom - (float) 30) {
                this.mCenterRectF.top = this.mCenterRectF.bottom - (float) 30;
              }

              if (this.mCenterRectF.left <= 0.0F) {
                this.mCenterRectF.left = 0.0F;
              }

              if (this.mCenterRectF.top <= 0.0F) {
                this.mCenterRectF.top = 0.0F;
              }
              break;
            case 2:
              // Left-bottom handle: bottom follows dy and left follows dx. They are held 30 px
              // from the opposite sides, and the left and bottom edges stay within the view.
              this.mCenterRectF.bottom += dy;
              this.mCenterRectF.left += dx;
              if (this.mCenterRectF.bottom <= this.mCenterRectF.top + (float) 30) {
                this.mCenterRectF.bottom = this.mCenterRectF.top + (float) 30;
              }

              if (this.mCenterRectF.left >= this.mCenterRectF.right - (float) 30) {
                this.mCenterRectF.left = this.mCenterRectF.right - (float) 30;
              }

              if (this.mCenterRectF.left <= 0.0F) {
                this.mCenterRectF.left = 0.0F;
              }

              if (this.mCenterRectF.bottom >= (float) this.getHeight()) {
                this.mCenterRectF.bottom = (float) this.getHeight();
              }
              break;
            case 4:
              // Right-bottom handle: right and bottom grow with the drag, at least 30 px from left
              // and top and no farther than the view's width and height.
              this.mCenterRectF.bottom += dy;
              this.mCenterRectF.right += dx;
              if (this.mCenterRectF.bottom <= this.mCenterRectF.top + (float) 30) {
                this.mCenterRectF.bottom = this.mCenterRectF.top + (float) 30;
              }

              if (this.mCenterRectF.right <= this.mCenterRectF.left + (float) 30) {
                this.mCenterRectF.right = this.mCenterRectF.left + (float) 30;
              }

              if (this.mCenterRectF.right >= (float) this.getWidth()) {
                this.mCenterRectF.right = (float) this.getWidth();
              }

              if (this.mCenterRectF.bottom >= (float) this.getHeight()) {
                this.mCenterRectF.bottom = (float) this.getHeight();
              }
              break;
            case 5:
              this.mCenterRectF.left += dx;
              this.mCenterRectF.top += dy;
              this.mCenterRectF.right += dx;
              this.mCenterRectF.bottom += dy;
              // At an edge, that side is pinned and the opposite side moves back by the overshoot.
              // Left 10, right 110, dx -15 gives left 0, right 100.
              if (this.mCenterRectF.left <= 0.0F) {
                this.mCenterRectF.right -= this.mCenterRectF.left;
                this.mCenterRectF.left = 0.0F;
              }

              if (this.mCenterRectF.right >= (float) this.getWidth()) {
                this.mCenterRectF.left -= this.mCenterRectF.right - (float) this.getWidth();
                this.mCenterRectF.right = (float) this.getWidth();
              }

              if (this.mCenterRectF.top <= 0.0F) {
                this.mCenterRectF.bottom -= this.mCenterRectF.top;
                this.mCenterRectF.top = 0.0F;
              }

              if (this.mCenterRectF.bottom >= (float) this.getHeight()) {
                this.mCenterRectF.top -= this.mCenterRectF.bottom - (float) this.getHeight();
                this.mCenterRectF.bottom = (float) this.getHeight();
              }
              break;
            default:
              break;
          }

          // Runs for every grabbed handle, including the right-top one that the switch leaves
          // unchanged, so the fill tracks mCenterRectF before the redraw.
          this.refreshCenterRectF();
          this.invalidate();
        }

        // Saved for the next move's delta.
        this.moveX = event.getX();
        this.moveY = event.getY();
        break;
      }
      default:
        break;
    }

    // After ACTION_DOWN has returned, every other event ends with View's default handling of the
    // event.
    return super.onTouchEvent(event);
  }

  public final void setListener(@Nullable OnCloseListener listener) {
    this.listener = listener;
  }

  /**
   * Receives a tap that both starts and ends on the right-top hit square.
   */
  public interface OnCloseListener {

    void onClose();
  }
}
