/*
 * Stand-in for kotlinx.coroutines' internal DispatchedTask and its undispatched-completion helper
 * (not public API), as BmiCalculator's copied plumbing reads them. No job of the app reaches it.
 */
package app.scheduler

import app.coroutines.Callback
import kotlin.coroutines.CoroutineContext

abstract class Task {
    abstract fun takeState(): Any?

    open fun exceptionFrom(state: Any?): Throwable? = state as? Throwable

    open fun resultFrom(state: Any?): Any? = state
}

class HistoryBinding {
    fun clearThreadContext(): Boolean = true

    companion object {
        /** No undispatched completion is tracked here, so the caller restores the context itself. */
        fun updateCompletion(delegate: Callback, context: CoroutineContext, oldValue: Any?): HistoryBinding? = null
    }
}
