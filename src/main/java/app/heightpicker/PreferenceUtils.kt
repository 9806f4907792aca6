/*
 * Keeps the app's settings and step-tracking state in one SharedPreferences store, through typed
 * getters and setters over fixed keys. Every setter funnels into putValue, which picks the
 * SharedPreferences put call from the runtime type of the value and applies it asynchronously.
 * Getters read `preferences` directly or through the BooleanPrefs, IntPrefs and PrefStringReader
 * helpers. The steps goals and the user setup detail are kept as Gson JSON strings. `preferences`
 * must be assigned before any call.
 */
package app.heightpicker

import android.content.SharedPreferences

import com.example.step.model.StepsGoalModel
import com.example.step.model.UserSetUpDetail
import com.google.gson.Gson

import app.measure.BooleanPrefs
import app.measure.DateHelper
import app.measure.IntPrefs
import app.measure.PrefStringReader

object PreferenceUtils {

    /**
     * Until this is assigned, any direct read such as getCurrentHour throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var preferences: SharedPreferences

    /** Reads a Boolean or Int preference, the type of the default. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String, default: T): T = when (default) {
        is Boolean -> preferences.getBoolean(key, default) as T
        is Int -> preferences.getInt(key, default) as T
        else -> throw UnsupportedOperationException(key)
    }

    /** Whether the daily achievements notification still waits to be scheduled. */
    fun hasPendingWork(): Boolean = preferences.getBoolean("has_pending_work", false)

    fun setCurrentUser(flag: Boolean) {
        putValue("current_user", flag)
    }

    fun setWaterAnimationShowing(flag: Boolean) {
        putValue("water_animation_showing", flag)
    }

    fun setServiceStarted(flag: Boolean) {
        putValue("service_started", flag)
    }

    fun saveInitialDay(day: String) {
        putValue("initial_day", day)
    }

    fun saveInitialDate(date: String) {
        putValue("initial_date", date)
    }

    fun getCurrentDate(): String = PrefStringReader.read("current_date", "")

    fun getCurrentHour(): Int = preferences.getInt("current_hour", 0)

    fun getCurrentHourSteps(): Int = preferences.getInt("current_hour_steps", 0)

    /**
     * Returns 2 until setCurrentTheme stores another value.
     */
    @JvmStatic
    fun getCurrentTheme(): Int = preferences.getInt("current_theme", 2)

    // Doubles are stored as their raw long bits
    fun getDoubleValue(p: SharedPreferences, key: String, default: Double): Double {
        // Converting the default to bits first means a missing key returns the default exactly.
        // The key must hold a Long, as putValue's Double branch writes, because getLong on another
        // stored type throws ClassCastException. Example: 1.0 is stored as 4607182418800017408 and
        // reads back as 1.0.
        return java.lang.Double.longBitsToDouble(
            p.getLong(key, java.lang.Double.doubleToRawLongBits(default))
        )
    }

    fun isAppKill(): Boolean = BooleanPrefs.read("is_app_kill", false)

    fun isFirstZoom(): Boolean = BooleanPrefs.read("is_first_zoom", false)

    /**
     * Unlike the other flags here, this defaults to true while the key is absent.
     */
    fun isInitialUserSteps(): Boolean = preferences.getBoolean("initial_user_steps", true)

    fun isServicePause(): Boolean = BooleanPrefs.read("is_service_pause", false)

    fun isStepsReset(): Boolean = BooleanPrefs.read("is_steps_reset", false)

    fun getPausePreviousSteps(): Int = preferences.getInt("pause_previous_steps", 0)

    fun getPreviousHourSteps(): Int = preferences.getInt("previous_hour_steps", 0)

    fun getSelectedLanguageIndex(): Int = preferences.getInt("selected_language_index", 0)

    @JvmStatic
    fun isRestUserData(): Boolean = BooleanPrefs.read("rest_user_data", false)

    /**
     * Read with getLong, so the key must be written with a Long value; an Int written here makes
     * this read throw ClassCastException.
     */
    fun getStepsCounterSensorActualValue(): Long = preferences.getLong("steps_counter_sensor_actual_value", 0L)

    /** Today's count: a count stored on another day reads 0 until the new day's first step. */
    fun getFSteps(): Int = if (getCurrentDate() == DateHelper.getCurrentDate()) preferences.getInt("FSteps", 0) else 0

    fun getStepsGoals(): Array<StepsGoalModel> {
        // Read through PrefStringReader, while saveStepsGoals writes the same key through
        // putValue; Gson maps the JSON array back to Array<StepsGoalModel>.
        val json = PrefStringReader.read("user_steps", "")
        return Gson().fromJson(json, Array<StepsGoalModel>::class.java)
    }

    @JvmStatic
    fun getUserSetUpDetail(): UserSetUpDetail? {
        val gson = Gson()
        val json = preferences.getString("userSetUpDetail", "")
        // A missing or empty stored string yields null without parsing. A detail saved as null is
        // written by Gson as the JSON text null, which also parses back to null.
        if (json != null && json.isNotEmpty()) {
            return gson.fromJson(json, UserSetUpDetail::class.java)
        }
        return null
    }

