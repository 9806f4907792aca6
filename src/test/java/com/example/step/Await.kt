package com.example.step

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until read() gives a value: the app's work on Dispatchers.IO posts back to it. */
fun <T> await(read: () -> T?): T {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
