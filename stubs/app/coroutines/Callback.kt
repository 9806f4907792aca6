/*
 * Stand-in for the R8-merged continuation type that BmiCalculator's copied coroutine plumbing
 * resumes (kotlinx's internals, not public API). No job of the app reaches it.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

interface Callback {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}

/** A launcher module that app/screen/ScreenBuilder.java creates; no job of the app reaches it. */
class CoroutineLauncher
