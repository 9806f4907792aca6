package com.example.step.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Keyed by the date string, so a day has one row; dateInTimeStamp is stored as epoch
 * milliseconds.
 */
@Entity(tableName = "day_detail")
data class DayDetail(
    @PrimaryKey
    val date: String = "",
    val dateInTimeStamp: Date,
    val totalSteps: Int = 0,
    val h0: Int = 0,
    val h1: Int = 0,
    val h2: Int = 0,
    val h3: Int = 0,
    val h4: Int = 0,
    val h5: Int = 0,
    val h6: Int = 0,
    val h7: Int = 0,
    val h8: Int = 0,
    val h9: Int = 0,
    val h10: Int = 0,
    val h11: Int = 0,
    val h12: Int = 0,
    val h13: Int = 0,
    val h14: Int = 0,
    val h15: Int = 0,
    val h16: Int = 0,
    val h17: Int = 0,
    val h18: Int = 0,
    val h19: Int = 0,
    val h20: Int = 0,
    val h21: Int = 0,
    val h22: Int = 0,
    val h23: Int = 0
)
