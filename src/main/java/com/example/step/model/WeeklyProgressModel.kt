/*
 * Pairs a day label with a whole-number percentage value for that day.
 */
package com.example.step.model

data class WeeklyProgressModel(
    var day: String,
    var percentage: Int
)
