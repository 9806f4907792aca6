/*
 * Refreshes the tracking notification with the service's summary and target text, and tapping it
 * opens the main activity. The text is read on the calling dispatcher and the notification is
 * posted on the main thread.
 */
package app.step.tasks

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.example.step.service.TrackingService
import com.example.step.ui.mainActivity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CaloriesNotificationJob (

    private val service: TrackingService,

) {
    suspend operator fun invoke() {


        // From Android 12 (API 31) a PendingIntent must declare its mutability, so the immutable
        // flag is used there and the update-current flag on older versions.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(service, 0, Intent(service, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(service, 0, Intent(service, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
        }

        try {
            val summary = service.getTrackingSummary()
            val status  = service.getTargetText()
            withContext(Dispatchers.Main) {

                // A null builder or manager means nothing is posted.
                service.notificationBuilder?.let {
                    it.setContentIntent(intent)
                    it.setContentTitle(summary)
                    it.setContentText(status)
                    service.trackingNotificationManager?.notify(2, it.build())
                }
            }
        }
        catch (e: Exception) {
        }
    }
}