    /**
     * Written by setTotalTrackSteps through putValue, but read through IntPrefs.
     */
    fun getTotalTrackSteps(): Int = IntPrefs.read("total_track_steps", 0)

    fun isTracking(): Boolean = BooleanPrefs.read("isTracking", false)

    fun isWaterReminderGoalAchieved(): Boolean = BooleanPrefs.read("water_Reminder_goal_achieved", false)

    @JvmStatic
    fun saveUserSetUpDetail(userSetUpDetail: UserSetUpDetail?) {
        // Both keys go into one editor, so the new detail and the steps_are_updated flag are
        // applied together in a single write.
        val editor = preferences.edit()
        val gson = Gson()
        val json = gson.toJson(userSetUpDetail)
        editor.putString("userSetUpDetail", json)
        // The step service applies a changed goal on its next update.
        editor.putBoolean("steps_are_updated", true)
        editor.apply()
    }

    fun saveStepsGoals(stepsArray: Array<StepsGoalModel>) {
        putValue("user_steps", Gson().toJson(stepsArray))
    }

    /**
     * getFSteps returns the stored FSteps only while this date equals DateHelper's current date,
     * so this must be rewritten when the day changes.
     */
    fun setCurrentDate(date: String) {
        putValue("current_date", date)
    }

    /**
     * Pairs with getCurrentHourSteps, as setPreviousHourSteps pairs with getPreviousHourSteps;
     * both keys are stored as Int.
     */
    fun setCurrentHourSteps(i: Int) {
        putValue("current_hour_steps", i)
    }

    @JvmStatic
    fun setCurrentTheme(i: Int) {
        putValue("current_theme", i)
    }

    fun setAppKill(flag: Boolean) {
        putValue("is_app_kill", flag)
    }

    fun setAppKillForPolyline(flag: Boolean) {
        putValue("is_app_kill_for_polyline", flag)
    }

    fun setFirstZoom(flag: Boolean) {
        putValue("is_first_zoom", flag)
    }

    fun setServicePause(flag: Boolean) {
        putValue("is_service_pause", flag)
    }

    fun setServicePauseWhenReset(flag: Boolean) {
        putValue("is_service_pause_when_reset", flag)
    }

    fun setTrackingPause(flag: Boolean) {
        putValue("is_tracking_pause", flag)
    }

    fun setPreviousHourSteps(i: Int) {
        putValue("previous_hour_steps", i)
    }

    fun setReportedSteps(i: Int) {
        putValue("reported_steps", i)
    }

    @JvmStatic
    fun setRestUserData(flag: Boolean) {
        putValue("rest_user_data", flag)
    }

    fun setOnPauseSteps(i: Int) {
        putValue("on_pause_steps", i)
    }

    fun setFSteps(i: Int) {
        putValue("FSteps", i)
    }

    fun setTracking(flag: Boolean) {
        putValue("isTracking", flag)
    }

    fun setTotalTrackSteps(i: Int) {
        putValue("total_track_steps", i)
    }

    /**
     * Gives Java callers putValue under a shorter name, with the same type rules and the same
     * silent failure.
     */
    @JvmStatic
    fun save(key: String, value: Any?) = putValue(key, value)

    @JvmStatic
    fun setShouldShowRateUs(flag: Boolean) {
        putValue("should_show_rate_us", flag)
    }

    fun setShouldShowTargetAchieved(flag: Boolean) {
        putValue("should_show_target_achieved", flag)
    }

    fun setShouldShowCompletionAnimation(flag: Boolean) {
        putValue("Should_Show_Completion_Animation", flag)
    }

    fun setShowBatteryOptimizationDialog(flag: Boolean) {
        putValue("show_battery_optimization_dialog", flag)
    }

    /**
     * Uses the same mixed-case key that isWaterReminderGoalAchieved reads through BooleanPrefs.
     */
    fun setWaterReminderGoalAchieved(flag: Boolean) {
        putValue("water_Reminder_goal_achieved", flag)
    }

    @JvmStatic
    fun putValue(key: String, value: Any?) {
        // Any exception is caught and ignored, including an unassigned `preferences`. A failed
        // write therefore keeps the old value and tells the caller nothing.
        try {
            // A null value goes to putString, which SharedPreferences treats as removing the key;
            // the as? cast gives null here and the String otherwise.
            if (value == null || value is String) {
                val editor = preferences.edit()
                editor.putString(key, value as? String)
                editor.apply()
                return
            }
            if (value is Int) {
                preferences.edit().putInt(key, value).apply()
                return
            }
            if (value is Boolean) {
                preferences.edit().putBoolean(key, value).apply()
                return
            }
            if (value is Float) {
                preferences.edit().putFloat(key, value).apply()
                return
            }
            if (value is Long) {
                preferences.edit().putLong(key, value).apply()
                return
            }
            // SharedPreferences has no Double type, so doubles are kept as their raw long bits,
            // which getDoubleValue turns back. A value matched by no branch, such as a Short or a
            // Set, is not stored.
            if (value is Double) {
                preferences.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value))
                    .apply()
            }
        } catch (_: Exception) {
        }
    }
}
