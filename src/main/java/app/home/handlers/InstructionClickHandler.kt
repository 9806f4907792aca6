/*
 * Handles a tap on the instructions menu entry. Whenever the fragment has an activity, it opens
 * the instructions screen, sometimes showing an interstitial ad on the way. The ad path runs only
 * when MainActivity.instructionAdState equals the remote value instruction_count,
 * PedometerApp.interAdPair is non-null and loaded, and b(activity) returns false. Every other path
 * calls fragment.updateInstructionCount before opening.
 */
package app.home.handlers

import android.view.View
import com.welsavel.adsmanager.advanced.b
import com.welsavel.adsmanager.advanced.getRemoteInt
import com.example.step.app.PedometerApp
import com.example.step.ui.home.HomeFragment
import com.example.step.ui.mainActivity.MainActivity

internal class InstructionClickHandler(
    private val fragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.activity
        if (activity != null) {
            if (MainActivity.instructionAdState == getRemoteInt("instruction_count")) {
                PedometerApp.interAdPair.let {
                    if (it != null) {
                        if (b(activity) || !it.isLoaded) {
                            fragment.updateInstructionCount()
                            fragment.openInstructions()
                        } else {
                            // On the ad path the counter goes back to 1 and updateInstructionCount
                            // is not called. For example, with instruction_count at 3 and the
                            // state at 3, the ad shows and the state restarts at 1.
                            MainActivity.instructionAdState = 1
                            PedometerApp.onInterAdShown()
                            // The instructions screen opens before showAd, so the ad appears over
                            // it.
                            fragment.openInstructions()
                            it.showAd(activity)
                        }
                    } else {
                        fragment.updateInstructionCount()
                        fragment.openInstructions()
                    }
                }
            } else {
                fragment.updateInstructionCount()
                fragment.openInstructions()
            }
        }
    }
}
