package tracking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.step.tasks.CaloriesNotificationJob
import app.step.tasks.OpenTargetNotificationJob
import app.step.tasks.SendStepsBroadcastJob
import app.units.UnitConverter
import com.example.step.service.TrackingService
import kotlinx.coroutines.launch

/**
 * The steps of the track being recorded ("steps" of the track-steps broadcast): they become the
 * service's steps and calories, are published, and refresh the tracking notification.
 */
class HistoryBinding(private val service: TrackingService) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val steps = intent.getIntExtra("steps", 0)
        service.steps = steps
        service.calories = UnitConverter.caloriesForSteps(steps)
        service.checkTargetAchieved()
        service.lifecycleScope.launch {
            SendStepsBroadcastJob(steps, service)()
            if (service.trackType == "open_target_track") OpenTargetNotificationJob(service)() else CaloriesNotificationJob(service)()
        }
    }
}
