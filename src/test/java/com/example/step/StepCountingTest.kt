/*
 * Runs the step detector service against a simulated step counter sensor. The tests check how its
 * readings become stored days, local broadcasts, notifications and achievement levels. Before each
 * test the sensor is added and a profile with a 100-step goal is saved; the test then builds the
 * service with start. walk feeds raw counter readings to the registered listeners. tick idles the
 * looper 200 ms before each read it hands to await. day looks up a stored row by its date string.
 */
package com.example.step

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.heightpicker.PreferenceUtils
import app.measure.DateHelper
import com.example.step.achievments.activity.AchievementsDetailActivity
import com.example.step.achievments.db.UserAchievementsLevels
import com.example.step.achievments.model.AchievementDataModel
import com.example.step.database.DayDetail
import com.example.step.database.StepsDatabase
import com.example.step.model.UserSetUpDetail
import com.example.step.service.StepDetectorService
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class StepCountingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = StepsDatabase.getInstance(app)
    private val sensors = app.getSystemService(SensorManager::class.java)
    private val notifications = app.getSystemService(NotificationManager::class.java)
    /**
     * Today's date string is the key that day() compares against the stored rows' dates.
     */
    private val today = DateHelper.getCurrentDate()

    @Before
    fun device() {
        // The step counter is added so that the service and walk both find a default sensor of
        // that type.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(100, 70.0, "kg", 175.0, "cm", 30, true))
    }

    /**
     * Null until start is called. It is kept so close can destroy whichever service is running.
     */
    private var service: org.robolectric.android.controller.ServiceController<StepDetectorService>? = null

    private fun start() {
        service = Robolectric.buildService(StepDetectorService::class.java).create()
    }

    @After
    fun close() {
        service?.destroy()
        resetStatics()
    }

    /** The step counter reports [counter] steps since boot. */
    private fun walk(counter: Float) {
        // The value is the counter since boot, not a delta; the tests below show steps being taken
        // from the difference between readings.
        val event = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), floatArrayOf(counter)).build()
        shadowOf(sensors).sendSensorEventToListeners(event)
    }

    private fun <T> tick(read: () -> T?): T = await {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        read()
    }

    private fun day(date: String) = runBlocking(Dispatchers.IO) {
        // Reads each stored day, from the epoch to the largest date, and returns the one with the
        // given date string, or null.
        db.dayDetailDao().getDaysBetween(Date(0), Date(Long.MAX_VALUE)).firstOrNull { it.date == date }
    }

    @Test
    fun stepsAreStoredNotifiedAndSentHomeAndTheGoalIsNotifiedOnce() {
        // Collects the current_steps value of each local counter broadcast. A value of -1 marks a
        // broadcast that lacks it.
        val counts = ArrayList<Int>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                counts.add(intent.getIntExtra("current_steps", -1))
            }
        }, IntentFilter("com.example.step.counter"))
        start()

        walk(1_000f)
        // The first reading of 1,000 only sets the baseline, so 1,040 counts as 40 steps.
        walk(1_040f)
        val row = tick { day(today)?.takeIf { it.totalSteps == 40 } }
        val hour = DateHelper.getCurrentHour()
        // The row has one getter per hour, named getH plus the hour. Reflection reads the current
        // hour's getter, which must hold all 40 steps.
        assertEquals(40, DayDetail::class.java.getDeclaredMethod("getH$hour").invoke(row))
        tick { counts.takeIf { 40 in it } }
        // Notification 1 must carry a custom content view. The goal notification 6 must not exist
        // below the 100-step goal.
        tick { shadowOf(notifications).getNotification(1)?.contentView }
        assertNull(shadowOf(notifications).getNotification(6))

        // 120 steps pass the 100-step goal, so notification 6 is posted.
        walk(1_120f)
        tick { shadowOf(notifications).getNotification(6) }
        notifications.cancel(6)
        // After the goal notification is cancelled, going on to 130 steps must not post it a
        // second time.
        walk(1_130f)
        tick { day(today)?.takeIf { it.totalSteps == 130 } }
        tick { counts.takeIf { 130 in it } }
        assertNull(shadowOf(notifications).getNotification(6))
    }

    @Test
    fun stepsWhileStoppedAreNotCountedAndANewGoalReachesTheRunningService() {
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(8000, 70.0, "kg", 175.0, "cm", 30, true))
        start()
        walk(20_000f)
        walk(20_321f)
        tick { PreferenceUtils.getFSteps().takeIf { it == 321 } }
        service!!.destroy()
        // The 209 counts between 20,321 and 20,530 happen while no service runs. The new service
        // takes 20,530 as its baseline, so 10 more steps give 331.
        start()
        walk(20_530f)
        walk(20_540f)
        tick { day(today)?.takeIf { it.totalSteps == 331 } }

        // The goal drops to 300 while the service runs. The 341 steps then pass it and post
        // notification 6, and lastSteps shows the running service picked up the new goal.
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(300, 70.0, "kg", 175.0, "cm", 30, true))
        walk(20_550f)
        tick { shadowOf(notifications).getNotification(6) }
        assertEquals(300, service!!.get().lastSteps)
    }

    @Test
    fun theFirstStepsOfANewDayStartItsRow() {
        // Leaves a previous day at 500 steps, with the stored current date pointing at it and
        // 5,000 as the last sensor value.
        runBlocking(Dispatchers.IO) { db.dayDetailDao().insert(DayDetail("01-Jan-2026", Date(1_767_225_600_000L), totalSteps = 500)) }
        PreferenceUtils.setCurrentDate("01-Jan-2026")
        PreferenceUtils.setFSteps(500)
        PreferenceUtils.putValue("steps_counter_sensor_actual_value", 5_000L)
        start()

        // 5,025 minus the stored 5,000 gives 25 steps. They go to a new row for today, while the
        // old row keeps its 500 and the stored date moves to today.
        walk(5_025f)
        tick { day(today)?.takeIf { it.totalSteps == 25 } }
        assertEquals(500, day("01-Jan-2026")!!.totalSteps)
        assertEquals(today, PreferenceUtils.getCurrentDate())
    }

    @Test
    fun aNewDailyStepsLevelIsStoredAndItsNotificationOpensTheAchievement() {
        // Stores a default levels row, whose daily steps level is NO_LEVEL.
        runBlocking { db.achievementsDao().insertUserAchievementsLevels(UserAchievementsLevels()) }
        start()

        walk(1_000f)
        // 2,600 steps in a day move the daily steps level from NO_LEVEL to STARTER, while the
        // other levels keep their defaults.
        walk(3_600f)
        val stored = tick { runBlocking { db.achievementsDao().getUserAchievementsLevels() }?.takeIf { it.dailyStepsLevel != "NO_LEVEL" } }
        assertEquals(UserAchievementsLevels(0, "L1", "STARTER", "INITIAL_DISTANCE", "StreakDAY0TO6"), stored)
        // The content intent of notification 7 is a PendingIntent. Its saved intent shows which
        // screen a tap opens and with which extras.
        val tap = shadowOf(tick { shadowOf(notifications).getNotification(7) }.contentIntent).savedIntent
        assertEquals(AchievementsDetailActivity::class.java.name, tap.component!!.className)
        assertEquals("daily_steps", tap.getStringExtra("achievement_type"))
        assertEquals("main_screen", tap.getStringExtra("achievement_from"))
        assertEquals("STARTER", tap.getParcelableExtra("achievement_detail", AchievementDataModel::class.java)!!.enum)
    }
}
