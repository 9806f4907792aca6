package app.goals

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.example.step.database.StepsDatabase
import com.example.step.reminder.waterReminder.activity.WaterReminderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pedometer.stepcounter.fitnessapp.stepstracker.R
import java.util.Calendar

/** The repeating water reminder: each day from its start time, every interval, until the last hour. */
object ReminderScheduler {
    private const val REQUEST_CODE = 2001
    private const val EXTRA_MESSAGE = "message"
    private const val EXTRA_LAST_HOUR = "last_hour"
    private const val EXTRA_START_TIME = "start_time"

    /**
     * Repeats every intervalMillis from startTime ("HH:mm", today or, once passed, tomorrow); each
     * reminder from startTime until lastHour o'clock of its day is shown, with message or the
     * default text.
     */
    @JvmStatic
    fun scheduleReminder(intervalMillis: Long, context: Context, message: String?, startTime: String, lastHour: Int) {
        val first = TimeOfDayParser.parseTimeOfDay(startTime)
        if (first.timeInMillis <= System.currentTimeMillis()) first.add(Calendar.DAY_OF_MONTH, 1)
        val intent = Intent(context, WaterReminderReceiver::class.java)
            .putExtra(EXTRA_MESSAGE, message)
            .putExtra(EXTRA_LAST_HOUR, lastHour)
            .putExtra(EXTRA_START_TIME, startTime)
        context.getSystemService(AlarmManager::class.java)
            .setRepeating(AlarmManager.RTC_WAKEUP, first.timeInMillis, intervalMillis, pendingIntent(context, intent))
    }

    fun cancelReminder(context: Context) {
        context.getSystemService(AlarmManager::class.java)
            .cancel(pendingIntent(context, Intent(context, WaterReminderReceiver::class.java)))
    }

    private fun pendingIntent(context: Context, intent: Intent) =
        PendingIntent.getBroadcast(context, REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    /**
     * Shows the water reminder with the stored reminder's sound, only between the day's start time
     * and its last reminder hour.
     */
    class WaterReminderReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val now = Calendar.getInstance()
            if (now.before(TimeOfDayParser.parseTimeOfDay(intent.getStringExtra(EXTRA_START_TIME) ?: "00:00")) ||
                now.get(Calendar.HOUR_OF_DAY) >= intent.getIntExtra(EXTRA_LAST_HOUR, 24)) return
            val pending = goAsync()
            CoroutineScope(Dispatchers.IO).launch {
                val sound = StepsDatabase.getInstance(context).reminderDao().getReminder()?.waterReminderSound ?: 0
                val uri = Uri.parse("android.resource://${context.packageName}/${WaterReminderActivity.SOUNDS[sound]}")
                // A channel's sound is fixed once made, so each sound has its own channel.
                val channel = "${CHANNEL_ID}_$sound"
                val manager = context.getSystemService(NotificationManager::class.java)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.createNotificationChannel(NotificationChannel(channel, context.getString(R.string.water_reminder), NotificationManager.IMPORTANCE_DEFAULT).apply {
                        setSound(uri, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
                    })
                }
                manager.notify(NOTIFICATION_ID, NotificationCompat.Builder(context, channel)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(context.getString(R.string.water_reminder))
                    .setContentText(intent.getStringExtra(EXTRA_MESSAGE) ?: context.getString(R.string.time_to_drink_water))
                    .setSound(uri)
                    .setAutoCancel(true)
                    .build())
                pending?.finish()
            }
        }
    }

    const val CHANNEL_ID = "water_reminder"
    const val NOTIFICATION_ID = 11
}
