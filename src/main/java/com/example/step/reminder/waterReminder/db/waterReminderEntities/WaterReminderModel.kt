/*
 * Holds the water reminder settings as one Room row, with every field defaulted so a no-argument
 * instance gives the starting configuration.
 */
package com.example.step.reminder.waterReminder.db.waterReminderEntities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "water_reminder_table")
data class WaterReminderModel(
    @PrimaryKey
    var id : Int = 0,
    var isWaterReminderEnable: Boolean = true,
    var waterReminderGoal: Int = 4,
    var waterReminderCupCapacity: Int = 4,
    var waterReminderUnit: Int = 0,
    var waterReminderStartTime: Long = 10800000L,
    var waterReminderEndTime: Long = 54000000L,
    var waterReminderInterval: Int = 0,
    var waterReminderSound: Int = 0,
    var waterReminderStillRemember: Boolean = true,
    var isShowOnHomeEnable: Boolean = true
)
