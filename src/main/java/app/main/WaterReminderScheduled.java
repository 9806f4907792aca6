/*
 * Schedules the water reminder from its stored detail. The start time is formatted and normalized,
 * the stored interval picks an hour option that is converted to milliseconds, and the reminder is
 * scheduled only when it is enabled.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.goals.GoalPresets;
import app.goals.ReminderScheduler;

import app.measure.DateHelper;
import app.scheduler.StringUtils;

import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel;
import com.example.step.ui.mainActivity.MainActivity;


public final class WaterReminderScheduled extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        WaterReminderModel detail = (WaterReminderModel) obj;
        if (detail != null) {
            MainActivity mainActivity = this.activity;
            String timeIn24 = StringUtils.normalize(DateHelper.formatTime(detail.getWaterReminderStartTime()));
            // The stored interval selects an entry from hourOptions; a null entry fails the check
            // below.
            Object remindersGapList = GoalPresets.hourOptions().get(detail.getWaterReminderInterval());
            Intrinsics.checkNotNullExpressionValue(remindersGapList, "remindersGapList[detail.waterReminderInterval]");
            int time = GoalPresets.hoursToMillis((String) remindersGapList);
            // The enabled flag is checked only after both conversions, so a bad start time or
            // interval fails even when the reminder is off.
            if (detail.isWaterReminderEnable()) {
                ReminderScheduler.scheduleReminder(time, mainActivity, null, timeIn24, 20);
            }
        }
        return Unit.INSTANCE;
    }

    public WaterReminderScheduled(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    public final MainActivity activity;
}
