/*
 * Builds the daily-steps achievements from the service's stored achievements and picks the one
 * matching the service's date key. If one is found, it is recorded, shown and posted as a
 * notification.
 */
package app.step.tasks

import app.achievements.levels.AchievementUtils
import app.notification.AchievementNotifier
import com.example.step.service.StepDetectorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LevelsObserverBlock(
    private val service: StepDetectorService
) {

    suspend operator fun invoke() {
        val achievements =
            AchievementUtils.buildDailyStepsAchievements(service, service.achievements)
        val achievement =
            AchievementUtils.findAchievement(service.dateKey, achievements)
        // The service calls and the notification run on the main dispatcher; a null result from
        // findAchievement makes this block do nothing.
        withContext(Dispatchers.Main) {
            achievement?.let {
                service.updateAchievement(
                    "daily_steps",
                    it
                )
                service.showAchievement(
                    "daily_steps",
                    it
                )
                AchievementNotifier(service).showNotification(
                    service.dateKey,
                    "daily_steps",
                    it,
                    text = service.dateKey
                )
            }
        }
    }
}
