/*
 * Turns step history, streak day counts and total distance into the lists an achievements screen
 * shows, and supplies the icons, labels and styled text those lists need. The builders return
 * AchievementDataModel rows, or AchievementLevelModel rows for cumulative steps, each tagged with
 * a level name string taken from an enum's toString. The icon, label and find lookups match
 * against those same strings, so a name stored by a builder must stay equal to the key a lookup
 * expects. Rows are placed in a three-column grid by an index 0–2, with the first and last columns
 * swapped in right-to-left layouts. The object keeps no state, and most methods catch exceptions
 * and fall back to a default instead of throwing.
 */
package app.achievements.levels

import android.content.Context
import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.example.step.achievments.enums.DailyStepsLevel
import com.example.step.achievments.enums.DaysLevel
import com.example.step.achievments.enums.TotalDistanceLevel
import com.example.step.achievments.model.AchievementDataModel
import com.example.step.achievments.model.AchievementLevelModel
import com.example.step.database.DayDetail
import app.spans.CustomTypefaceSpan
import app.heightpicker.dpToPx
import app.heightpicker.getSizeInPixels
import pedometer.stepcounter.fitnessapp.stepstracker.R
import java.util.Date

/**
 * Stateless holder, so every method can be called from any screen in any order; nothing needs to
 * be set up first.
 */
object AchievementUtils {

    /**
     * Sets the view's top margin to a value given in dp, converted to pixels by dpToPx. If the
     * view's layoutParams are null or are not MarginLayoutParams, the cast throws, the exception
     * is swallowed and the margin is left unchanged. Assigning layoutParams back is what makes the
     * view lay itself out again with the new margin.
     */
    @JvmStatic
    fun applyTopMargin(card: TextView, margin: Float, context: Context) {
        try {
            val layoutParams = card.layoutParams
            val margin1 = (layoutParams as ViewGroup.MarginLayoutParams)
            margin1.topMargin = margin.dpToPx(context).toInt()
            card.layoutParams = margin1
        } catch (e: Exception) {

        }
    }

