package state

/** A screen's state as a listener is told of it; READY asks for the map again. */
enum class ViewState { READY }

fun interface StateListener {
    fun onStateChanged(state: ViewState)
}
