package com.example.step.reminder.dailyWalkReminder.alarmslist

import android.app.Activity
import android.util.Log

/**
 * The alarm list's interstitial callbacks. The list is already on screen, so each only records
 * what the ad did.
 */
class AdLoadedListener(private val activity: Activity) : () -> Unit {
    override fun invoke() = log(activity, "loaded")
}

class AdShowCallback(private val activity: Activity) : () -> Unit {
    override fun invoke() = log(activity, "shown")
}

class AdDismissCallback(private val activity: Activity) : () -> Unit {
    override fun invoke() = log(activity, "dismissed")
}

class AdFailCallback(private val activity: Activity) : () -> Unit {
    override fun invoke() = log(activity, "failed")
}

private fun log(activity: Activity, event: String) {
    Log.d("interstitial", "${activity.localClassName}: $event")
}
