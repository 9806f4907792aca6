package com.example.step

import android.os.Looper
import android.view.View
import com.example.step.ui.splash.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    @Test
    fun launcherShowsSplashAnimation() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        val animation = splash.binding.animationView
        assertEquals(View.VISIBLE, animation.visibility)
        // Lottie parses the animation off the main thread and hands it over through the main looper.
        repeat(500) {
            if (animation.composition != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNotNull(animation.composition)
    }
}
