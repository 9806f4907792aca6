/*
 * Reads stored dates and step counts through the DAO and turns them into achievement tiers: a
 * streak tier from the span between the first and last parsed dates, a distance tier from total
 * steps converted to distance, and a user level from the raw step total. Each tier method queries
 * the DAO again on every call, and nothing is cached between calls. The class also inserts level
 * records and reports whether the achievements table has any rows.
 */
package db

import app.scheduler.DateConverter
import com.example.step.achievments.db.UserAchievementsLevels
import app.units.UnitConverter
import com.example.step.achievments.enums.DaysLevel
import com.example.step.achievments.enums.TotalDistanceLevel
import com.example.step.achievments.enums.UserLevel
import app.achievements.levels.AchievementUtils
import java.util.ArrayList
import java.util.Date
import kotlin.math.roundToInt

// Achievements Repository
class AchievementsRepository(val achievementsDao: AchievementsDao) {

    /**
     * Parses the raw date values the DAO returns; because callers use mapNotNull, values it turns
     * into null are dropped rather than failing the whole list.
     */
    private val dateConverter = DateConverter() // Create an instance

    suspend fun getAllDaysDate(): ArrayList<Date> = achievementsDao.getAllDates()
        .mapNotNull { dateConverter.toDate(it) }
        .toCollection(ArrayList())

    suspend fun getAllDaysDistanceCovered(): Double {
        val steps = achievementsDao.getAllSteps().map { it.toLong() }
        val totalSteps = steps.sum().toInt()
        // Any exception from the distance conversion is reported as 0.0 distance instead of
        // reaching the caller.
        return try {
            UnitConverter.distanceForSteps(totalSteps)
        } catch (e: Exception) {
            0.0
        }
    }

    suspend fun getAllDaysSteps(): ArrayList<Long> = achievementsDao.getAllSteps()
        .map { it.toLong() }
        .toCollection(ArrayList())

    suspend fun getStepsDaysLevel(): DaysLevel {
        val dates = achievementsDao.getAllDates()
            .mapNotNull { dateConverter.toDate(it) }
            .toCollection(ArrayList())
        // Fewer than two parsed dates give 0 days and the lowest tier. Only the first and last
        // entries in DAO order are compared, so gaps between them are not checked; for example,
        // dates 10 days apart give StreakDAY7.
        val daysUsed = if (dates.size >= 2) {
            AchievementUtils.countDaysBetween(dates.first(), dates.last()).toInt()
        } else {
            0
        }
        return when (daysUsed) {
            in 0..6 -> DaysLevel.StreakDAY0TO6
            in 7..13 -> DaysLevel.StreakDAY7
            in 14..29 -> DaysLevel.StreakDAY14
            in 30..59 -> DaysLevel.StreakDAY30
            in 60..99 -> DaysLevel.StreakDAY60
            in 100..179 -> DaysLevel.StreakDAY100
            in 180..364 -> DaysLevel.StreakDAY180
            else -> DaysLevel.StreakDAY365
        }
    }

    suspend fun getUserDistanceCoveredLevel(): TotalDistanceLevel {

        val steps = achievementsDao.getAllSteps().map { it.toLong() }
        // Scaled by 100 so that rounding to an integer and dividing by 100.0 keeps two decimals:
        // 2.996 becomes 299.6, then 300, then 3.0.
        val roundedValue = (UnitConverter.distanceForSteps(steps.sum().toInt()) * 100)
        // Rounds the distance to two decimal places
        val valueTemp = try {
            // roundToInt throws on NaN, and that case falls back to 0.0.
            roundedValue.roundToInt() / 100.0
        } catch (e: Exception) {
            0.0
        }
        // The ranges stop at .99 boundaries, which is why the value is rounded to two decimals
        // first. After rounding, 3.0 matches SHORT_HIKE instead of falling between two ranges.
        return when (valueTemp) {
            in 0.0..2.99 -> TotalDistanceLevel.INITIAL_DISTANCE
            in 3.0..5.99 -> TotalDistanceLevel.SHORT_HIKE
            in 6.0..11.99 -> TotalDistanceLevel.WALKING_TOUR
            in 12.0..19.99 -> TotalDistanceLevel.CHALLENGE_12KM
            in 20.0..49.99 -> TotalDistanceLevel.HALF_MARATHON
            in 50.0..149.99 -> TotalDistanceLevel.WALKING_MARATHON
            in 150.0..299.99 -> TotalDistanceLevel.LONG_DISTANCE_TREK
            in 300.0..499.99 -> TotalDistanceLevel.ACROSS_THE_STATE
            in 500.0..999.99 -> TotalDistanceLevel.ACROSS_THE_COUNTRY
            in 1000.0..1499.99 -> TotalDistanceLevel.ACROSS_THE_WORLD
            in 1500.0..3999.99 -> TotalDistanceLevel.HALFWAY_TO_EVEREST
            else -> TotalDistanceLevel.EVEREST_SUMMIT
        }
    }

    suspend fun getUserLevel(): UserLevel {
        val steps = achievementsDao.getAllSteps().map { it.toLong() }
        val valueTemp = steps.sum()
        // The Long step total is matched directly; for example, 12,000 steps gives L3, and
        // 2,000,000 or more reaches the else branch and gives L20.
        return when (valueTemp) {
            in 0..4_999 -> UserLevel.L1
            in 5_000..9_999 -> UserLevel.L2
            in 10_000..29_999 -> UserLevel.L3
            in 30_000..49_999 -> UserLevel.L4
            in 50_000..99_999 -> UserLevel.L5
            in 100_000..149_999 -> UserLevel.L6
            in 150_000..199_999 -> UserLevel.L7
            in 200_000..269_999 -> UserLevel.L8
            in 270_000..349_999 -> UserLevel.L9
            in 350_000..449_999 -> UserLevel.L10
            in 450_000..549_999 -> UserLevel.L11
            in 550_000..649_999 -> UserLevel.L12
            in 650_000..749_999 -> UserLevel.L13
            in 750_000..899_999 -> UserLevel.L14
            in 900_000..999_999 -> UserLevel.L15
            in 1_000_000..1_099_999 -> UserLevel.L16
            in 1_100_000..1_199_999 -> UserLevel.L17
            in 1_200_000..1_499_999 -> UserLevel.L18
            in 1_500_000..1_999_999 -> UserLevel.L19
            else -> UserLevel.L20
        }
    }

    suspend fun addUserAchievementsLevel(levels: UserAchievementsLevels) =
        achievementsDao.insertUserAchievementsLevels(levels)

    suspend fun isAchievementsTableEmpty(): Boolean {
        // True only when the DAO counts exactly zero achievement rows.
        return achievementsDao.countAchievements() == 0
    }
}
