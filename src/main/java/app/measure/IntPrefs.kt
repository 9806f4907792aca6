package app.measure

import app.heightpicker.PreferenceUtils

/** Reads an Int from the app's preferences. */
object IntPrefs {
    fun read(key: String, default: Int): Int = PreferenceUtils.preferences.getInt(key, default)
}
