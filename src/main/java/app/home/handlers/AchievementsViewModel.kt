package app.home.handlers

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.step.database.StepsDatabase
import com.example.step.database.TrackHistory
import com.example.step.service.StepDetectorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The state the main screen's pages share, scoped to the activity. */
class AchievementsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val achievementsLiveData = MutableLiveData<Any>()
    @JvmField
    val waterReminderModel = MutableLiveData<Any>()

    /**
     * Whether steps are being counted, at first whether the step service runs; the main screen
     * starts or stops the service on it.
     */
    @JvmField
    val listenerActiveLiveData = MutableLiveData(StepDetectorService.isRunning)
    @JvmField
    val serviceRunning = listenerActiveLiveData
    val isPlaying = listenerActiveLiveData
    val currentDataEmittedLiveData = MutableLiveData<Int>()
    /** The bottom tab shown: 0 home, 1 report, 2 tracking, 3 reminders, 4 settings. */
    @JvmField
    val selectedTab = MutableLiveData<Int>()
    /** The day of the week the report shows, Monday 0. */
    val selectedDayIndex = MutableLiveData<Int>()
    /** The water unit shown: 0 ml, 1 fl oz. */
    val mCurrentTheme = MutableLiveData<Int>()
    @JvmField
    val bannerHeight = MutableLiveData<Int>()

    /** A track's distance and calories as edited on its detail, and as they go to sharing. */
    @JvmField
    var calculateDistance = ""
    @JvmField
    var calculateCalories = ""
    @JvmField
    var distance = ""
    @JvmField
    var calories = ""

    /** The share screen's cover. */
    @JvmField
    var imageUri: Uri? = null
    @JvmField
    val shareLiveData = MutableLiveData<Any>()

    /** The stored tracks, newest first, and the changes made to them. */
    @JvmField
    val historyData = MutableLiveData<ArrayList<TrackHistory>>()
    @JvmField
    val eventData = MutableLiveData<Any>()

    /** The settings page's state; each new value builds its list again. */
    @JvmField
    val settingsData = MutableLiveData<Any?>()

    /** The settings page starts listening. */
    fun setListener(listener: () -> Unit) = listener()

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            historyData.postValue(ArrayList(StepsDatabase.getInstance(getApplication()).dayDetailDao().getAllTracks()))
        }
    }

    fun updateWeekDetails(onDone: () -> Unit) = onDone()
}
