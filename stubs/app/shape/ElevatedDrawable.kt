/*
 * Stand-in for Material's MaterialShapeDrawable internals (its private drawable state and shadow
 * update) as BmiCalculator's merged elevation helpers read them. No view of the app uses it.
 */
package app.shape

import android.graphics.drawable.ColorDrawable

open class ElevatedDrawable : ColorDrawable() {
    class Overlay(val enabled: Boolean)

    class State(var overlay: Overlay? = null, var parentElevation: Float = 0f)

    val state = State()
    private var shadowElevation = 0f

    fun setElevation(value: Float) {
        shadowElevation = value
        updateShadow()
    }

    fun updateShadow() = invalidateSelf()
}
