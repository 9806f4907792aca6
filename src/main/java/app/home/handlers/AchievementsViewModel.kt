package app.home.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The screens' shared view model; nothing in the app posts to its feeds yet. */
class AchievementsViewModel : ViewModel() {
    @JvmField
    val achievementsLiveData = MutableLiveData<Any>()
    @JvmField
    val waterReminderModel = MutableLiveData<Any>()
}
