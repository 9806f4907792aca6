package dailyreminder

import androidx.lifecycle.LiveData
import com.example.step.reminder.dailyWalkReminder.data.Alarm

/** The daily_walk_reminder table: the daily walk alarms. */
interface WalkReminderDao {
    suspend fun insert(alarm: Alarm)

    suspend fun update(alarm: Alarm)

    suspend fun deleteById(alarmId: Int)

    /** Every alarm, oldest first, updated as the table changes. */
    fun getAlarmsLiveData(): LiveData<List<Alarm>>

    suspend fun getAll(): List<Alarm>
}
