package app.home.handlers

import android.view.View
import app.heightpicker.resetAnimation
import com.example.step.ui.home.HomeFragment
import kotlinx.coroutines.delay

/**
 * Coroutine function to stop animation after some time
 */
suspend fun stopAnimationCoroutine(fragment: HomeFragment) {
    // After 9 s the animation is reset and its background hidden, whether or not it finished.
    delay(9000)
    fragment.binding.animationView.resetAnimation()
    fragment.binding.animationBackground.visibility = View.GONE
}
