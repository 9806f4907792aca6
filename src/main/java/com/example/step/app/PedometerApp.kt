package com.example.step.app

import android.app.Application

/** The application: the process-wide state that the screens and services share. */
class PedometerApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: PedometerApp
            private set
    }
}
