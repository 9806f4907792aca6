package app.waterreminder.sheet

import android.content.DialogInterface
import android.widget.CompoundButton
import android.view.View
import app.screen.WaterSoundBinding
import com.example.step.reminder.waterReminder.activity.WaterReminderActivity

/**
 * A sound in the sheet was picked: the other four are cleared and the sound is played. The
 * choice is kept only when the sheet is saved.
 */
open class SoundCheckListener(
    private val activity: WaterReminderActivity,
    private val binding: WaterSoundBinding,
    private val sound: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (!checked) return
        binding.soundButtons().forEachIndexed { i, other -> if (i != sound) other.isChecked = false }
        activity.playSound(sound)
    }
}

class WaterSoundCheckListener(activity: WaterReminderActivity, binding: WaterSoundBinding) : SoundCheckListener(activity, binding, 0)

class SoundFiveCheckListener(activity: WaterReminderActivity, binding: WaterSoundBinding) : SoundCheckListener(activity, binding, 4)

/** Saves the picked sound, shows its name and closes the sheet. */
class SaveSoundAction(
    private val binding: WaterSoundBinding,
    private val activity: WaterReminderActivity,
    private val sheet: com.google.android.material.bottomsheet.BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        val picked = binding.soundButtons().indexOfFirst { it.isChecked }
        if (picked >= 0) activity.selectedSound = picked
        activity.showSelectedSound()
        sheet.dismiss()
    }
}

/** Stops the sound being played when the sheet closes. */
class SheetDismissListener(private val activity: WaterReminderActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.stopSound()
    }
}
