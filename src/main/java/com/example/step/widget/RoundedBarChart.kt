/*
 * Draws a list of whole numbers as rounded bars. Setting values redraws the view, and onDraw
 * scales each bar against the largest value.
 */
package com.example.step.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** A bar chart of whole numbers, one rounded bar per value, scaled to the largest. */
class RoundedBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var values: List<Int> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.blue) }
    private val bar = RectF()

    override fun onDraw(canvas: Canvas) {
        // An empty list, or a largest value of zero or less, draws nothing, which also keeps max
        // from being a zero divisor below.
        val max = values.maxOrNull()?.takeIf { it > 0 } ?: return
        val slot = width.toFloat() / values.size
        val radius = slot / 4
        values.forEachIndexed { i, value ->
            if (value <= 0) return@forEachIndexed
            // Each bar fills the middle half of its slot. With width 400 and four values, slot is
            // 100, so bar 1 spans 125 to 175. A value of 50 against a max of 100, in a height of
            // 200, puts the bar's top at 100.
            bar.set(i * slot + slot / 4, height - height * value.toFloat() / max, (i + 1) * slot - slot / 4, height.toFloat())
            canvas.drawRoundRect(bar, radius, radius, barPaint)
        }
    }
}
