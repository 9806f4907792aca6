/*
 * Opens the reminders tab of MainActivity and checks that each of its three cards starts its own
 * screen. It then rebuilds the page's view and compares the observer counts on the two live data
 * feeds it watches. The counts must be unchanged.
 */
package com.example.step

import android.os.Looper
import app.heightpicker.PreferenceUtils
import com.example.step.app.PedometerApp
import com.example.step.model.UserSetUpDetail
import com.example.step.ui.mainActivity.MainActivity
import pedometer.stepcounter.fitnessapp.stepstracker.R
import com.example.step.reminder.activity.RemindersHomeScreen
import com.example.step.reminder.dailyReportReminder.activity.DailyReportReminderScreen
import com.example.step.reminder.dailyWalkReminder.alarmslist.AlarmsListActivity
import com.example.step.reminder.waterReminder.activity.WaterReminderActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemindersHubTest {
    @After
    fun close() = resetStatics()

    @Test
    fun theRemindersPageShowsThreeCardsThatOpenTheirScreens() {
        PreferenceUtils.saveUserSetUpDetail(UserSetUpDetail(8000, 70.0, "kg", 175.0, "cm", 30, true))
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.findViewById<android.view.View>(R.id.tab_reminders).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless exactly one RemindersHomeScreen was added after the tab
        // click and idle.
        val hub = host.supportFragmentManager.fragments.filterIsInstance<RemindersHomeScreen>().single()
        val b = hub.binding
        // Each click is read back with nextStartedActivity, which takes the intent that click
        // queued, so cards and screens are paired in order.
        for ((card, screen) in listOf(
            b.dailyReportReminderCard to DailyReportReminderScreen::class.java,
            b.dailyWalkReminderCard to AlarmsListActivity::class.java,
            b.waterReminderCard to WaterReminderActivity::class.java,
        )) {
            card.performClick()
            assertEquals(screen.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
        // A new view of the page replaces its observers rather than adding to them.
        val feeds = listOf(PedometerApp.pedometerLiveData, hub.viewModel.waterReminderModel)
        // Counts are compared as lists, pairing pedometerLiveData and the water reminder model by
        // position.
        val before = feeds.map(::observerCount)
        rebuildView(hub)
        assertEquals(before, feeds.map(::observerCount))
    }
}
