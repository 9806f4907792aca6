/*
 * Marks the target-achieved animation as skipped for 1.5 seconds, cancels it if it is still
 * playing, then clears isAnimationSkipped.
 */
package app.home.handlers

import com.example.step.ui.home.HomeFragment
import kotlinx.coroutines.delay

/*
 * Coroutine function to stop animation after some time
 */
suspend fun targetAchievedAnimationCoroutine(fragment: HomeFragment) {
    fragment.isAnimationSkipped = true
    delay(1500)
    val animationView = fragment.binding.animationViewTargetAchieved
    if (animationView.isAnimating) {
        animationView.cancelAnimation()
    }
    fragment.isAnimationSkipped = false
}
