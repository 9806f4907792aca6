package achievements

import app.heightpicker.PreferenceUtils
import android.content.Context

/**
 * The daily achievements notification. The step service checks the levels on each update and
 * notifies a new one itself, so scheduling only records that no work is pending any more.
 */
object AchievementsScheduler {
    fun scheduleDailyAchievementsNotification(context: Context) {
        PreferenceUtils.putValue("has_pending_work", false)
    }
}
