/*
 * Works out how many days the recorded dates span and builds the day-count achievements for that
 * total. When one matches the service's total-days title, it saves, updates and notifies it on the
 * main thread under the "total_days" type.
 */
package app.step.tasks

import com.example.step.service.StepDetectorService
import app.achievements.levels.AchievementUtils
import app.notification.AchievementNotifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Date

class StepLevelsCheckJob(private val dates: ArrayList<Date>, private val service: StepDetectorService) {

    suspend operator fun invoke() {
        // With fewer than two dates the span stays at one day; otherwise only the first and last
        // entries are compared, whatever lies between them.
        var days = 1L
        if (dates.size >= 2) {
            val firstDate = dates.first()
            val lastDate = dates.last()
            days = AchievementUtils.countDaysBetween(firstDate, lastDate)
        }
        val daysAchievements = AchievementUtils.buildDaysAchievements(service, days.toInt())
        val daysItem = AchievementUtils.findAchievement(service.totalDaysTitle, daysAchievements)
        withContext(Dispatchers.Main) {

            if (daysItem != null) {
                service.saveAchievement("total_days", daysItem)
                service.updateAchievement("total_days", daysItem)
                val notifier = AchievementNotifier(service)
                val title = service.totalDaysTitle
                val text = title
                notifier.showNotification(title, "total_days", daysItem, text = text)
            }


        }
    }
}
