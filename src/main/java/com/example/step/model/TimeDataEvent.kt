/*
 * Pairs a Long current time with the start time kept as a String.
 */
package com.example.step.model

data class TimeDataEvent(
    var currentTime:Long,
    var startTime :String
)
