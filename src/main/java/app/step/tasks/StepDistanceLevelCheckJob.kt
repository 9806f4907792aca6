/*
 * Builds the distance achievements for the given distance and looks up the one matching the
 * service's total-distance title. On the main thread it saves, updates and shows a notification
 * for it under the "total_distance" type; when there is no match, nothing happens.
 */
package app.step.tasks

import com.example.step.service.StepDetectorService
import app.achievements.levels.AchievementUtils
import app.notification.AchievementNotifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StepDistanceLevelCheckJob(private val service: StepDetectorService, private val distance: Double) {

    suspend operator fun invoke(){
        val distanceAchievements = AchievementUtils.buildDistanceAchievements(service, distance)
        val distanceItem = AchievementUtils.findAchievement(service.totalDistanceTitle,  distanceAchievements)
        withContext(Dispatchers.Main) {


            if (distanceItem != null) {
                service.saveAchievement("total_distance", distanceItem)
                service.updateAchievement("total_distance", distanceItem)
                val notifier = AchievementNotifier(service)
                val title = service.totalDistanceTitle
                // The notification body repeats the title.
                val text = title
                notifier.showNotification(title, "total_distance", distanceItem, text = text)
            }


        }
    }
}
