/*
 * For a context with several thread elements, holds each element and the value it replaced,
 * written in order at index.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@Suppress("ArrayInDataClass")
@PublishedApi
internal class ThreadState(
    val context: CoroutineContext,
    n: Int
) {
    val values: Array<Any?> = Array(n) {}
    val elements: Array<ThreadContextElement<Any?>?> = Array(n) { null }
    var index = 0
}
