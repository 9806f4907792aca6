/*
 * Handles the play/pause button by logging a playStepsService analytics event and stopping step
 * counting, sometimes showing an interstitial ad first. Taps are debounced through
 * fragment.lastTapTime. The ad is shown only when MainActivity.playPauseAdState equals
 * e("play_pause_steps_count"), PedometerApp.playPauseAd is non-null and loaded, and b(activity)
 * returns false. Every accepted tap with an attached activity ends in one of two ways:
 * fragment.stopStepCounting is called, or, on the ad path, the view model's isPlaying is set to
 * false directly.
 */
package app.home.handlers

import android.view.View
import app.heightpicker.logEvent
import app.heightpicker.showToast
import com.welsavel.adsmanager.advanced.b
import com.welsavel.adsmanager.advanced.e
import com.example.step.app.PedometerApp
import com.example.step.ui.home.HomeFragment
import com.example.step.ui.mainActivity.MainActivity
import pedometer.stepcounter.fitnessapp.stepstracker.R

internal class PlayPauseClickHandler(
    private val fragment: HomeFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        val currentTime = System.currentTimeMillis()
        // A tap is ignored unless more than fragment.batteryRequestCode milliseconds have passed
        // since the last accepted tap.
        if (currentTime - fragment.lastTapTime > fragment.batteryRequestCode) {
            val activity = fragment.activity
            if (activity != null) {
                PedometerApp.firebaseAnalytics?.let {
                    logEvent(
                        activity, it, "playStepsService", "playStepsService"
                    )
                }
                if (MainActivity.playPauseAdState == e("play_pause_steps_count")) {
                    PedometerApp.playPauseAd.let { ad ->
                        if (ad != null) {
                            if (b(activity) || !ad.isLoaded) { // Ad is not loaded or not available
                                fragment.stopStepCounting()
                            } else {
                                // The counter restarts at 1, and on this path stopStepCounting is
                                // not called.
                                MainActivity.playPauseAdState = 1
                                fragment.dismissPopup()
                                ad.showAd(activity)
                                PedometerApp.onAdShown()
                                activity.showToast(
                                    fragment.requireActivity().resources.getString(R.string.step_counter_stop)
                                )
                                fragment.viewModel.isPlaying.value = false
                            }
                        } else { // Ad not initialised
                            fragment.stopStepCounting()
                        }
                    }
                } else { // Count not satisfied
                    fragment.stopStepCounting()
                }
            }
            // Only accepted taps move lastTapTime, and it moves even when the fragment has no
            // activity.
            fragment.lastTapTime = currentTime
        }
    }
}
