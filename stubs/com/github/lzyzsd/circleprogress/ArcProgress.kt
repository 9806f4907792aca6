/*
 * Stand-in for the ArcProgress view of the circleprogress library (published on JitPack only, not
 * served here): an open arc filled in proportion to progress / max.
 */
package com.github.lzyzsd.circleprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ArcProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val unfinished = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 24f; color = Color.LTGRAY }
    private val finished = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 24f; color = Color.rgb(30, 111, 224) }
    var max = 100
        set(value) { field = value; invalidate() }
    var progress = 0
        set(value) { field = value; invalidate() }

    fun setUnfinishedStrokeColor(color: Int) {
        unfinished.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val box = RectF(24f, 24f, width - 24f, height - 24f)
        canvas.drawArc(box, 150f, 240f, false, unfinished)
        if (max > 0) canvas.drawArc(box, 150f, 240f * progress.coerceIn(0, max) / max, false, finished)
    }
}
