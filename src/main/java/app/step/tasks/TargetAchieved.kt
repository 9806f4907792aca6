package app.step.tasks

import app.heightpicker.PreferenceUtils
import app.notification.GoalNotifier
import com.example.step.service.StepDetectorService

/** Today's goal is reached: the goal notification, once until the next day. */
fun notifyTargetAchieved(service: StepDetectorService) {
    GoalNotifier(service).notifyGoalAchieved()
    PreferenceUtils.setShouldShowTargetAchieved(false)
}
