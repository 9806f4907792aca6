package details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The achievement detail screen's feed; nothing in the app posts to it yet. */
class DetailsViewModel : ViewModel() {
    val detailsLiveData = MutableLiveData<Any>()
}
