package com.velnolor.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import layout.LayoutViewHolder

/**
 * A seek bar of fixed steps 1..progressMax (the reader's font sizes): a track with a dot per step
 * and a round thumb on the current one. A tap or drag moves to the nearest step and tells the
 * listener; setting progress in code tells it too.
 */
class SegmentSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    val progressMax: Int = 7

    var progress: Int = 1
        set(value) {
            val step = value.coerceIn(1, progressMax)
            if (field != step) {
                field = step
                invalidate()
                listener?.onProgressChanged(step)
            }
        }

    private var listener: LayoutViewHolder? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setOnSeekListener(listener: LayoutViewHolder?) {
        this.listener = listener
    }

    /** Colours of the passed part of the track, of the rest, and of the thumb (the page theme). */
    fun setCusColor(activeColor: Int, trackColor: Int, thumbColor: Int) {
        activePaint.color = activeColor
        trackPaint.color = trackColor
        thumbPaint.color = thumbColor
        invalidate()
    }

    private val radius: Float
        get() = height / 4f

    private fun stepX(step: Int): Float {
        val left = paddingLeft + radius
        val right = width - paddingRight - radius
        return left + (right - left) * (step - 1) / (progressMax - 1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        val line = radius / 3f
        canvas.drawRect(stepX(1), cy - line / 2, stepX(progressMax), cy + line / 2, trackPaint)
        canvas.drawRect(stepX(1), cy - line / 2, stepX(progress), cy + line / 2, activePaint)
        for (step in 1..progressMax) {
            canvas.drawCircle(stepX(step), cy, line, if (step <= progress) activePaint else trackPaint)
        }
        canvas.drawCircle(stepX(progress), cy, radius, thumbPaint)
        canvas.drawCircle(stepX(progress), cy, radius / 3f, activePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
                val width = stepX(progressMax) - stepX(1)
                val fraction = if (width > 0) (event.x - stepX(1)) / width else 0f
                progress = 1 + Math.round(fraction.coerceIn(0f, 1f) * (progressMax - 1))
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}
