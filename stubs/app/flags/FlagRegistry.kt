/*
 * Stand-in for an R8-merged measurement-flag registry (Google Play services; not served) that
 * BmiCalculator's supplier reads. No flag is fetched, so every flag reads its default, 0.
 */
package app.flags

class FlagRegistry {
    class Flag(private val value: Long) {
        fun value(): Long = value
    }

    fun get(): Flag = Flag(0)

    companion object {
        val instance = FlagRegistry()
    }
}
