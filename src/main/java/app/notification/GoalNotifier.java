/*
 * Posts one notification saying the step goal was reached, and tapping it opens MainActivity. The
 * constructor fetches the NotificationManager. notifyGoalAchieved creates the channel on Android 8
 * and later, then configures the builder. It then launches a coroutine on the IO dispatcher that
 * receives this notifier, and finally posts the notification under id 6. The builder and manager
 * are public fields, and the coroutine is launched while the builder is still being configured.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.example.step.ui.mainActivity.MainActivity;


import pedometer.stepcounter.fitnessapp.stepstracker.R;


public final class GoalNotifier {

    public final Context context;

    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;

    public final void notifyGoalAchieved() {

        // Create the NotificationChannel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel id must match the one given to the builder below, because on Android 8
            // and later a notification whose channel does not exist is not shown.
            NotificationChannel mChannel = new NotificationChannel("goal_target_achieved_channel",
                    "Steps Goal Target Achieved", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }

        /*
         * Android 12 and later require an explicit mutability flag; older versions
         * update the existing pending intent instead.
         *  */
        PendingIntent pendingIntent;
        // Request code 0 with the same Intent points every call at one shared PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0,
                    new Intent(context, MainActivity.class),
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0,
                    new Intent(context, MainActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notificationBuilder = new NotificationCompat.Builder(context, "goal_target_achieved_channel");
        notificationBuilder.setContentTitle(context.getResources().getString(R.string.goal_achieved_title));
        notificationBuilder.setContentText(context.getResources().getString(R.string.goal_achieved_description));
        // Re-posting under the same id while the notification is still showing does not sound or
        // vibrate again.
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setShowWhen(false);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSmallIcon(R.drawable.ic_star_hallow);
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);

        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        // GlobalScope ties the job to no screen, so it may still be running after notify has
        // returned.
        BuildersKt.launch(GlobalScope.INSTANCE,
                Dispatchers.getIO(), CoroutineStart.DEFAULT, GoalNotifierJobKt.GoalNotifierJob(this));

        notificationBuilder.setAutoCancel(true);

        NotificationManager nNM = notificationManager;
        if (nNM != null) {
            // The fixed id 6 means a later call replaces this notification rather than adding a
            // second one.
            nNM.notify(6, notificationBuilder.build());
        }
    }

    public GoalNotifier(Context context) {
        this.context = context;
        // Set here, so the notification is posted on every API level.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
