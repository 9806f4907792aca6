package app.reminder.dao;

import bd.j_2;

import com.example.step.reminder.waterReminder.db.waterReminderEntities.DrinkWaterLogs;
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel;

import fd.d_2;

import java.util.List;

public interface ReminderDao {
    Object insertReminder(WaterReminderModel reminder, d_2<? super j_2> continuation);

    Object insertLog(DrinkWaterLogs waterLog, d_2<? super Long> continuation);

    Object deleteLog(DrinkWaterLogs waterLog, d_2<? super j_2> continuation);

    Object getReminder(d_2<? super WaterReminderModel> continuation);

    Object countReminders(d_2<? super Integer> continuation);

    /**
     * The only method here that returns its rows directly, with no trailing parameter; a date with
     * no logs gives an empty list.
     */
    List<DrinkWaterLogs> getLogsByDate(String date);
}
