package com.example.step.app

import android.app.Application
import app.heightpicker.UserPrefsStore

/** The application: the process-wide state that the screens and services share. */
class PedometerApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        UserPrefsStore.preferences = getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)
    }

    companion object {
        @JvmStatic
        lateinit var instance: PedometerApp
            private set
    }
}
