/*
 * Stores one logged drink as a Room row: its time, amount and text date.
 */
package com.example.step.reminder.waterReminder.db.waterReminderEntities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id left at 0, Room assigns the next key on insert.
 */
@Entity(tableName = "drink_water_logs_table")
data class DrinkWaterLogs(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var time: Long,
    var drinkAmount: Int,
    var isInitialIcon: Boolean,
    var isLastItem: Boolean = false,
    var date: String
)
