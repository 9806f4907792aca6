/*
 * Plays the shared MusicManager player for three seconds, then pauses it, creating the instance
 * whenever the field is null.
 */
package app.achievements.tasks

import com.example.step.achievments.util.MusicManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun startStopMusicCoroutine() {
    if (MusicManager.instance == null) {
        MusicManager.instance = MusicManager()
    }
    MusicManager.instance!!.mediaPlayer.start()

    delay(3000)

    // Checked again because instance is a settable shared field, read anew after the suspension.
    if (MusicManager.instance == null) {
        MusicManager.instance = MusicManager()
    }
    MusicManager.instance!!.mediaPlayer.pause()
}

fun StartStopMusicCoroutine(): suspend CoroutineScope.() -> Unit = { startStopMusicCoroutine() }
