/*
 * Groups one nullable DayStepDetail per weekday, Monday through Sunday, so any day may hold no
 * detail.
 */
package com.example.step.model

data class Week(
    var monday: DayStepDetail?,
    var tuesday: DayStepDetail?,
    var wednesday: DayStepDetail?,
    var thrusday: DayStepDetail?,
    var friday: DayStepDetail?,
    var saturday: DayStepDetail?,
    var sunday: DayStepDetail?
)
