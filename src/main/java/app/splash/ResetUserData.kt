/*
 * Waits for the given job, then increments and logs the stored reset counter only when analytics
 * is non-null, and clears the reset-data flag if shouldNavigate is set.
 */
package app.splash

import android.os.Bundle
import app.heightpicker.PreferenceUtils
import com.example.step.ui.splash.SplashScreen
import kotlinx.coroutines.Job

suspend fun SplashScreen.resetUserPreviousData(job: Job) {
    job.join()
    val sharedPreferences = PreferenceUtils.preferences
    analytics?.apply {
        val bundle = Bundle()
        var getResetedUsersCount = PreferenceUtils.getValue("reset_users_count", 0)
        // The pre-increment means a stored 2 is saved and logged as 3.
        PreferenceUtils.putValue("reset_users_count", ++getResetedUsersCount)
        bundle.putInt("resetUser", getResetedUsersCount)
        logEvent("resetUserCountEvent", bundle)
    }
    if (shouldNavigate) {
        PreferenceUtils.setRestUserData(false)
    }
}
