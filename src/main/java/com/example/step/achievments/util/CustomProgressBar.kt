/*
 * Draws a faint rounded track and, over it, a rounded fill whose width is the progress percent of
 * the view's width.
 */
package com.example.step.achievments.util

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A horizontal bar that animates to a percentage in a given colour. */
class CustomProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(60, 255, 255, 255) }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    var progress = 0f
        private set

    /** Animates from the current value to [percent] (0..100) over [durationMs]. */
    fun setProgress(percent: Int, durationMs: Long, color: Int) {
        fill.color = color
        // Starts from the current value, so a new call continues from wherever the bar is; targets
        // are clamped to 0..100, so 150 animates to 100.
        ValueAnimator.ofFloat(progress, percent.coerceIn(0, 100).toFloat()).apply {
            duration = durationMs
            addUpdateListener { progress = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Half the height as the corner radius gives round ends; at progress 50 on a 200 px wide
        // view, the fill ends at 100 px.
        val radius = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, track)
        canvas.drawRoundRect(0f, 0f, width * progress / 100f, height.toFloat(), radius, radius, fill)
    }
}
