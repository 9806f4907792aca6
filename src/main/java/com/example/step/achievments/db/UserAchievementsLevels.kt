package com.example.step.achievments.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Defaults are the starting levels; the one row has id 0.
 */
@Entity(tableName = "user_achievements_levels")
data class UserAchievementsLevels(
    @PrimaryKey
    var id:Int=0,
    var userLevel: String="L1",
    var dailyStepsLevel: String="NO_LEVEL",
    var totalDistanceLevel: String="INITIAL_DISTANCE",
    var totalDaysLevel: String="StreakDAY0TO6"
)
