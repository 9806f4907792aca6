package com.example.step

import android.view.View
import com.example.step.ui.splash.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    @Test
    fun launcherShowsSplashAnimation() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.binding.animationView.visibility)
        assertNotNull(splash.binding.animationView.composition)
    }
}
