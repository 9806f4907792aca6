/*
 * Checks the premium button and the back-press dialogs of the main screen when no ads are loaded.
 * home() stores a profile, sets up MainActivity, idles 200 ms and returns its HomeFragment.
 * Calling it again builds a fresh screen that rereads stored state. The back test depends on
 * order: each back press shows a new dialog, which is chosen by the rate-us flag and by whether a
 * rating was already given. ShadowDialog.getLatestDialog returns it.
 */
package com.example.step

import android.content.Intent
import android.os.Looper
import android.view.View
import app.heightpicker.PreferenceUtils
import app.listeners.BillingTool
import com.example.step.model.UserSetUpDetail
import com.example.step.ui.home.HomeFragment
import com.example.step.ui.mainActivity.MainActivity
import com.welsavel.adsmanager.advanced.TinyDB
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.willy.ratingbar.ScaleRatingBar
import pedometer.stepcounter.fitnessapp.stepstracker.R

@RunWith(RobolectricTestRunner::class)
class PremiumAndAdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() = resetStatics()

    private fun home(): HomeFragment {
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(8000, 70.0, "kg", 175.0, "cm", 30, true))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    @Test
    fun premiumConnectsToBillingWhichAnswersUnpaidAndAPurchaseHidesTheButton() {
        val home = home()
        // The premium click creates the billing client, but it never connects, so the button stays
        // visible.
        assertEquals(View.VISIBLE, home.binding.icPremium.visibility)
        home.binding.icPremium.performClick()
        val client = BillingTool.instance!!.billingClient!!
        assertFalse(client.R())
        assertFalse(BillingTool.connected)
        assertEquals(View.VISIBLE, home.binding.icPremium.visibility)

        // Paid, as only a test may make it: the billing stand-in never sells.
        TinyDB.getInstance(app).putBoolean("remove_ad", true)
        // A fresh screen rereads remove_ad and must hide the premium button.
        assertEquals(View.GONE, home().binding.icPremium.visibility)
    }

    @Test
    fun noAdLoadsAndBackOffersRateUsUntilRatedThenAsksBeforeExit() {
        val main = home().requireActivity() as MainActivity
        val looper = shadowOf(Looper.getMainLooper())
        // Nothing was loaded, so the banner height stays 0 and there is no exit native ad view.
        assertEquals(0, main.viewModel.bannerHeight.value)
        assertNull(main.exitNativeAdView)
        fun back(): android.app.Dialog {
            main.onBackPressedDispatcher.onBackPressed()
            return ShadowDialog.getLatestDialog()
        }

        PreferenceUtils.setShouldShowRateUs(true)
        // Later closes the rating prompt without counting it. The next back press brings a dialog
        // with a cancel button, which dismisses it.
        back().findViewById<View>(R.id.btn_later).performClick()
        assertEquals(0, main.ratingCounter)
        back().findViewById<View>(R.id.btn_cancel).performClick()

        PreferenceUtils.setShouldShowRateUs(true)
        val rate = back()
        val bar = rate.findViewById<ScaleRatingBar>(R.id.rating_bar)
        // The bar ignores touches for the first second, then becomes clickable with no rating set.
        assertFalse(bar.isClickable)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(0f, bar.rating)
        assertTrue(bar.isClickable)
        // A user-made five-star rating closes the dialog, opens an ACTION_VIEW intent and stores
        // rating_given.
        bar.onRatingBarChangeListener.onRatingChanged(bar, 5f, true)
        assertFalse(rate.isShowing)
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
        assertTrue(PreferenceUtils.getValue("rating_given", false))

        // Once a rating is given, back offers exit, which finishes the activity.
        back().findViewById<View>(R.id.btn_exit).performClick()
        assertTrue(main.isFinishing)
    }
}
