/*
 * Applies a coroutine context's ThreadContextElement values to the current thread and later undoes
 * them. updateThreadContext returns a token that must be passed to restoreThreadContext with the
 * same context. The token is NO_THREAD_ELEMENTS when the context has no elements, the single
 * element's previous value when it has one, or a ThreadState holding each element and its previous
 * value when it has several.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

@PublishedApi
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // The fold yields 0 for no elements and the element itself after the first one. It yields 2
    // after a second, then adds 1 for each further element, so three elements give 3. A non-null
    // oldState skips this count.
    val state = oldState ?: context.fold<Any>(0) { count, element ->
        if (element is ThreadContextElement<*>) {
            when (count) {
                is Int -> if (count == 0) element else count + 1
                else -> 2
            }
        } else {
            count
        }
    }!!

    return when {
        state == 0 -> NO_THREAD_ELEMENTS
        state is Int -> context.fold(ThreadState(context, n = state)) { stack, element ->
            if (element is ThreadContextElement<*>) {
                val value = element.updateThreadContext(context = stack.context)
                stack.apply {
                    values[index] = value
                    @Suppress("UNCHECKED_CAST")
                    elements[index++] = element as ThreadContextElement<Any?>
                }
            }
            stack
        }
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

@PublishedApi
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return
        oldState is ThreadState -> oldState.apply {
            // Restore in reverse order of update
            for (i in elements.size - 1 downTo 0) {
                elements[i]!!.restoreThreadContext(context = context, oldState = values[i])
            }
        }
        else -> {
            // A single element's token holds no reference to the element, so the first
            // ThreadContextElement in the context is found again here.
            val element = context.fold<ThreadContextElement<*>?>(
                null
            ) { result, element ->
                result ?: (element as? ThreadContextElement<*>)
            }
            @Suppress("UNCHECKED_CAST")
            (element as ThreadContextElement<Any?>).restoreThreadContext(context = context, oldState = oldState)
        }
    }
}
