/*
 * Starts CreateAlarmActivity with no alarm extra, so it opens empty for a new alarm, then applies
 * the activity's transition.
 */
package com.example.step.reminder.dailyWalkReminder.alarmslist

import android.content.Intent
import android.view.View
import app.transition.overrideTransition
import com.example.step.reminder.dailyWalkReminder.createalarm.CreateAlarmActivity

/** Opens the screen that creates a new alarm. */
class AddAlarmClickListener(private val activity: AlarmsListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, CreateAlarmActivity::class.java))
        activity.overrideTransition()
    }
}
