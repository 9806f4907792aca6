/*
 * Drives the home page of MainActivity under Robolectric. Each test seeds preferences or database
 * rows, builds the screen through home(), clicks views on the single HomeFragment and checks
 * several things: its bindings, the services and activities it starts, the alarms it arms and the
 * pager page it selects. home() must run after any seeding, because the screen reads the goal, the
 * count date and the stored steps while it is set up. It also keeps the controller in screen, so a
 * test can destroy that activity before opening another. Background results are waited for with
 * await. It is handed blocks that idle the main looper and give null until the wanted value shows.
 */
package com.example.step

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.ViewModelProvider
import app.measure.DateHelper
import app.waterreminder.tasks.WaterReminderViewModel
import app.heightpicker.StepStatsUtil
import app.reminder2.DailyReminderDBModel
import com.example.step.database.DayDetail
import com.example.step.reminder.waterReminder.db.waterReminderEntities.WaterReminderModel
import com.example.step.database.StepsDatabase
import com.example.step.reminder.activity.RemindersHomeScreen
import com.example.step.reminder.dailyReportReminder.broadcastreciever.DailyReportSchedulerBroadcast
import com.example.step.ui.report.ReportFragment
import com.example.step.widget.RoundedBarChart
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import pedometer.stepcounter.fitnessapp.stepstracker.R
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun close() = resetStatics()

    /**
     * Holds the controller of the last activity built by home(), so a test can take that screen
     * through pause, stop and destroy before opening a new one.
     */
    private var screen: ActivityController<MainActivity>? = null

    /**
     * Seeds a profile with an 8000-step goal, marks countedOn as the day the stored count belongs
     * to and stores 1234 steps. It then sets up MainActivity and idles the main looper 200 ms so
     * posted work runs. Passing a day other than today lets a test see how a stale count is shown.
     * single() fails the test if the activity holds no HomeFragment or more than one.
     */
    private fun home(countedOn: String = DateHelper.getCurrentDate()): Pair<MainActivity, HomeFragment> {
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(8000, 70.0, "kg", 175.0, "cm", 30, true))
        PreferenceUtils.setCurrentDate(countedOn)
        PreferenceUtils.setFSteps(1234)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screen = it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return main to main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    @Test
    fun homeShowsTodaysStepsAndGoalAndStartsAndStopsCounting() {
        val (main, home) = home()
        assertEquals("1234", home.binding.currentStepsContent.text.toString())
        assertEquals("8000", home.binding.targetStepContent.text.toString())
        // The arc's progress holds the raw count 1234, not a share of the 8000 goal.
        assertEquals(1234, home.binding.arcProgress.progress)

        // Start and stop are checked through the shadow activity's queues of started and stopped
        // service intents, each read once after its click.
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
        // The BMI edit link is checked only by its from=settings extra, the same extra
        // ProfileSetupTest passes to UserSetupScreen to edit a stored profile.
        home.binding.twEditBmi.performClick()
        assertEquals("settings", shadowOf(main).nextStartedActivity.getStringExtra("from"))
    }

    @Test
    fun stepsCountedAfterStartReachHome() {
        // Registers a step counter sensor with the shadow SensorManager before anything starts, so
        // getDefaultSensor(TYPE_STEP_COUNTER) returns it when the events below are built.
        val sensors = app.getSystemService(SensorManager::class.java)
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val (main, home) = home()
        home.binding.icStart.performClick()
        // The intent the start click queued is replayed into a real StepDetectorService; only
        // create() is run, not onStartCommand.
        val service = Robolectric.buildService(StepDetectorService::class.java, shadowOf(main).nextStartedService).create().get()
        // Two cumulative counter readings 40 apart. The awaited 1274 is the stored 1234 plus those
        // 40 steps.
        for (counter in floatArrayOf(1_000f, 1_040f)) {
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), floatArrayOf(counter)).build()
            )
        }
        // Each round idles the main looper 200 ms and yields null until the text reads 1274, so
        // await keeps polling.
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            home.binding.currentStepsContent.text.toString().takeIf { it == "1274" }
        }
        // onDestroy is called directly because the service was built only with create().
        service.onDestroy()
    }

    /** The menu's reset while counting is off: the service it starts applies it and stops itself. */
    private fun resetWhileCountingIsOff(main: MainActivity, home: HomeFragment) {
        // Clears earlier start intents so that nextStartedService below is the one the reset item
        // starts.
        shadowOf(main).clearStartedServices()
        main.headerOptions()
        home.popupView!!.contentView.findViewById<TextView>(R.id.reset_parent).performClick()
        // startCommand(0, 1) delivers the intent to onStartCommand with flags 0 and start id 1.
        // The stored count is read only after the service has called stopSelf, which await polls
        // for through isStoppedBySelf.
        val service = Robolectric.buildService(StepDetectorService::class.java, shadowOf(main).nextStartedService).create().startCommand(0, 1)
        await { shadowOf(service.get()).isStoppedBySelf.takeIf { it } }
        service.destroy()
        assertEquals(0, PreferenceUtils.getFSteps())
    }

    @Test
    fun aResetWhileCountingIsOffStopsTheServiceItStartedAndANewDayShowsNoStepsYet() {
        val (main, home) = home()
        // Start then stop leaves counting off, the state the reset helper expects.
        home.binding.icStart.performClick()
        home.binding.icStop.performClick()
        resetWhileCountingIsOff(main, home)
        // With a default of true, this passes only if the key is stored as false.
        assertFalse(PreferenceUtils.getValue("is_service_stop", true))

        // A second screen whose stored count belongs to another day shows 0 rather than the 1234
        // that home() seeded.
        val (_, nextDay) = home(countedOn = "01-Jan-2026")
        assertEquals("0", nextDay.binding.currentStepsContent.text.toString())
    }

    @Test
    fun aMainScreenOpenedAgainShowsCountingStopsItAndResetsWhileItIsOff() {
        val (first, home) = home()
        home.binding.icStart.performClick()
        // Creating the service keeps counting on while the first screen is destroyed, so the
        // reopened page has to read it as running.
        val service = Robolectric.buildService(StepDetectorService::class.java, shadowOf(first).nextStartedService).create()
        screen!!.pause().stop().destroy()
        val (again, homeAgain) = home()
        // Stop visible and start hidden means the new page restored the running state.
        assertEquals(View.VISIBLE to View.GONE, homeAgain.binding.icStop.visibility to homeAgain.binding.icStart.visibility)
        // Drains stop intents queued while the screen was set up, so the next read is the one
        // caused by this click.
        while (shadowOf(again).nextStoppedService != null) continue
        homeAgain.binding.icStop.performClick()
        assertEquals(StepDetectorService::class.java.name, shadowOf(again).nextStoppedService.component!!.className)
        assertEquals(View.GONE to View.VISIBLE, homeAgain.binding.icStop.visibility to homeAgain.binding.icStart.visibility)
        // The service created earlier is destroyed before the last screen is built and reset.
        service.destroy()

        screen!!.pause().stop().destroy()
        val (last, homeLast) = home()
        resetWhileCountingIsOff(last, homeLast)
        // Polls, idling 200 ms each round, until the reset has reached the page and the count
        // reads 0; start must then be shown again.
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            homeLast.binding.currentStepsContent.text.toString().takeIf { it == "0" }
        }
        assertEquals(View.VISIBLE, homeLast.binding.icStart.visibility)
    }

    @Test
    fun aBmiOfFortyHasItsBandAndTheCupsFollowTheStoredWaterUnit() {
        // Picker values are written before home(), so the BMI card has them when the screen is set
        // up; the expected band is obese class 3.
        mapOf("height_number1_value" to 182, "height_number2_value" to 0, "height_number3_value" to 1,
            "weight_number1_value" to 133, "weight_number2_value" to 8, "weight_number3_value" to 1).forEach { (key, value) -> PreferenceUtils.putValue(key, value) }
        // updateResult is awaited until non-null, so the water unit is stored before the screen
        // loads its cups.
        WaterReminderViewModel(app).run { updateWaterReminderData(WaterReminderModel(waterReminderUnit = 1), true); await { updateResult.value } }
        val (main, home) = home()
        assertEquals(main.getString(R.string.obese_class_3), home.binding.bmiLayout.twState.text.toString())
        // 1250 ml in 300 ml cups is 4 and the goal; 48 fl oz in 8 fl oz cups is 6 and the goal.
        await { home.binding.rcWaterReminder.adapter?.itemCount?.takeIf { it == 7 } }
    }

    @Test
    fun bottomTabsSwitchPagesAndAWeekBarOpensItsDayOnTheReport() {
        val today = DateHelper.getCurrentDate()
        // Writes today's row inside runBlocking on Dispatchers.IO, so it is stored before home()
        // builds the screen; the seeded 1000 and 234 add up to totalSteps 1234.
        runBlocking(Dispatchers.IO) { StepsDatabase.getInstance(app).dayDetailDao().insert(DayDetail(today, Date(), totalSteps = 1234, h9 = 1000, h10 = 234)) }
        val (main, home) = home()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        // Pager pages by index, as the asserts here and below show: home 0, report 1, history 2,
        // reminders 3.
        main.findViewById<TextView>(R.id.tab_reminders).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, pager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is RemindersHomeScreen })
        main.findViewById<TextView>(R.id.tab_home).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)

        // The HomeFragment is looked up again after the tab switches rather than reused from
        // home().
        val week = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().binding.rcWeeklyProgress
        // weekdayIndex(today) gives today's bar position; await polls until RecyclerView has bound
        // that holder, then the bar is clicked.
        await { week.findViewHolderForAdapterPosition(StepStatsUtil.weekdayIndex(today)) }.itemView.performClick()
        assertEquals(1, pager.currentItem)
        val report = await { main.supportFragmentManager.fragments.filterIsInstance<ReportFragment>().singleOrNull() }
        // Polls until the chart holds non-zero values, then expects the seeded 1000 and 234 at
        // positions 9 and 10.
        val hours = await { (report.binding.secondView as RoundedBarChart).values.takeIf { it.sum() > 0 } }
        assertEquals(1000, hours[9])
        assertEquals(234, hours[10])
        assertEquals("1234\nsteps", (report.binding.valueOne as TextView).text.toString())
    }

    @Test
    fun menuItemsResetOpenAchievementsHistoryAndTurnOff() {
        val (main, home) = home()
        // Opens the header menu, clicks one item, idles the main looper and checks that the popup
        // is no longer showing.
        fun tap(item: Int) {
            main.headerOptions()
            home.popupView!!.contentView.findViewById<TextView>(item).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(home.popupView?.isShowing != true)
        }
        tap(R.id.achievements_parent)
        assertEquals(AchievementsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        tap(R.id.reset_parent)
        // getDaysBetween from the epoch to now covers every stored day. singleOrNull gives null
        // for none or several rows, so await waits for exactly one, whose totalSteps must be 0
        // after the reset.
        assertEquals(0, await { runBlocking(Dispatchers.IO) { StepsDatabase.getInstance(app).dayDetailDao().getDaysBetween(Date(0), Date()).singleOrNull() } }.totalSteps)
        // Counting is started first so turn off has a running listener to stop.
        home.binding.icStart.performClick()
        tap(R.id.turn_off_parent)
        assertFalse(home.viewModel.listenerActiveLiveData.value!!)
        tap(R.id.history_parent)
        // History is pager page 2 and is also recorded in MainActivity.currentScreen.
        assertEquals(2, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        assertEquals("history", MainActivity.currentScreen)
    }

    @Test
    fun mainScreenArmsTheStoredDailyReport() {
        // 21:40 on the epoch's day in the local zone; only the hour and minute are compared later.
        val time = Calendar.getInstance().apply { timeInMillis = 0; set(Calendar.HOUR_OF_DAY, 21); set(Calendar.MINUTE, 40) }.timeInMillis
        // The reminder row is stored before home(), so the screen finds it when it arms the daily
        // report.
        runBlocking { StepsDatabase.getInstance(app).dailyReminderDao().insert(DailyReminderDBModel(0, true, true, true, true, true, true, true, true, time)) }
        home()
        // Picks the alarm whose PendingIntent targets DailyReportSchedulerBroadcast, ignoring any
        // others, and polls until one is scheduled.
        val alarm = await { shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.firstOrNull {
            shadowOf(it.operation).savedIntent.component?.className == DailyReportSchedulerBroadcast::class.java.name } }
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // Only hour and minute are compared, since the trigger date depends on when the test runs.
        assertEquals(21 to 40, at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE))
    }

    @Test
    fun cupsLogAndTakeBackTodaysDrinksTheCardFollowsShowOnHomeAndBmiShowsItsBand() {
        // Stores a default water setting and waits for updateResult before the screen is built.
        WaterReminderViewModel(app).run { updateWaterReminderData(WaterReminderModel(), true); await { updateResult.value } }
        val (main, home) = home()
        assertEquals(main.getString(R.string.normal_weight), home.binding.bmiLayout.twState.text.toString())
        val cups = home.binding.rcWaterReminder
        // The activity-scoped WaterReminderViewModel is taken to read the drink log.
        val drinks = ViewModelProvider(main)[WaterReminderViewModel::class.java]
        // Clicks the first cup once RecyclerView has bound it, then polls the drink log while
        // idling 100 ms per round. idleFor returns Unit, so the takeIf filters only on the log
        // being non-null.
        fun tapCup() {
            await { cups.findViewHolderForAdapterPosition(0) }.itemView.performClick()
            await { drinks.drinkLogList.value?.takeIf { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) == Unit } }
        }
        tapCup()
        // The first tap logs one drink dated today; tapping the same cup again takes it back, so
        // the log empties.
        assertEquals(listOf(DateHelper.getCurrentDate()), await { drinks.drinkLogList.value?.takeIf { it.isNotEmpty() } }.map { it.date })
        tapCup()
        await { drinks.drinkLogList.value?.takeIf { it.isEmpty() } }

        assertEquals(View.VISIBLE, home.binding.waterCard.visibility)
        // Turning show-on-home off must hide the card; loadWaterReminderDetail is called in each
        // poll so the page rereads the setting.
        drinks.updateWaterReminderData(WaterReminderModel(isShowOnHomeEnable = false), false)
        await { drinks.loadWaterReminderDetail(); home.binding.waterCard.visibility.takeIf { it == View.GONE } }
    }

    @Test
    fun batterySheetLeadsOnToNotificationsAndFlaggedDialogsShow() {
        // With this flag set, the latest dialog shown at setup carries tw_share, which opens
        // WaterReminderActivity.
        PreferenceUtils.putValue("should_show_water_reminder_dialog", true)
        val (main, home) = home()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tw_share).performClick()
        assertEquals(WaterReminderActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The battery sheet is the only BottomSheetDialog shown; its allow button asks for the
        // battery optimization exemption through startActivityForResult.
        ShadowDialog.getShownDialogs().single { it is BottomSheetDialog }.findViewById<View>(R.id.btn_allow)!!.performClick()
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", shadowOf(main).nextStartedActivityForResult.intent.action)
        // The result is delivered by hand because Robolectric never answers a started activity;
        // after it the fragment has to ask for POST_NOTIFICATIONS.
        @Suppress("DEPRECATION") home.onActivityResult(1200, Activity.RESULT_OK, null)
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(main).lastRequestedPermission.requestedPermissions)

        // Starting counting and creating the service must show another dialog, found by its
        // btn_cancel.
        home.binding.icStart.performClick()
        Robolectric.buildService(StepDetectorService::class.java, shadowOf(main).nextStartedService).create()
        assertTrue(ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.btn_cancel) != null })
    }

    @Test
    fun reachingTheGoalCelebratesOnceThenShowsTheAchievedCard() {
        // Builds the screen directly, without home()'s idle, so its state is checked before posted
        // work runs. A 1000 goal with 1200 steps is already past it.
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(1000, 70.0, "kg", 175.0, "cm", 30, true))
        PreferenceUtils.setCurrentDate(DateHelper.getCurrentDate())
        PreferenceUtils.setFSteps(1200)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertEquals(View.VISIBLE, home.binding.animationParent.visibility)
        assertEquals(View.VISIBLE, home.binding.afterTargetAchievedGroup.visibility)
        // The flag must already read false, which keeps the celebration to a single showing.
        assertFalse(PreferenceUtils.getValue("Should_Show_Completion_Animation", true))
        // Four seconds of looper time let the celebration end and hide its view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.GONE, home.binding.animationParent.visibility)
        // Running the setup again must not bring the animation back.
        home.setUpTargetAchieverView()
        assertEquals(View.GONE, home.binding.animationParent.visibility)
        assertEquals(View.VISIBLE, home.binding.afterTargetAchievedGroup.visibility)

        // A reset empties the ring and shows the goal as open again.
        home.binding.icStart.performClick()
        // Stopping before the reset gives the counting-off state the helper expects.
        home.binding.icStop.performClick()
        resetWhileCountingIsOff(main, home)
        // Idles 600 ms per poll until the arc reads 0; the before-goal group must then be visible.
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); home.binding.arcProgress.progress.takeIf { it == 0 } }
        assertEquals(View.VISIBLE, home.binding.beforeTargetAchievedGroup.visibility)
    }
}
