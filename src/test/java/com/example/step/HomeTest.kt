package com.example.step

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import app.heightpicker.PreferenceUtils
import com.example.step.achievments.activity.AchievementsActivity
import com.example.step.model.UserSetUpDetail
import com.example.step.reminder.waterReminder.activity.WaterReminderActivity
import com.example.step.service.StepDetectorService
import com.example.step.ui.home.HomeFragment
import com.example.step.ui.mainActivity.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() = resetStatics()

    private fun home(): Pair<MainActivity, HomeFragment> {
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(8000, 70.0, "kg", 175.0, "cm", 30, true))
        PreferenceUtils.setFSteps(1234)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    @Test
    fun homeShowsTodaysStepsAndGoalAndStartsAndStopsCounting() {
        val (main, home) = home()
        assertEquals("1234", home.binding.currentStepsContent.text.toString())
        assertEquals("8000", home.binding.targetStepContent.text.toString())
        assertEquals(1234, home.binding.arcProgress.progress)

        home.binding.icStart.performClick()
        assertEquals(StepDetectorService::class.java.name, shadowOf(main).nextStartedService.component!!.className)
        home.binding.icStop.performClick()
        assertEquals(StepDetectorService::class.java.name, shadowOf(main).nextStoppedService.component!!.className)
    }

    @Test
    fun homeCardsOpenTheAchievementsAndTheWaterReminder() {
        val (main, home) = home()
        home.binding.achievementCard.performClick()
        assertEquals(AchievementsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        home.binding.icEditWaterReminder.performClick()
        assertEquals(WaterReminderActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun stepsCountedAfterStartReachHome() {
        val sensors = app.getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val (main, home) = home()
        home.binding.icStart.performClick()
        val service = Robolectric.buildService(StepDetectorService::class.java, shadowOf(main).nextStartedService).create().get()
        for (counter in floatArrayOf(1_000f, 1_040f)) {
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), floatArrayOf(counter)).build()
            )
        }
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            home.binding.currentStepsContent.text.toString().takeIf { it == "40" }
        }
        service.onDestroy()
    }
}
