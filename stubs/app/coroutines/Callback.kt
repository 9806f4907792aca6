/*
 * Stand-in for the R8-merged continuation type that BmiCalculator's copied coroutine plumbing
 * resumes (kotlinx's internals, not public API). The app never reaches it.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

interface Callback {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}

/** A launcher module that app/screen/ScreenBuilder.java creates; the app never reaches it. */
class CoroutineLauncher
