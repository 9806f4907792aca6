package app.home.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The screens' shared view model; nothing in the app posts to its achievements feed yet. */
class AchievementsViewModel : ViewModel() {
    val achievementsLiveData = MutableLiveData<Any>()
}
