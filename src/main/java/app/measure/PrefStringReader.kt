package app.measure

import app.heightpicker.PreferenceUtils

/** Reads a String from the app's preferences; a missing key gives the default. */
object PrefStringReader {
    fun read(key: String, default: String): String = PreferenceUtils.preferences.getString(key, default) ?: default
}
