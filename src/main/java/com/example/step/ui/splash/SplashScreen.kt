package com.example.step.ui.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivitySplashScreenBinding
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** The launcher: shows the splash animation while the app gets ready. */
class SplashScreen : AppCompatActivity() {

    lateinit var binding: ActivitySplashScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.animationView.setAnimation(R.raw.splash_line_loading_dark_mode)
        binding.animationView.visibility = android.view.View.VISIBLE
        loadAnimation()
    }

    fun loadAnimation() {
        binding.animationView.playAnimation()
    }
}
