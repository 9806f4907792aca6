package app.measure

import app.heightpicker.UserPrefsStore

/** Reads an Int from the app's preferences. */
object IntPrefs {
    fun read(key: String, default: Int): Int = UserPrefsStore.preferences.getInt(key, default)
}
