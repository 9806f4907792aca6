/*
 * Holds reminder state for the UI in three LiveData fields and builds the repository from the
 * shared steps database's reminder DAO when constructed. Saving runs on the IO dispatcher inside
 * viewModelScope, so it is cancelled when the view model is cleared, and reports its outcome
 * through updateResult.
 */
package app.dailyreminder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.reminder2.DailyReminderDBModel
import app.reminder2.DailyReminderRepository
import com.example.step.database.StepsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyReminderViewModel(application: Application) : AndroidViewModel(application) {
    val repository: DailyReminderRepository

    var dailyReminderData = MutableLiveData<DailyReminderDBModel> ()
    var updateResult = MutableLiveData<Boolean> ()
    var isEmptyResult = MutableLiveData<Boolean> ()

    init {
        val dao = StepsDatabase.getInstance(application).dailyReminderDao()
        repository = DailyReminderRepository(dao)
    }


    fun updateDailyReminderData(reminder: DailyReminderDBModel,isNewReminder:Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.insert(reminder)
                // A successful save of an existing reminder posts nothing; only a new one posts
                // true, while any exception posts false.
                if (isNewReminder){
                    updateResult.postValue(true)
                }
            } catch (e:Exception){
                updateResult.postValue(false)
            }
        }
    }
}
