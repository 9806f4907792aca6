package app.ui.weight

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import app.heightpicker.AgePickerConfirmAction
import app.heightpicker.DismissSheetAction
import app.heightpicker.HeightPickerListener
import app.heightpicker.HeightValues
import app.heightpicker.ViewUtils
import com.example.step.ui.userInfo.UserSetupScreen
import com.google.android.material.bottomsheet.BottomSheetDialog
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** The age sheet: 10 to 100 years, starting at the age shown. */
class AgePickerClickHandler(val screen: UserSetupScreen) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val sheet = BottomSheetDialog(screen)
        val view = screen.layoutInflater.inflate(R.layout.number_picker_dialog, null)
        view.findViewById<TextView>(R.id.tv_height_label).setText(R.string.select_age)
        val picker = view.findViewById<NumberPicker>(R.id.picker_1)
        picker.minValue = 10
        picker.maxValue = 100
        HeightValues.age = (screen.binding.ageContentTw.text.toString().toIntOrNull() ?: HeightValues.DEFAULT_AGE.toInt()).coerceIn(10, 100)
        HeightValues.initialAge = HeightValues.age.toString()
        picker.value = HeightValues.age
        picker.setOnValueChangedListener(HeightPickerListener.instance)
        ViewUtils.setClickAction(view.findViewById(R.id.cancel_parent), true, DismissSheetAction(sheet))
        ViewUtils.setClickAction(view.findViewById(R.id.btn_okay), true, AgePickerConfirmAction(picker, screen.binding.ageContentTw, sheet))
        sheet.setContentView(view)
        sheet.show()
    }
}