    /**
     * Column index for the first card of a three-card row: 2 in a right-to-left layout, otherwise
     * 0, so that card sits at the reading start. A null context or a failure reading the
     * configuration gives 0, the left-to-right position.
     */
    fun getRtlOffset(context: Context?): Int {
        if (context != null) {
            try {
                val resources = context.resources
                return if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) 2 else 0
            } catch (e: Exception) {
                return 0
            }
        } else {
            return 0
        }
    }

    /**
     * Mirror of getRtlOffset, used for the third card of a row: 2 in left-to-right layouts and 0
     * in right-to-left ones. A failure reading the configuration gives 2, which with
     * getRtlOffset's 0 keeps the left-to-right order. A null context gives 0, the same value
     * getRtlOffset returns.
     */
    fun getLtrOffset(context: Context?): Int {
        if (context != null) {
            try {
                val resources = context.resources
                return if (resources.configuration.layoutDirection != View.LAYOUT_DIRECTION_RTL) 2 else 0
            } catch (e: Exception) {
                return 2
            }
        } else {
            return 0
        }
    }

    /**
     * Builds one row per daily-step goal. A goal counts as achieved when at least one day reached
     * it, and the row also carries how many days did. stepGoals, goalTextIds and levelEnums are
     * read by the same index, so all three must keep the same length and the same ascending order.
     */
    fun buildDailyStepsAchievements(
        context: Context,
        dailyStepsArray: ArrayList<Long>
    ): ArrayList<AchievementDataModel> {

        val achievementList = ArrayList<AchievementDataModel>()

        val stepGoals = intArrayOf(
            2500, 5000, 7500, 10000,
            12500, 15000, 20000, 25000,
            30000, 35000, 40000, 80000
        )

        val goalTextIds = intArrayOf(
            R.string.daily_steps_level_1,
            R.string.daily_steps_level_2,
            R.string.daily_steps_level_3,
            R.string.daily_steps_level_4,
            R.string.daily_steps_level_5,
            R.string.daily_steps_level_6,
            R.string.daily_steps_level_7,
            R.string.daily_steps_level_8,
            R.string.daily_steps_level_9,
            R.string.daily_steps_level_10,
            R.string.daily_steps_level_11,
            R.string.daily_steps_level_12
        )

        val levelEnums = listOf(
            DailyStepsLevel.STARTER.toString(),
            DailyStepsLevel.KEEP_FIT.toString(),
            DailyStepsLevel.ACTIVE.toString(),
            DailyStepsLevel.MOVING_UP.toString(),
            DailyStepsLevel.STEPPING_IT_UP.toString(),
            DailyStepsLevel.STRIDING_AHEAD.toString(),
            DailyStepsLevel.POWER_WALKING.toString(),
            DailyStepsLevel.ON_A_ROLL.toString(),
            DailyStepsLevel.WALKING_MACHINE.toString(),
            DailyStepsLevel.GOING_TO_DISTANCE.toString(),
            DailyStepsLevel.CHAMPION_WALKER.toString(),
            DailyStepsLevel.ULTIMATE_GOAL.toString()
        )

        // achievedLevels[i] ends up as the number of days whose step count was at least
        // stepGoals[i].
        val achievedLevels = IntArray(stepGoals.size)

        // Because the goals ascend, a day stops at the first goal it misses. For example, a day of
        // 11000 steps adds one to indices 0 through 3 (2500 to 10000) and stops at 12500. An empty
        // list leaves every count at 0, so no goal is achieved.
        for (steps in dailyStepsArray) {
            for (i in stepGoals.indices) {
                if (steps >= stepGoals[i]) {
                    achievedLevels[i]++
                } else {
                    break
                }
            }
        }

        for (i in stepGoals.indices) {

            val achieved = achievedLevels[i] > 0
            val goalValue = stepGoals[i].toString()
            val levelText = context.resources.getString(goalTextIds[i])
            val achievedCount = achievedLevels[i]

            var locationIndex = 0

            try {
                // Three goals per grid row: i=4 gives column 1, and i=5 gives column 2, which
                // becomes 0 in right-to-left layouts.
                locationIndex = i % 3

                val config = context.resources.configuration

                // In right-to-left layouts the first and last column swap places
                if (config.layoutDirection == View.LAYOUT_DIRECTION_RTL) {

                    locationIndex = when (locationIndex) {
                        0 -> 2
                        2 -> 0
                        else -> locationIndex
                    }
                }

            } catch (e: Exception) {
                // A failure reading the configuration gives 3, outside the 0–2 range of the three
                // columns.
                locationIndex = 3
            }

            val levelEnum = levelEnums[i]

            achievementList.add(
                AchievementDataModel(
                    goalValue,
                    levelText,
                    achieved,
                    achievedCount,
                    locationIndex,
                    levelEnum
                )
            )
        }

        return achievementList
    }

    /**
     * Maps a daily-steps level name to its row icon in groups of three, matching the three-column
     * grid. GOING_TO_DISTANCE, CHAMPION_WALKER, ULTIMATE_GOAL and any unknown string all get the
     * fourth-row icon.
     */
    @JvmStatic
    fun getDailyStepsIcon(level: String): Int {

        val iconRes = when (level) {

            "STARTER" -> R.drawable.daily_steps_first_row_icon
            "KEEP_FIT" -> R.drawable.daily_steps_first_row_icon
            "ACTIVE" -> R.drawable.daily_steps_first_row_icon

            "MOVING_UP" -> R.drawable.daily_steps_second_row_icon
            "STEPPING_IT_UP" -> R.drawable.daily_steps_second_row_icon
            "STRIDING_AHEAD" -> R.drawable.daily_steps_second_row_icon

            "POWER_WALKING" -> R.drawable.daily_steps_third_row_icon
            "ON_A_ROLL" -> R.drawable.daily_steps_third_row_icon
            "WALKING_MACHINE" -> R.drawable.daily_steps_third_row_icon

            else -> R.drawable.daily_steps_fourth_row_icon
        }

        return iconRes
    }

    /**
     * Maps a streak level name to an icon in groups of three. StreakDAY365 and any string not
     * listed fall through to the third-row icon.
     */
    @JvmStatic
    fun getDaysIcon(level: String): Int {

        val iconRes = when (level) {

            "StreakDAY7" -> R.drawable.total_days_first_row_icon
            "StreakDAY14" -> R.drawable.total_days_first_row_icon
            "StreakDAY30" -> R.drawable.total_days_first_row_icon

            "StreakDAY60" -> R.drawable.total_days_second_row_icon
            "StreakDAY100" -> R.drawable.total_days_second_row_icon
            "StreakDAY180" -> R.drawable.total_days_second_row_icon
            else -> R.drawable.total_days_third_row_icon
        }

        return iconRes
    }

    /**
     * Maps a distance level name to its row icon in groups of three. HALFWAY_TO_EVEREST,
     * EVEREST_SUMMIT and any unknown string get the fourth-row icon.
     */
    @JvmStatic
    fun getDistanceIcon(level: String): Int {

        val iconRes = when (level) {

            "SHORT_HIKE" -> R.drawable.total_distance_first_row_icon
            "WALKING_TOUR" -> R.drawable.total_distance_first_row_icon
            "CHALLENGE_12KM" -> R.drawable.total_distance_first_row_icon

            "HALF_MARATHON" -> R.drawable.total_distance_second_row_icon
            "WALKING_MARATHON" -> R.drawable.total_distance_second_row_icon
            "LONG_DISTANCE_TREK" -> R.drawable.total_distance_second_row_icon

            "ACROSS_THE_STATE" -> R.drawable.total_distance_third_row_icon
            "ACROSS_THE_COUNTRY" -> R.drawable.total_distance_third_row_icon
            "ACROSS_THE_WORLD" -> R.drawable.total_distance_third_row_icon

            else -> R.drawable.total_distance_fourth_row_icon
        }

        return iconRes
    }

    /**
     * Maps the keys "L1" to "L20" that buildTotalStepsLevels produces to numbered level icons. Any
     * other key falls back to the level 1 icon.
     */
    fun getLevelIcon(level: String): Int {

        val iconRes = when (level) {

            "L1" -> R.drawable.ic_level_1
            "L2" -> R.drawable.ic_level_2
            "L3" -> R.drawable.ic_level_3
            "L4" -> R.drawable.ic_level_4
            "L5" -> R.drawable.ic_level_5
            "L6" -> R.drawable.ic_level_6
            "L7" -> R.drawable.ic_level_7
            "L8" -> R.drawable.ic_level_8
            "L9" -> R.drawable.ic_level_9
            "L10" -> R.drawable.ic_level_10
            "L11" -> R.drawable.ic_level_11
            "L12" -> R.drawable.ic_level_12
            "L13" -> R.drawable.ic_level_13
            "L14" -> R.drawable.ic_level_14
            "L15" -> R.drawable.ic_level_15
            "L16" -> R.drawable.ic_level_16
            "L17" -> R.drawable.ic_level_17
            "L18" -> R.drawable.ic_level_18
            "L19" -> R.drawable.ic_level_19
            "L20" -> R.drawable.ic_level_20

            else -> R.drawable.ic_level_1
        }

        return iconRes
    }

    /**
     * Builds the cumulative-steps ladder: a start entry dated on the first day, then one entry per
     * target marking the first date on which the running total reached it. The list is assumed to
     * be in date order, since totals are summed in list order.
     */
    fun buildTotalStepsLevels(
        dailyStepsList: List<DayDetail>,
        context: Context
    ): ArrayList<AchievementLevelModel> {

        val levelsList = ArrayList<AchievementLevelModel>()

        // An empty list makes first() throw, and the catch then returns an empty list. An
        // exception later returns whatever entries were added up to that point.
        try {
            val firstDay = dailyStepsList.first().date

            val startText = context.resources.getString(R.string.start)

            levelsList.add(
                AchievementLevelModel(
                    startText,
                    firstDay,
                    true,
                    R.drawable.ic_level_1,
                    "L1"
                )
            )

            // mutableMapOf keeps insertion order, so the later search finds the earliest date in
            // list order. A repeated date keeps its first position but takes the later running
            // total.
            val cumulativeSteps = mutableMapOf<String, Int>()
            var totalSteps = 0

            for (day in dailyStepsList) {
                totalSteps += day.totalSteps
                cumulativeSteps[day.date] = totalSteps
            }

            // Nineteen targets, numbered L2 through L20, which matches the icons getLevelIcon
            // knows.
            val stepTargets = listOf(
                5000, 10000, 30000, 50000,
                100000, 150000, 200000, 270000,
                350000, 450000, 550000, 650000,
                750000, 900000, 1000000, 1100000,
                1200000, 1500000, 2000000
            )

            // "L1" is the start entry, the targets continue from "L2"
            var levelIndex = 2

            for (target in stepTargets) {

                // The earliest date whose running total is at least the target, or null if the
                // total never got there. For example, days of 3000 and 4000 steps give totals of
                // 3000 and 7000, so the 5000 target is dated on the second day.
                val achievedDate = cumulativeSteps.entries
                    .firstOrNull { it.value >= target }
                    ?.key

                val achieved = achievedDate != null

                // Shown in thousands by integer division: 5000 gives "5", 270000 gives "270" and
                // 2000000 gives "2000".
                val displayValue = try {
                    if (target >= 1000) (target / 1000).toString() else target.toString()
                } catch (e: Exception) {
                    target.toString()
                }

                val levelKey = "L$levelIndex"

                levelsList.add(
                    AchievementLevelModel(
                        displayValue,
                        achievedDate ?: "",
                        achieved,
                        getLevelIcon(levelKey),
                        levelKey
                    )
                )

                levelIndex++
            }

        } catch (e: Exception) {
        }

        return levelsList
    }

    /**
     * Returns the day count shown for a streak level name, an empty string for StreakDAY0TO6, or
     * null when no enum's toString equals the given string. The map is built again on each call
     * and searched in order.
     */
    fun getDaysLabel(level: String): String? {
        val result = level.let {
            val map = mapOf(
                Pair(DaysLevel.StreakDAY0TO6, ""),
                Pair(DaysLevel.StreakDAY7, "7"),
                Pair(DaysLevel.StreakDAY14, "14"),
                Pair(DaysLevel.StreakDAY30, "30"),
                Pair(DaysLevel.StreakDAY60, "60"),
                Pair(DaysLevel.StreakDAY100, "100"),
                Pair(DaysLevel.StreakDAY180, "180"),
                Pair(DaysLevel.StreakDAY365, "365")
            )
            map.entries.find { it.key.toString() == level }?.value
        }
        return result
    }

    /**
     * Same lookup for daily-steps levels: a short thousands label such as "12.5K", an empty string
     * for NO_LEVEL, and null for an unknown name.
     */
    fun getDailyStepsLabel(level: String): String? {
        val result = level.let {
            val map = mapOf(
                Pair(DailyStepsLevel.NO_LEVEL, ""),
                Pair(DailyStepsLevel.STARTER, "2.5k"),
                Pair(DailyStepsLevel.KEEP_FIT, "5K"),
                Pair(DailyStepsLevel.ACTIVE, "7.5K"),
                Pair(DailyStepsLevel.MOVING_UP, "10K"),
                Pair(DailyStepsLevel.STEPPING_IT_UP, "12.5K"),
                Pair(DailyStepsLevel.STRIDING_AHEAD, "15K"),
                Pair(DailyStepsLevel.POWER_WALKING, "20K"),
                Pair(DailyStepsLevel.ON_A_ROLL, "25K"),
                Pair(DailyStepsLevel.WALKING_MACHINE, "30K"),
                Pair(DailyStepsLevel.GOING_TO_DISTANCE, "35K"),
                Pair(DailyStepsLevel.CHAMPION_WALKER, "40K"),
                Pair(DailyStepsLevel.ULTIMATE_GOAL, "80K")
            )
            map.entries.find { it.key.toString() == level }?.value
        }
        return result
    }

    /**
     * Same lookup for distance levels: the threshold as text, an empty string for
     * INITIAL_DISTANCE, and null for an unknown name.
     */
    fun getTotalDistanceLabel(level: String): String? {
        val result = level.let {
            val map = mapOf(
                Pair(TotalDistanceLevel.INITIAL_DISTANCE, ""),
                Pair(TotalDistanceLevel.SHORT_HIKE, "3"),
                Pair(TotalDistanceLevel.WALKING_TOUR, "6"),
                Pair(TotalDistanceLevel.CHALLENGE_12KM, "12"),
                Pair(TotalDistanceLevel.HALF_MARATHON, "20"),
                Pair(TotalDistanceLevel.WALKING_MARATHON, "50"),
                Pair(TotalDistanceLevel.LONG_DISTANCE_TREK, "150"),
                Pair(TotalDistanceLevel.ACROSS_THE_STATE, "300"),
                Pair(TotalDistanceLevel.ACROSS_THE_COUNTRY, "500"),
                Pair(TotalDistanceLevel.ACROSS_THE_WORLD, "1000"),
                Pair(TotalDistanceLevel.HALFWAY_TO_EVEREST, "1500"),
                Pair(TotalDistanceLevel.EVEREST_SUMMIT, "4000")
            )
            map.entries.find { it.key.toString() == level }?.value
        }
        return result
    }

    /**
     * Returns the first row whose level name equals the given string, or null if none does; with
     * duplicates, the earliest row wins.
     */
    fun findAchievement(
        description: String,
        achievements: List<AchievementDataModel>
    ): AchievementDataModel? {
        return achievements.find { it.enum == description }
    }

    /**
     * Applies only the bold font and size spans, because colorValues is false and no colour is
     * chosen.
     */
    fun highlightText(
        description: String,
        highlights: List<String>,
        context: Context,
        boldSize: Int,
    ): CharSequence {
        return highlightTextWithColors(description, highlights, context, false, "",boldSize)
    }

    /**
     * Styles every occurrence of each keyword in the description with the bold Poppins font and
     * the given size, and optionally with a colour chosen by detailType. Each keyword is searched
     * over the whole text on its own, so overlapping keywords each get their spans. If the font
     * fails to load, the text is returned with no spans.
     */
    fun highlightTextWithColors(
        description: String,
        highlights: List<String>,
        context: Context,
        colorValues: Boolean,
        detailType: String,
        boldSize: Int,
    ): CharSequence {
        val spannableString = SpannableStringBuilder(description)

        val font =
            if (detailType == "achievement_home_screen_levels") ResourcesCompat.getFont(context, R.font.poppins_bold)
            else ResourcesCompat.getFont(context, R.font.poppins_bold)

        font?.let { typeface ->
            highlights.forEach { keyword ->
                var startIndex = spannableString.indexOf(keyword)
                // Searching again from endIndex finds occurrences that do not overlap: "10" in "10
                // 100" is styled at 0 and at 3.
                while (startIndex >= 0) {
                    val endIndex = startIndex + keyword.length

                    // SPAN_EXCLUSIVE_INCLUSIVE extends the style to text later inserted at the end
                    // of the match, but not at its start.
                    spannableString.setSpan(
                        CustomTypefaceSpan(typeface),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    // false marks the size as pixels, which getSizeInPixels computes from
                    // boldSize.
                    spannableString.setSpan(
                        AbsoluteSizeSpan(getSizeInPixels(context, boldSize), false),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                    if (colorValues) {
                        // Only the listed detailType values get a colour; any other value gives
                        // null, and the text keeps its existing colour.
                        val color =
                            when (detailType) {
                                "daily_steps" ->
                                    ContextCompat.getColor(
                                        context,
                                        R.color.achievements_progress_color
                                    )

                                "total_distance" ->
                                    ContextCompat.getColor(
                                        context,
                                        R.color.achievements_progress_color
                                    )

                                "total_days" ->
                                    ContextCompat.getColor(
                                        context,
                                        R.color.achievements_progress_color
                                    )

                                "achievement_type" ->
                                    context.resources.getColor(R.color.achievements_progress_color)

                                "achievement_home_screen_levels" ->
                                    ContextCompat.getColor(context, R.color.primaryTextColor)

                                else -> null
                            }

                        color?.let {
                            spannableString.setSpan(
                                ForegroundColorSpan(it),
                                startIndex,
                                endIndex,
                                0
                            )
                        }
                    }

                    startIndex = spannableString.indexOf(keyword, endIndex)
                }
            }
        }

        return spannableString
    }

    fun countDaysBetween(startDate: Date, endDate: Date): Long {
        val diffInMillis = endDate.time - startDate.time
        // Integer division counts only whole days, and the +1 counts both ends. Equal dates give
        // 1, and dates 36 hours apart give 2.
        // The added hour keeps a 23-hour day, when clocks go forward, a whole day.
        return ((diffInMillis + 60 * 60 * 1000) / (24 * 60 * 60 * 1000)) + 1
    }

    /**
     * Inclusive comparison, so a total of exactly 3.0 reaches the 3.0 goal.
     */
    fun isReached(currentValue: Double, targetValue: Double): Boolean =
        currentValue >= targetValue

    /**
     * Builds the seven streak milestones from 7 to 365 days. Each is achieved when achievedDays is
     * at least its count, and the achieved count is always 0. Columns repeat first, middle, third
     * through the offset helpers: 0, 1, 2 left to right and 2, 1, 0 right to left.
     */
    fun buildDaysAchievements(
        context: Context,
        achievedDays: Int
    ): ArrayList<AchievementDataModel> {
        val getDaysList = ArrayList<AchievementDataModel>()
        getDaysList.add(
            AchievementDataModel(
                "7",
                context.resources.getString(R.string.total_day_level_1),
                achievedDays >= 7,
                0,
                getRtlOffset(context),
                DaysLevel.StreakDAY7.toString()
            )
        )

        getDaysList.add(
            AchievementDataModel(
                "14",
                context.resources.getString(R.string.total_day_level_2),
                achievedDays >= 14,
                0,
                1,
                DaysLevel.StreakDAY14.toString()
            )
        )
        getDaysList.add(
            AchievementDataModel(
                "30",
                context.resources.getString(R.string.total_day_level_3),
                achievedDays >= 30,
                0,
                getLtrOffset(context),
                DaysLevel.StreakDAY30.toString()
            )
        )
        getDaysList.add(
            AchievementDataModel(
                "60",
                context.resources.getString(R.string.total_day_level_4),
                achievedDays >= 60,
                0,
                getRtlOffset(context),
                DaysLevel.StreakDAY60.toString()
            )
        )
        getDaysList.add(
            AchievementDataModel(
                "100",
                context.resources.getString(R.string.total_day_level_5),
                achievedDays >= 100,
                0,
                1,
                DaysLevel.StreakDAY100.toString()
            )
        )
        getDaysList.add(
            AchievementDataModel(
                "180",
                context.resources.getString(R.string.total_day_level_6),
                achievedDays >= 180,
                0,
                getLtrOffset(context),
                DaysLevel.StreakDAY180.toString()
            )
        )
        // The last milestone sits alone and uses 3, the same index the daily-steps builder falls
        // back to, rather than a 0–2 column.
        getDaysList.add(
            AchievementDataModel(
                "365",
                context.resources.getString(R.string.total_day_level_7),
                achievedDays >= 365,
                0,
                3,
                DaysLevel.StreakDAY365.toString()
            )
        )
        return getDaysList
    }

    /**
     * Builds eleven distance milestones from 3 to 4000, in the unit of totalDistance, each
     * achieved through isReached. For example, 13.5 reaches 3, 6 and 12 but not 20. Columns repeat
     * first, middle, third; the last two are a first and a third with no middle between them.
     */
    fun buildDistanceAchievements(
        context: Context,
        totalDistance: Double
    ): ArrayList<AchievementDataModel> {
        val getDistanceList = ArrayList<AchievementDataModel>()
        getDistanceList.add(
            AchievementDataModel(
                "3",
                context.resources.getString(R.string.total_distance_level_1),
                isReached(totalDistance, 3.0),
                0,
                getRtlOffset(context),
                TotalDistanceLevel.SHORT_HIKE.toString()
            )
        )
        getDistanceList.add(
            AchievementDataModel(
                "6",
                context.resources.getString(R.string.total_distance_level_2),
                isReached(totalDistance, 6.0),
                0,
                1,
                TotalDistanceLevel.WALKING_TOUR.toString()
            )
        )
        getDistanceList.add(
            AchievementDataModel(
                "12",
                context.resources.getString(R.string.total_distance_level_3),
                isReached(totalDistance, 12.0),
                0,
                getLtrOffset(context),
                TotalDistanceLevel.CHALLENGE_12KM.toString()
            )
        )
        getDistanceList.add(
            AchievementDataModel(
                "20",
                context.resources.getString(R.string.total_distance_level_4),
                isReached(totalDistance, 20.0),
                0,
                getRtlOffset(context),
                TotalDistanceLevel.HALF_MARATHON.toString()
            )
        )
        getDistanceList.add(
            AchievementDataModel(
                "50",
                context.resources.getString(R.string.total_distance_level_5),
                isReached(totalDistance, 50.0),
                0,
                1,
                TotalDistanceLevel.WALKING_MARATHON.toString()
            )
        )
        getDistanceList.add(
            AchievementDataModel(
                "150",
                context.resources.getString(R.string.total_distance_level_6),
                isReached(totalDistance, 150.0),
                0,
                getLtrOffset(context),
                TotalDistanceLevel.LONG_DISTANCE_TREK.toString()
            )
        )
        getDistanceList.add(
            AchievementDataModel(
                "300",
                context.resources.getString(R.string.total_distance_level_7),
                isReached(totalDistance, 300.0),
                0,
                getRtlOffset(context),
                TotalDistanceLevel.ACROSS_THE_STATE.toString()
            )
        )
        getDistanceList.add(
            AchievementDataModel(
                "500",
                context.resources.getString(R.string.total_distance_level_8),
                isReached(totalDistance, 500.0),
                0,
                1,
                TotalDistanceLevel.ACROSS_THE_COUNTRY.toString()
            )
        )
        getDistanceList.add(
            AchievementDataModel(
                "1000",
                context.resources.getString(R.string.total_distance_level_9),
                isReached(totalDistance, 1000.0),
                0,
                getLtrOffset(context),
                TotalDistanceLevel.ACROSS_THE_WORLD.toString()
            )
        )
        getDistanceList.add(
            AchievementDataModel(
                "1500",
                context.resources.getString(R.string.total_distance_level_10),
                isReached(totalDistance, 1500.0),
                0,
                getRtlOffset(context),
                TotalDistanceLevel.HALFWAY_TO_EVEREST.toString()
            )
        )
        getDistanceList.add(
            AchievementDataModel(
                "4000",
                context.resources.getString(R.string.total_distance_level_11),
                isReached(totalDistance, 4000.0),
                0,
                getLtrOffset(context),
                TotalDistanceLevel.EVEREST_SUMMIT.toString()
            )
        )
        return getDistanceList


    }
}
