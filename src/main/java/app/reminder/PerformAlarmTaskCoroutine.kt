/*
 * Reschedules the daily report alarm from the stored reminder row and may start a step refresh.
 * When alarms are enabled, the saved time is parsed, formatted, normalized and split into hour and
 * minute, and the alarm is set for that time. Today's weekday index is then matched against the
 * seven day flags. If today is selected, the code switches to the main dispatcher and launches a
 * refresh job on an IO scope with a completion handler. When alarms are disabled, the alarm is set
 * to the 9:00 default, and with no row nothing is scheduled.
 */
package app.reminder

import android.content.Context

import com.example.step.database.StepsDatabase
import com.example.step.reminder.dailyReportReminder.broadcastreciever.DailyReportSchedulerBroadcast

import app.measure.DateHelper
import app.heightpicker.StepStatsUtil
import app.notification.StepWidgetRefresher
import app.notification.RefreshCoroutine
import app.notification.RefreshCompletionHandler

import app.scheduler.StringUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

/**
 * Alarm task run by
 * [com.example.step.reminder.dailyReportReminder.broadcastreciever.DailyReportSchedulerBroadcast].
 */
internal object PerformAlarmTaskCoroutine {

    /**
     * Reads reminder settings from the database and reschedules the
     * daily report alarm. If alarms are enabled and today is selected, also
     * kicks off a step refresh on [Dispatchers.IO].
     */
    suspend fun performAlarmTask(
        broadcast: DailyReportSchedulerBroadcast,
        context: Context,
        appContext: Context,
    ) {
        // These defaults only take effect in the disabled branch, because the enabled branch
        // overwrites both values.
        var hour = 9
        var minute = 0

        val database = StepsDatabase.getInstance(context)
        val data = database.dailyReminderDao().getReminder()

        if (data != null) {
            if (data.isAlarmEnable) {
                // The time string must split on ":" into at least two integer parts; otherwise
                // indexing or toInt throws before scheduleAlarm, and the alarm is not rescheduled.
                val stringTime = DateHelper.format(DateHelper.parse(data.dailyAlarmTime))

                var normalizedTime = stringTime
                try {
                    // If normalize throws, the formatted but unnormalized string is split instead.
                    normalizedTime = StringUtils.normalize(stringTime)
                } catch (e: Exception) {
                }

                val result = normalizedTime.split(":").toTypedArray()
                val hoursStr = result[0]
                val minutesStr = result[1]
                hour = hoursStr.toInt()
                minute = minutesStr.toInt()

                // The alarm is set before the day check, so the next alarm is scheduled even when
                // today is not a selected day.
                broadcast.scheduleAlarm(context, hour, minute)

                var isDaySelect = true
                try {
                    val currentDate = DateHelper.getCurrentDate()
                    // Indices 0 to 6 map to isDay1Selected through isDay7Selected; for example, 2
                    // reads isDay3Selected. Any other index, or an exception, leaves isDaySelect
                    // true.
                    val currentDayStr = StepStatsUtil.weekdayIndex(currentDate)

                    when (currentDayStr) {
                        0 -> isDaySelect = data.isDay1Selected
                        1 -> isDaySelect = data.isDay2Selected
                        2 -> isDaySelect = data.isDay3Selected
                        3 -> isDaySelect = data.isDay4Selected
                        4 -> isDaySelect = data.isDay5Selected
                        5 -> isDaySelect = data.isDay6Selected
                        6 -> isDaySelect = data.isDay7Selected
                    }
                } catch (e: Exception) {
                }

                if (isDaySelect) {
                    // Start the step refresh from the main dispatcher
                    withContext(Dispatchers.Main) {
                        ReminderStartCoroutine.start(appContext)
                    }
                }
            } else {
                broadcast.scheduleAlarm(context, hour, minute)
            }
        }
    }

    /**
     * Launches a step refresh in a new IO scope and attaches its completion handler.
     */
    private object ReminderStartCoroutine {
        fun start(context: Context) {
            val refresher = StepWidgetRefresher(context)
            // A fresh scope is created on each call, so the refresh job is not tied to the caller
            // and can outlive performAlarmTask.
            val job = CoroutineScope(Dispatchers.IO).launch(block = RefreshCoroutine(refresher))
            job.invokeOnCompletion(RefreshCompletionHandler(refresher))
        }
    }
}
