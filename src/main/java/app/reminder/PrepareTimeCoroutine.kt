/*
 * Loads the stored reminder and normalizes its time the same way the alarm task does, then writes
 * the hour and minute into the caller's IntRefs. If there is no row, both refs keep their previous
 * values.
 */
package app.reminder

import android.content.Context

import com.example.step.database.StepsDatabase

import app.measure.DateHelper
import app.scheduler.StringUtils

import kotlin.jvm.internal.Ref

/**
 * Reads the saved daily alarm time into [prepareTime]'s hour and minute refs.
 */
internal object PrepareTimeCoroutine {
    suspend fun prepareTime(
        context: Context,
        iHour: Ref.IntRef,
        iMin: Ref.IntRef,
    ) {
        val database = StepsDatabase.getInstance(context)
        val data = database.dailyReminderDao().getReminder()

        if (data != null) {
            val stringTime = DateHelper.format(DateHelper.parse(data.dailyAlarmTime))

            var normalizedTime = stringTime
            try {
                normalizedTime = StringUtils.normalize(stringTime)
            } catch (e: Exception) {
            }

            // For example, "07:30" yields 7 and 30. A string without a colon, or with non-numeric
            // parts, throws here to the caller.
            val result = normalizedTime.split(":").toTypedArray()
            val hoursStr = result[0]
            val minutesStr = result[1]
            iHour.element = hoursStr.toInt()
            iMin.element = minutesStr.toInt()
        }
    }
}
