package app.home.handlers

import android.view.View
import app.heightpicker.resetAnimation
import com.airbnb.lottie.LottieAnimationView
import com.example.step.ui.home.HomeFragment
import kotlinx.coroutines.delay

/**
 * Coroutine function to stop the water reminder animation after some time
 */
suspend fun waterReminderAnimationCoroutine(fragment: HomeFragment) {
    // After 6 s the water reminder animation is reset and its background hidden, whether or not it
    // finished.
    delay(6000)
    val animationView: LottieAnimationView = fragment.binding.waterReminderAnimationView
    animationView.resetAnimation()
    fragment.binding.waterReminderBackground.visibility = View.GONE
}
