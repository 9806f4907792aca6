/*
 * Stand-in for kotlinx.coroutines' internal DispatchedTask and its undispatched-completion helper
 * (not public API), as BmiCalculator's copied plumbing reads them, with kotlinx's internal
 * EventLoop base and ArrayQueue (LoopBase, RingBuffer) that TaskEventLoop builds on. The app
 * never reaches them.
 */
package app.scheduler

import app.coroutines.Callback
import kotlin.coroutines.CoroutineContext

abstract class Task<in T> : Runnable {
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

abstract class LoopBase

/** A first-in, first-out queue of tasks. */
class RingBuffer<T : Any> {
    private val items = ArrayDeque<T>()

    fun isEmpty() = items.isEmpty()

    fun push(item: T) = items.addLast(item)

    fun pop(): T? = items.removeFirstOrNull()
}
