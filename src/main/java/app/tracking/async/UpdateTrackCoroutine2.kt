/*
 * Suspends while switching to the main dispatcher and back; updateTrackBlock wraps this call as a
 * launch block for a coroutine builder.
 */
package app.tracking.async

import com.example.step.ui.tracking.TrackDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TrackDetailFragment.updateTrackCoroutine2() {
    withContext(Dispatchers.Main) {

    }
}

/** The same as a launch block. */
fun updateTrackBlock(fragment: TrackDetailFragment): suspend CoroutineScope.() -> Unit = { fragment.updateTrackCoroutine2() }
