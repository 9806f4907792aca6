/*
 * Starts StepDetectorService when the view model reports isPlaying as true. It uses a
 * foreground-service start on Android 8 and later and a plain startService below that, then stores
 * the fragment in StepDetectorService.homeFragment.
 */
package app.home.handlers

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import com.example.step.service.StepDetectorService
import com.example.step.ui.home.HomeFragment
import kotlinx.coroutines.delay

/**
 * Coroutine function to Start Step Calculation Service
 */
suspend fun startStepsServiceCoroutine(fragment: HomeFragment, context: Context) {
    // On API 30 or lower, the first call waits 2000 ms and clears isFirstLoad, so later calls
    // start at once. On API 31 and above there is no wait.
    if (Build.VERSION.SDK_INT <= 30 && fragment.isFirstLoad) {
        delay(2000L)
        fragment.isFirstLoad = false
    }
    try {
        if (fragment.viewModel.isPlaying.value == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent(context, StepDetectorService::class.java)
                ContextCompat.startForegroundService(context, intent)
            } else {
                val intent = Intent(context, StepDetectorService::class.java)
                context.startService(intent)
            }
            StepDetectorService.homeFragment = fragment
        }
    } catch (_: Exception) {
    }
}
