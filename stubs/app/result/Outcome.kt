/*
 * Stand-in for kotlin.Result's internal Failure box (not public API), as BmiCalculator builds and
 * checks it.
 */
package app.result

sealed class Outcome {
    class Failure(@JvmField val exception: Throwable) : Outcome()
}
