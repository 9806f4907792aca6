/*
 * Cancels the water reminder and, when the model has it enabled, schedules it again from the
 * model's start time and chosen interval. invoke and create each build a fresh instance holding
 * the same model and activity, and invoke then runs invokeSuspend on it directly. invokeSuspend
 * never suspends, so one call does the whole cancel-and-schedule step and returns Unit.
 */
package app.waterreminder.sheet;

import app.goals.GoalPresets;
import app.goals.ReminderScheduler;
import app.measure.DateHelper;

import com.example.step.reminder.waterReminder.activity.WaterReminderActivity;
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.example.step.reminder.waterReminder.activity.WaterReminderActivity$reScheduleAlarms$1$1", f = "WaterReminderActivity.kt", l = {}, m = "invokeSuspend")
public final class RescheduleAlarmsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WaterReminderModel model;
    public final WaterReminderActivity activity;

    // The arity 2 passed to the superclass matches the two-argument Function2 that this coroutine
    // implements.
    public RescheduleAlarmsCoroutine(WaterReminderModel model, WaterReminderActivity activity, Continuation<? super RescheduleAlarmsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is ignored, and the second is taken as the continuation of the new
        // copy, whose body then runs to the end before Unit is returned.
        RescheduleAlarmsCoroutine coroutine = new RescheduleAlarmsCoroutine(model, activity, (Continuation<? super RescheduleAlarmsCoroutine>)((Continuation)p2));
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation)new RescheduleAlarmsCoroutine(model, activity, (Continuation<? super RescheduleAlarmsCoroutine>)completion);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        // Both branches cancel first, so on the enabled path the new schedule replaces any
        // reminder already set rather than adding a second one.
        if(model.isWaterReminderEnable()) {
            ReminderScheduler.INSTANCE.cancelReminder(activity);
            // The stored start time string is parsed to milliseconds and formatted back, and only
            // the reformatted string is handed to the scheduler.
            long startTimeMillis = DateHelper.parseTime(model.getWaterReminderStartTime());
            String startTime = DateHelper.formatTime(startTimeMillis);
            // The model keeps the interval as a key into hourOptions(); the entry found there is
            // cast to a String of hours that hoursToMillis converts.
            Object interval = GoalPresets.hourOptions().get(model.getWaterReminderInterval());
            long intervalMillis = GoalPresets.hoursToMillis(((String)interval));
            ReminderScheduler.scheduleReminder(intervalMillis, activity, null, startTime, 20);
            return Unit.INSTANCE;
        }

        // Reached only when the reminder is disabled, so nothing is scheduled again.
        ReminderScheduler.INSTANCE.cancelReminder(activity);
        return Unit.INSTANCE;
    }
}
