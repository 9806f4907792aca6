package app.step.tasks

import com.example.step.model.StepsDataEvent
import com.example.step.service.TrackingService
import app.units.UnitConverter
import app.heightpicker.DistanceFormatter
import app.events.StepsEventBus

class SendStepsBroadcastJob(
    private val steps  : Int?,
    private val service: TrackingService
) {

        suspend operator fun invoke() {

            // A null step count publishes nothing; otherwise steps, derived distance and formatted
            // target calories go out together.
            if (steps != null) {
                StepsEventBus.updateSteps(StepsDataEvent(
                    steps,
                    UnitConverter.calculateStepDistance(steps),
                    DistanceFormatter.format(service.targetCalories),
                    service.trackType
                ))
        }
    }
}
