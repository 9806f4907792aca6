/*
 * Builds the total-steps achievement levels from the given day records and picks the level whose
 * label matches the service's current level title. On the main thread it saves and updates that
 * level, then shows a notification for it; nothing happens when no level matches.
 */
package app.step.tasks

import com.example.step.database.DayDetail
import com.example.step.service.StepDetectorService
import app.achievements.levels.AchievementUtils
import app.notification.AchievementNotifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AchievementLevelLookupJob( private val steps: List<DayDetail>, private val service: StepDetectorService) {

    suspend operator fun invoke(){
        val totalStepsLevels = AchievementUtils.buildTotalStepsLevels(steps, service)
        val title           = service.levelTitle
        // Only the first match is used; later entries with the same label are ignored.
        val levelItem       = totalStepsLevels.firstOrNull { it.strLevel == title }

        withContext(Dispatchers.Main) {

            if (levelItem != null) {
                service.saveAchievement("achievement_type", levelModel = levelItem)
                service.updateAchievement("achievement_type", levelModel = levelItem)
                val notifier = AchievementNotifier(service)
                val levelText = service.levelTitle
                notifier.showNotification(levelText, "achievement_type", levelModel = levelItem, text = levelText)
            }
        }
    }
}
