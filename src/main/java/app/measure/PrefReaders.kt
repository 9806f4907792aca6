/*
 * Typed readers of the app's preferences for floats, longs and doubles, each taking a key and a
 * default.
 */
package app.measure

import app.heightpicker.PreferenceUtils

object FloatPrefs {
    fun read(key: String, default: Float): Float = PreferenceUtils.preferences.getFloat(key, default)
}

object LongPrefs {
    fun read(key: String, default: Long): Long = PreferenceUtils.preferences.getLong(key, default)
}

object DoublePrefs {
    /**
     * Doubles go through a PreferenceUtils helper rather than a getter on the preferences
     * themselves.
     */
    fun read(key: String, default: Double): Double =
        PreferenceUtils.getDoubleValue(PreferenceUtils.preferences, key, default)
}
