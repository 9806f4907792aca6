/*
 * Robolectric tests of the daily report reminder. The settings screen saves the switch, time and
 * days and arms an alarm. The scheduler broadcast posts today's step count only when today's
 * weekday is selected, and it arms the next alarm at the stored time in both cases.
 */
package com.example.step

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.NumberPicker
import androidx.appcompat.widget.SwitchCompat
import app.heightpicker.StepStatsUtil
import app.measure.DateHelper
import app.reminder2.DailyReminderDBModel
import com.example.step.app.PedometerApp
import com.example.step.database.DayDetail
import com.example.step.database.StepsDatabase
import com.example.step.reminder.dailyReportReminder.activity.DailyReportReminderScreen
import com.example.step.reminder.dailyReportReminder.broadcastreciever.DailyReportSchedulerBroadcast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pedometer.stepcounter.fitnessapp.stepstracker.R
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DailyReportReminderTest {
    private val app = RuntimeEnvironment.getApplication() as PedometerApp
    private val db = StepsDatabase.getInstance(app)
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun close() = resetStatics()


    /**
     * Reads the hour in the default time zone, so expected hours hold wherever the tests run.
     */
    private fun hourOf(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.HOUR_OF_DAY)

    @Test
    fun screenSavesTimeAndDaysAndArmsTheReport() {
        val screen = Robolectric.buildActivity(DailyReportReminderScreen::class.java).setup().get()
        screen.findViewById<SwitchCompat>(R.id.switch_daily_report).isChecked = true
        screen.findViewById<NumberPicker>(R.id.hour_picker).value = 20
        screen.findViewById<NumberPicker>(R.id.minute_picker).value = 15
        screen.findViewById<CheckBox>(R.id.cb_saturday).isChecked = true
        screen.findViewById<Button>(R.id.btn_save_reminder).performClick()

        val stored = await { runBlocking { db.dailyReminderDao().getReminder() } }
        // Saturday maps to day 6. Day 1 reads as selected though the test never ticks it, and day
        // 7 stays off.
        assertTrue(stored.isAlarmEnable && stored.isDay6Selected && stored.isDay1Selected && !stored.isDay7Selected)
        // Comparing through format and parse checks the stored time without depending on how it is
        // encoded.
        assertEquals("20:15", DateHelper.format(DateHelper.parse(stored.dailyAlarmTime)))
        assertEquals(20, hourOf(alarms.nextScheduledAlarm!!.triggerAtTime))
        // Saving also finishes the screen, but not at once, so the finish is polled.
        await { screen.isFinishing.takeIf { it } }
    }

    @Test
    fun reportOnASelectedDayPostsTodaysStepsAndArmsTheNext() {
        // Grants the notification permission so a posted report can be observed.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking(Dispatchers.IO) { db.dayDetailDao().insert(DayDetail(DateHelper.getCurrentDate(), Date(), totalSteps = 4321)) }
        val today = StepStatsUtil.weekdayIndex(DateHelper.getCurrentDate())
        fun store(selectToday: Boolean) = runBlocking {
            // weekdayIndex gives today's position among the seven day flags; store sets either
            // that one flag or none.
            val days = BooleanArray(7) { it == today && selectToday }
            db.dailyReminderDao().insert(DailyReminderDBModel(0, true, days[0], days[1], days[2], days[3], days[4], days[5], days[6], 14400000L))
        }

        store(selectToday = false)
        app.sendBroadcast(Intent(app, DailyReportSchedulerBroadcast::class.java))
        // With today unselected the broadcast still arms the next alarm, so waiting for the alarm
        // shows the run is over before the test checks that nothing was posted.
        await { alarms.nextScheduledAlarm }
        assertTrue(notifications.allNotifications.isEmpty())

        store(selectToday = true)
        app.sendBroadcast(Intent(app, DailyReportSchedulerBroadcast::class.java))
        val posted = await { notifications.allNotifications.firstOrNull() }
        assertEquals(app.getString(R.string.daily_report_steps, 4321L), shadowOf(posted).contentText)
        // 14,400,000 ms is four hours past the epoch; read through hourOf, it gives the stored
        // reminder hour, which the next alarm must use.
        assertEquals(hourOf(14400000L), hourOf(alarms.nextScheduledAlarm!!.triggerAtTime))
    }
}
