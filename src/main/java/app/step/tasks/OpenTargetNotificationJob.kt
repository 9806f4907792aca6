/*
 * Rebuilds the custom open-target notification layout with the service's current steps, distance
 * and calories. It then posts the notification on the main thread under id 4, with a tap action
 * that opens the main activity.
 */
package app.step.tasks

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.example.step.service.TrackingService
import com.example.step.ui.mainActivity.MainActivity
import pedometer.stepcounter.fitnessapp.stepstracker.R
import app.heightpicker.DistanceFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenTargetNotificationJob(
    
    private val service: TrackingService,

) {
    suspend operator fun invoke() {

        // Android 12 and later require an explicit mutability flag on a PendingIntent, hence the
        // version split.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(service, 0, Intent(service, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(service, 0, Intent(service, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
        }

        try {

            // A fresh RemoteViews is created on each run and stored on the service, so the builder
            // gets only the latest values and not a growing list of earlier text updates.
            service.openTargetViews = RemoteViews(service.packageName, R.layout.open_target_notification_layout)
            service.openTargetViews?.setTextViewText(R.id.steps, "${service.steps}")
            service.openTargetViews?.setTextViewText(R.id.distance, "${DistanceFormatter.format(service.distance)} ")
            service.openTargetViews?.setTextViewText(R.id.calories, "${DistanceFormatter.format(service.calories)} ")
            withContext(Dispatchers.Main) {

                // If the builder is null the views are still built, but nothing is posted.
                service.openTargetNotificationBuilder?.let {
                    it.setContent(service.openTargetViews)
                    it.setContentIntent(intent)
                    service.openTargetNotificationManager?.notify(4, it.build())
                }
            }
        }
        catch (e: Exception) {}
    }
}
