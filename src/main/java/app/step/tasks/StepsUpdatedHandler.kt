/*
 * Refreshes the ongoing step notification whenever it is called with true: it may first reload the
 * step target, then rebuild the custom layout off the main thread and repost it. State is shared
 * through the service's lastSteps, remoteViews, notificationBuilder and notificationManager fields
 * and through stored preferences.
 */
package app.step.tasks

import android.os.Build
import android.widget.RemoteViews
import androidx.lifecycle.lifecycleScope
import app.heightpicker.DistanceFormatter
import app.heightpicker.PreferenceUtils
import app.measure.BooleanPrefs
import app.units.UnitConverter
import com.example.step.service.StepDetectorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pedometer.stepcounter.fitnessapp.stepstracker.R

class StepsUpdatedHandler(
    private val service: StepDetectorService
) : (Boolean) -> Unit {

    override fun invoke(changed: Boolean) {
        if (changed) {
            val updated =
                BooleanPrefs.read("steps_are_updated", false)
            // The flag is cleared once it is seen, so the user detail is reloaded only after the
            // flag is set again; a null detail leaves lastSteps unchanged.
            if (updated) {
                PreferenceUtils.putValue("steps_are_updated", false)
                val userDetail = PreferenceUtils.getUserSetUpDetail()
                if (userDetail != null) {
                    // lastSteps becomes the progress bar maximum below.
                    service.lastSteps = userDetail.steps
                }
            }
            service.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val currentSteps = PreferenceUtils.getFSteps()
                    val formattedCalories =
                        DistanceFormatter.format(
                            UnitConverter.caloriesForSteps(
                                currentSteps
                            )
                        )
                    // API level 31 and above gets one layout and older versions get the other; a
                    // new RemoteViews is built on every call.
                    service.remoteViews =
                        if (Build.VERSION.SDK_INT >= 31) {
                            RemoteViews(
                                service.packageName,
                                R.layout.main_steps_progress_notifiaction
                            )
                        } else {
                            RemoteViews(
                                service.packageName,
                                R.layout.main_steps_notification_below_twelve
                            )
                        }
                    // remoteViews is a mutable service field, so it is read into a local; if it is
                    // null, the coroutine ends without posting.
                    val views = service.remoteViews ?: return@launch
                    views.setTextViewText(R.id.steps, currentSteps.toString())
                    views.setTextViewText(R.id.calories, formattedCalories)
                    // The bar is determinate: for example, a maximum of 8000 and a stored count of
                    // 2000 fills a quarter of it.
                    views.setProgressBar(
                        R.id.progressbar,
                        service.lastSteps,
                        PreferenceUtils.getFSteps(),
                        false
                    )
                    withContext(Dispatchers.Main) {
                        delay(1000L)
                        try {
                            // Swap the layout of the existing notification and post it again
                            service.notificationBuilder?.let { builder ->
                                builder.setCustomContentView(views)
                                // Id 1 replaces the notification already shown under that id;
                                // without a builder nothing is posted, and exceptions here or in
                                // the IO block are dropped.
                                service.notificationManager?.notify(
                                    1,
                                    builder.build()
                                )
                            }
                        } catch (_: Exception) {
                        }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
