package com.example.step.achievments.util

import android.media.MediaPlayer

/** The one player the achievement celebration's sound is loaded into and played on. */
class MusicManager {
    val mediaPlayer = MediaPlayer()

    companion object {
        @get:JvmName("currentInstance")
        var instance: MusicManager? = null

        fun getInstance(): MusicManager = instance ?: MusicManager().also { instance = it }
    }
}
