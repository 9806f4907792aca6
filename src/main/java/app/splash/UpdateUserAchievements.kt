/*
 * Only suspends until the given job completes; nothing else happens.
 */
package app.splash

import kotlinx.coroutines.Job

suspend fun updateUserAchievements(job: Job) {
    job.join()
}
