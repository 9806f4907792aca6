package com.example.step.reminder.dailyWalkReminder.alarmslist

import com.example.step.reminder.dailyWalkReminder.data.Alarm

/** An alarm's delete button in the list was tapped. */
interface OnAlarmDeleteListener {
    fun onDelete(alarm: Alarm)
}
