package db

import com.example.step.achievments.db.UserAchievementsLevels
import com.example.step.database.DayDetail

/** Reads of the stored days that the achievements rest on, and the user's levels row. */
interface AchievementsDao {
    /** The date of every stored day, oldest first. */
    suspend fun getAllDates(): List<String>

    /** The total of every stored day, oldest first. */
    suspend fun getAllSteps(): List<Int>

    suspend fun getDaySteps(date: String): Long?

    suspend fun getAllDaysDetail(): List<DayDetail>

    suspend fun countAchievements(): Int

    /** The stored levels row, null before the first start. */
    suspend fun getUserAchievementsLevels(): UserAchievementsLevels?

    suspend fun insertUserAchievementsLevels(levels: UserAchievementsLevels)
}
