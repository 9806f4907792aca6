/*
 * Publishes the step count, its derived calories, the formatted target calories and the track type
 * as a StepsDataEvent on the event bus; a null count publishes nothing.
 */
package app.step.tasks

import com.example.step.model.StepsDataEvent
import com.example.step.service.TrackingService
import app.units.UnitConverter
import app.heightpicker.DistanceFormatter
import events.EventBus

class SendStepsBroadcastJob(
    private val steps  : Int?,
    private val service: TrackingService
) {

        suspend operator fun invoke() {

            if (steps != null) {
                EventBus.publish(StepsDataEvent(
                    steps,
                    UnitConverter.caloriesForSteps(steps),
                    DistanceFormatter.format(service.targetCalories),
                    service.trackType
                ))
        }
    }
}
