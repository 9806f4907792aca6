package app.reminder.dao

import com.example.step.reminder.waterReminder.db.waterReminderEntities.DrinkWaterLogs
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel

interface ReminderDao {
    suspend fun insertReminder(reminder: WaterReminderModel)

    suspend fun insertLog(waterLog: DrinkWaterLogs): Long

    suspend fun deleteLog(waterLog: DrinkWaterLogs)

    suspend fun getReminder(): WaterReminderModel?

    suspend fun countReminders(): Int

    /**
     * The only method here that returns its rows directly, with no trailing parameter; a date with
     * no logs gives an empty list.
     */
    fun getLogsByDate(date: String): List<DrinkWaterLogs>
}
