/*
 * Draws a vertical meter of nine rounded bars stacked from the bottom and lights them up to an
 * animated level. setLevel clamps its input and animates animatedLevel toward it, invalidating on
 * every frame. onDraw then paints bars below that level fully opaque and the rest at alpha 70.
 */
package com.aldalio.core.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.ranges.coerceIn

class VuMeterComponent(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private val barCount = 9
    /**
     * Index 0 is the bottom bar; the first two, next three and last four bars each share a colour.
     */
    private val barColors = listOf(
        0xFFE53935,
        0xFFE53935,
        0xFFFFA000,
        0xFFFFA000,
        0xFFFFA000,
        0xFF8BC34A,
        0xFF8BC34A,
        0xFF8BC34A,
        0xFF8BC34A
    ).map { it.toInt() }
    private var animatedLevel = 0f
    private var animator: ValueAnimator? = null

    constructor(context: Context) : this(context, null)

    fun setLevel(level: Int) {
        // For example, setLevel(12) targets 9 and setLevel(-3) targets 0.
        val target = level.coerceIn(0, barCount)
        animator?.cancel()
        // Starting from the current animatedLevel lets a new level continue smoothly from a
        // half-finished animation instead of jumping.
        animator = ValueAnimator.ofFloat(animatedLevel, target.toFloat()).apply {
            duration = 200L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                animatedLevel = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barSpacing = 16f
        // For example, with a height of 272 px: (272 - 16 * 8) / 9 = 16 px per bar.
        val barHeight = (height - barSpacing * (barCount - 1)) / barCount
        val barWidth = width.toFloat()
        val radius = 20f

        for (i in 0 until barCount) {
            paint.color = barColors[i]
            // With height 272 and bar height 16, bar 0 spans 256–272 and bar 8 spans 0–16, so the
            // bars fill the view from the bottom up.
            val top = height - (i + 1) * (barHeight + barSpacing) + barSpacing
            val bottom = top + barHeight
            // A fractional level lights partial steps: at animatedLevel 2.5, bars 0, 1 and 2 are
            // opaque.
            val isActive = i < animatedLevel
            paint.color = if (isActive) barColors[i] else barColors[i]
            paint.alpha = if (isActive) 255 else 70
            canvas.drawRoundRect(0f, top, barWidth, bottom, radius, radius, paint)
        }
    }
}
