/*
 * Click handlers for the edit-workout dialog: one writes the entered distance and calories into
 * the fragment's view model and screen, and the other only closes the dialog.
 */
package app.tracking.async

import android.app.Dialog
import android.view.View
import app.screen.EditWorkoutDialogBinding
import com.example.step.ui.tracking.TrackDetailFragment

/** Save: the entered distance and calories replace the track's, on screen and in its row. */
class UpdateDistanceClickLambda(
    private val binding: EditWorkoutDialogBinding, private val dialog: Dialog, private val fragment: TrackDetailFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Empty fields become "0"; any other text is passed on unchecked as a string.
        val distance = binding.etDistance.text.toString().ifEmpty { "0" }
        val calories = binding.etCalories.text.toString().ifEmpty { "0" }
        fragment.viewModel.apply {
            calculateDistance = distance
            calculateCalories = calories
            this.distance = distance
            this.calories = calories
        }
        fragment.updateStats(distance, calories)
        dialog.dismiss()
    }
}

class CloseDialogClickLambda(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) = dialog.dismiss()
}
