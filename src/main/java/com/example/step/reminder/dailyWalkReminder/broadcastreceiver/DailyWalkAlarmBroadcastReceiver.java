/*
 * Handles both the device boot broadcast and the alarm broadcasts armed by Alarm.schedule. On boot
 * it only starts the service that reschedules alarms. For an alarm, the intent extras carry all of
 * the alarm's data. A one-time alarm just starts AlarmService. A recurring one is re-armed for the
 * same time on the next day each time it fires, and starts AlarmService only when today's weekday
 * flag is set. From Android 13 (API 33) the service is started only if notification permission is
 * held.
 */
package com.example.step.reminder.dailyWalkReminder.broadcastreceiver;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.example.step.reminder.dailyWalkReminder.service.AlarmService;
import com.example.step.reminder.dailyWalkReminder.service.RescheduleAlarmsService;

import java.util.Calendar;

import pub.devrel.easypermissions.EasyPermissions;

public class  DailyWalkAlarmBroadcastReceiver extends BroadcastReceiver {


    /**
     * Re-arms a recurring alarm from the very intent it received, so the new broadcast carries the
     * same extras and uses the alarm id as request code, as Alarm.schedule and Alarm.cancelAlarm
     * do.
     */
    public final void scheduleNextAlarm(Intent intent, Context context) {
        // The whole body is guarded; if any step throws, the method ends with no next alarm armed
        // and the caller is not told.
        try {
            // Missing extras default to 0, which would arm request code 0 for midnight.
            int alarmId = intent.getIntExtra("ALARMID", 0);
            int hour = intent.getIntExtra("HOUR", 0);
            int minute = intent.getIntExtra("MINUTE", 0);

            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());

            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);


            // The broadcast arrives at or after the set time, so today's slot has usually passed
            // and the next day is used. Example: fired at 07:00:02 for 07:00, today's 07:00:00.000
            // is not after now, so 07:00 tomorrow is set. Calendar is lenient, so a day past the
            // month's end rolls into the next month.
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            }


            // setExactAndAllowWhileIdle fires only once, which is why every firing has to arm the
            // next one.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } catch (Exception e) {

        }
    }

    /**
     * Copies only the display and timing extras into the service intent; the id and weekday flags
     * are not passed on.
     */
    public final void startAlarmService(Context context, Intent intent) {
        Intent service = new Intent(context, AlarmService.class);

        service.putExtra("TITLE", intent.getStringExtra("TITLE"));
        service.putExtra("DESCRIPTION", intent.getStringExtra("DESCRIPTION"));
        service.putExtra("HOUR", intent.getIntExtra("HOUR", 0));
        service.putExtra("MINUTE", intent.getIntExtra("MINUTE", 0));
        service.putExtra("ALARMVOICE", intent.getIntExtra("ALARMVOICE", 2));

        // From Android 8 (API 26) a start from the background must go through
        // startForegroundService, and the service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // After a reboot, alarms set with AlarmManager are gone, so a separate service is started
        // to set them again.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Intent rescheduleAlarmService = new Intent(context, RescheduleAlarmsService.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(rescheduleAlarmService);
            } else {
                context.startService(rescheduleAlarmService);
            }
        } else {
            // RECURRING and the weekday flags are read from extras written by Alarm.schedule;
            // absent extras count as false, so an intent without them is handled as one-time.
            boolean isRecurring = intent.getBooleanExtra("RECURRING", false);

            boolean alarmHasStarted = false;

            if (!isRecurring) {

                // A one-time alarm is not re-armed here; on Android 13 and above without
                // notification permission, the broadcast does nothing at all.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (EasyPermissions.hasPermissions(context, Manifest.permission.POST_NOTIFICATIONS)) {
                            startAlarmService(context, intent);
                        }
                    } else {
                        startAlarmService(context, intent);
                    }
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());

                    int currentDay = calendar.get(Calendar.DAY_OF_WEEK);

                    // DAY_OF_WEEK in the device's time zone picks which weekday extra to read.
                    // Example: firing on a Wednesday with only MONDAY and FRIDAY set leaves
                    // alarmHasStarted false.
                    switch (currentDay) {
                        case Calendar.SUNDAY:
                            if (intent.getBooleanExtra("SUNDAY", false)) {
                                alarmHasStarted = true;
                            }
                            break;
                        case Calendar.MONDAY:
                            if (intent.getBooleanExtra("MONDAY", false)) {
                                alarmHasStarted = true;
                            }
                            break;
                        case Calendar.TUESDAY:
                            if (intent.getBooleanExtra("TUESDAY", false)) {
                                alarmHasStarted = true;
                            }
                            break;
                        case Calendar.WEDNESDAY:
                            if (intent.getBooleanExtra("WEDNESDAY", false)) {
                                alarmHasStarted = true;
                            }
                            break;
                        case Calendar.THURSDAY:
                            if (intent.getBooleanExtra("THURSDAY", false)) {
                                alarmHasStarted = true;
                            }
                            break;
                        case Calendar.FRIDAY:
                            if (intent.getBooleanExtra("FRIDAY", false)) {
                                alarmHasStarted = true;
                            }
                            break;
                        case Calendar.SATURDAY:
                            if (intent.getBooleanExtra("SATURDAY", false)) {
                                alarmHasStarted = true;
                            }
                            break;
                    }

                    // The next-day alarm is armed whether or not today is a selected day, so the
                    // daily chain of broadcasts continues through unselected days.
                    if (alarmHasStarted) {
                        scheduleNextAlarm(intent, context);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (EasyPermissions.hasPermissions(context, Manifest.permission.POST_NOTIFICATIONS)) {
                                startAlarmService(context, intent);
                            }
                        } else {
                            startAlarmService(context, intent);
                        }
                    } else {
                        scheduleNextAlarm(intent, context);
                    }
                }

        }
    }
}
