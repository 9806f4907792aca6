/*
 * Hands a newly chosen reminder time string to the main activity.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.example.step.ui.mainActivity.MainActivity;


public final class ReminderTimeChanged extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String time = (String) obj;
        Intrinsics.checkNotNullParameter(time, "time");
        // Passes true, where ExitAdResultHandler passes false for a time read from the stored
        // entity.
        this.activity.setReminderTime(time, true);
        return Unit.INSTANCE;
    }

    public ReminderTimeChanged(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
