/*
 * Posts today's step total as the daily report notification. refresh reads today's steps by the
 * day key, creates the channel where the platform has channels, and then posts. RefreshCoroutine
 * wraps refresh as a coroutine body. RefreshCompletionHandler logs the cause when the job ends
 * with one.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.measure.DateHelper
import com.example.step.database.StepsDatabase
import kotlinx.coroutines.CoroutineScope
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** The daily report: posts today's step count as a notification. */
class StepWidgetRefresher(private val context: Context) {

    suspend fun refresh() {
        // A null result, as for a day without a stored total, is shown as 0 steps.
        val steps = StepsDatabase.getInstance(context).achievementsDao().getDaySteps(DateHelper.getCurrentDate()) ?: 0L
        val manager = context.getSystemService(NotificationManager::class.java)
        // Notification channels exist only from Android 8 (API 26); older versions post with the
        // builder's channel id ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.daily_report), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.daily_report))
            .setContentText(context.getString(R.string.daily_report_steps, steps))
            .setAutoCancel(true)
            .build()
        // The fixed id 10 makes each report replace the previous one instead of adding another
        // notification.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "daily_report"
        const val NOTIFICATION_ID = 10
    }
}

/** The refresh as a coroutine body. */
fun RefreshCoroutine(refresher: StepWidgetRefresher): suspend CoroutineScope.() -> Unit = { refresher.refresh() }

/** Reports a refresh that failed. */
class RefreshCompletionHandler(private val refresher: StepWidgetRefresher) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // The cause is null after a normal finish, so nothing is logged then; a cancellation also
        // arrives here as a non-null cause.
        if (cause != null) Log.e("dailyReport", "$refresher failed", cause)
    }
}
