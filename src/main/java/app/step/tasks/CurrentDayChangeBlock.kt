/*
 * Suspends the caller until the wrapped coroutine job has finished.
 */
package app.step.tasks

import kotlinx.coroutines.Job

class CurrentDayChangeBlock(
    private val job: Job
) {

    suspend operator fun invoke() {
        job.join()
    }
}
