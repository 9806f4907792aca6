/*
 * Robolectric tests of the daily walk alarms. One alarm goes from the empty list through creating,
 * its list row, the on/off switch, editing and deleting, with the AlarmManager schedule checked at
 * each step. The broadcast receiver rings a recurring alarm only on its weekday and arms it again.
 * On boot the receiver hands rearming to a service that sets only the alarms that were on.
 * Notification permission is granted before each test.
 */
package com.example.step

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.example.step.app.PedometerApp
import com.example.step.database.StepsDatabase
import com.example.step.reminder.dailyWalkReminder.alarmslist.AlarmsListActivity
import com.example.step.reminder.dailyWalkReminder.broadcastreceiver.DailyWalkAlarmBroadcastReceiver
import com.example.step.reminder.dailyWalkReminder.createalarm.CreateAlarmActivity
import com.example.step.reminder.dailyWalkReminder.data.Alarm
import com.example.step.reminder.dailyWalkReminder.service.AlarmService
import com.example.step.reminder.dailyWalkReminder.service.RescheduleAlarmsService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pedometer.stepcounter.fitnessapp.stepstracker.R
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DailyWalkAlarmsTest {
    private val app = RuntimeEnvironment.getApplication() as PedometerApp
    private val dao = StepsDatabase.getInstance(app).walkReminderDao()
    private val alarmManager = app.getSystemService(AlarmManager::class.java)

    @Before
    fun grant() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun close() = resetStatics()


    private fun stored() = runBlocking { dao.getAll() }

    /**
     * Opens the create screen, as an edit when an alarm is passed in EXTRA_ALARM. It then sets the
     * time to hour:30, ticks the given day checkboxes by id, sets the title and saves.
     */
    private fun save(alarm: Alarm?, hour: Int, vararg days: Int) {
        val intent = Intent(app, CreateAlarmActivity::class.java).apply { alarm?.let { putExtra(CreateAlarmActivity.EXTRA_ALARM, it) } }
        val screen = Robolectric.buildActivity(CreateAlarmActivity::class.java, intent).setup().get()
        screen.findViewById<NumberPicker>(R.id.hour_picker).value = hour
        screen.findViewById<NumberPicker>(R.id.minute_picker).value = 30
        days.forEach { screen.findViewById<CheckBox>(it).isChecked = true }
        screen.findViewById<EditText>(R.id.et_alarm_title).setText("Evening walk")
        screen.findViewById<Button>(R.id.btn_save_alarm).performClick()
    }

    @Test
    fun alarmIsAddedListedToggledEditedAndDeleted() {
        val list = Robolectric.buildActivity(AlarmsListActivity::class.java).setup().get()
        // Lets the list's first load reach the screen before the empty-state group is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, list.binding.noReminderGroup.visibility)
        list.binding.btnAddAlarm.performClick()
        assertEquals(CreateAlarmActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)

        save(null, 21, R.id.cb_monday, R.id.cb_wednesday)
        // Saving writes in the background, so the single row is polled.
        val alarm = await { stored().singleOrNull() }
        val next = shadowOf(alarmManager).nextScheduledAlarm!!
        assertEquals(AlarmManager.RTC_WAKEUP, next.type)
        assertEquals(21, Calendar.getInstance().apply { timeInMillis = next.triggerAtTime }.get(Calendar.HOUR_OF_DAY))

        // The row exists only once the stored alarm reaches the adapter, so its view holder is
        // polled.
        await { list.binding.fragmentListalarmsRecylerView.findViewHolderForAdapterPosition(0) }
        val row = list.binding.fragmentListalarmsRecylerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Monday, Wednesday", row.findViewById<TextView>(R.id.tv_alarm_days).text.toString())
        assertEquals(View.GONE, list.binding.noReminderGroup.visibility)
        // Switching off cancels the scheduled alarm at once, while the stored isStarted flag
        // changes later and is polled.
        row.findViewById<SwitchCompat>(R.id.switch_alarm).isChecked = false
        assertNull(shadowOf(alarmManager).nextScheduledAlarm)
        await { stored().singleOrNull()?.takeIf { !it.isStarted } }

        // The alarm captured before the toggle is passed back so the edit keeps its id; no days
        // are ticked this time.
        save(alarm, 7)
        val moved = shadowOf(alarmManager).nextScheduledAlarm!!
        assertEquals(7, Calendar.getInstance().apply { timeInMillis = moved.triggerAtTime }.get(Calendar.HOUR_OF_DAY))
        val edited = await { stored().singleOrNull()?.takeIf { it.hour == 7 } }
        // The edit updates the same row rather than adding one, since singleOrNull found exactly
        // one.
        assertEquals(alarm.alarmId, edited.alarmId)

        val screen = Robolectric.buildActivity(CreateAlarmActivity::class.java,
            Intent(app, CreateAlarmActivity::class.java).putExtra(CreateAlarmActivity.EXTRA_ALARM, edited)).setup().get()
        screen.findViewById<ImageView>(R.id.ic_delete).performClick()
        // The delete confirmation is a dialog, taken as the latest one ShadowDialog saw.
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        sheet.findViewById<Button>(R.id.btn_confirm_delete).performClick()
        await { stored().takeIf { it.isEmpty() } }
        await { screen.isFinishing.takeIf { it } }
        assertNull(shadowOf(alarmManager).nextScheduledAlarm)
    }

    @Test
    fun recurringAlarmOnItsDayRingsAndIsSetAgain() {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Maps each Calendar day to the name of the extra that carries that day's flag.
        val dayNames = mapOf(Calendar.MONDAY to "MONDAY", Calendar.TUESDAY to "TUESDAY", Calendar.WEDNESDAY to "WEDNESDAY",
            Calendar.THURSDAY to "THURSDAY", Calendar.FRIDAY to "FRIDAY", Calendar.SATURDAY to "SATURDAY", Calendar.SUNDAY to "SUNDAY")
        val intent = Intent(app, DailyWalkAlarmBroadcastReceiver::class.java)
            .putExtra("RECURRING", true).putExtra(dayNames.getValue(today), true)
            .putExtra("TITLE", "Evening walk").putExtra("DESCRIPTION", "Around the park")
            .putExtra("ALARMID", 5).putExtra("HOUR", 6).putExtra("MINUTE", 0)
        // onReceive is called directly rather than broadcast, so its effects can be checked at
        // once.
        DailyWalkAlarmBroadcastReceiver().onReceive(app, intent)
        assertNotNull(shadowOf(alarmManager).nextScheduledAlarm)
        // The receiver starts AlarmService; building and starting that service posts the
        // notification from the extras.
        val service = shadowOf(app).nextStartedService
        assertEquals(AlarmService::class.java.name, service.component!!.className)

        Robolectric.buildService(AlarmService::class.java, service).create().startCommand(0, 1)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Evening walk", shadowOf(posted).contentTitle)
        assertEquals("Around the park", shadowOf(posted).contentText)

        // Clears earlier starts so only a start from the second receive could show up.
        shadowOf(app).clearStartedServices()
        // With today's flag off, the same intent starts no service.
        intent.putExtra(dayNames.getValue(today), false)
        DailyWalkAlarmBroadcastReceiver().onReceive(app, intent)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun bootReArmsOnlyTheAlarmsThatWereOn() {
        runBlocking {
            // The two rows differ in the seventh argument, true only for alarm 1 at 8:00.
            dao.insert(Alarm(1, 8, 0, "on", null, 1L, true, false, false, false, false, false, false, false, false, 2))
            dao.insert(Alarm(2, 9, 0, "off", null, 2L, false, false, false, false, false, false, false, false, false, 2))
        }
        DailyWalkAlarmBroadcastReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val service = shadowOf(app).nextStartedService
        assertEquals(RescheduleAlarmsService::class.java.name, service.component!!.className)
        Robolectric.buildService(RescheduleAlarmsService::class.java, service).create().startCommand(0, 1)
        await { shadowOf(alarmManager).scheduledAlarms.takeIf { it.isNotEmpty() } }
        // Exactly one alarm is armed, and its hour, 8, identifies alarm 1.
        val armed = shadowOf(alarmManager).scheduledAlarms.single()
        assertEquals(8, Calendar.getInstance().apply { timeInMillis = armed.triggerAtTime }.get(Calendar.HOUR_OF_DAY))
    }

    @Test
    fun daysTextSkipsTheLeadingSeparatorWhenMondayIsOff() {
        // The ninth to fifteenth arguments are Monday to Sunday: Monday off, Tuesday and Friday
        // on.
        val alarm = Alarm(3, 8, 0, null, null, 0L, true, true, false, true, false, false, true, false, false, 2)
        assertEquals("Tuesday, Friday", alarm.getRecurringDaysText(app))
        // With no day on, the text is null rather than an empty string.
        assertNull(Alarm(4, 8, 0, null, null, 0L, true, false, false, false, false, false, false, false, false, 2).getRecurringDaysText(app))
    }
}
