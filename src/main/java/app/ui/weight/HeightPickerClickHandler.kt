/*
 * Builds and shows a bottom-sheet height picker on the user setup screen when the bound view is
 * clicked. It loads the stored height into the shared HeightValues object, sets up two
 * NumberPickers and the ft/cm tabs for the stored unit, and writes the current height into the
 * screen's height text. Tab clicks, picker changes, cancel and okay are handed to separate action
 * and listener objects that receive these same views and dialog. HeightValues must be filled
 * before the pickers read from it, and the content view is set before the dialog is shown.
 */
package app.ui.weight

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.heightpicker.CmUnitSelectAction
import app.heightpicker.DismissSheetAction
import utils.AppUtils
import app.heightpicker.FeetPickerListener
import app.heightpicker.HeightValues
import app.heightpicker.InchPickerListener
import app.heightpicker.NumberPickerFormatter
import app.heightpicker.PreferenceUtils
import app.heightpicker.ReminderPickerFormatter
import app.heightpicker.SaveHeightAction
import app.heightpicker.UserSetupTabAction
import app.heightpicker.ViewUtils
import app.measure.IntPrefs
import app.measure.LongPrefs
import com.example.step.ui.userInfo.UserSetupScreen
import com.google.android.material.bottomsheet.BottomSheetDialog
import pedometer.stepcounter.fitnessapp.stepstracker.R

/**
 * Implementing Function1<View, Unit> lets an instance stand in for a click lambda; each click
 * inflates a new dialog view and fresh pickers.
 */
