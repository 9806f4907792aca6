package app.measure

import app.heightpicker.PreferenceUtils

/** Reads a Boolean from the app's preferences. */
object BooleanPrefs {
    fun read(key: String, default: Boolean): Boolean = PreferenceUtils.preferences.getBoolean(key, default)
}
