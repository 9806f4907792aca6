/*
 * Closes AlarmsListActivity with the app's transition when its back view is tapped.
 */
package com.example.step.reminder.dailyWalkReminder.alarmslist

import android.view.View
import app.transition.overrideTransition

class BackClickListener(private val activity: AlarmsListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
        activity.overrideTransition()
    }
}
