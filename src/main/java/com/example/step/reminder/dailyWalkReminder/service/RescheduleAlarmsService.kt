/*
 * Goes foreground with a notification, then reads every stored daily walk alarm on the IO
 * dispatcher. It schedules those whose isStarted is set and stops itself on the main thread.
 */
package com.example.step.reminder.dailyWalkReminder.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.example.step.database.StepsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pedometer.stepcounter.fitnessapp.stepstracker.R

/** After a reboot, arms every daily walk alarm that was on, then stops. */
class RescheduleAlarmsService : LifecycleService() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // LifecycleService needs this call to move its lifecycle, which drives the lifecycleScope
        // used below.
        super.onStartCommand(intent, flags, startId)
        val manager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses AlarmService's channel id, so both services post under the same channel.
            manager.createNotificationChannel(NotificationChannel(AlarmService.CHANNEL_ID, getString(R.string.daily_walk_reminder), NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(this, AlarmService.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(getString(R.string.daily_walk_reminder))
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Alarms whose isStarted is false are skipped and stay unarmed.
            StepsDatabase.getInstance(this@RescheduleAlarmsService).walkReminderDao().getAll()
                .filter { it.isStarted }
                .forEach { it.schedule(this@RescheduleAlarmsService) }
            // stopSelf runs only after every alarm is scheduled; if the service is destroyed
            // first, lifecycleScope cancels this work.
            withContext(Dispatchers.Main) { stopSelf() }
        }
        return START_NOT_STICKY
    }

    companion object {
        const val NOTIFICATION_ID = 9
    }
}
