package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import c0.o_2;

import com.example.step.ui.mainActivity.MainActivity;

import n7.z;

import pedometer.stepcounter.fitnessapp.stepstracker.R;

import app.scheduler.o0_2;
import app.scheduler.x0_2;

/**
 * Posts the "goal achieved" notification and opens MainActivity when it is tapped.
 */
public final class GoalNotifier {

    public final Context context;

    public NotificationManager notificationManager;
    public o_2 notificationBuilder;

    public final void notifyGoalAchieved() {

        // Create the NotificationChannel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel id must match the one given to the builder below. Creating a channel
            // that already exists leaves it unchanged, so calling this again is harmless.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 0 with the same intent resolves to the same PendingIntent on every
            // call.
            pendingIntent = PendingIntent.getActivity(context, 0,
                    new Intent(context, MainActivity.class),
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0,
                    new Intent(context, MainActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notificationBuilder = new o_2(context, "goal_target_achieved_channel");
        notificationBuilder.e(context.getResources().getString(R.string.goal_achieved_title));
        notificationBuilder.d(context.getResources().getString(R.string.goal_achieved_description));
        notificationBuilder.g(8);
        notificationBuilder.j = (false);
        notificationBuilder.g = (pendingIntent);
        notificationBuilder.r.icon = R.drawable.ic_star_hallow;
        notificationBuilder.f(2);

        notificationBuilder.o = (1);

        notificationBuilder.i = 1;

        z.j(x0_2.x,
                o0_2.b, 0, new GoalNotifierJob(this, null), 2);

        notificationBuilder.c();

        // Below API 26 this method never assigns the manager, so the notification is posted only
        // if the field was set beforehand.
        NotificationManager nNM = notificationManager;
        if (nNM != null) {
            // The fixed id 6 means a repeat call replaces the earlier notification instead of
            // stacking a new one.
            nNM.notify(6, notificationBuilder.a());
        }
    }

    public GoalNotifier(Context context) {
        this.context = context;
    }
}
