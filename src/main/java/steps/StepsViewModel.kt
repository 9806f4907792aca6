package steps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The achievements screen's step feed; nothing in the app posts to it yet. */
class StepsViewModel : ViewModel() {
    val stepsData = MutableLiveData<Any>()
}
