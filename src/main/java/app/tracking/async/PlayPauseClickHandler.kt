/*
 * Handles play/pause clicks as a plain (View) -> Unit function. Only when the shared click counter
 * equals the configured value "play_pause_steps_count" can an interstitial ad come first; in every
 * other case the toggle happens at once.
 */
package app.tracking.async

import android.view.View
import com.welsavel.adsmanager.advanced.isAdFree
import com.welsavel.adsmanager.advanced.getConfigInt
import com.welsavel.adsmanager.advanced.InterAdPair
import com.example.step.app.PedometerApp
import com.example.step.ui.mainActivity.MainActivity
import com.example.step.ui.tracking.CurrentTrackDetail

class PlayPauseClickHandler(private val detail: CurrentTrackDetail) : (View) -> Unit {
    override fun invoke(view: View) {
        // The counter is compared here but not changed, except for the reset when an ad is shown.
        if (MainActivity.PLAY_PAUSE_CLICK_COUNT == getConfigInt("play_pause_steps_count")) {
            val ad: InterAdPair? = PedometerApp.interAdPair
            if (ad != null) {
                // When the user is ad-free or the ad is not loaded yet, the click toggles at once.
                if (isAdFree(detail) || !ad.isLoaded()) {
                    CurrentTrackDetail.togglePlayPause(detail)
                } else {
                    // The counter is reset, the ad is recorded, and togglePlayPauseAfterAd is
                    // called before showAd.
                    MainActivity.PLAY_PAUSE_CLICK_COUNT = 1
                    PedometerApp.onInterAdShown()
                    CurrentTrackDetail.togglePlayPauseAfterAd(detail)
                    ad.showAd(detail)
                }
            } else {
                CurrentTrackDetail.togglePlayPause(detail)
            }
        } else {
            CurrentTrackDetail.togglePlayPause(detail)
        }
    }
}
