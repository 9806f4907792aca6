/*
 * Asks the repository whether the reminder table is empty and posts that answer to isEmptyResult.
 */
package app.dailyreminder

class ReminderTableEmptyChecker(private val viewModel: DailyReminderViewModel) {
    suspend operator fun invoke() {
        val isEmpty = viewModel.repository.isReminderTableEmpty()
        viewModel.isEmptyResult.postValue(isEmpty)
    }
}
