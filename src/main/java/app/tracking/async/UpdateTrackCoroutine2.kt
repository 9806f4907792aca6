package app.tracking.async

import com.example.step.ui.tracking.TrackDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TrackDetailFragment.updateTrackCoroutine2() {
    withContext(Dispatchers.Main) {

    }
}
