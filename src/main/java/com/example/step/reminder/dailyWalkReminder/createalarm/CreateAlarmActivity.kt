/*
 * Edits one daily walk alarm through AlarmViewModel. onCreate reads the alarm from the intent, if
 * one is there. It fills the pickers, weekday boxes, title, description and voice from that alarm,
 * or from the current time when there is none. alarmId is the edited alarm's id or a new random
 * one. save builds a fresh Alarm from the views, arms it, stores it by insert or update, shows how
 * long until it rings and closes the screen. The delete icon appears only when editing, and it
 * runs DeleteAlarmCoroutine from a bottom sheet.
 */
package com.example.step.reminder.dailyWalkReminder.createalarm

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.alarm.delete.AlarmViewModel
import app.alarm.delete.DeleteAlarmCoroutine
import app.heightpicker.ReminderPickerFormatter
import app.heightpicker.showMessage
import app.transition.overrideTransition
import com.example.step.reminder.dailyWalkReminder.data.Alarm
import com.google.android.material.bottomsheet.BottomSheetDialog
import base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pedometer.stepcounter.fitnessapp.stepstracker.R
import java.util.Calendar
import kotlin.random.Random

/**
 * Creates a daily walk alarm, or edits the one passed in EXTRA_ALARM: time, weekdays (none means
 * once), title, description and voice. Saving stores the row and arms the alarm.
 */
class CreateAlarmActivity : BaseActivity() {
    private lateinit var viewModel: AlarmViewModel
    /**
     * Null when creating; otherwise the alarm being edited. It decides between insert and update
     * and whether the delete icon shows.
     */
    var alarm: Alarm? = null
    var alarmId: Int = 0

    private lateinit var hourPicker: NumberPicker
    private lateinit var minutePicker: NumberPicker
    private lateinit var dayBoxes: List<CheckBox>
    private lateinit var titleInput: EditText
    private lateinit var descriptionInput: EditText
    private lateinit var voiceGroup: RadioGroup

