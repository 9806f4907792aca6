package com.example.step.achievments.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Defaults are the starting levels; id 0 lets Room generate the key.
 */
@Entity(tableName = "UserAchiData")
data class UserAchievementsLevels(
    @PrimaryKey(autoGenerate = true)
    var id:Int=0,
    var userLevel: String="L1",
    var dailyStepsLevel: String="NO_LEVEL",
    var totalDistanceLevel: String="INITIAL_DISTANCE",
    var totalDaysLevel: String="StreakDAY0TO6"
)
