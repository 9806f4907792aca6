/*
 * Builds the achievements screen's observers and click handlers as functions over the activity.
 * The all-days observer stores the step history and user level, and the current-day observer
 * stores today's count. Both then call showDailySteps, which reads both values, so the daily card
 * reflects whichever arrived last. The level-name observers each update their own label, and every
 * click opens the more-achievements screen with a type key.
 */
package callbacks

import android.view.View
import app.achievements.levels.AchievementLevels
import app.achievements.levels.AchievementUtils
import com.example.step.achievments.activity.AchievementsActivity
import com.example.step.achievments.enums.DailyStepsLevel
import com.example.step.achievments.enums.DailyStepsLevelKt
import com.example.step.achievments.enums.DaysLevel
import com.example.step.achievments.enums.DaysLevelKt
import com.example.step.achievments.enums.TotalDistanceLevel
import com.example.step.achievments.enums.TotalDistanceLevelKt
import com.example.step.achievments.enums.UserLevel
import java.util.Date
import pedometer.stepcounter.fitnessapp.stepstracker.R

/*
 * The achievements screen's observers and clicks. Each observer keeps its value on the screen,
 * works out the progress toward the next level and fills the card and pager it belongs to.
 */

private fun showDailySteps(a: AchievementsActivity) {
    // Combines the stored history, used for the pager tiles, with today's count, used for the bar,
    // reading whatever values the activity last kept; before both observers have fired, it uses
    // the activity's initial values.
    val achievements = AchievementUtils.buildDailyStepsAchievements(a, a.allDaysSteps)
    a.dailyStepsLevel = AchievementLevels.dailyStepsProgress(a.currentDaySteps.toLong(), achievements)
    // The pair's second part becomes the bar value, truncated by toInt, so 42.9 gives 42.
    a.getBinding().dailyStepsProgress.progress = a.dailyStepsLevel!!.second.toInt()
    // The adapter is given the activity as its context before its items, and then every page is
    // redrawn.
    a.dailyStepsPagerAdapter.context = a
    a.dailyStepsPagerAdapter.items = achievements
    a.dailyStepsPagerAdapter.notifyDataSetChanged()
}

/** The step feed; none is posted yet. */
fun StepsDataObserver(a: AchievementsActivity): (Any) -> Unit = {}

/** App-wide events; none is posted yet. */
class AppLiveDataObserver(val a: AchievementsActivity) : (Any) -> Unit {
    override fun invoke(event: Any) {}
}

/**
 * The total is the sum of all stored days narrowed by toInt, which keeps only the low 32 bits if
 * the sum exceeds Int range. The user level and its 500 ms bar animation are both derived from
 * that total.
 */
fun AllDaysStepsObserver(a: AchievementsActivity): (ArrayList<Long>) -> Unit = { steps ->
    a.allDaysSteps = steps
    a.totalSteps = steps.sum().toInt()
    a.userLevel = AchievementLevels.userLevelProgress(a.totalSteps.toLong())
    a.getBinding().customProgressBar.setProgress(a.userLevel!!.second.toInt(), 500L, a.getColor(R.color.achievements_progress_color))
    a.achievementsViewModel.getDailyStepsLevel(steps)
    showDailySteps(a)
}

/**
 * Stores only today's count; the card is then rebuilt from it together with the last stored
 * history.
 */
fun CurrentDayTotalStepsObserver(a: AchievementsActivity): (Long) -> Unit = { steps ->
    a.currentDaySteps = steps.toInt()
    showDailySteps(a)
}

/** Days are counted from the first stored day to the last, both included. */
fun AllDayDatesObserver(a: AchievementsActivity): (ArrayList<Date>) -> Unit = { dates ->
    a.totalDays = if (dates.size >= 2) AchievementUtils.countDaysBetween(dates.first(), dates.last()).toInt() else 0
    a.totalDaysLevel = AchievementLevels.streakProgressFor(a.totalDays)
    a.getBinding().totalDaysProgress.progress = a.totalDaysLevel!!.second.toInt()
    a.totalDaysPagerAdapter.context = a
    a.totalDaysPagerAdapter.items = AchievementUtils.buildDaysAchievements(a, a.totalDays)
    a.totalDaysPagerAdapter.notifyDataSetChanged()
}

