/*
 * Inserts one log through the view model's DAO, then posts true to insertResult; if insertLog
 * throws, nothing is posted.
 */
package app.waterreminder.tasks

import com.example.step.reminder.waterReminder.db.waterReminderEntities.DrinkWaterLogs

suspend fun insertDrinkLogsCoroutine(viewModel: WaterReminderViewModel, logs: DrinkWaterLogs){
    viewModel.repository?.let { repo ->
        repo.reminderDao.insertLog(logs)
        viewModel.insertResult.postValue(true)
    }
}
