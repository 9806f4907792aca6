package info

import androidx.lifecycle.ViewModel

/** Home's info view model; home creates it and reads nothing from it. */
class InfoViewModel : ViewModel()
