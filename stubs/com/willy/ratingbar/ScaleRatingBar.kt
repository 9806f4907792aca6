/*
 * Stand-in for the ScaleRatingBar view of the SimpleRatingBar library (JitPack only, not served):
 * the platform's star RatingBar, which keeps the rating and tells its listener of a tap while it is
 * clickable, with the library's switch for rating by dragging.
 */
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RatingBar

class ScaleRatingBar(context: Context, attrs: AttributeSet? = null) :
    RatingBar(context, attrs, android.R.attr.ratingBarStyle) {
    var isScrollable = true
        private set

    fun setScrollable(scrollable: Boolean) {
        isScrollable = scrollable
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = isClickable && super.onTouchEvent(event)
}
