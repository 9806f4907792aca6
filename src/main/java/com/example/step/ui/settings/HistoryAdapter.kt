package com.example.step.ui.settings

/** The settings observer: each new state of the settings builds the list again. */
class HistoryAdapter(private val fragment: SettingFragment) : (Any?) -> Unit {
    override fun invoke(settings: Any?) = SettingFragment.populateSettings(fragment)
}
