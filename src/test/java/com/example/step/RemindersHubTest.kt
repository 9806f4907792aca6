package com.example.step

import androidx.fragment.app.FragmentActivity
import com.example.step.reminder.activity.RemindersHomeScreen
import com.example.step.reminder.dailyReportReminder.activity.DailyReportReminderScreen
import com.example.step.reminder.dailyWalkReminder.alarmslist.AlarmsListActivity
import com.example.step.reminder.waterReminder.activity.WaterReminderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemindersHubTest {
    @Test
    fun eachCardOpensItsReminderScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val hub = RemindersHomeScreen()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, hub).commitNow()
        val b = hub.binding
        for ((card, screen) in listOf(
            b.dailyReportReminderCard to DailyReportReminderScreen::class.java,
            b.dailyWalkReminderCard to AlarmsListActivity::class.java,
            b.waterReminderCard to WaterReminderActivity::class.java,
        )) {
            card.performClick()
            assertEquals(screen.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
    }
}
