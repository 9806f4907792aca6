package com.example.step.ui.mainActivity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** The main screen after setup. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    companion object {
        /** Back presses counted toward the back-press interstitial, shared by the screens. */
        @JvmField
        var backPressCount = 1
    }
}
