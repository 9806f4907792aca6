package app.reminder2

/** The daily report reminder row, through its DAO. */
class DailyReminderRepository(val dao: DailyReminderDao) {
    suspend fun insert(reminder: DailyReminderDBModel) = dao.insert(reminder)

    suspend fun isReminderTableEmpty(): Boolean = dao.countReminders() == 0
}
