package com.example.step.reminder.waterReminder.db.waterReminderEntities

/**
 * Equality compares every field, id included, so otherwise identical logs with different ids
 * differ.
 */
data class DrinkWaterLogs(
    var id: Int = 0,
    var time: Long,
    var drinkAmount: Int,
    var isInitialIcon: Boolean,
    var isLastItem: Boolean = false,
    var date: String
)
