package com.example.step.reminder.dailyWalkReminder.alarmslist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.example.step.database.StepsDatabase
import com.example.step.reminder.dailyWalkReminder.data.Alarm

/** The saved daily walk alarms, kept up to date with the table. */
class ListViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val alarmsLiveData: LiveData<List<Alarm>> = StepsDatabase.getInstance(application).walkReminderDao().getAlarmsLiveData()
}
