package app.measure

import app.heightpicker.UserPrefsStore

/** Reads a Boolean from the app's preferences. */
object BooleanPrefs {
    fun read(key: String, default: Boolean): Boolean = UserPrefsStore.preferences.getBoolean(key, default)
}
