package app.listeners

/** The settings list drawn again, as after the theme changes. */
interface SettingClickListener {
    fun refreshList()
}
