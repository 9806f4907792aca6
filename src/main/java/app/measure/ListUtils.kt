package app.measure

import app.state.StateListener

/** The screens that hear state changes. */
object ListUtils {
    private val listeners = mutableListOf<StateListener>()

    @JvmStatic
    fun register(listener: StateListener) {
        listeners += listener
    }
}
