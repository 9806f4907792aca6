/*
 * Opens the age number sheet, seeds it from the age shown on the setup screen, and wires the
 * sheet's confirm button.
 */
package app.ui.weight

import android.view.View
import app.heightpicker.AgePickerConfirmAction
import app.heightpicker.HeightPickerListener
import app.heightpicker.HeightValues
import app.heightpicker.ViewUtils
import com.example.step.ui.userInfo.UserSetupScreen
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** The age sheet: 10 to 100 years, starting at the age shown. */
class AgePickerClickHandler(val screen: UserSetupScreen) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val (sheet, view, picker) = HeightValues.numberSheet(screen, R.string.select_age, 10, 100)
        // Empty or unparsable text falls back to the default age, and the result is clamped to
        // 10..100, so 120 shows as 100 and 5 as 10.
        HeightValues.age = (screen.binding.ageContentTw.text.toString().toIntOrNull() ?: HeightValues.DEFAULT_AGE.toInt()).coerceIn(10, 100)
        HeightValues.initialAge = HeightValues.age.toString()
        picker.value = HeightValues.age
        picker.setOnValueChangedListener(HeightPickerListener.instance)
        ViewUtils.setClickAction(view.findViewById(R.id.btn_okay), true, AgePickerConfirmAction(picker, screen.binding.ageContentTw, sheet))
        sheet.show()
    }
}
