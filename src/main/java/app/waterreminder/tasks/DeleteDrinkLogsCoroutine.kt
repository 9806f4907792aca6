/*
 * Deletes one log through the view model's DAO, then posts true to deleteResult; with no
 * repository nothing happens.
 */
package app.waterreminder.tasks

import com.example.step.reminder.waterReminder.db.waterReminderEntities.DrinkWaterLogs

suspend fun deleteDrinkLogsCoroutine(viewModel: WaterReminderViewModel, logs: DrinkWaterLogs){
    viewModel.repository?.let { repo ->
        repo.reminderDao.deleteLog(logs)
        viewModel.deleteResult.postValue(true)
    }
}
