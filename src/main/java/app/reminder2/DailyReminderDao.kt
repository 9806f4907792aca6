package app.reminder2

interface DailyReminderDao {
    suspend fun insert(dailyReminderDBModel: DailyReminderDBModel)

    suspend fun countReminders(): Int

    /**
     * Completes with null when the table has no rows.
     */
    suspend fun getReminder(): DailyReminderDBModel?
}
