package app.reminder2;

import bd.Unit;

import fd.Continuation;

public interface DailyReminderDao {
    Object insert(DailyReminderDBModel dailyReminderDBModel, Continuation<? super Unit> completion);

    Object countReminders(Continuation<? super Integer> completion);

    /**
     * Completes with null when the table has no rows.
     */
    Object getReminder(Continuation<? super DailyReminderDBModel> completion);
}
