/*
 * Receives the daily report broadcast and uses AlarmManager to arm the next one. onReceive hands
 * the work to PerformAlarmTaskCoroutine on the IO dispatcher. scheduleAlarm sets a single exact
 * wake-up alarm that delivers this same receiver.
 */
package com.example.step.reminder.dailyReportReminder.broadcastreciever

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.reminder.PerformAlarmTaskCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Calendar

/** Fires the daily report at the user's time and arms the next one. */
class DailyReportSchedulerBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast alive after onReceive returns. finish sits in finally, so
        // the broadcast is released even when the task throws.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                PerformAlarmTaskCoroutine.performAlarmTask(this@DailyReportSchedulerBroadcast, context, context.applicationContext)
            } finally {
                pending.finish()
            }
        }
    }

    /** Arms the report for the next hour:minute to come, today or tomorrow. */
    fun scheduleAlarm(context: Context, hour: Int, minute: Int) {
        val intent = Intent(context, DailyReportSchedulerBroadcast::class.java)
        // The fixed request code and the same intent give the same PendingIntent each time, so a
        // new call replaces the alarm set before it.
        val pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Example: at 14:30 a call for 9:00 finds today's 9:00 already gone and moves it to
            // tomorrow; a time equal to now also moves.
            if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
        }
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
