package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The profile setup's chosen gender. */
class UserSetupViewModel : ViewModel() {
    var isMale = true
    val genderLiveData = MutableLiveData<Boolean>()
}
