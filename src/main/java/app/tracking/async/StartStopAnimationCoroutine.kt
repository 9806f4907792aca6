/*
 * Waits 3.1 seconds, then hides the animation view and shows the pause and stop controls in place
 * of the start button.
 */
package app.tracking.async

import android.view.View
import com.example.step.ui.tracking.CurrentTrackDetail
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.heightpicker.hide

/**
 * coroutineScope makes the caller suspend until the launched swap has finished.
 */
suspend fun CurrentTrackDetail.startStopAnimationCoroutine() = coroutineScope {
    launch {
        delay(3100)

        val animationView = binding.animationView

        animationView.hide()

        binding.pauseButton.visibility = View.VISIBLE
        binding.stopButton.visibility = View.VISIBLE
        binding.pauseText.visibility = View.VISIBLE
        binding.stopText.visibility = View.VISIBLE

        binding.startButton.visibility = View.GONE
    }
}
