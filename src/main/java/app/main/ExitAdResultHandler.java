/*
 * Applies a stored daily reminder's alarm time to the main activity once the entity has been
 * loaded.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.measure.DateHelper;

import app.reminder2.DailyReminderDBModel;

import com.example.step.ui.mainActivity.MainActivity;

public final class ExitAdResultHandler extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        DailyReminderDBModel entity = (DailyReminderDBModel) obj;
        // A null entity means there is nothing to apply, so the activity is left untouched.
        if (entity != null) {
            try {
                MainActivity.Companion companion = MainActivity.companion;
                // Passes false, where ReminderTimeChanged passes true; any exception from
                // formatting or setting the time is swallowed, so a bad stored time cannot crash
                // the callback.
                activity.setReminderTime(DateHelper.formatTime(entity.dailyAlarmTime), false);
            } catch (Exception ignored) {
            }
        }
        return Unit.INSTANCE;
    }

    public ExitAdResultHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
