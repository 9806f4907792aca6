/*
 * Keeps water reminder data as LiveData, read and written through the DAO inside
 * WaterReminderRepository, which init builds from the StepsDatabase instance. Each load or write
 * launches in viewModelScope on Dispatchers.IO and reports with postValue, since those blocks run
 * off the main thread. The insert and delete coroutines in this package reach in through
 * repository and insertResult or deleteResult.
 */
package app.waterreminder.tasks

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.measure.DateHelper
import com.example.step.common.Event
import com.example.step.database.StepsDatabase
import com.example.step.reminder.waterReminder.db.waterReminderEntities.DrinkWaterLogs
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel
import com.example.step.reminder.waterReminder.repository.WaterReminderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaterReminderViewModel(application: Application) : AndroidViewModel(application){

    /**
     * Nullable though init always sets it; every user guards with ?.let or ?., so a null here
     * turns loads and writes into silent no-ops.
     */
    var repository: WaterReminderRepository?
    var reminderDetail: MutableLiveData<WaterReminderModel>? = MutableLiveData()
    /**
     * Only this result is wrapped in Event; the insert and delete results post bare Booleans.
     */
    var updateResult = MutableLiveData<Event<Boolean>>()
    var saveResult = MutableLiveData<Boolean>()
    var drinkLogList = MutableLiveData<List<DrinkWaterLogs>>()
    var insertResult = MutableLiveData<Boolean>()
    var deleteResult = MutableLiveData<Boolean>()
    /** Home's water card: cups drunk today, and whether to play the drink animation. */
    val waterCapacity = MutableLiveData<Int>()
    val showWaterAnimation = MutableLiveData<Boolean>()

    init {
        val dao = StepsDatabase.getInstance(application).reminderDao()
        repository = WaterReminderRepository(dao)
    }

    fun loadDrinkLogs() {
        viewModelScope.launch(Dispatchers.IO) {
            repository?.let { repo ->
                val details = repo.reminderDao.getLogsByDate(DateHelper.getCurrentDate()) ?: emptyList()
                drinkLogList.postValue(details)
                // Counts rows, not amounts: three logs today post 3 whatever each log holds.
                waterCapacity.postValue(details.size)
            }
        }
    }

    fun loadWaterReminderDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            val details = repository?.reminderDao?.getReminder()
            // When no reminder is stored, reminderDetail keeps its last value and observers hear
            // nothing.
            if (details != null) {
                reminderDetail?.postValue(details)
            }
        }
    }

    fun updateWaterReminderData(model: WaterReminderModel, response: Boolean){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository?.let { repo ->
                    repo.reminderDao.insertReminder(model)
                    // With response false a successful write posts nothing; only a thrown
                    // exception then posts Event(false).
                    if (response) {
                        updateResult.postValue(Event(true))
                    }
                }
            } catch (e: Exception) {
                updateResult.postValue(Event(false))
            }
        }
    }

    /**
     * Builds a new ten-entry list of string pairs on each call, so callers may change it freely.
     */
    fun getAmountOptions(): ArrayList<Pair<String, String>> {
        val list = ArrayList<Pair<String, String>>()
        list.add(0, Pair("100", "4"))
        list.add(1, Pair("150", "5"))
        list.add(2, Pair("200", "6"))
        list.add(3, Pair("250", "7"))
        list.add(4, Pair("300", "8"))
        list.add(5, Pair("400", "9"))
        list.add(6, Pair("500", "12"))
        list.add(7, Pair("600", "16"))
        list.add(8, Pair("700", "20"))
        list.add(9, Pair("800", "22"))
        return list
    }

    /**
     * Twenty pairs: the first value rises by 250 from 250 to 5000, the second by 8 from 16 to 168.
     */
    fun getTargetOptions(): ArrayList<Pair<String, String>> {
        val list = ArrayList<Pair<String, String>>()
        list.add(0, Pair("250", "16"))
        list.add(1, Pair("500", "24"))
        list.add(2, Pair("750", "32"))
        list.add(3, Pair("1000", "40"))
        list.add(4, Pair("1250", "48"))
        list.add(5, Pair("1500", "56"))
        list.add(6, Pair("1750", "64"))
        list.add(7, Pair("2000", "72"))
        list.add(8, Pair("2250", "80"))
        list.add(9, Pair("2500", "88"))
        list.add(10, Pair("2750", "96"))
        list.add(11, Pair("3000", "104"))
        list.add(12, Pair("3250", "112"))
        list.add(13, Pair("3500", "120"))
        list.add(14, Pair("3750", "128"))
        list.add(15, Pair("4000", "136"))
        list.add(16, Pair("4250", "144"))
        list.add(17, Pair("4500", "152"))
        list.add(18, Pair("4750", "160"))
        list.add(19, Pair("5000", "168"))
        return list
    }
}
