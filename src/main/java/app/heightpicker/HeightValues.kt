package app.heightpicker

import android.app.Activity
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import pedometer.stepcounter.fitnessapp.stepstracker.R

/**
 * The values the profile sheets share while one is open: the height (feet or centimetres, inches
 * or the centimetre digit, unit 0 = ft+in / 1 = cm, and the precise fraction), the weight (whole,
 * digit, unit 0 = lbs / 1 = kg, precise fraction) and the age.
 */
object HeightValues {
    const val DEFAULT_AGE = "25"
    const val DEFAULT_STEPS = "6000"
    const val DEFAULT_HEIGHT = "5.7 ft+in"
    const val DEFAULT_WEIGHT = "154.3 lbs"

    @JvmField var feet = 5
    @JvmField var inches = 7
    @JvmField var heightUnit = 0
    @JvmField var decimal = 7L
    @JvmField var heightLabel: String = DEFAULT_HEIGHT
    @JvmField var weightNumber1 = 154
    @JvmField var weightNumber2 = 3
    @JvmField var weightNumber3 = 0
    @JvmField var weightAfterDecimal = 323583526L
    @JvmField var initialWeight: String = DEFAULT_WEIGHT
    @JvmField var weightValue = 0
    @JvmField var weightText: String = ""
    @JvmField var age = DEFAULT_AGE.toInt()
    @JvmField var initialAge: String = DEFAULT_AGE

    /**
     * The daily step goal sheet, 500 to 50,000 steps in steps of 500. The goal is shown on
     * [valueView]; opened from the settings it is saved to the profile at once.
     */
    fun showStepGoalDialog(activity: Activity, valueView: TextView?, from: String, onPicked: ((Int) -> Unit)?) {
        val (sheet, view, picker) = numberSheet(activity, R.string.daily_step_goal, 1, 100)
        picker.displayedValues = Array(100) { ((it + 1) * 500).toString() }
        val current = valueView?.text?.toString()?.toIntOrNull()
            ?: PreferenceUtils.getUserSetUpDetail()?.steps ?: DEFAULT_STEPS.toInt()
        picker.value = (current / 500).coerceIn(1, 100)
        ViewUtils.setClickAction(view.findViewById(R.id.btn_okay), true) {
            val steps = picker.value * 500
            PreferenceUtils.putValue("initial_steps", steps.toString())
            valueView?.text = steps.toString()
            if (from == "settings") {
                PreferenceUtils.getUserSetUpDetail()?.let { detail ->
                    detail.steps = steps
                    PreferenceUtils.saveUserSetUpDetail(detail)
                }
            }
            onPicked?.invoke(steps)
            sheet.dismiss()
        }
        sheet.show()
    }

    /** A sheet with one picker from [min] to [max] under [title]; its cancel closes it. */
    fun numberSheet(activity: Activity, title: Int, min: Int, max: Int): Triple<BottomSheetDialog, View, NumberPicker> {
        val sheet = BottomSheetDialog(activity)
        val view = activity.layoutInflater.inflate(R.layout.number_picker_dialog, null)
        view.findViewById<TextView>(R.id.tv_height_label).setText(title)
        val picker = view.findViewById<NumberPicker>(R.id.picker_1)
        picker.minValue = min
        picker.maxValue = max
        ViewUtils.setClickAction(view.findViewById(R.id.cancel_parent), true, DismissSheetAction(sheet))
        sheet.setContentView(view)
        return Triple(sheet, view, picker)
    }
}
