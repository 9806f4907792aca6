package app.main;

import app.measure.DateHelper;

import app.reminder2.DailyReminderEntity;

import com.example.step.ui.mainActivity.MainActivity;

public final class ExitAdResultHandler extends md.j_2 implements ld.l_2 {
    @Override
    public final Object m(Object obj) {
        DailyReminderEntity entity = (DailyReminderEntity) obj;
        if (entity != null) {
            try {
                MainActivity.Companion companion = MainActivity.companion;
                activity.setReminderTime(DateHelper.formatTime(entity.dailyAlarmTime), false);
            } catch (Exception ignored) {
            }
        }
        return bd.j_2.a;
    }

    public ExitAdResultHandler(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
