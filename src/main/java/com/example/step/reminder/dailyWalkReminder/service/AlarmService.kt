/*
 * Runs as a foreground service while an alarm's voice plays. onStartCommand builds the
 * notification from the TITLE and DESCRIPTION extras and goes foreground. It then plays the raw
 * clip picked by ALARMVOICE. When the clip ends the service leaves foreground and stops, and
 * onDestroy releases the player.
 */
package com.example.step.reminder.dailyWalkReminder.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import pedometer.stepcounter.fitnessapp.stepstracker.R

/**
 * Rings a daily walk alarm: a foreground notification with the alarm's title and description, and
 * the alarm's voice played once.
 */
class AlarmService : Service() {
    private var player: MediaPlayer? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.daily_walk_reminder), NotificationManager.IMPORTANCE_HIGH))
        }
        // A missing or blank title falls back to the daily walk string; a missing description
        // shows empty text.
        val title = intent?.getStringExtra("TITLE")?.takeIf { it.isNotBlank() } ?: getString(R.string.daily_walk)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(intent?.getStringExtra("DESCRIPTION") ?: "")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        // A missing voice extra or intent gives 2, and any index outside 0..2 is clamped, so
        // VOICES is never indexed out of range.
        val voice = intent?.getIntExtra("ALARMVOICE", 2) ?: 2
        // A start that arrives while a clip plays releases the old player first, so only one clip
        // plays at a time.
        player?.release()
        player = MediaPlayer.create(this, VOICES[voice.coerceIn(VOICES.indices)])?.apply {
            setOnCompletionListener {
                // STOP_FOREGROUND_DETACH keeps the notification on screen after the service stops.
                ServiceCompat.stopForeground(this@AlarmService, ServiceCompat.STOP_FOREGROUND_DETACH)
                stopSelf()
            }
            start()
        }
        // The system does not restart the service if it is killed.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "daily_walk_alarm"
        const val NOTIFICATION_ID = 8
        private val VOICES = listOf(R.raw.alarm_voice_one, R.raw.alarm_voice_two, R.raw.alarm_voice_three)
    }
}
