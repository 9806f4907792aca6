package achievements

import app.achievements.viewmodel.AchievementsViewModel
import app.measure.DateHelper
import kotlinx.coroutines.CoroutineScope

/** Loads today's total and the distance of all stored days into the view model. */
fun DailyStepsCoroutine(viewModel: AchievementsViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.getCurrentDayTotalSteps(DateHelper.getCurrentDate())
    viewModel.repository?.let { viewModel.totalDistance.postValue(it.getAllDaysDistanceCovered()) }
}
