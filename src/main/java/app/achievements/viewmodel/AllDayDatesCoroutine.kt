/*
 * Fetches every recorded day's date through the view model's repository on the IO dispatcher and
 * posts it to allDayDates; a null result leaves the previous value.
 */
package app.achievements.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllDayDatesCoroutine(private val viewModel: AchievementsViewModel) {

    fun load() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val dates = viewModel.repository?.getAllDaysDate()
            if (dates != null) {
                viewModel.allDayDates?.postValue(dates)
            }
        }
    }

}
