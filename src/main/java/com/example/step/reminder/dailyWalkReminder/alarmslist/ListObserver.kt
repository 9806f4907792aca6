/*
 * Passes each new alarm list to the activity's adapter and switches between the list and the
 * empty-state views.
 */
package com.example.step.reminder.dailyWalkReminder.alarmslist

import android.view.View
import androidx.lifecycle.Observer
import com.example.step.reminder.dailyWalkReminder.data.Alarm

/** Shows the alarms, or the empty state when there are none. */
class ListObserver(private val activity: AlarmsListActivity) : Observer<List<Alarm>> {
    override fun onChanged(value: List<Alarm>) {
        activity.alarmsAdapter.setAlarms(value)
        val empty = value.isEmpty()
        // An empty list shows the no-reminder group and its animation and hides the list; any
        // other list does the reverse.
        activity.binding.noReminderGroup.visibility = if (empty) View.VISIBLE else View.GONE
        activity.binding.animationViewAddReminder.visibility = if (empty) View.VISIBLE else View.GONE
        activity.binding.fragmentListalarmsRecylerView.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
