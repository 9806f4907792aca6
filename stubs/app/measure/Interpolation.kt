/*
 * Stand-in for the linear interpolation of Material's ArgbEvaluatorCompat, which BmiCalculator's
 * merged evaluateColor calls: the value [fraction] of the way from [from] to [to], as
 * start + fraction * (to - from).
 */
package app.measure

object Interpolation {
    fun blend(to: Float, from: Float, fraction: Float, start: Float): Float = start + fraction * (to - from)
}
