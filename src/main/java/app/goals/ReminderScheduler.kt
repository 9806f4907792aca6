package app.goals

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import pedometer.stepcounter.fitnessapp.stepstracker.R
import java.util.Calendar

/** The repeating water reminder: from its start time, every interval, until the last hour of the day. */
object ReminderScheduler {
    private const val REQUEST_CODE = 2001
    private const val EXTRA_MESSAGE = "message"
    private const val EXTRA_LAST_HOUR = "last_hour"

    /**
     * Repeats every intervalMillis from startTime ("HH:mm", today or, once passed, tomorrow); each
     * reminder before lastHour o'clock is shown, with message or the default text.
     */
    @JvmStatic
    fun scheduleReminder(intervalMillis: Long, context: Context, message: String?, startTime: String, lastHour: Int) {
        val first = TimeOfDayParser.parseTimeOfDay(startTime)
        if (first.timeInMillis <= System.currentTimeMillis()) first.add(Calendar.DAY_OF_MONTH, 1)
        val intent = Intent(context, WaterReminderReceiver::class.java)
            .putExtra(EXTRA_MESSAGE, message)
            .putExtra(EXTRA_LAST_HOUR, lastHour)
        context.getSystemService(AlarmManager::class.java)
            .setRepeating(AlarmManager.RTC_WAKEUP, first.timeInMillis, intervalMillis, pendingIntent(context, intent))
    }

    fun cancelReminder(context: Context) {
        context.getSystemService(AlarmManager::class.java)
            .cancel(pendingIntent(context, Intent(context, WaterReminderReceiver::class.java)))
    }

    private fun pendingIntent(context: Context, intent: Intent) =
        PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    /** Shows the water reminder, unless the day's last reminder hour has passed. */
    class WaterReminderReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= intent.getIntExtra(EXTRA_LAST_HOUR, 24)) return
            val manager = context.getSystemService(NotificationManager::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.water_reminder), NotificationManager.IMPORTANCE_DEFAULT))
            }
            manager.notify(NOTIFICATION_ID, NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.water_reminder))
                .setContentText(intent.getStringExtra(EXTRA_MESSAGE) ?: context.getString(R.string.time_to_drink_water))
                .setAutoCancel(true)
                .build())
        }
    }

    const val CHANNEL_ID = "water_reminder"
    const val NOTIFICATION_ID = 11
}
