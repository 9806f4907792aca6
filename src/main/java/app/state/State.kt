package app.state

/** A screen's state as its listener hears it; READY asks for the screen's interstitial. */
enum class State { READY }

interface StateListener {
    fun onStateChange(state: State)
}
