/*
 * Edits the daily report reminder and stores it through DailyReminderViewModel. onCreate first
 * fills the screen from a default DailyReminderDBModel. DailyReminderDetailLoader then runs on the
 * IO dispatcher, and the stored row arrives through dailyReminderData, which show copies into the
 * switch, the two pickers and the seven weekday boxes. save builds a new model from those views,
 * hands it to the view model and arms DailyReportSchedulerBroadcast. The screen closes only once
 * updateResult reports true.
 */
package com.example.step.reminder.dailyReportReminder.activity

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.NumberPicker
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dailyreminder.DailyReminderDetailLoader
import app.dailyreminder.DailyReminderViewModel
import app.heightpicker.ReminderPickerFormatter
import app.heightpicker.showMessage
import app.measure.DateHelper
import app.reminder2.DailyReminderDBModel
import app.scheduler.StringUtils
import app.transition.overrideTransition
import com.example.step.reminder.dailyReportReminder.broadcastreciever.DailyReportSchedulerBroadcast
import base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** The daily report reminder: on or off, its time and its weekdays (Monday first). */
class DailyReportReminderScreen : BaseActivity() {
    private lateinit var viewModel: DailyReminderViewModel
    private lateinit var enabled: SwitchCompat
    private lateinit var hourPicker: NumberPicker
    private lateinit var minutePicker: NumberPicker
    private lateinit var dayBoxes: List<CheckBox>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_report_reminder)
        viewModel = ViewModelProvider(this)[DailyReminderViewModel::class.java]
        enabled = findViewById(R.id.switch_daily_report)
        // Hours run 0 to 23 and minutes 0 to 59, so show must be given a time whose parts fall in
        // these ranges.
        hourPicker = findViewById<NumberPicker>(R.id.hour_picker).apply { minValue = 0; maxValue = 23 }
        minutePicker = findViewById<NumberPicker>(R.id.minute_picker).apply { minValue = 0; maxValue = 59 }
        listOf(hourPicker, minutePicker).forEach { picker ->
            picker.setFormatter(ReminderPickerFormatter.dailyFormatter)
            // Both pickers write into the one companion field, so it holds the value of whichever
            // picker moved last, hour or minute.
            picker.setOnValueChangedListener { _, _, value -> pickerValue = value }
        }
        dayBoxes = listOf(R.id.cb_monday, R.id.cb_tuesday, R.id.cb_wednesday, R.id.cb_thursday, R.id.cb_friday, R.id.cb_saturday, R.id.cb_sunday)
            .map { findViewById(it) }

        // Shown before the stored row loads, so the views start from the model's defaults rather
        // than from the layout's.
        show(DailyReminderDBModel())
        viewModel.dailyReminderData.observe(this) { show(it) }
        // On false the message is shown and the screen stays open, so the user can try again.
        viewModel.updateResult.observe(this) { saved ->
            showMessage(getString(if (saved) R.string.reminder_saved else R.string.something_went_wrong))
            if (saved) {
                finish()
                overrideTransition()
            }
        }
        lifecycleScope.launch(Dispatchers.IO) { DailyReminderDetailLoader(viewModel)() }

        findViewById<ImageView>(R.id.ic_back).setOnClickListener { finish(); overrideTransition() }
        findViewById<Button>(R.id.btn_save_reminder).setOnClickListener { save() }
    }

    private fun show(reminder: DailyReminderDBModel) {
        enabled.isChecked = reminder.isAlarmEnable
        // DateHelper and StringUtils parse, format and normalize the stored time, and the result
        // is split on the colon; the first part is read as the hour and the second as the minute.
        val time = StringUtils.normalize(DateHelper.format(DateHelper.parse(reminder.dailyAlarmTime))).split(":")
        hourPicker.value = time[0].toInt()
        minutePicker.value = time[1].toInt()
        // Day1 to Day7 are listed in the same order as dayBoxes, Monday to Sunday, so index i of
        // one matches index i of the other.
        val days = booleanArrayOf(reminder.isDay1Selected, reminder.isDay2Selected, reminder.isDay3Selected, reminder.isDay4Selected,
            reminder.isDay5Selected, reminder.isDay6Selected, reminder.isDay7Selected)
        dayBoxes.forEachIndexed { i, box -> box.isChecked = days[i] }
    }

    /** Stores the reminder, its time as the epoch milliseconds of that time of day, and arms the next report. */
    private fun save() {
        val time = DateHelper.storedTime(hourPicker.value, minutePicker.value)
        val days = dayBoxes.map { it.isChecked }
        // The row is written with id 0 and the seven weekday flags in dayBoxes order, Monday
        // first.
        viewModel.updateDailyReminderData(
            DailyReminderDBModel(0, enabled.isChecked, days[0], days[1], days[2], days[3], days[4], days[5], days[6], time), true)
        // A report that is off is still checked daily at 9:00, as the report's own task does.
        if (enabled.isChecked) DailyReportSchedulerBroadcast().scheduleAlarm(this, hourPicker.value, minutePicker.value)
        else DailyReportSchedulerBroadcast().scheduleAlarm(this, 9, 0)
    }

    companion object {
        /** The value the time pickers last turned to. */
        @JvmField
        var pickerValue: Int = 0

        /** Back from a screen it started: the stored reminder is shown again. */
        @JvmStatic
        fun handleActivityResult(screen: DailyReportReminderScreen, result: ActivityResult) {
            // Reloads the stored reminder whatever the result holds, so the screen shows the row
            // as it is now.
            screen.lifecycleScope.launch(Dispatchers.IO) { DailyReminderDetailLoader(screen.viewModel)() }
        }
    }
}
