/*
 * Robolectric tests of the water reminder, run against the app's real database and shadowed system
 * services. The first test edits the reminder screen, saves, and checks both the stored row and
 * the repeating alarm. It then reopens the screen, disables the reminder, and checks that the
 * alarm is gone. The second test stores a reminder and calls the alarm receiver directly. It
 * checks that a notification appears only when the current hour lies inside the start-to-last-hour
 * window, and that the notification's channel uses the stored sound.
 */
package com.example.step

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import app.goals.ReminderScheduler
import com.example.step.app.PedometerApp
import com.example.step.database.StepsDatabase
import com.example.step.reminder.waterReminder.activity.WaterReminderActivity
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pedometer.stepcounter.fitnessapp.stepstracker.R
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class WaterReminderTest {
    private val app = RuntimeEnvironment.getApplication() as PedometerApp
    private val db = StepsDatabase.getInstance(app)
    /**
     * The shadow records every alarm the app schedules, so its trigger time and interval can be
     * read back.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    @After
    fun close() = resetStatics()

    /**
     * setup() takes the activity through create, start and resume, so its binding views are ready
     * to edit.
     */
    private fun open() = Robolectric.buildActivity(WaterReminderActivity::class.java).setup().get()

    @Test
    fun settingsAreSavedAndTheRepeatingReminderFollowsThem() {
        val screen = open()
        assertEquals("300 ml", screen.binding.tvSelectedTotalWaterValue.text.toString())
        screen.binding.rbUnitOz.isChecked = true
        screen.binding.startHourPicker.value = 9
        screen.binding.startMinutePicker.value = 0
        // Interval value 1 is checked later as a repeat of 3,600,000 ms, one hour.
        screen.binding.intervalPicker.value = 1
        screen.binding.switchShowOnHome.isChecked = false

        screen.binding.tvSelectedTotalWaterValue.performClick()
        val amountSheet = ShadowDialog.getLatestDialog()
        // findViewsWithText fills the list with matching views, and single() fails if zero or
        // several rows read "5 fl oz".
        val rows = ArrayList<android.view.View>().also { amountSheet.window!!.decorView.findViewsWithText(it, "5 fl oz", android.view.View.FIND_VIEWS_WITH_TEXT) }
        rows.single().performClick()
        assertEquals("5 fl oz", screen.binding.tvSelectedTotalWaterValue.text.toString())

        screen.binding.tvSelectedSound.performClick()
        val soundSheet = ShadowDialog.getLatestDialog()
        soundSheet.findViewById<RadioButton>(R.id.rb_sound_three).isChecked = true
        // Checking the third sound unchecks the first, so the radio buttons act as one group.
        assertFalse(soundSheet.findViewById<RadioButton>(R.id.rb_sound_one).isChecked)
        soundSheet.findViewById<Button>(R.id.btn_okay).performClick()
        assertEquals("Bubble", screen.binding.tvSelectedSound.text.toString())

        screen.binding.btnSave.performClick()
        // Saving completes asynchronously, so the test polls until the row exists.
        val stored = await { runBlocking { db.reminderDao().getReminder() } }
        assertEquals(1, stored.waterReminderUnit)
        assertEquals(1, stored.waterReminderCupCapacity)
        // The third sound button, "Bubble", is stored as 2, a zero-based index.
        assertEquals(2, stored.waterReminderSound)
        assertFalse(stored.isShowOnHomeEnable)
        val reminder = await { alarms.nextScheduledAlarm }
        assertEquals(60 * 60 * 1000L, reminder.interval)
        // The first trigger falls in hour 9, the start hour set above.
        assertEquals(9, Calendar.getInstance().apply { timeInMillis = reminder.triggerAtTime }.get(Calendar.HOUR_OF_DAY))

        val again = open()
        // The test waits until the stored settings have loaded before editing, so the load cannot
        // overwrite the switch change.
        await { again.binding.tvSelectedSound.text.toString().takeIf { it == "Bubble" } }
        again.binding.switchWaterReminder.isChecked = false
        again.binding.btnSave.performClick()
        await { runBlocking { db.reminderDao().getReminder() }?.takeIf { !it.isWaterReminderEnable } }
        await { alarms.scheduledAlarms.isEmpty().takeIf { it } }
        assertNull(alarms.nextScheduledAlarm)
    }

    @Test
    fun reminderIsShownOnlyFromItsStartUntilItsLastHourWithTheStoredSound() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Sound 3 is expected below as water_sound_four, which matches the zero-based mapping seen
        // in the first test.
        runBlocking { db.reminderDao().insertReminder(WaterReminderModel(waterReminderSound = 3)) }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Each call hands the receiver a start time "H:00" and a last hour, as intent extras.
        fun fire(start: String, lastHour: Int) = ReminderScheduler.WaterReminderReceiver().onReceive(app,
            Intent(app, ReminderScheduler.WaterReminderReceiver::class.java).putExtra("start_time", start).putExtra("last_hour", lastHour))
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // An hour before the start (in the day's last hour, at the last hour instead), then at the last hour.
        fire(if (hour < 23) "${hour + 1}:00" else "00:00", if (hour < 23) 24 else 23)
        // With last_hour equal to the current hour, nothing is shown either, so the last hour is
        // excluded. At hour 14, both 15:00–24 and 00:00–14 stay silent.
        fire("00:00", hour)
        // The fixed pause lets any asynchronous posting finish before the test asserts that none
        // happened.
        Thread.sleep(300)
        assertTrue(notifications.allNotifications.isEmpty())

        // A window from 00:00 to 24 covers every hour, so this call must post.
        fire("00:00", 24)
        val shown = await { notifications.allNotifications.singleOrNull() }
        assertEquals(app.getString(R.string.time_to_drink_water), shadowOf(shown).contentText)
        assertEquals(Uri.parse("android.resource://${app.packageName}/${R.raw.water_sound_four}"), app.getSystemService(NotificationManager::class.java).getNotificationChannel(shown.channelId).sound)
    }
}
