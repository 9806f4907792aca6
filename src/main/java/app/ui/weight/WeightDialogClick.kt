/*
 * Shows a bottom sheet for choosing body weight as a whole number plus one decimal digit when a
 * view on the user setup screen is clicked. Each click loads the saved weight fields from
 * preferences into the shared HeightValues holder, using defaults when nothing is stored. The
 * saved unit flag then sets the picker ranges, the styling of the unit toggles and the summary
 * text. Picker changes go to shared listeners. The unit toggles, OK and cancel get action objects
 * built from these views, and the sheet is passed to the last two.
 */
package app.ui.weight

import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.example.step.ui.userInfo.UserSetupScreen
import utils.AppUtils
import app.heightpicker.EnglishNumberFormatter
import app.heightpicker.HeightValues
import app.heightpicker.ImperialUnitSelectAction
import app.heightpicker.MetricUnitSelectAction
import app.heightpicker.NumberPickerFormatterAlt
import app.heightpicker.PreferenceUtils
import app.heightpicker.SheetDismissAction
import app.heightpicker.ViewUtils
import app.heightpicker.WeightDecimalPickerListener
import app.heightpicker.WeightSaveAction
import app.heightpicker.WeightWholePickerListener
import app.measure.IntPrefs
import app.measure.LongPrefs
import kotlin.jvm.internal.Lambda
import pedometer.stepcounter.fitnessapp.stepstracker.R

/**
 * Being an arity-one function of View lets an instance be passed wherever a click callback taking
 * the clicked view is expected.
 */
class WeightDialogClick(val screen: UserSetupScreen) : Lambda<Unit>(1), (View) -> Unit {
    /**
     * The clicked view is ignored. Every call inflates a fresh layout into a new sheet, so no
     * picker state carries over between openings.
     */
    override fun invoke(v: View) {
        val weightText = screen.binding.weightContentTw
        val weightSheet = BottomSheetDialog(screen)

        val dialogView = screen.layoutInflater.inflate(R.layout.weight_dialog, null)
        weightSheet.setContentView(dialogView)

        val wholePart = dialogView.findViewById<NumberPicker>(R.id.picker_1)
        val decimalPart = dialogView.findViewById<NumberPicker>(R.id.picker_2)
        val okBtn = dialogView.findViewById<Button>(R.id.btn_okay)
        val cancelBtn = dialogView.findViewById<RelativeLayout>(R.id.cancel_parent)

        val kgBtn = dialogView.findViewById<TextView>(R.id.kg_tw)
        val lbsBtn = dialogView.findViewById<TextView>(R.id.lbs_tw)

        // A stored value equal to the marker means nothing was saved yet, so the default is used
        HeightValues.weightNumber1 = PreferenceUtils.preferences.getInt("weight_number1_value", 0).let { if (it == 0) 154 else IntPrefs.read("weight_number1_value", 0) }
        // The absence marker is -1 rather than 0 because 0 is a valid decimal digit. With no
        // stored value, the digit defaults to 3.
        HeightValues.weightNumber2 = PreferenceUtils.preferences.getInt("weight_number2_value", -1).let { if (it == -1) 3 else IntPrefs.read("weight_number2_value", 0) }
        // A missing key and a stored 0 both give 0, and both lead into the first branch below.
        HeightValues.weightNumber3 = PreferenceUtils.preferences.getInt("weight_number3_value", 0).let { if (it == 0) 0 else IntPrefs.read("weight_number3_value", 0) }
        HeightValues.weightAfterDecimal = PreferenceUtils.preferences.getLong("weight_value_after_decimal", -1L).let { if (it == -1L) 323583526L else LongPrefs.read("weight_value_after_decimal", 0L) }

        // A flag of 0 gives the range 33 to 663 with the lbs label. Any other value gives 15 to
        // 300 with the kg label. With nothing saved, 154 and 3 fall inside the first range and the
        // text reads "154.3" followed by the lbs string.
        if (HeightValues.weightNumber3 == 0) {
            kgBtn.isEnabled = true
            lbsBtn.isEnabled = false
            lbsBtn.background = ContextCompat.getDrawable(screen, R.drawable.back_select)
            // The theme decides which colours mark the selected and unselected toggle, so each
            // branch sets both texts for light and dark mode.
            if (!AppUtils.isDarkMode(screen)) {
                lbsBtn.setTextColor(-1)
                kgBtn.setTextColor(-16777216)
            } else {
                kgBtn.setTextColor(-1)
                lbsBtn.setTextColor(ContextCompat.getColor(screen, R.color.blue))
            }
            kgBtn.background = null
            // The range is set before setValue so the stored value is applied against the bounds
            // of the chosen unit.
            wholePart.setMinValue(33)
            wholePart.setMaxValue(663)
            decimalPart.setMinValue(0)
            decimalPart.setMaxValue(9)
            wholePart.setValue(HeightValues.weightNumber1)
            decimalPart.setValue(HeightValues.weightNumber2)
            weightText.setText("${HeightValues.weightNumber1}.${HeightValues.weightNumber2} ${screen.resources.getString(R.string.lbs)}")
        } else {
            kgBtn.setEnabled(false)
            lbsBtn.setEnabled(true)
            kgBtn.background = ContextCompat.getDrawable(screen, R.drawable.back_select)
            if (!AppUtils.isDarkMode(screen)) {
                kgBtn.setTextColor(-1)
                lbsBtn.setTextColor(-16777216)
            } else {
                kgBtn.setTextColor(ContextCompat.getColor(screen, R.color.blue))
                lbsBtn.setTextColor(-1)
            }
            lbsBtn.background = null
            wholePart.setMinValue(15)
            wholePart.setMaxValue(300)
            decimalPart.setMinValue(0)
            decimalPart.setMaxValue(9)
            wholePart.setFormatter(null)
            decimalPart.setFormatter(null)
            wholePart.setValue(HeightValues.weightNumber1)
            decimalPart.setValue(HeightValues.weightNumber2)
            weightText.setText("${HeightValues.weightNumber1}.${HeightValues.weightNumber2} ${screen.resources.getString(R.string.kg)}")
        }

        // These formatters and listeners are attached after the branch, so they apply in both unit
        // modes.
        wholePart.setFormatter(NumberPickerFormatterAlt.plainFormatter)
        decimalPart.setFormatter(EnglishNumberFormatter.INSTANCE)
        wholePart.setOnValueChangedListener(WeightWholePickerListener.instance)
        decimalPart.setOnValueChangedListener(WeightDecimalPickerListener.instance)

        // Each unit toggle's action receives both toggles and both pickers, so switching units can
        // restyle the pair and update the pickers.
        ViewUtils.setClickAction(kgBtn, false, ImperialUnitSelectAction(kgBtn, lbsBtn, screen, wholePart, decimalPart))
        ViewUtils.setClickAction(lbsBtn, false, MetricUnitSelectAction(lbsBtn, kgBtn, screen, wholePart, decimalPart))
        // The OK action gets the summary text view and the sheet, while cancel only needs the
        // sheet to close it.
        ViewUtils.setClickAction(okBtn, true, WeightSaveAction(weightText, screen, weightSheet))
        ViewUtils.setClickAction(cancelBtn, true, SheetDismissAction(weightSheet))

        weightSheet.setContentView(dialogView)
        // A cancelable sheet can also be closed with back or an outside tap, which skips the save
        // action.
        weightSheet.setCancelable(true)
        weightSheet.show()
    }
}
