package com.example.step.app

import android.app.Application
import app.heightpicker.UserPrefsStore
import com.google.firebase.analytics.FirebaseAnalytics

/** The application: the process-wide state that the screens and services share. */
class PedometerApp : Application() {

    override fun onCreate() {
        super.onCreate()
        UserPrefsStore.preferences = getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    companion object {
        /** The analytics stand-in; null until the application starts. */
        @JvmStatic
        var firebaseAnalytics: FirebaseAnalytics? = null
    }
}