/**
 * Stores the distance, sets the bar from the distance level's second part truncated by toInt, and
 * refills the distance pager from the same value.
 */
fun TotalDistanceObserver(a: AchievementsActivity): (Double) -> Unit = { km ->
    a.totalDistance = km
    a.totalDistanceLevel = AchievementLevels.distanceProgressFor(km)
    a.getBinding().totalDistanceProgress.progress = a.totalDistanceLevel!!.second.toInt()
    a.totalDistancePagerAdapter.context = a
    a.totalDistancePagerAdapter.items = AchievementUtils.buildDistanceAchievements(a, km)
    a.totalDistancePagerAdapter.notifyDataSetChanged()
}

/**
 * For UserLevel, toString equals name, so achievementLevel, the icon lookup and the title all use
 * the same key, for example "L3".
 */
fun UserLevelObserver(a: AchievementsActivity): (UserLevel) -> Unit = { level ->
    a.achievementLevel = level.toString()
    a.getBinding().icLevel.setImageResource(AchievementUtils.getLevelIcon(level.name))
    a.getBinding().twLevelTitle.text = level.name
}

/**
 * The stored value is the raw enum name; only the shown text goes through the string lookup with
 * the activity as its context, and the two observers below follow the same pattern.
 */
fun DailyStepsLevelObserver(a: AchievementsActivity): (DailyStepsLevel) -> Unit = { level ->
    a.dailyStepsLevelName = level.toString()
    a.getBinding().twDailyStepsLevel.text = DailyStepsLevelKt.getDailyStepsEnumString(level.name, a)
}

fun UserDaysLevelObserver(a: AchievementsActivity): (DaysLevel) -> Unit = { level ->
    a.totalDaysLevelName = level.toString()
    a.getBinding().twTotalDaysLevel.text = DaysLevelKt.getDaysLevelEnumDescription(level.name, a)
}

fun DistanceCoveredLevelObserver(a: AchievementsActivity): (TotalDistanceLevel) -> Unit = { level ->
    a.totalDistanceLevelName = level.toString()
    a.getBinding().twTotalDistanceLevel.text = TotalDistanceLevelKt.getTotalDistanceEnumString(level.name, a)
}

/**
 * Each card click passes a fixed type key, while the pager callbacks below pass whatever key the
 * page gives them.
 */
fun LevelCardClickListener(a: AchievementsActivity): (View) -> Unit =
    { AchievementsActivity.openMoreAchievements(a, "achievement_type") }

fun DailyStepsClickListener(a: AchievementsActivity): (View) -> Unit =
    { AchievementsActivity.openMoreAchievements(a, "daily_steps") }

fun TotalDaysClickListener(a: AchievementsActivity): (View) -> Unit =
    { AchievementsActivity.openMoreAchievements(a, "total_days") }

fun TotalDistanceClickListener(a: AchievementsActivity): (View) -> Unit =
    { AchievementsActivity.openMoreAchievements(a, "total_distance") }

fun BackClickListener(a: AchievementsActivity): (View) -> Unit = { a.handleBackPress() }

fun DailyStepsPageCallback(a: AchievementsActivity): (String) -> Unit =
    { AchievementsActivity.openMoreAchievements(a, it) }

fun TotalDaysPageCallback(a: AchievementsActivity): (String) -> Unit =
    { AchievementsActivity.openMoreAchievements(a, it) }

fun TotalDistancePageCallback(a: AchievementsActivity): (String) -> Unit =
    { AchievementsActivity.openMoreAchievements(a, it) }
