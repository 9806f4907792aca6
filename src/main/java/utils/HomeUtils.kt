package utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import androidx.appcompat.app.AlertDialog
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** Home asks for the week again when the week changes. */
object StepsEvents {
    var onWeekChanged: (() -> Unit)? = null
}

object PermissionDialogs {
    /** Explains the exact-alarm permission; Allow and Cancel each report their choice. */
    fun showExactAlarmDialog(activity: Activity, onAllow: (Boolean) -> Unit, onCancel: (Boolean) -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.exact_alarm_message)
            .setPositiveButton(R.string.allow) { _, _ -> onAllow(true) }
            .setNegativeButton(R.string.close) { _, _ -> onCancel(false) }
            .show()
    }
}

@Suppress("DEPRECATION")
fun Context.isServiceRunning(service: Class<*>): Boolean =
    getSystemService(ActivityManager::class.java).getRunningServices(Int.MAX_VALUE).any { it.service.className == service.name }
