package app.scheduler

/**
 * Holds a lazily created queue of tasks plus a weighted use count. Unconfined users add 2^32 and
 * confined users add 1. Registering any confined user requests shutdown, and shutdown runs once
 * the count falls to zero or below. The shutdown request is never cleared.
 */
internal abstract class TaskEventLoop : LoopBase() {
    private var queue: RingBuffer<Task<*>>? = null

    private var shutdownRequested = false

    private var refCount = 0L

    fun enqueue(task: Task<*>) {
        queue = ((queue ?: RingBuffer()).apply { push(task) })
    }

    /**
     * Runs one queued task; it returns 0 if a task ran and Long.MAX_VALUE if the queue was empty
     * or never created.
     */
    open fun nextTime() = if (processNextTask()) 0L else Long.MAX_VALUE

    open fun shutdown() {}

    fun incrementUseCount(unconfined: Boolean) {
        refCount += delta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    fun processNextTask(): Boolean {
        val task = queue
            ?.let { if (it.isEmpty()) null else it.pop() }
            ?: return false
        task.run()
        return true
    }

    fun decrementUseCount(unconfined: Boolean) {
        refCount -= delta(unconfined)
        if (refCount > 0) return
        if (shutdownRequested) shutdown()
    }

    /**
     * This is true once the count reaches 2^32, the weight of one unconfined user.
     */
    fun isActive() = refCount >= delta(true)

    private fun delta(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
