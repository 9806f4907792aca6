package app.alarm.delete

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.step.database.StepsDatabase
import com.example.step.reminder.dailyWalkReminder.data.Alarm
import dailyreminder.WalkReminderDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Saves and deletes daily walk alarms. */
class AlarmViewModel(application: Application) : AndroidViewModel(application) {
    val database = AlarmRepository(StepsDatabase.getInstance(application).walkReminderDao())

    fun insert(alarm: Alarm) {
        viewModelScope.launch(Dispatchers.IO) { database.dao.insert(alarm) }
    }

    fun update(alarm: Alarm) {
        viewModelScope.launch(Dispatchers.IO) { database.dao.update(alarm) }
    }

    fun delete(alarmId: Int) {
        viewModelScope.launch(Dispatchers.IO) { database.dao.deleteById(alarmId) }
    }

    class AlarmRepository(val dao: WalkReminderDao)
}
