package com.example.step.reminder.dailyWalkReminder.alarmslist

import com.example.step.reminder.dailyWalkReminder.data.Alarm

/** An alarm's switch in the list was turned on or off. */
interface OnAlarmActionListener {
    fun onToggle(alarm: Alarm, on: Boolean)
}
