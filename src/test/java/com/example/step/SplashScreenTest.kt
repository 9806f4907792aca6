/*
 * Launches the splash screen over the test database and follows it to the screen it opens. The
 * tests check what the splash seeds on a first run, what it keeps on a later run, and how a
 * pending reset wipes the data and starts over. launchAndFollow advances the main looper in steps
 * and returns the first intent the splash starts. levelsRow reads the achievements row straight
 * from SQLite, so the levels worked out in the background can be polled.
 */
package com.example.step

import android.content.Intent
import android.os.Looper
import app.heightpicker.PreferenceUtils
import app.reminder2.DailyReminderDBModel
import com.example.step.database.DayDetail
import com.example.step.database.StepsDatabase
import com.example.step.model.UserSetUpDetail
import com.example.step.ui.mainActivity.MainActivity
import com.example.step.ui.splash.SplashScreen
import com.example.step.ui.userInfo.UserSetupScreen
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One database instance is shared by each test's seeding, the splash and the checks.
     */
    private val db = StepsDatabase.getInstance(app)

    @After
    fun close() = resetStatics()

    /** Plays the splash through to its end and returns the screen it opens. */
    private fun launchAndFollow(): Intent {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        showWindow(splash)
        // Up to 600 steps of 50 ms give the splash 30 seconds of looper time. The short real sleep
        // lets background threads move on with the database work between steps.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(splash).nextStartedActivity?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("the splash opened no screen")
    }

    /**
     * Returns the four level columns of the first row as strings, or null while the table is still
     * empty.
     */
    private fun levelsRow(): List<String>? =
        db.openHelper.readableDatabase.query("SELECT userLevel, dailyStepsLevel, totalDistanceLevel, totalDaysLevel FROM user_achievements_levels").use {
            if (it.moveToFirst()) (0..3).map(it::getString) else null
        }

    @Test
    fun firstRunSeedsDefaultsAndLevelsFromStoredDaysThenOpensProfileSetup() {
        runBlocking(Dispatchers.IO) {
            // Two stored days, with 12,000 and 3,000 steps, feed the levels checked at the end.
            db.dayDetailDao().insert(DayDetail("01-Jan-2026", Date(1_767_225_600_000L), totalSteps = 12_000))
            db.dayDetailDao().insert(DayDetail("10-Jan-2026", Date(1_768_003_200_000L), totalSteps = 3_000))
        }

        assertEquals(UserSetupScreen::class.java.name, launchAndFollow().component!!.className)

        // A first run seeds a daily reminder with its alarm on and this stored time, and a water
        // reminder that is enabled.
        val daily = await { runBlocking { db.dailyReminderDao().getReminder() } }
        assertTrue(daily.isAlarmEnable)
        assertEquals(14_400_000L, daily.dailyAlarmTime)
        assertTrue(await { runBlocking { db.reminderDao().getReminder() } }.isWaterReminderEnable)
        // 15,000 steps in all, 12,000 on the best day, ten days from first to last, no profile for a distance.
        assertEquals(listOf("L3", "MOVING_UP", "INITIAL_DISTANCE", "StreakDAY7"), await { levelsRow() })
    }

    @Test
    fun laterRunKeepsTheUsersRowsAndOpensTheMainScreen() {
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(8000, 70.0, "kg", 175.0, "cm", 30, true))
        // A reminder the user stored, with its alarm off and its own time, must come through the
        // splash unchanged.
        runBlocking { db.dailyReminderDao().insert(DailyReminderDBModel(0, false, true, true, true, true, true, false, false, 3_600_000L)) }

        assertEquals(MainActivity::class.java.name, launchAndFollow().component!!.className)

        val daily = runBlocking { db.dailyReminderDao().getReminder() }!!
        assertFalse(daily.isAlarmEnable)
        assertEquals(3_600_000L, daily.dailyAlarmTime)
        // With no days stored, each level stays at its starting value.
        assertEquals(listOf("L1", "NO_LEVEL", "INITIAL_DISTANCE", "StreakDAY0TO6"), await { levelsRow() })
    }

    @Test
    fun pendingResetWipesTheUsersDataCountsItAndStartsOver() {
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(8000, 70.0, "kg", 175.0, "cm", 30, true))
        // The reset flag makes the splash drop the saved profile even though one exists, so setup
        // opens instead of the main screen.
        PreferenceUtils.setRestUserData(true)

        assertEquals(UserSetupScreen::class.java.name, launchAndFollow().component!!.className)

        // The reset counter is polled until it reads 1, and only then are the cleared flag, the
        // reset marker and the wiped profile checked.
        await { if (PreferenceUtils.getValue("reset_users_count", 0) == 1) true else null }
        assertFalse(PreferenceUtils.isRestUserData())
        assertTrue(PreferenceUtils.getValue("is_data_reset", false))
        assertEquals(null, PreferenceUtils.getUserSetUpDetail())
        // After the wipe, the daily reminder is seeded again with its alarm on.
        assertTrue(await { runBlocking { db.dailyReminderDao().getReminder() } }.isAlarmEnable)
    }
}
