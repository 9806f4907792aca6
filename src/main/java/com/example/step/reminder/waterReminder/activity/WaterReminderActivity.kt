/*
 * Edits the water reminder and stores it through WaterReminderViewModel. onCreate sets up the
 * pickers and the unit buttons, shows a default WaterReminderModel and asks the view model to load
 * the stored one, which show copies into the views. Cup size, unit and sound live in fields that
 * the bottom sheets and listeners read and write. save builds a new model from the views and those
 * fields, stores it and runs RescheduleAlarmsCoroutine at once. The screen closes when
 * updateResult reports a save.
 */
package com.example.step.reminder.waterReminder.activity

import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.goals.GoalPresets
import app.heightpicker.ThreeModePickerFormatter
import app.heightpicker.ViewUtils
import app.heightpicker.showMessage
import app.measure.DateHelper
import app.transition.overrideTransition
import app.waterreminder.sheet.RescheduleAlarmsCoroutine
import app.waterreminder.sheet.SoundOptionClickListener
import app.waterreminder.sheet.SoundSheetClickListener
import app.waterreminder.tasks.WaterReminderViewModel
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.ActivityWaterReminderBinding
import base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pedometer.stepcounter.fitnessapp.stepstracker.R
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * The water reminder's settings: on/off, daily goal, cup size, unit, start and end time, interval,
 * sound, "still remember" and "show on home". Saving stores them and re-arms the reminder.
 */
class WaterReminderActivity : BaseActivity() {
    lateinit var binding: ActivityWaterReminderBinding
    private lateinit var viewModel: WaterReminderViewModel

    /**
     * Index into waterAmountOptions for the cup size.
     */
    @JvmField var selectedAmountIndex = 0
    /**
     * 0 shows ml and 1 shows fl oz.
     */
    @JvmField var unitType = 0
    /**
     * Index into SOUNDS and into the water_sounds string array.
     */
    @JvmField var selectedSound = 0
    /**
     * Each pair holds one amount's ml text first and its fl oz text second.
     */
    @JvmField var waterAmountOptions: List<Pair<String, String>> = emptyList()
    @JvmField var soundSheetDialog: BottomSheetDialog? = null
    private var player: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWaterReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[WaterReminderViewModel::class.java]
        // Loaded before show, because setUnit indexes this list with selectedAmountIndex.
        waterAmountOptions = viewModel.getAmountOptions()

        listOf(binding.startHourPicker, binding.endHourPicker).forEach { it.minValue = 0; it.maxValue = 23 }
        listOf(binding.startMinutePicker, binding.endMinutePicker).forEach { it.minValue = 0; it.maxValue = 59 }
        listOf(binding.startHourPicker, binding.endHourPicker, binding.startMinutePicker, binding.endMinutePicker).forEach { picker ->
            picker.setFormatter(ThreeModePickerFormatter.paddedFormatter)
            picker.setOnValueChangedListener { _, _, value -> pickerValue = value }
        }
        val hours = GoalPresets.hourOptions()
        binding.intervalPicker.apply {
            minValue = 0
            // The picker's value is a position in hours, not an hour count, and that position is
            // what save stores.
            maxValue = hours.size - 1
            displayedValues = hours.map { getString(R.string.interval_hours, it) }.toTypedArray()
        }
        // Each listener acts only for the button being checked, so a change of unit calls setUnit
        // once.
        binding.rbUnitMl.setOnCheckedChangeListener { _, checked -> if (checked) setUnit(0) }
        binding.rbUnitOz.setOnCheckedChangeListener { _, checked -> if (checked) setUnit(1) }
        ViewUtils.setClickAction(binding.tvSelectedTotalWaterValue, false) { showAmountSheet() }
        ViewUtils.setClickAction(binding.tvSelectedSound, false, SoundSheetClickListener(this))
        binding.icBack.setOnClickListener { finish(); overrideTransition() }
        binding.btnSave.setOnClickListener { save() }

