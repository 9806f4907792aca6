package com.example.step.ui.settings

import android.content.Context
import com.example.step.model.SettingData

/** One titled group of setting rows, with who hears a row's tap and the drink-water switch. */
class SettingSection(
    val context: Context, val title: String, val items: List<SettingData>,
    val itemListener: OnItemClickListener, val toggleListener: OnToggleListener
) {
    interface OnItemClickListener {
        fun onSettingClick(data: SettingData?)
    }

    interface OnToggleListener {
        fun onWaterReminderSwitchChange(isChecked: Boolean)
    }
}
