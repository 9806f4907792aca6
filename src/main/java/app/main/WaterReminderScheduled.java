package app.main;

import app.goals.GoalPresets;
import app.goals.ReminderScheduler;

import app.measure.DateHelper;

import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel;
import com.example.step.ui.mainActivity.MainActivity;

import j3.s_2;

public final class WaterReminderScheduled extends md.j_2 implements ld.l_2 {
    @Override
    public final Object m(Object obj) {
        WaterReminderModel detail = (WaterReminderModel) obj;
        if (detail != null) {
            MainActivity mainActivity = this.activity;
            String timeIn24 = DateHelper.normalizeTime(DateHelper.formatTime(detail.getWaterReminderStartTime()));
            Object remindersGapList = GoalPresets.hourOptions().get(detail.getWaterReminderInterval());
            s_2.e(remindersGapList, "remindersGapList[detail.waterReminderInterval]");
            int time = GoalPresets.hoursToMillis((String) remindersGapList);
            if (detail.isWaterReminderEnable()) {
                ReminderScheduler.schedule(time, mainActivity, null, timeIn24, 20);
            }
        }
        return bd.j_2.a;
    }

    public WaterReminderScheduled(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
