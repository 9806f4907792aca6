/*
 * Reads all day details straight from the repository's DAO in the view model's scope on the IO
 * dispatcher, posting to allDaysDetail only when the result is non-null.
 */
package app.achievements.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllDaysDetailCoroutine(private val viewModel: AchievementsViewModel) {


    fun load(){
        viewModel.viewModelScope.launch(Dispatchers.IO){
            val allDays = viewModel.repository?.achievementsDao?.getAllDaysDetail()
            allDays?.let {
                viewModel.allDaysDetail?.postValue(it)
            }
        }
    }
}
