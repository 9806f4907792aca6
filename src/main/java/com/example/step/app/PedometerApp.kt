package com.example.step.app

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.heightpicker.PreferenceUtils
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.welsavel.adsmanager.advanced.InterAdPair

/** The application: the process-wide state that the screens and services share. */
class PedometerApp : Application() {

    override fun onCreate() {
        super.onCreate()
        PreferenceUtils.preferences = getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)
        // The theme chosen in settings, applied as its sheet applies it: 0 light, 1 dark, else the system's.
        AppCompatDelegate.setDefaultNightMode(when (PreferenceUtils.getCurrentTheme()) {
            0 -> AppCompatDelegate.MODE_NIGHT_NO
            1 -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        })
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    companion object {
        /** The analytics stand-in; null until the application starts. */
        @JvmStatic
        var firebaseAnalytics: FirebaseAnalytics? = null

        /** The loaded back-press interstitial; null while none is loaded (the ads stand-in loads none). */
        @JvmField
        var interAdPair: InterAdPair? = null

        /** App-wide events that screens observe; nothing in the app posts one yet. */
        @JvmField
        val pedometerLiveData = MutableLiveData<Any>()

        /** Ad status events; nothing in the app posts one yet. */
        @JvmField
        val adStatus = MutableLiveData<Any>()

        /** The interstitial shown in place of a stop on home; null while none is loaded. */
        @JvmField
        var playPauseAd: InterAdPair? = null

        /** The play/pause interstitial is spent once shown. */
        fun onAdShown() {
            playPauseAd = null
        }

        /** A shown interstitial is spent. */
        @JvmStatic
        fun onInterAdShown() {
            interAdPair = null
        }

        /** The back-press interstitial, as the track detail names it. */
        val mInterstitialbackPress get() = interAdPair

        fun resetAdState() = onInterAdShown()
    }
}
