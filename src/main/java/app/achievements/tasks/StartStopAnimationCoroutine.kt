/*
 * Leaves the activity's animation running for six seconds, then stops animationView through
 * DistanceFormatter and hides animationContainer.
 */
package app.achievements.tasks

import android.view.View
import app.heightpicker.DistanceFormatter
import com.example.step.achievments.activity.AchievementsDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun startStopAnimationCoroutine(activity: AchievementsDetailActivity){
    delay(6000)
    val animationView = activity.binding.animationView
    DistanceFormatter.stopAnimation(animationView)
    // GONE rather than INVISIBLE, so the container also stops taking layout space.
    activity.binding.animationContainer.visibility = View.GONE
}

fun StartStopAnimationCoroutine(activity: AchievementsDetailActivity): suspend CoroutineScope.() -> Unit = { startStopAnimationCoroutine(activity) }
