/*
 * Posts a notification when an achievement is reached. showNotification first registers the
 * achievements channel. It then builds an intent to the achievement detail screen that carries the
 * type, the source "main_screen" and whichever models were passed. Finally it wraps that intent
 * and posts it, so a tap opens that screen.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.example.step.achievments.activity.AchievementsDetailActivity
import com.example.step.achievments.model.AchievementDataModel
import com.example.step.achievments.model.AchievementLevelModel
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** A reached achievement's notification (id 7); its tap opens the achievement with its celebration. */
class AchievementNotifier(private val context: Context) {
    fun showNotification(
        title: String, type: String, model: AchievementDataModel? = null,
        levelModel: AchievementLevelModel? = null, text: String
    ) {
        val manager = context.getSystemService(NotificationManager::class.java)
        // Creating a channel whose id already exists changes nothing but its name and importance
        // rules, so it is created again on every post rather than once.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.achievements), NotificationManager.IMPORTANCE_DEFAULT)
        )
        val open = Intent(context, AchievementsDetailActivity::class.java)
            .putExtra("achievement_type", type)
            .putExtra("achievement_from", "main_screen")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A model is attached only when it is given, so the detail screen may receive the type
        // alone.
        model?.let { open.putExtra("achievement_detail", it) }
        levelModel?.let { open.putExtra("achievement_level_detail", it) }
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_star_hallow)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 7, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        // Request code and id are both 7, so a newer achievement replaces the shown one, and
        // FLAG_UPDATE_CURRENT puts the new extras into the existing pending intent.
        manager.notify(7, notification)
    }

    private companion object {
        const val CHANNEL = "achievements_channel"
    }
}