class HeightPickerClickHandler(val screen: UserSetupScreen) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val heightText = screen.binding.heightContentTw
        val dialog = BottomSheetDialog(screen)
        val dialogView = screen.layoutInflater.inflate(R.layout.height_dialog, null)

        val feetPicker: NumberPicker = dialogView.findViewById(R.id.picker_1)
        val inchPicker: NumberPicker = dialogView.findViewById(R.id.picker_2)
        val dotText: TextView = dialogView.findViewById(R.id.tv_dot)
        val heightLabel: TextView = dialogView.findViewById(R.id.tv_height_label)

        val okayButton: Button = dialogView.findViewById(R.id.btn_okay)
        val cancelParent: RelativeLayout = dialogView.findViewById(R.id.cancel_parent)
        val ftText: TextView = dialogView.findViewById(R.id.ft_tw)
        val cmText: TextView = dialogView.findViewById(R.id.cm_tw)

        // An unset stored value falls back to the default height of 5 ft 7 in
        HeightValues.feet = PreferenceUtils.preferences.getInt("height_number1_value", 0).let {
            // A stored 0 counts as unset here; any other value is read again through IntPrefs
            // under the same key.
            if (it == 0) 5 else IntPrefs.read("height_number1_value", 0)
        }

        // Here -1 marks unset rather than 0, so a saved 0 inches (for example 6 ft 0 in) is kept
        // instead of becoming 7.
        HeightValues.inches = PreferenceUtils.preferences.getInt("height_number2_value", -1).let {
            if (it == -1) 7 else IntPrefs.read("height_number2_value", 0)
        }

        // Unit 0 yields 0 on both branches; only a stored 1 selects the centimetre layout below.
        HeightValues.heightUnit = PreferenceUtils.preferences.getInt("height_number3_value", 0).let {
            if (it == 0) 0 else IntPrefs.read("height_number3_value", 0)
        }

        // The fractional default of 7 matches the inches default of 7.
        HeightValues.decimal = PreferenceUtils.preferences.getLong("height_value_after_decimal", -1L).let {
            if (it == -1L) 7L else LongPrefs.read("height_value_after_decimal", 0L)
        }


        heightLabel.text = screen.resources.getString(R.string.select_height)

        // In cm mode the feet picker holds the whole centimetre value and the inch picker is
        // hidden; for example, a stored feet value of 170 shows "170" plus the cm string.
        if (HeightValues.heightUnit == 1) {
            cmText.isEnabled = false
            ftText.isEnabled = true
            inchPicker.visibility = View.GONE
            dotText.visibility = View.GONE
            cmText.background = ContextCompat.getDrawable(screen, R.drawable.back_select)

            // The selected tab's text colour is swapped between light and dark theme.
            if (!AppUtils.isDarkMode(screen)) {
                cmText.setTextColor(Color.WHITE)
                ftText.setTextColor(Color.BLACK)
            } else {
                ftText.setTextColor(Color.WHITE)
                cmText.setTextColor(screen.resources.getColor(R.color.blue))
            }
            ftText.background = null
            // Centimetre heights are limited to 25 through 255.
            feetPicker.maxValue = 255
            feetPicker.minValue = 25
            inchPicker.minValue = 0
            inchPicker.maxValue = 9
            feetPicker.value = HeightValues.feet
            inchPicker.value = HeightValues.inches
            heightText.text = "${HeightValues.feet} ${screen.resources.getString(R.string.cm)}"
        } else {
            cmText.isEnabled = true
            ftText.isEnabled = false
            inchPicker.visibility = View.VISIBLE
            dotText.visibility = View.VISIBLE
            ftText.background = ContextCompat.getDrawable(screen, R.drawable.back_select)

            if (!AppUtils.isDarkMode(screen)) {
                ftText.setTextColor(Color.WHITE)
                cmText.setTextColor(Color.BLACK)
            } else {
                ftText.setTextColor(ContextCompat.getColor(screen, R.color.blue))
                cmText.setTextColor(Color.WHITE)
            }
            cmText.background = null
            // Feet run from 1 to 8; inches normally run from 0 to 12.
            feetPicker.maxValue = 8
            feetPicker.minValue = 1
            inchPicker.minValue = 0
            // At 8 ft the inch range drops to 0 to 2, capping height at 8 ft 2 in. The fractional
            // part follows the inches, within that range.
            if (HeightValues.feet == 8) {
                inchPicker.maxValue = 2
                // For example, a stored 8 ft 5 in sets decimal to 2, while HeightValues.inches
                // stays 5.
                HeightValues.decimal = minOf(HeightValues.inches, 2).toLong()
            } else {
                inchPicker.maxValue = 12
            }
            feetPicker.value = HeightValues.feet
            inchPicker.value = HeightValues.inches
            // Feet and inches are joined with a dot, so 5 ft 7 in shows "5.7" followed by the
            // ft_and_inch string.
            heightText.text = "${HeightValues.feet}.${HeightValues.inches} ${screen.resources.getString(R.string.ft_and_inch)}"
        }
        feetPicker.setFormatter(NumberPickerFormatter.plainFormatter)
        inchPicker.setFormatter(ReminderPickerFormatter.plainFormatter)

        // Both tab actions receive the same picker and text views, so switching units can
        // reconfigure this dialog in place.
        ViewUtils.setClickAction(
            ftText,
            false,
            UserSetupTabAction(cmText, ftText, inchPicker, dotText, screen, feetPicker)
        )
        ViewUtils.setClickAction(
            cmText,
            false,
            CmUnitSelectAction(cmText, ftText, inchPicker, dotText, screen, feetPicker)
        )

        // The feet listener is given the inch picker, while the inch listener is one shared
        // instance.
        feetPicker.setOnValueChangedListener(FeetPickerListener(inchPicker))
        inchPicker.setOnValueChangedListener(InchPickerListener.instance)

        ViewUtils.setClickAction(cancelParent, true, DismissSheetAction(dialog))
        // SaveHeightAction receives the screen's height text and the dialog.
        ViewUtils.setClickAction(
            okayButton,
            true,
            SaveHeightAction(heightText, screen, dialog)
        )

        // The content view must be set before show().
        dialog.setContentView(dialogView)
        dialog.setCancelable(true)
        dialog.show()
    }

}
