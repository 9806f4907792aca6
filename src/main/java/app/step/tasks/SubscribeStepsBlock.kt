/*
 * Writes the day's step record and cache, then checks whether the count has reached the service's
 * lastSteps target, logs and notifies if so, and finally refreshes the counter and broadcasts the
 * count.
 */
package app.step.tasks

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.Analytics
import app.heightpicker.PreferenceUtils
import app.heightpicker.StepRecordWriter
import com.example.step.service.StepDetectorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

class SubscribeStepsBlock(
    private val service: StepDetectorService,
    private val currentSteps: Int,
    private val day: Int,
    private val level: Int,
    private val dateKey: String
) {

    suspend operator fun invoke() {
        // join() suspends until both IO writes finish, so the check and broadcast run only after
        // persistence.
        service.lifecycleScope.launch(Dispatchers.IO) {
            StepRecordWriter.writeRecord(service, level, day, dateKey)
            service.repository.updateStepsCache(
                currentSteps,
                dateKey
            )
        }.join()
        val currentSteps = currentSteps
        // When the preference is absent, it defaults to true.
        if (PreferenceUtils.preferences
                .getBoolean("should_show_target_achieved", true)
        ) {
            // The target counts as reached once the steps are not below it
            if (currentSteps > 0 && min(
                    currentSteps,
                    service.lastSteps
                ) == service.lastSteps
            ) {
                // Example: lastSteps 5000 with 5200 steps gives a min of 5000, which equals the
                // target, so this runs; with 4800 steps the min is 4800 and nothing runs.
                Analytics.tracker.logEvent("targetAchieved")
                Analytics.tracker.logTrigger("trigger")
                withContext(Dispatchers.Main) {
                    notifyTargetAchieved(service)
                }
            }
        }
        service.updateCounter()
        // Receivers in the same process read the count from the current_steps extra.
        val intent = Intent("com.example.step.counter").apply {
            putExtra("current_steps", currentSteps)
        }
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent)
    }
}
