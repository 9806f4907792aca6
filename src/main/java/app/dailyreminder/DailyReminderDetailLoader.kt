/*
 * Loads the stored reminder via the view model's DAO into dailyReminderData; block wraps that load
 * for launch.
 */
package app.dailyreminder

import kotlinx.coroutines.CoroutineScope

class DailyReminderDetailLoader(val viewModel: DailyReminderViewModel) {

     suspend operator fun invoke() {
        val existing = viewModel.repository.dao.getReminder()
        // With no stored reminder, nothing is posted and observers keep their last value.
        if (existing != null) {
            viewModel.dailyReminderData.postValue(existing)
        }
    }

    companion object {
        /** The load as a launch block. */
        @JvmStatic
        fun block(viewModel: DailyReminderViewModel): suspend CoroutineScope.() -> Unit = { DailyReminderDetailLoader(viewModel)() }
    }
}