        show(WaterReminderModel())
        // Nothing is observed when reminderDetail is null, and the screen then keeps the defaults.
        viewModel.reminderDetail?.observe(this) { show(it) }
        viewModel.updateResult.observe(this) { event ->
            val saved = event.getContentIfNotHandled() ?: return@observe
            showMessage(getString(if (saved) R.string.reminder_saved else R.string.something_went_wrong))
            if (saved) {
                finish()
                overrideTransition()
            }
        }
        viewModel.loadWaterReminderDetail()
    }

    private fun show(model: WaterReminderModel) {
        binding.switchWaterReminder.isChecked = model.isWaterReminderEnable
        selectedAmountIndex = model.waterReminderCupCapacity
        selectedSound = model.waterReminderSound
        // The goal is set to 0 before setUnit rebuilds its range and restored afterwards, so the
        // stored index is applied to the new labels.
        binding.goalPicker.value = 0
        if (model.waterReminderUnit == 1) binding.rbUnitOz.isChecked = true else binding.rbUnitMl.isChecked = true
        // Checking a button that is already checked fires no listener, so setUnit is also called
        // directly.
        setUnit(model.waterReminderUnit)
        binding.goalPicker.value = model.waterReminderGoal
        // Only the hour and minute of the stored times are used.
        setTime(binding.startHourPicker, binding.startMinutePicker, model.waterReminderStartTime)
        setTime(binding.endHourPicker, binding.endMinutePicker, model.waterReminderEndTime)
        binding.intervalPicker.value = model.waterReminderInterval
        binding.switchStillRemember.isChecked = model.waterReminderStillRemember
        binding.switchShowOnHome.isChecked = model.isShowOnHomeEnable
        showSelectedSound()
    }

    /** Shows the goal and the cup size in ml (0) or fl oz (1). */
    private fun setUnit(unit: Int) {
        unitType = unit
        val targets = viewModel.getTargetOptions()
        // Cleared before the range changes, so the old labels are never held against a range they
        // were not built for.
        binding.goalPicker.displayedValues = null
        binding.goalPicker.minValue = 0
        binding.goalPicker.maxValue = targets.size - 1
        // Each target pair gives its ml text first and its fl oz text second, as the cup options
        // do.
        binding.goalPicker.displayedValues = targets.map { if (unit == 0) "${it.first} ml" else "${it.second} fl oz" }.toTypedArray()
        val amount = waterAmountOptions[selectedAmountIndex]
        binding.tvSelectedTotalWaterValue.text = if (unit == 0) "${amount.first} ml" else "${amount.second} fl oz"
    }

    private fun setTime(hour: NumberPicker, minute: NumberPicker, millis: Long) {
        // Read in the device's time zone; the date part of the millis is ignored.
        val time = Calendar.getInstance().apply { timeInMillis = millis }
        hour.value = time.get(Calendar.HOUR_OF_DAY)
        minute.value = time.get(Calendar.MINUTE)
    }

    private fun showAmountSheet() {
        val sheet = BottomSheetDialog(this)
        val list = layoutInflater.inflate(R.layout.water_amount_sheet, null) as LinearLayout
        waterAmountOptions.forEachIndexed { i, option ->
            val row = layoutInflater.inflate(R.layout.water_amount_item, list, false) as TextView
            // The row labels follow the unit in force when the sheet opens.
            row.text = if (unitType == 0) "${option.first} ml" else "${option.second} fl oz"
            // Each row gets its own index, boxed in an IntRef, along with the sheet it belongs to.
            ViewUtils.setClickAction(row, false, SoundOptionClickListener(this, Ref.IntRef().apply { element = i }, sheet))
            list.addView(row)
        }
        sheet.setContentView(list)
        sheet.show()
    }

    fun showSelectedSound() {
        binding.tvSelectedSound.text = resources.getStringArray(R.array.water_sounds)[selectedSound]
    }

    /** Marks the selected sound's button in the sound sheet. */
    fun updateSoundButtons(one: RadioButton, two: RadioButton, three: RadioButton, four: RadioButton, five: RadioButton,
                           selected: Int, activity: WaterReminderActivity) {
        // Labels come from the first five entries of water_sounds, in the order of SOUNDS, and
        // only the selected button is bold.
        val names = activity.resources.getStringArray(R.array.water_sounds)
        listOf(one, two, three, four, five).forEachIndexed { i, button ->
            button.text = names[i]
            button.setTypeface(null, if (i == selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    fun playSound(sound: Int) {
        // The previous player is released first, so at most one sound plays; if create returns
        // null, nothing plays.
        stopSound()
        player = MediaPlayer.create(this, SOUNDS[sound])?.apply { start() }
    }

    fun stopSound() {
        player?.release()
        player = null
    }

    private fun save() {
        val model = WaterReminderModel(
            0, binding.switchWaterReminder.isChecked, binding.goalPicker.value, selectedAmountIndex, unitType,
            DateHelper.storedTime(binding.startHourPicker.value, binding.startMinutePicker.value),
            DateHelper.storedTime(binding.endHourPicker.value, binding.endMinutePicker.value),
            binding.intervalPicker.value, selectedSound, binding.switchStillRemember.isChecked, binding.switchShowOnHome.isChecked
        )
        // The goal's picker index is kept in the companion field.
        savedValue = model.waterReminderGoal
        viewModel.updateWaterReminderData(model, true)
        // Rescheduling starts straight away, without waiting for updateResult.
        reScheduleAlarms(model)
    }

    @Suppress("UNCHECKED_CAST")
    fun reScheduleAlarms(model: WaterReminderModel) {
        // RescheduleAlarmsCoroutine is launched as the coroutine body on the IO dispatcher and is
        // given the model and this activity.
        lifecycleScope.launch(Dispatchers.IO, block = RescheduleAlarmsCoroutine(model, this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDestroy() {
        // Releases any sound still playing from the sound sheet.
        stopSound()
        super.onDestroy()
    }

    companion object {
        /** The reminder sounds, in the order of the sound sheet. */
        val SOUNDS = listOf(R.raw.water_sound_one, R.raw.water_sound_two, R.raw.water_sound_three, R.raw.water_sound_four, R.raw.water_sound_five)

        /** The value the time pickers last turned to. */
        @JvmField var pickerValue = 0

        /** The goal last saved. */
        @JvmField var savedValue = 0
    }
}
