/*
 * Walks the app from its launcher activity through at most eight activities that it opens by
 * itself. Each one is idled for up to ten seconds of looper time, and a PNG of each is saved. The
 * walk stops at an activity that opens nothing, or at an implicit intent that has no component to
 * build.
 */
package com.example.step

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (mvn -Pstart test): launches the manifest's launcher activity, follows the
 * activities that the app opens by itself and writes a PNG of each to target/start/.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The output folder comes from the start.dir system property and falls back to
        // target/start.
        val out = File(System.getProperty("start.dir", "target/start")).apply { mkdirs() }
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        for (step in 1..8) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            showWindow(activity)
            var next: android.content.Intent? = null
            for (tick in 1..200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                next = shadowOf(activity).nextStartedActivity
                // The snapshot is taken once, at one second of looper time, or earlier if the
                // activity opens another screen before then.
                if (tick == 20 || next != null && tick < 20) snap(activity, File(out, "$step-${type.simpleName}.png"))
                if (next != null) break
                Thread.sleep(5)
            }
            println("In front: ${type.name}")
            // The walk ends when no activity was started within 200 ticks.
            intent = next ?: break
            if (intent.component == null) break
        }
    }

    private fun snap(activity: Activity, file: File) {
        val v = activity.window.decorView
        // createBitmap rejects a zero width or height, so the decor view must already be laid out
        // in a shown window. Here it is on a 360 by 640 dp screen at xhdpi.
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote ${file.path}")
    }
}
