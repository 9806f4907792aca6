/*
 * Waits two seconds, then cancels notification id 7 through the activity's NotificationManager.
 */
package app.achievements.tasks

import android.app.NotificationManager
import android.content.Context
import com.example.step.achievments.activity.AchievementsDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun dismissNotificationCoroutine(activity: AchievementsDetailActivity) {

    delay(2000)
    val notificationManager =
        activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(7)
}

/**
 * Returns the call as a CoroutineScope block for launch; nothing runs until that block starts.
 */
fun DismissNotificationCoroutine(activity: AchievementsDetailActivity): suspend CoroutineScope.() -> Unit = { dismissNotificationCoroutine(activity) }
