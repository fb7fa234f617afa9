/*
 * A horizontal strip of frame bitmaps scrolls past a narrow marker drawn just right of the view's
 * centre, working as a scrubber. Dragging shifts the strip's left offset, clamped between the
 * marker and the marker minus the strip's total width, and reports a percentage to the listener.
 * The listener's returned int becomes the duration of a linear auto-scroll that starts when the
 * finger lifts. autoMove, pauseAnim, resumeAnim and resetOffset drive the same offset from
 * outside, and setBitmap reruns the sizing step once the view has a size.
 */
package com.renbemex.remove.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ImageUtils
import com.hjq.http.EasyLog
import kotlin.math.abs

class VideoProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var bitmapsTotalWidth = 0f
    private var downX = 0f
    private var moveX = 0f
    private var defW = 300f
    private var defH = 100f
    private var anchorRectF = RectF(0f, 8f, defW, defH - 8)
    private var rectBorder = RectF()
    private var bitmaps: List<Bitmap> = ArrayList()
    private var anchorRectFPaint = Paint()
    private var defPaint = Paint()
    private var bitmapsLeft = 0f
    private var progress = 0f
    private var anim: ValueAnimator? = null
    /**
     * Holds the listener's answer from the last drag step; it becomes null with no listener, and
     * then lifting the finger starts no scroll.
     */
    private var surplusDuration: Int? = 1000

    var progressListener: ProgressListener? = null

    init {
        anchorRectFPaint.style = Paint.Style.STROKE
        anchorRectFPaint.strokeWidth = 1f
        anchorRectFPaint.isAntiAlias = true
        anchorRectFPaint.color = Color.parseColor("#090722")
        defPaint.style = Paint.Style.FILL
        defPaint.strokeWidth = 1f
        defPaint.isAntiAlias = true
        defPaint.color = Color.parseColor("#FFFFFF")
    }

    fun autoMove(duration: Long) {
        // Runs to the end clamp, where the strip's right edge meets the marker's right edge; with
        // the marker right at 160 and a total width of 600, the target is -440.
        anim = ValueAnimator.ofFloat(bitmapsLeft, rectBorder.right - bitmapsTotalWidth - 0).apply {
            this.duration = duration
            this.addUpdateListener {
                bitmapsLeft += it.animatedValue as Float - bitmapsLeft
                postInvalidate()
            }
            this.interpolator = LinearInterpolator()
            start()
        }
    }

    fun pauseAnim() {
        anim?.takeIf { !it.isPaused }?.pause()
    }

    fun resetOffset() {
        anim?.takeIf { it.isRunning }?.cancel()
        // Puts the first frame just right of the marker, which is progress 0.
        bitmapsLeft = rectBorder.right
        postInvalidate()
    }

    fun resumeAnim() {
        anim?.takeIf { it.isPaused }?.resume()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(anchorRectF, anchorRectFPaint)
        bitmaps.forEachIndexed { index, bitmap ->
            canvas.drawBitmap(
                bitmap,
                bitmap.width * index + bitmapsLeft,
                8f,
                anchorRectFPaint
            )
        }
        // Drawn last so the marker stays on top of the frames.
        canvas.drawRoundRect(rectBorder, 5f, 5f, defPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // AT_MOST (wrap_content) falls back to the 300x100 defaults, while EXACTLY and UNSPECIFIED
        // keep the given size.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            widthSize = defW.toInt()
            heightSize = defH.toInt()
        } else if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = defW.toInt()
        } else if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = defH.toInt()
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The marker is 10 px wide and starts at the centre; a width of 300 gives 150 to 160.
        rectBorder.left = width / 2f
        rectBorder.top = 0f
        rectBorder.right = rectBorder.left + 10
        rectBorder.bottom = height.toFloat()

        anchorRectF.left = 0f
        anchorRectF.top = 8f
        anchorRectF.right = width.toFloat()
        anchorRectF.bottom = height - 8f
        bitmapsLeft = rectBorder.right
        // Summed before rescaling, which is safe because the rescale below keeps each width.
        bitmapsTotalWidth = bitmaps.sumOf { it.width }.toFloat()

        // Scale every frame to the view height minus the top and bottom margins
        val list = mutableListOf<Bitmap>()
        bitmaps.forEach {
            list.addAll(arrayOf(ImageUtils.compressByScale(it, it.width, height - 16, true)))
        }
        bitmaps = list
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        EasyLog.print("action: ${event.action}")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                moveX = event.x
                // Stops any auto-scroll so the finger takes over the offset.
                anim?.cancel()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                bitmapsLeft += (event.x - moveX)
                if (bitmapsLeft >= rectBorder.right) bitmapsLeft = rectBorder.right
                if (bitmapsLeft <= rectBorder.right - bitmapsTotalWidth) bitmapsLeft =
                    rectBorder.right - bitmapsTotalWidth
                // Distance from the marker's right edge over the total width; with right 160,
                // offset -140 and total 600, this gives 300/600*100 = 50.
                progress = abs(bitmapsLeft - rectBorder.left -10) / bitmapsTotalWidth * 100
                surplusDuration = progressListener?.onProgress(progress)
                postInvalidate()
                moveX = event.x
            }
            MotionEvent.ACTION_UP -> {
                // Continues scrolling for the duration the listener last returned.
                surplusDuration?.let { autoMove(it.toLong()) }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setBitmap(bitmaps: List<Bitmap>) {
        this.bitmaps = bitmaps
        // Sizing is rerun only once the view is laid out; before that, the first onSizeChanged
        // does it.
        if (height > 0) onSizeChanged(width, height, width, height)
        postInvalidate()
    }

    interface ProgressListener {
        /**
         * Gets a 0 to 100 percentage and returns the auto-scroll duration in milliseconds.
         */
        fun onProgress(progress: Float): Int
    }
}
