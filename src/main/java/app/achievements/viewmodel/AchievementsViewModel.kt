/*
 * Loads step totals, day dates, day details and stored achievement levels through the repository
 * and publishes each result by posting to a LiveData field that screens observe. Each load method
 * starts its own coroutine in viewModelScope on the IO dispatcher, so results arrive
 * asynchronously, in no fixed order between calls, and the coroutines are cancelled when the view
 * model is cleared. Where a query returns null, nothing is posted and the field keeps its previous
 * value. The home card's level name and steps-to-next-level come from loadLevels, which combines
 * summed steps with AchievementLevels.
 */
package app.achievements.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import db.AchievementsRepository
import app.achievements.levels.AchievementLevels
import com.example.step.achievments.activity.AchievementsActivity
import com.example.step.achievments.db.UserAchievementsLevels
import com.example.step.achievments.enums.DailyStepsLevel
import com.example.step.achievments.enums.DaysLevel
import com.example.step.achievments.enums.TotalDistanceLevel
import com.example.step.achievments.enums.UserLevel
import com.example.step.database.DayDetail
import com.example.step.database.StepsDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AchievementsViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Assigned once in init from the shared StepsDatabase instance's achievements DAO; the helper
     * coroutine classes also reach the database through this public property.
     */
    val repository :AchievementsRepository?

    var allDayDates: MutableLiveData<ArrayList<Date>> = MutableLiveData()
    var allDaysSteps: MutableLiveData<ArrayList<Long>> = MutableLiveData()
    var currentDayTotalSteps: MutableLiveData<Long> = MutableLiveData()
    var totalDistance: MutableLiveData<Double> = MutableLiveData()

    var userLevel: MutableLiveData<UserLevel> = MutableLiveData()
    var dailyStepsLevel: MutableLiveData<DailyStepsLevel> = MutableLiveData()
    var userDaysLevel: MutableLiveData<DaysLevel> = MutableLiveData()
    var distanceCoveredLevel: MutableLiveData<TotalDistanceLevel> = MutableLiveData()

    var allDaysDetail: MutableLiveData<List<DayDetail>> = MutableLiveData()

    var userAchievementsLevels: MutableLiveData<UserAchievementsLevels> = MutableLiveData()

    var loaded = false

    /** Home's level card: the user level and the steps to the next one. */
    val currentLevel = MutableLiveData<String>()
    /**
     * Holds the first element of the pair returned by AchievementLevels.userLevelProgress for the
     * summed steps.
     */
    val stepsLeft = MutableLiveData<Long>()

    init {
        val database = StepsDatabase.getInstance(application)
        val dao = database.achievementsDao()
        repository = AchievementsRepository(dao)
    }
    /**
     * The write returns nothing to the caller and runs in its own coroutine, so a load started
     * right afterwards may read the data before the insert finishes.
     */
    fun addUserAchievementsLevel(userAchievementsLevels :UserAchievementsLevels){
        viewModelScope.launch(Dispatchers.IO){
            repository?.addUserAchievementsLevel(userAchievementsLevels)
        }
    }

    var addedResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Gets all steps walked
     * */
    fun loadAllDaysSteps() {

        viewModelScope.launch(Dispatchers.IO) {

            // A null result posts nothing, so observers keep the last list they received.
            val daysStepList = repository?.getAllDaysSteps()

            if (daysStepList != null) {
                allDaysSteps?.postValue(daysStepList)
            }

            return@launch
        }
    }

    /**
     * Looks up one day's total only after the string passes a strict date check; an invalid or
     * empty string silently posts nothing.
     */
    fun getCurrentDayTotalSteps(date: String) {

        val dateString = date

        try {
            viewModelScope.launch(Dispatchers.IO) {

                if (repository == null) {
                    return@launch
                }

                // only dates like "01-Jan-2024" are looked up
                val validDateString: Boolean
                validDateString = if(dateString.isNotEmpty()){
                    try {
                        // Locale.ENGLISH makes month abbreviations such as "Jan" parse whatever
                        // the device language is.
                        val simpleDateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                        // With leniency off, an impossible date such as "32-Jan-2024" is rejected
                        // instead of rolling over into February.
                        simpleDateFormat.isLenient = false
                        simpleDateFormat.parse(dateString)
                        true
                    } catch (e : Exception) {
                        false
                    }
                } else{
                    false
                }
                if(!validDateString){
                    return@launch
                }
                val stepsDao = repository.achievementsDao

                // The DAO is queried with the original string, not the parsed Date.
                val totalSteps = stepsDao.getDaySteps(dateString)

                if (totalSteps != null) {
                    currentDayTotalSteps?.postValue(totalSteps)
                }

                return@launch
            }
        } catch (exception :Exception){

        }
    }

    fun getDailyStepsLevel(allDaysStepsList :ArrayList<Long>) {
        viewModelScope.launch(Dispatchers.IO) {
            if (repository == null) {
                return@launch
            }
            // highest step goal reached on any single day
            val maxDailyStepsLevelIndex: Int? = allDaysStepsList.mapNotNull { dailySteps ->
                val levelIndex: Int = AchievementsActivity.Companion.stepGoals.indexOfLast {
                    dailySteps >= it
                }
                if (levelIndex != -1) {
                    levelIndex
                } else {
                    null
                }
            }.maxOrNull()

            // maxOrNull is null for an empty list or when no day reached any goal, which maps
            // through -1 to NO_LEVEL; an index above 11 also falls through to NO_LEVEL.
            val maxDailyStepsLevel = when (maxDailyStepsLevelIndex ?: -1) {
                0 -> DailyStepsLevel.STARTER
                1 -> DailyStepsLevel.KEEP_FIT
                2 -> DailyStepsLevel.ACTIVE
                3 -> DailyStepsLevel.MOVING_UP
                4 -> DailyStepsLevel.STEPPING_IT_UP
                5 -> DailyStepsLevel.STRIDING_AHEAD
                6 -> DailyStepsLevel.POWER_WALKING
                7 -> DailyStepsLevel.ON_A_ROLL
                8 -> DailyStepsLevel.WALKING_MACHINE
                9 -> DailyStepsLevel.GOING_TO_DISTANCE
                10 -> DailyStepsLevel.CHAMPION_WALKER
                11 -> DailyStepsLevel.ULTIMATE_GOAL
                else -> DailyStepsLevel.NO_LEVEL
            }
            Log.e("levelFromRepository",maxDailyStepsLevel.toString())
            dailyStepsLevel?.postValue(maxDailyStepsLevel)

        }
    }

    /**
    gets the user total number of days level
     */
    fun loadUserDaysLevel() {
        viewModelScope.launch(Dispatchers.IO) {
            val level = repository?.getStepsDaysLevel()
            if (level != null) {
                userDaysLevel?.postValue(level)
            }
        }
    }

    /**
     * get users total covered distance level
     */
    fun loadUserDistanceCoveredLevel() {
        viewModelScope.launch(Dispatchers.IO) {
            val level = repository?.getUserDistanceCoveredLevel()
            if (level != null) {
                distanceCoveredLevel?.postValue(level)
            }

        }
    }

    /**
    gets user's current level
     */
    fun loadUserLevel() {
        viewModelScope.launch(Dispatchers.IO) {
            val level = repository?.getUserLevel()
            if (level != null) {
                userLevel?.postValue(level)
            }

        }
    }


    /** Reloads the stored user level, so screens that show it catch up with new steps. */
    fun updateAchievements() = loadUserLevel()

    fun loadLevels() {
        viewModelScope.launch(Dispatchers.IO) {
            // Sums every day's steps; an empty list sums to 0, while a null repository or list
            // ends the coroutine without posting either field.
            val steps = repository?.getAllDaysSteps()?.sum() ?: return@launch
            val progress = AchievementLevels.userLevelProgress(steps)
            // The level name comes from the repository's stored user level, while stepsLeft comes
            // from the computed progress, so the two values are read independently.
            currentLevel.postValue(repository.getUserLevel().name)
            stepsLeft.postValue(progress.first)
        }
    }
}
