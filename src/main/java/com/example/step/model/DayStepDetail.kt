/*
 * Mutable data class holding one day's step count, calories, distance, time, date and step-time
 * strings.
 */
package com.example.step.model

data class DayStepDetail(
    var todayCurrentSteps: Int,
    var todayCurrentCalories: Double,
    var todayCurrentDistance: Double,
    var todayCurrentTime: Int,
    var todayCurrentDate: String,
    var stepTime:String
)