    fun alarmViewModel(): AlarmViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_alarm)
        viewModel = ViewModelProvider(this)[AlarmViewModel::class.java]
        // API 33 added the typed getParcelableExtra; older versions use the untyped form.
        alarm = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(EXTRA_ALARM, Alarm::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra(EXTRA_ALARM)
        // A new alarm draws its id from 1 to Int.MAX_VALUE minus 1, so the id is never 0.
        alarmId = alarm?.alarmId ?: Random.nextInt(1, Int.MAX_VALUE)

        hourPicker = findViewById<NumberPicker>(R.id.hour_picker).apply { minValue = 0; maxValue = 23 }
        minutePicker = findViewById<NumberPicker>(R.id.minute_picker).apply { minValue = 0; maxValue = 59 }
        listOf(hourPicker, minutePicker).forEach { picker ->
            picker.setFormatter(ReminderPickerFormatter.alarmFormatter)
            picker.setOnValueChangedListener { _, _, value -> pickerValue = value }
        }
        dayBoxes = listOf(R.id.cb_monday, R.id.cb_tuesday, R.id.cb_wednesday, R.id.cb_thursday, R.id.cb_friday, R.id.cb_saturday, R.id.cb_sunday)
            .map { findViewById(it) }
        titleInput = findViewById(R.id.et_alarm_title)
        descriptionInput = findViewById(R.id.et_alarm_description)
        voiceGroup = findViewById(R.id.rg_alarm_voice)

        val calendar = Calendar.getInstance()
        val editing = alarm
        if (editing != null) {
            hourPicker.value = editing.hour
            minutePicker.value = editing.minute
            val days = booleanArrayOf(editing.isMonday, editing.isTuesday, editing.isWednesday, editing.isThursday, editing.isFriday, editing.isSaturday, editing.isSunday)
            dayBoxes.forEachIndexed { i, box -> box.isChecked = days[i] }
            titleInput.setText(editing.title)
            descriptionInput.setText(editing.description)
            // The stored voice index is clamped to 0..2 before its radio button is picked.
            voiceGroup.check(VOICES[editing.alarmVoice.coerceIn(VOICES.indices)])
            findViewById<TextView>(R.id.tv_create_alarm_title).setText(R.string.edit_alarm)
        } else {
            hourPicker.value = calendar.get(Calendar.HOUR_OF_DAY)
            minutePicker.value = calendar.get(Calendar.MINUTE)
            voiceGroup.check(VOICES[DEFAULT_VOICE])
        }
        findViewById<ImageView>(R.id.ic_delete).visibility = if (editing != null) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ic_delete).setOnClickListener { showDeleteSheet() }
        findViewById<ImageView>(R.id.ic_back).setOnClickListener { finish(); overrideTransition() }
        findViewById<Button>(R.id.btn_save_alarm).setOnClickListener { save() }
    }

    private fun save() {
        val days = dayBoxes.map { it.isChecked }
        // indexOf gives -1 when no voice button is checked, which becomes voice 0.
        val voice = VOICES.indexOf(voiceGroup.checkedRadioButtonId).coerceAtLeast(0)
        // The saved alarm is always on. It is recurring when any weekday is ticked, a blank title
        // becomes the daily walk string, and an edit keeps the original created time.
        val newAlarm = Alarm(
            alarmId, hourPicker.value, minutePicker.value,
            titleInput.text.toString().ifBlank { getString(R.string.daily_walk) },
            descriptionInput.text.toString(), alarm?.created ?: System.currentTimeMillis(),
            true, days.any { it }, days[0], days[1], days[2], days[3], days[4], days[5], days[6], voice
        )
        // The previous alarm is cancelled before the new one is scheduled; both calls use the same
        // alarmId.
        alarm?.cancelAlarm(this, alarmId)
        newAlarm.schedule(this)
        if (alarm == null) viewModel.insert(newAlarm) else viewModel.update(newAlarm)
        // The message gets its day count from daysUntilNext, which is 0 for a one-time alarm.
        showMessage(newAlarm.getTimeRemainingMessage(newAlarm, this, daysUntilNext(newAlarm)))
        finish()
        overrideTransition()
    }

    /** Whole days until the alarm next rings on one of its weekdays; 0 for a one-time alarm. */
    private fun daysUntilNext(alarm: Alarm): Int {
        if (!alarm.isRecurring) return 0
        // Sunday comes first here because Calendar.DAY_OF_WEEK runs from Sunday as 1 to Saturday
        // as 7, so DAY_OF_WEEK minus 1 indexes this array.
        val selected = booleanArrayOf(alarm.isSunday, alarm.isMonday, alarm.isTuesday, alarm.isWednesday, alarm.isThursday, alarm.isFriday, alarm.isSaturday)
        val now = Calendar.getInstance()
        // Compared in minutes since midnight; an alarm set for the current minute counts as
        // already gone.
        val laterToday = alarm.hour * 60 + alarm.minute > now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        val today = now.get(Calendar.DAY_OF_WEEK) - 1
        // Example: on a Wednesday (index 3) with only Monday ticked, (3 + d) % 7 first equals 1 at
        // d = 5. With only Wednesday ticked and the time passed, d = 0 is skipped and 7 is
        // returned, which is why the range ends at 7.
        return (0..7).first { d -> selected[(today + d) % 7] && (d > 0 || laterToday) }
    }

    private fun showDeleteSheet() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.delete_alarm_sheet)
        dialog.findViewById<Button>(R.id.btn_cancel_delete)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<Button>(R.id.btn_confirm_delete)?.setOnClickListener {
            // DeleteAlarmCoroutine gets this activity and the dialog and runs on the IO
            // dispatcher.
            lifecycleScope.launch(Dispatchers.IO) { DeleteAlarmCoroutine(this@CreateAlarmActivity, dialog).invokeSuspend() }
        }
        dialog.show()
    }

    companion object {
        const val EXTRA_ALARM = "alarm"
        /**
         * Index 2, the third voice, which is also the value AlarmService uses when no voice is
         * passed.
         */
        const val DEFAULT_VOICE = 2
        /**
         * Radio button ids in voice order; a button's position in this list is the stored voice
         * number.
         */
        private val VOICES = listOf(R.id.rb_voice_one, R.id.rb_voice_two, R.id.rb_voice_three)

        /** The value the time pickers last turned to. */
        @JvmField
        var pickerValue: Int = 0
    }
}
