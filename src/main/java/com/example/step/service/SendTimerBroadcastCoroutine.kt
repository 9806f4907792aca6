/*
 * Reads the shared elapsed time and, when it has a value, publishes it with the service's start
 * time as a TimeDataEvent on EventBus.
 */
package com.example.step.service

import com.example.step.model.TimeDataEvent
import com.example.step.service.TrackingService.Companion.elapsedTime
import events.EventBus

internal suspend fun sendTimerBroadcastCoroutine(trackingService: TrackingService) {

    val time = elapsedTime.value

    if (time != null) {
        val timerCoroutine = TimeDataEvent(time, trackingService.startTime)

        EventBus.publish(timerCoroutine)
    }
}
