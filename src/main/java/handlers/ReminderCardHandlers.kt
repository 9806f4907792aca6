/*
 * Gives each reminders card a click handler that starts a fixed activity from the fragment's host
 * and then applies the shared enter transition. The three subclasses only pin the screen class.
 * The two observer types accept a value and do nothing with it.
 */
package handlers

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.transition.ActivityTransition
import com.example.step.reminder.activity.RemindersHomeScreen
import com.example.step.reminder.dailyReportReminder.activity.DailyReportReminderScreen
import com.example.step.reminder.dailyWalkReminder.alarmslist.AlarmsListActivity
import com.example.step.reminder.waterReminder.activity.WaterReminderActivity

/** A reminders card opens its screen. */
open class ReminderCardClick(private val fragment: Fragment, private val screen: Class<*>) : (View) -> Unit {
    override fun invoke(view: View) {
        // requireActivity throws if the fragment is no longer attached to an activity when the
        // card is tapped.
        val activity = fragment.requireActivity()
        activity.startActivity(Intent(activity, screen))
        ActivityTransition.applyEnterTransition(activity)
    }
}

class DailyReportClickListener(fragment: Fragment) : ReminderCardClick(fragment, DailyReportReminderScreen::class.java)

class DailyWalkClickListener(fragment: Fragment) : ReminderCardClick(fragment, AlarmsListActivity::class.java)

class WaterReminderClickListener(fragment: Fragment) : ReminderCardClick(fragment, WaterReminderActivity::class.java)

/** App-wide step events; none is posted yet. */
class StepsDataObserver(val activity: FragmentActivity, val screen: RemindersHomeScreen) : (Any?) -> Unit {
    override fun invoke(event: Any?) {}
}

/** The shared view model's water reminder; nothing posts it yet. */
class WaterReminderObserver(val screen: RemindersHomeScreen) : (Any?) -> Unit {
    override fun invoke(model: Any?) {}
}
